/*
 * Measures and deletes cache files by walking directories recursively. getTotalCacheSize adds the
 * internal cache to the external cache, the latter only while external storage is mounted, and
 * then formats the byte total. The clear methods empty those same directories, or a given path,
 * and keep the root directories themselves.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存清理：应用缓存目录、压缩图片等临时目录
 */
public class DataCleanManager {

    /** 应用的内部和外部缓存一共多大，如 "1.5MB" */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // The external cache is counted only while storage is mounted, which matches what
        // clearAllCache deletes.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /** 清空应用的内部和外部缓存 */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir(), false);
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir(), false);
        }
    }

    /** 删除自定义目录下的文件（目录本身保留） */
    public static void cleanCustomCache(String filePath) {
        if (filePath != null) {
            deleteDir(new File(filePath), false);
        }
    }

    /**
     * Deletes children depth-first, so each directory is already empty when its own delete runs.
     * With self=false the root is kept and the result is true whatever happened to the children. A
     * null or missing directory also counts as success.
     */
    private static boolean deleteDir(File dir, boolean self) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        if (dir.isDirectory()) {
            // listFiles returns null when the directory cannot be read, and the loop is then
            // skipped.
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteDir(child, true);
                }
            }
        }
        return !self || dir.delete();
    }

    /**
     * Adds file lengths recursively: a plain file returns its own length, and a null or missing
     * path adds 0.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** 字节数格式化为 B/KB/MB/GB */
    public static String getFormatSize(double size) {
        // Each unit step divides by 1024. Example: 1536 bytes is 1.5 KB, so setScale(2) gives
        // "1.50KB". 500 bytes stays under 1 KB and prints as "500B" with any fraction dropped.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return (long) size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
