/*
 * Checks a local path before use: null, empty, missing, directory and zero-byte paths all fail.
 */
package com.dalvenor.utils;

import java.io.File;

/**
 * 本地图片检查
 */
public class ImageUtil {

    /** 路径指向一个存在且非空的文件 */
    public static boolean checkLocalFile(String path) {
        if (path == null || path.length() == 0) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.isFile() && file.length() > 0;
    }
}
