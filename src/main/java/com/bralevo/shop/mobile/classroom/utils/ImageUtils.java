/*
 * decodeFile reads the image bounds first, then decodes with a power-of-two sample size that keeps
 * both sides at or below MAX_SIDE. compressImage lowers JPEG quality in steps of 10 until the
 * bytes fit MAX_BYTES or the quality reaches 10, then writes the file. compressImage2 and
 * saveBitmap chain these two steps. The class can also download a URL and decode it into a Bitmap,
 * or save a Bitmap as PNG.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片工具：解码、压缩、保存到文件，以及下载网络图片。
 */
public class ImageUtils {
	/** 上传前压缩出来的图片放在这里，用完整个目录清掉 */
	public static String basePath = Environment.getExternalStorageDirectory() + "/classroom/compress/";
	/** 裁剪、设置封面等生成的图片目录 */
	public static String Imgpath = Environment.getExternalStorageDirectory() + "/classroom/image/";

	/** 压缩后的目标大小（字节） */
	private static final int MAX_BYTES = 200 * 1024;
	/** 解码时的最长边（像素） */
	private static final int MAX_SIDE = 1280;

	/**
	 * 按 MAX_SIDE 缩小解码本地图片文件。
	 */
	public static Bitmap decodeFile(String path) throws IOException {
		if (path == null || !new File(path).isFile()) {
			throw new FileNotFoundException(path);
		}
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// The first pass reads only outWidth and outHeight, without allocating pixels.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		// Example: a 4000x3000 photo gives a sample of 4, because 4000/2 = 2000 is still over
		// 1280, so it decodes at 1000x750.
		opts.inSampleSize = sampleSize(opts.outWidth, opts.outHeight);
		opts.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
		// BitmapFactory returns null for a file it cannot decode, and that becomes an IOException
		// here.
		if (bitmap == null) {
			throw new IOException("不是图片: " + path);
		}
		return bitmap;
	}

	/**
	 * 把位图压成 JPEG（降低质量直到不超过 MAX_BYTES）写到 dir/fileName，失败返回 null。
	 */
	public static File compressImage(Bitmap bitmap, String dir, String fileName) {
		if (bitmap == null) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int quality = 90;
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		// Example: if quality 90 gives 350 KB, the loop tries 80, 70 and so on. It stops at the
		// first quality at or under 200 KB, or at 10 even if the result is still larger.
		while (out.size() > MAX_BYTES && quality > 10) {
			quality -= 10;
			out.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		}
		File folder = new File(dir);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		// An existing file with the same name is overwritten.
		File file = new File(folder, fileName);
		try {
			FileOutputStream fos = new FileOutputStream(file);
			try {
				out.writeTo(fos);
			} finally {
				fos.close();
			}
			return file;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 压缩本地图片文件到 dir/fileName，失败返回 null。
	 */
	public static File compressImage2(String path, String dir, String fileName) {
		try {
			return compressImage(decodeFile(path), dir, fileName);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 下载网络图片并解码，失败返回 null（在子线程调用）。
	 */
	public static Bitmap GetImageInputStream(String imageUrl) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(imageUrl).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			InputStream in = conn.getInputStream();
			try {
				// decodeStream returns null for a response that is not an image, and that null is
				// returned to the caller.
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * 压缩一张本地照片（如拍照所得）到 basePath，返回压缩后文件的路径；失败返回 null。
	 */
	public static String saveBitmap(Context context, String imgPath) throws IOException {
		// The compressed copy reuses the source file name under basePath, replacing any earlier
		// file of that name.
		String name = new File(imgPath).getName();
		File file = compressImage(decodeFile(imgPath), basePath, name);
		return file == null ? null : file.getAbsolutePath();
	}

	/**
	 * 把位图按 PNG 保存到 path。
	 */
	public static void saveBitmapToFile(Bitmap bitmap, String path) {
		File file = new File(path);
		if (file.getParentFile() != null && !file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		try {
			FileOutputStream fos = new FileOutputStream(file);
			try {
				// The quality value is ignored for lossless PNG.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			} finally {
				fos.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static int sampleSize(int width, int height) {
		int sample = 1;
		// Doubles the sample until both scaled sides fit within MAX_SIDE; a sample of 1 means full
		// size.
		while (width / sample > MAX_SIDE || height / sample > MAX_SIDE) {
			sample *= 2;
		}
		return sample;
	}
}
