package com.bralevo.shop.mobile.classroom.utils;

import com.bralevo.shop.mobile.classroom.domain.ImageItem;

import java.util.ArrayList;

/**
 * 选图页面之间共享的已选图片：相册（AlbumActivity）、预览（GalleryActivity）和发布页面都读写这一份。
 */
public class Bimp {
	/** 已经加载到发布页面九宫格里的图片数 */
	public static int max = 0;

	/** 当前选中的图片（相册选的和拍照得到的） */
	public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<ImageItem>();
}
