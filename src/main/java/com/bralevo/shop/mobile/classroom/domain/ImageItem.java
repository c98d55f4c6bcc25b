/*
 * Represents one picture by its path, decodes a local file into a downsampled Bitmap on first use
 * and caches it; equality and hashing follow the path alone.
 */
package com.bralevo.shop.mobile.classroom.domain;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 一张图片：手机相册里的或拍照得到的本地图片（imagePath 为文件路径），也可以是网络图片（imagePath 为 http 地址）。
 */
public class ImageItem {
	/** 缩略图的最长边（像素） */
	private static final int MAX_SIDE = 480;

	public String imageId;
	public String imagePath;
	private Bitmap bitmap;

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	/**
	 * 本地图片第一次取用时按 MAX_SIDE 缩小后从文件解码；网络图片没有位图，返回 null。
	 */
	public Bitmap getBitmap() {
		if ((bitmap == null || bitmap.isRecycled()) && imagePath != null && !imagePath.startsWith("http")) {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// A bounds-only decode reads the size without allocating pixels; the loop then doubles
			// the sample until both sides fit, so 2000×1500 goes 1, 2, 4, 8 and yields 250×187.
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imagePath, opts);
			int sample = 1;
			while (opts.outWidth / sample > MAX_SIDE || opts.outHeight / sample > MAX_SIDE) {
				sample *= 2;
			}
			// Fresh options clear inJustDecodeBounds; if the file cannot be decoded, bitmap stays
			// null and the next call tries again.
			opts = new BitmapFactory.Options();
			opts.inSampleSize = sample;
			bitmap = BitmapFactory.decodeFile(imagePath, opts);
		}
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/** 同一路径即同一张图片，重新读取相册后已选的图片仍能对上。 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Two items with null paths are equal only if they are the same object.
		if (!(o instanceof ImageItem) || imagePath == null) {
			return false;
		}
		return imagePath.equals(((ImageItem) o).imagePath);
	}

	@Override
	public int hashCode() {
		return imagePath == null ? 0 : imagePath.hashCode();
	}
}
