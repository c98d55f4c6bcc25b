package com.bralevo.shop.mobile.classroom.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 用手机上已安装的应用打开本地文件：按扩展名得到 MIME 类型，再查询/启动能处理它的应用
 */
public class IntentHelper {

    /**
     * Keys are lower-case extensions without the dot. The static block fills the map once, and the
     * code only reads it afterwards.
     */
    private static final Map<String, String> MIME_TYPES = new HashMap<String, String>();

    static {
        MIME_TYPES.put("html", "text/html");
        MIME_TYPES.put("htm", "text/html");
        MIME_TYPES.put("txt", "text/plain");
        MIME_TYPES.put("pdf", "application/pdf");
        MIME_TYPES.put("doc", "application/msword");
        MIME_TYPES.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        MIME_TYPES.put("xls", "application/vnd.ms-excel");
        MIME_TYPES.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        MIME_TYPES.put("ppt", "application/vnd.ms-powerpoint");
        MIME_TYPES.put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        MIME_TYPES.put("zip", "application/zip");
        MIME_TYPES.put("rar", "application/x-rar-compressed");
        MIME_TYPES.put("jpg", "image/jpeg");
        MIME_TYPES.put("jpeg", "image/jpeg");
        MIME_TYPES.put("png", "image/png");
        MIME_TYPES.put("gif", "image/gif");
        MIME_TYPES.put("bmp", "image/bmp");
        MIME_TYPES.put("mp4", "video/mp4");
        MIME_TYPES.put("3gp", "video/3gpp");
        MIME_TYPES.put("avi", "video/x-msvideo");
        MIME_TYPES.put("flv", "video/x-flv");
        MIME_TYPES.put("mp3", "audio/mpeg");
        MIME_TYPES.put("wav", "audio/x-wav");
        MIME_TYPES.put("amr", "audio/amr");
        MIME_TYPES.put("aac", "audio/aac");
        MIME_TYPES.put("m4a", "audio/mp4");
        MIME_TYPES.put("ogg", "audio/ogg");
        MIME_TYPES.put("wma", "audio/x-ms-wma");
    }

    /**
     * 扩展名（带不带"."都可以）对应的 MIME 类型，不认识的为任意类型
     */
    private static String mimeType(String extension) {
        if (extension == null) {
            return "*/*";
        }
        String ext = extension.startsWith(".") ? extension.substring(1) : extension;
        // Locale.ENGLISH keeps lower-casing stable; in a Turkish default locale, "I" would not
        // become "i".
        String type = MIME_TYPES.get(ext.toLowerCase(Locale.ENGLISH));
        return type == null ? "*/*" : type;
    }

    private static String extensionOf(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * 是否音频文件的扩展名
     */
    public static boolean isAudio(String extension) {
        return mimeType(extension).startsWith("audio/");
    }

    /**
     * 手机上是否有应用能以 action 处理这种扩展名的文件
     */
    public static boolean isIntentAvailable(Context context, String action, String extension) {
        Intent intent = new Intent(action);
        // The placeholder file Uri carries only the extension, so the file never has to exist.
        intent.setDataAndType(Uri.fromFile(new File("file." + extension)), mimeType(extension));
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /**
     * 用能查看这种文件的应用打开它；没有这样的应用时返回 false
     */
    public static boolean openFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-Activity Context start the viewer, and the read grant applies to the
        // Uri set on this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(Uri.fromFile(file), mimeType(extensionOf(file)));
        try {
            // When no app matches, startActivity throws ActivityNotFoundException, which is turned
            // into false.
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}
