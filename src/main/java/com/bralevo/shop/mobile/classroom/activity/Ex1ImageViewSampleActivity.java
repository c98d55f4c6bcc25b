/*
 * Feeds ImagePagerActivity from intent extras: readImages fills urls and returns the start page,
 * and indicatorText puts an optional title before the page text.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.text.TextUtils;

/**
 * 看大图（课堂评价的图片）：extra "ImageAddress" 是逗号连接的图片地址或本地路径，从第 "currentImage" 张开始，
 * "title" 显示在页码前。
 */
public class Ex1ImageViewSampleActivity extends ImagePagerActivity {

	@Override
	protected int readImages() {
		String address = getIntent().getStringExtra("ImageAddress");
		if (address != null) {
			// Entries are trimmed and blank ones dropped, so "a.jpg, ,b.jpg" yields two images.
			for (String s : address.split(",")) {
				if (!TextUtils.isEmpty(s.trim())) {
					urls.add(s.trim());
				}
			}
		}
		return getIntent().getIntExtra("currentImage", 0);
	}

	@Override
	protected String indicatorText(int position) {
		String title = getIntent().getStringExtra("title");
		String page = super.indicatorText(position);
		return TextUtils.isEmpty(title) ? page : title + " " + page;
	}
}
