/*
 * Resolves a document Uri to a file path according to its provider authority. Non-document Uris
 * and the final content queries are handed to GetPathFromUriBeforeKitKat, and any case it cannot
 * resolve returns null.
 */
package com.zxing.view;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * KitKat 起的 Uri 转文件路径：先解析文档 Uri（外部存储、下载、媒体），其余按 KitKat 以前的方式处理。
 */
public class GetPathFromUri4KitKat {

	public static String getPath(Context context, Uri uri) {
		if (!DocumentsContract.isDocumentUri(context, uri)) {
			return GetPathFromUriBeforeKitKat.getPath(context, uri);
		}
		String docId = DocumentsContract.getDocumentId(uri);
		String authority = uri.getAuthority();
		if ("com.android.externalstorage.documents".equals(authority)) {
			// "primary:DCIM/a.jpg"
			String[] split = docId.split(":");
			// Only the primary volume is mapped: "primary:DCIM/a.jpg" gives the external storage
			// directory plus "/DCIM/a.jpg", while ids on other volumes fall through to null.
			if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
				return Environment.getExternalStorageDirectory() + "/" + split[1];
			}
		} else if ("com.android.providers.downloads.documents".equals(authority)) {
			try {
				// The downloads document id is used as a numeric row id. A non-numeric id makes
				// parseLong throw, and the method returns null.
				Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
				return GetPathFromUriBeforeKitKat.getDataColumn(context, contentUri, null, null);
			} catch (NumberFormatException e) {
				return null;
			}
		} else if ("com.android.providers.media.documents".equals(authority)) {
			// "image:123"
			String[] split = docId.split(":");
			Uri contentUri = null;
			if ("image".equals(split[0])) {
				contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			} else if ("video".equals(split[0])) {
				contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
			} else if ("audio".equals(split[0])) {
				contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
			}
			if (contentUri != null && split.length > 1) {
				// For "image:123" the Images table is queried with _id = 123. Any other prefix
				// leaves contentUri null, and the result is null.
				return GetPathFromUriBeforeKitKat.getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[] { split[1] });
			}
		}
		return null;
	}
}
