/*
 * Extracts a zip or rar file into a directory on a background thread. exec first checks that the
 * source is a file, then extract reads the first four bytes to choose the format. The work is
 * handed to Zip4JArchive.unzip or to the junrar Archive. The boolean result is posted to the main
 * looper, where the context hears success or failure only if it implements ExtractFileListener.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bralevo.shop.mobile.classroom.activity.junrar.Archive;
import com.bralevo.shop.mobile.classroom.utils.ExtractFileListener;
import com.bralevo.shop.mobile.classroom.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 把下载下来的 zip 或 rar 附件解压到指定目录。
 * 在后台线程解压，完成后在主线程通知 context（若它实现了 ExtractFileListener）：成功或失败
 */
public class ExtractFile {
    private final Context context;
    private final File source;
    private final File destDir;

    /**
     * @param context  结果通知给它
     * @param srcPath  压缩包路径
     * @param destPath 解压到的目录，没有时自动建立
     */
    public ExtractFile(Context context, String srcPath, String destPath) {
        this.context = context;
        this.source = new File(srcPath);
        this.destDir = new File(destPath);
    }

    /**
     * 开始解压；压缩包不存在时抛出 FileNotFoundException
     */
    public void exec() throws IOException {
        // Only a missing or non-regular source fails synchronously; I/O errors during reading or
        // extraction are reported later through the listener as failure.
        if (!source.isFile()) {
            throw new FileNotFoundException(source.getAbsolutePath());
        }
        // The handler is bound to the main looper here, so the result callback runs on the UI
        // thread whichever thread called exec.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean ok = extract();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (context instanceof ExtractFileListener) {
                            if (ok) {
                                ((ExtractFileListener) context).onExtraFileSucceed();
                            } else {
                                ((ExtractFileListener) context).onExtraFileFailed();
                            }
                        }
                    }
                });
            }
        }, "extract-file").start();
    }

    /**
     * 按文件头判断格式："PK" 为 zip，"Rar!" 为 rar
     */
    private boolean extract() {
        byte[] head = new byte[4];
        try {
            InputStream in = new FileInputStream(source);
            try {
                // A file shorter than four bytes cannot be identified and fails. The header stream
                // is closed in the finally block before any extraction starts.
                if (in.read(head) < 4) {
                    return false;
                }
            } finally {
                in.close();
            }
            // A zip is recognised by its first two bytes "PK" alone; a rar must match all four
            // bytes "Rar!".
            if (head[0] == 'P' && head[1] == 'K') {
                return Zip4JArchive.unzip(source, destDir, null);
            }
            if (head[0] == 'R' && head[1] == 'a' && head[2] == 'r' && head[3] == '!') {
                // Archive extraction returns no value, so reaching the next line counts as
                // success; an IOException it throws is caught below and returns false.
                new Archive(source).extractTo(destDir);
                return true;
            }
            LogUtils.d("not a zip or rar file: " + source);
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
