/*
 * Renders the HTML with an ImageGetter that looks up each image in a cache file named by the
 * source string's hashCode. A missing remote image starts a download. When that download posts a
 * message to the reload Handler, fromHtml runs again with the same arguments and rebuilds the
 * whole text, so the cached file is found this time.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Constant;
import com.bralevo.shop.mobile.classroom.activity.ImageDownloader2;
import com.bralevo.shop.mobile.yd.R;

import java.io.File;

/**
 * 在 TextView 中显示 HTML 文本，其中的图片按 imageScale 倍放大显示。
 * 图片取自本地缓存（与 HtmlTextUtil 同一目录），没有时先显示占位图并下载，下载完再重新显示
 */
public class HtmlHelper {
    private static final String STORED_PATH = Constant.filePath + File.separator + "images" + File.separator;

    public static void fromHtml(final Context context, final String html, final TextView textView, final float imageScale) {
        if (html == null) {
            textView.setText("");
            return;
        }
        final Handler reload = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Re-renders from scratch; any image still missing starts another download.
                fromHtml(context, html, textView, imageScale);
            }
        };
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // The cache file is named by the decimal hashCode of the source string, which can
                // be negative.
                String file = STORED_PATH + source.hashCode();
                Drawable drawable = null;
                if (new File(file).exists()) {
                    drawable = Drawable.createFromPath(file);
                } else if (source.startsWith("http://") || source.startsWith("https://")) {
                    // Each render that finds an uncached remote image starts its own download
                    // task.
                    new ImageDownloader2(reload, STORED_PATH, source).execute();
                }
                if (drawable == null) {
                    drawable = context.getResources().getDrawable(R.drawable.default_image);
                }
                // Example: a placeholder 200x100 with imageScale 1.5 is drawn at 300x150.
                drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * imageScale),
                        (int) (drawable.getIntrinsicHeight() * imageScale));
                return drawable;
            }
        };
        textView.setText(Html.fromHtml(html, imageGetter, null));
    }
}
