/*
 * Maps a Uri to a file path by its scheme. getDataColumn is the shared query, which
 * GetPathFromUri4KitKat also calls with its own selection.
 */
package com.zxing.view;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * KitKat 以前的 Uri 转文件路径：content:// 从媒体库的 _data 列查询，file:// 直接取路径。
 */
public class GetPathFromUriBeforeKitKat {

	public static String getPath(Context context, Uri uri) {
		if ("content".equalsIgnoreCase(uri.getScheme())) {
			return getDataColumn(context, uri, null, null);
		} else if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		return null;
	}

	/** 查询 uri 对应记录的 _data 列，查不到返回 null */
	static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
		String[] projection = { MediaStore.MediaColumns.DATA };
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
			// Only the first row is read. The finally block closes the cursor on every path,
			// including the return from inside the try.
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}
}
