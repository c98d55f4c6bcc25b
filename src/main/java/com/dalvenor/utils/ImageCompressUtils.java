/*
 * Compresses an image through ImageUtils.compressImage2 into imagePath, under the same file name
 * with a small_ prefix.
 */
package com.dalvenor.utils;

import android.os.Environment;

import com.bralevo.shop.mobile.classroom.utils.ImageUtils;

import java.io.File;

/**
 * 上传前压缩图片：按 ImageUtils 的做法（按边长缩小采样，再按质量压到约200KB以内），写到imagePath目录
 */
public class ImageCompressUtils {
    /** 压缩后图片（及分享图）存放的目录 */
    public static String imagePath = Environment.getExternalStorageDirectory() + "/classroom/image/";

    /** 压缩path处的图片，返回压缩后的文件；图片解不开时返回原文件 */
    public static File compressImage(String path) {
        File src = new File(path);
        // For example, /sdcard/DCIM/a.jpg becomes imagePath + small_a.jpg; a null result falls
        // back to the source file.
        File out = ImageUtils.compressImage2(path, imagePath, "small_" + src.getName());
        return out == null ? src : out;
    }
}
