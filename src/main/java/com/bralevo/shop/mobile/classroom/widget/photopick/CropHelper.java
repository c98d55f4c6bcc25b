/*
 * Builds a file Uri for a crop result in the classroom/crop folder under the external storage
 * directory, named with the current time in milliseconds.
 */
package com.bralevo.shop.mobile.classroom.widget.photopick;

import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * 裁剪辅助：为每次裁剪生成一个新的输出文件 Uri。
 */
public class CropHelper {

    /** 裁剪结果存放的目录 */
    private static final String CROP_CACHE_FOLDER = "classroom/crop";

    /** 目录下以当前时间命名的 jpg 文件，目录不存在时先建好 */
    public static Uri generateUri() {
        File cacheFolder = new File(Environment.getExternalStorageDirectory(), CROP_CACHE_FOLDER);
        if (!cacheFolder.exists()) {
            // Also creates any missing parent folders.
            cacheFolder.mkdirs();
        }
        String name = "crop_" + System.currentTimeMillis() + ".jpg";
        return Uri.fromFile(new File(cacheFolder, name));
    }
}
