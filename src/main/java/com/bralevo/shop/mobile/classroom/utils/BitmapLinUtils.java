/*
 * Static helpers: dp-to-pixel conversion with rounding, turning a picked image's Uri into a file
 * path, and drawing a detached view into a bitmap of its own measured size.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

/**
 * 尺寸换算与图片工具
 */
public class BitmapLinUtils {

    /** dp转像素（四舍五入） */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 5 dp at density 1.5 is 7.5,
        // which becomes 8.
        return (int) (dpValue * scale + 0.5f);
    }

    /** 选图返回的Uri转成文件路径：file://直接取路径，content://从媒体库查询 */
    public static String getPathUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Only the media DATA column is requested; getColumnIndexOrThrow throws if the provider
        // does not return it.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        // When nothing is found, the Uri's own path is returned instead.
        return path != null ? path : uri.getPath();
    }

    /** 把一个（未显示的）View按其内容大小画成Bitmap，如地图标注 */
    public static Bitmap convertViewToBitmap(View view) {
        // Unspecified specs let the view take its natural size, and layout places it at the origin
        // so draw uses that size.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Each side is at least 1 because createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
