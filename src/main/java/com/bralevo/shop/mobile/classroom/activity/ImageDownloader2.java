/*
 * Downloads one image URL into a cache folder in the background. When the file is complete, it
 * sends message 0 to the given handler so the caller can redisplay its text. The body is written
 * to a ".part" sibling first and renamed only after the whole stream has been read. A failure to
 * create the folder, a non-200 status, an I/O error or a failed rename each yield false, and no
 * message is sent.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.os.AsyncTask;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 把 HTML 中的一张图片下载到本地缓存目录（文件名为图片地址的 hashCode），
 * 下载成功后给 handler 发一条消息，由它重新显示文本
 */
public class ImageDownloader2 extends AsyncTask<Void, Void, Boolean> {
    private final Handler handler;
    private final String storedPath;
    private final String source;

    public ImageDownloader2(Handler handler, String storedPath, String source) {
        this.handler = handler;
        this.storedPath = storedPath;
        this.source = source;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        File dir = new File(storedPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // The same URL always maps to the same name. For example, a source whose hashCode is
        // -12345 is downloaded to "-12345.part" and then renamed to "-12345". Negative values keep
        // their minus sign.
        File target = new File(dir, String.valueOf(source.hashCode()));
        File part = new File(dir, source.hashCode() + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(source).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Any status other than 200 is a failure, returned before any file is created.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            // 下载完整后才改名，显示时不会读到半个文件
            return part.renameTo(target);
        } catch (IOException e) {
            e.printStackTrace();
            // Deleting the partial file keeps a truncated download from lingering under the .part
            // name.
            part.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        // done is the value returned by doInBackground; this runs on the main thread, so the
        // handler gets the message only after a successful rename.
        if (done) {
            handler.sendEmptyMessage(0);
        }
    }
}
