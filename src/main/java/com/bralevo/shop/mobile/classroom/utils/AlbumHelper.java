/*
 * Process-wide singleton that caches the device's images grouped by folder: init binds it to the
 * application context, getImagesBucketList reads MediaStore on first use or on request, and
 * buildImagesBucketList fills the map. Folders keep insertion order and rows arrive newest first,
 * so the folder holding the newest image comes first and images inside each folder run newest to
 * oldest. init must run before the first list request, since the query uses its content resolver.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.bralevo.shop.mobile.classroom.domain.ImageBucket;
import com.bralevo.shop.mobile.classroom.domain.ImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 读取手机相册（MediaStore）里的图片，按所在文件夹分组成 ImageBucket。
 */
public class AlbumHelper {
	private static AlbumHelper instance;

	private Context context;
	private ContentResolver cr;
	/** 文件夹 id -> 文件夹 */
	private final Map<String, ImageBucket> bucketList = new LinkedHashMap<String, ImageBucket>();
	/**
	 * False until the first build, and again whenever init sees a new application context.
	 */
	private boolean hasBuildImagesBucketList = false;

	private AlbumHelper() {
	}

	public static synchronized AlbumHelper getHelper() {
		if (instance == null) {
			instance = new AlbumHelper();
		}
		return instance;
	}

	/**
	 * 换了应用环境（重新启动）时，下次取列表会重新读相册。
	 */
	public void init(Context context) {
		// Keeps the application context rather than the one passed in, and a repeated call with
		// the same application keeps the cache.
		Context app = context.getApplicationContext();
		if (this.context != app) {
			this.context = app;
			this.cr = app.getContentResolver();
			hasBuildImagesBucketList = false;
		}
	}

	/**
	 * @param refresh true 时重新读相册，否则用上次读到的
	 */
	public List<ImageBucket> getImagesBucketList(boolean refresh) {
		if (refresh || !hasBuildImagesBucketList) {
			buildImagesBucketList();
		}
		// A new list is returned each time, so callers may reorder or trim it without touching the
		// cache; the bucket objects themselves are shared.
		return new ArrayList<ImageBucket>(bucketList.values());
	}

	/** 最新的图片在前 */
	private void buildImagesBucketList() {
		// Cleared first so images removed since the last read disappear.
		bucketList.clear();
		String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
				MediaStore.Images.Media.DATA};
		Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
				MediaStore.Images.Media.DATE_MODIFIED + " DESC");
		// A null cursor leaves the map empty, and the flag below is still set, so that empty
		// result stays until a refresh.
		if (cur != null) {
			try {
				int idIndex = cur.getColumnIndex(MediaStore.Images.Media._ID);
				int bucketIdIndex = cur.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
				int dataIndex = cur.getColumnIndex(MediaStore.Images.Media.DATA);
				while (cur.moveToNext()) {
					String path = cur.getString(dataIndex);
					// Rows without a file path are skipped.
					if (path == null) {
						continue;
					}
					String bucketId = cur.getString(bucketIdIndex);
					ImageBucket bucket = bucketList.get(bucketId);
					if (bucket == null) {
						bucket = new ImageBucket();
						bucket.imageList = new ArrayList<ImageItem>();
						bucketList.put(bucketId, bucket);
					}
					ImageItem item = new ImageItem();
					item.imageId = cur.getString(idIndex);
					item.imagePath = path;
					bucket.imageList.add(item);
					// count rises with every added item, so it equals the size of imageList.
					bucket.count++;
				}
			} finally {
				cur.close();
			}
		}
		hasBuildImagesBucketList = true;
	}
}
