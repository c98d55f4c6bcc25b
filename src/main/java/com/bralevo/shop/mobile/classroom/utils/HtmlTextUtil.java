/*
 * Renders an HTML string into a TextView, drawing each embedded image from a local cache file or,
 * while no file exists yet, from a placeholder as a download runs. Each call builds an ImageGetter
 * and hands it, with the view and the HTML, to a TagHandler. When that handler gets a message, it
 * parses the same HTML again with the same getter, which can then read the cached file. The
 * handler is created inside Html.fromHtml on the calling thread, so that thread needs a Looper.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Constant;
import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.activity.ImageDownloader2;
import com.bralevo.shop.mobile.yd.R;

import java.io.File;
import java.util.HashMap;

public class HtmlTextUtil {
    static Point screenInof = DisplayUtil.getScreenMetrics(MyApplication.getInstance().getApplicationContext());
    /**
     * Cache directory for downloaded images; a source's file name is String.valueOf of its
     * hashCode, so it may begin with a minus sign.
     */
    final static String storedPath = Constant.filePath + File.separator + "images" + File.separator;

    public static void fromHtml(TextView textView, String content, Context context, final HashMap<String, Drawable> mImageCache) {

        // Delegates with downloading switched on.
        fromHtml(textView, content, true, context, mImageCache);

    }

    private static void fromHtml(final TextView textView, String content, boolean downloadImages, final Context context, final HashMap<String, Drawable> mImageCache) {
        // With null content nothing is parsed and the view keeps its current text.
        if (content != null) {
            Html.ImageGetter imgGetter = new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    Log.e("Image Path", source);
                    String fileString = storedPath + String.valueOf(source.hashCode());
                    Drawable drawable = null;
                    if (new File(fileString).exists()) {
                        //如果存在
                        Log.i("DEBUG", fileString + "  eixts");
                        drawable = Drawable.createFromPath(fileString);
                        if (drawable == null) {
                            drawable= getDefaultDrawable(context);
                        } else {


                            // Html image spans draw within the drawable's bounds, which start
                            // empty, so they are set to the image's own pixel size.
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        }

                    } else {
                        Log.i("DEBUG", fileString + " Do not eixts");
                        // 下载完成后由 TagHandler 重新渲染文本
                        TagHandler tagHandler = new TagHandler(new MessageObject(textView, content, this));
                        new ImageDownloader2(tagHandler, storedPath, source).execute();

                         // The placeholder is returned at once, so the text appears without
                         // waiting for the download.
                         drawable= getDefaultDrawable(context);
                    }
                    return drawable;
                }
            };

            Spanned spanned = Html.fromHtml(content, imgGetter, null);
            textView.setText(spanned);

        }
    }

    @NonNull
    private static Drawable getDefaultDrawable(Context context) {
        Drawable drawable;
        // LOLLIPOP is API 21, so only API 22 and up use Context.getDrawable and older versions use
        // the Resources lookup; both branches size the placeholder to its intrinsic dimensions.
        if (Build.VERSION.SDK_INT> Build.VERSION_CODES.LOLLIPOP) {
            drawable = context.getDrawable(R.drawable.default_image);
            int x=drawable.getIntrinsicWidth();
            int y=drawable.getIntrinsicHeight();
            drawable.setBounds(0, 0, x,y);
        }else {
            drawable = context.getResources().getDrawable(R.drawable.default_image);
            int x=drawable.getIntrinsicWidth();
            int y=drawable.getIntrinsicHeight();
            drawable.setBounds(0, 0, x,y);
        }
        return drawable;
    }

    static class TagHandler extends Handler {
        MessageObject object;

        public TagHandler(MessageObject object) {
            this.object = object;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message contents are ignored; any message triggers a full re-parse, which calls
            // getDrawable again for every image in the content.
            object.textView.setText(Html.fromHtml(object.content, object.imgGetter, null));
        }
    }

    /**
     * Carries what a re-render needs: the target view, the original HTML and the getter to reuse.
     */
    static class MessageObject {
        TextView textView;
        String content;
        Html.ImageGetter imgGetter;

        public MessageObject(TextView textView, String content, Html.ImageGetter imgGetter) {
            this.textView = textView;
            this.content = content;
            this.imgGetter = imgGetter;
        }
    }


}
