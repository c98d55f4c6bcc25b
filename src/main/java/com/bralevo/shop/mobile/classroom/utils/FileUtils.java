/*
 * Deletes files recursively and writes UTF-8 text through java.io.File. Both methods report the
 * outcome as a boolean instead of throwing.
 */
package com.bralevo.shop.mobile.classroom.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * 本地文件的写入与删除
 */
public class FileUtils {

    /**
     * 删除文件；是目录时连同其中的内容一起删除。路径为空或文件不存在时返回 false
     */
    public static boolean deleteFile(String path) {
        if (path == null || path.length() == 0) {
            return false;
        }
        return delete(new File(path));
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory. The return
     * value reflects only the top-level delete.
     */
    private static boolean delete(File file) {
        if (!file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /**
     * 以 UTF-8 把文本写入文件（覆盖原有内容），需要时先建好上级目录。写入失败返回 false
     */
    public static boolean writeFile(String path, String content) {
        File file = new File(path);
        File parent = file.getParentFile();
        // If mkdirs fails, false is returned before any stream is opened.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        Writer writer = null;
        try {
            // FileOutputStream truncates an existing file, and null content is written as an empty
            // file.
            writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
            writer.write(content == null ? "" : content);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (writer != null) {
                try {
                    // Closing flushes the writer's buffered characters to the file.
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
