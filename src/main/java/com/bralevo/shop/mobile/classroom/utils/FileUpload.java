/*
 * Streams a list of files as one multipart/form-data POST over HttpURLConnection. For each file it
 * writes a part header, the raw bytes and a CRLF, then it writes the closing boundary. Progress is
 * reported after each buffer, measured against the total of the file lengths taken before sending.
 * The reply body is returned as text decoded with the given encoding, or the error body for codes
 * of 400 and above.
 */
package com.bralevo.shop.mobile.classroom.utils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.UUID;

/**
 * 多文件上传：以multipart/form-data把文件逐个作为"file"字段POST到url，返回服务器的应答文本。
 * 在子线程调用（阻塞）；上传进度通过ProgressListener回调。
 */
public class FileUpload {

    public interface ProgressListener {
        /** 已经发送的字节数 */
        void cumulative(long num);

        /** 已经发送的百分比 0~100 */
        void progress(int progress);
    }

    public static String post(String url, List<File> files, String encoding, ProgressListener listener) throws IOException {
        // A random UUID without dashes gives a boundary that is unlikely to appear inside the file
        // bytes.
        String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(60000);
        conn.setReadTimeout(60000);
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Charset", encoding);
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // getOutputStream opens the connection, so every request property must be set before this
        // line.
        DataOutputStream out = new DataOutputStream(conn.getOutputStream());
        long sent = 0;
        byte[] buffer = new byte[8192];
        for (File f : files) {
            String head = "--" + boundary + "\r\n"
                    + "Content-Disposition: form-data; name=\"file\"; filename=\"" + f.getName() + "\"\r\n"
                    + "Content-Type: application/octet-stream\r\n\r\n";
            out.write(head.getBytes(encoding));
            InputStream in = new FileInputStream(f);
            try {
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    sent += len;
                    if (listener != null) {
                        listener.cumulative(sent);
                        // Example: three files totalling 2,000,000 bytes report 25 after 500,000
                        // bytes are sent. A total of zero reports 100, which avoids dividing by
                        // zero.
                        listener.progress(total == 0 ? 100 : (int) (sent * 100 / total));
                    }
                }
            } finally {
                in.close();
            }
            // The CRLF ends this part's data before the next boundary line.
            out.write("\r\n".getBytes(encoding));
        }
        // The trailing "--" marks the final boundary of the body.
        out.write(("--" + boundary + "--\r\n").getBytes(encoding));
        out.flush();
        out.close();
        // getInputStream throws for error codes, so codes of 400 and above read the error stream
        // instead, which may be null.
        InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        try {
            int len;
            // A null stream leaves the result empty.
            while (in != null && (len = in.read(buffer)) != -1) {
                result.write(buffer, 0, len);
            }
        } finally {
            if (in != null) {
                in.close();
            }
            conn.disconnect();
        }
        return result.toString(encoding);
    }
}
