package com.dalvenor.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片：按边长缩小采样，再按质量压到约200KB以内，写到imagePath目录
 */
public class ImageCompressUtils {
    /** 压缩后图片（及分享图）存放的目录 */
    public static String imagePath = Environment.getExternalStorageDirectory() + "/classroom/image/";
    private static final int MAX_SIDE = 1280;
    private static final int MAX_KB = 200;

    /** 压缩path处的图片，返回压缩后的文件；图片解不开时返回原文件 */
    public static File compressImage(String path) {
        File src = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return src;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.size() / 1024 > MAX_KB && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        bitmap.recycle();
        File dir = new File(imagePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File out = new File(dir, "small_" + src.getName());
        try {
            FileOutputStream fos = new FileOutputStream(out);
            baos.writeTo(fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return src;
        }
        return out;
    }
}
