/*
 * Shows a full-screen, zoomable gallery. onCreate reads the URL list and start index from the
 * intent. A pager adapter then builds one PhotoView per URL and loads it with Picasso, and a text
 * indicator shows the current page out of the total. readImages and indicatorText are protected so
 * a subclass can supply other images or indicator text. urls must be filled before the adapter is
 * set, because getCount reads it.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.widget.HackyViewPager;
import com.bralevo.shop.mobile.classroom.widget.photoview.PhotoView;
import com.bralevo.shop.mobile.yd.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 看大图：左右翻看一组图片（extra "image_urls"，从第 "image_index" 张开始），可缩放。
 */
public class ImagePagerActivity extends UIFragmentActivity {
	public static final String EXTRA_IMAGE_URLS = "image_urls";
	public static final String EXTRA_IMAGE_INDEX = "image_index";

	/**
	 * Shared by the adapter and the indicator; filled only by readImages.
	 */
	protected List<String> urls = new ArrayList<String>();
	private TextView indicator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_pager);
		// Must run before setAdapter so the adapter's first getCount sees the loaded list.
		int index = readImages();
		HackyViewPager pager = (HackyViewPager) findViewById(R.id.image_pager);
		indicator = (TextView) findViewById(R.id.image_indicator);
		pager.setAdapter(new ImageAdapter());
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showIndicator(position);
			}
		});
		// An index of zero or one past the list leaves the pager on page 0; for example, index 5
		// with 3 URLs is ignored.
		if (index > 0 && index < urls.size()) {
			pager.setCurrentItem(index);
		}
		// The listener fires only on later page changes, so the first text is set here; with 3
		// URLs and index 1 this shows "2/3".
		showIndicator(pager.getCurrentItem());
	}

	/**
	 * 从 intent 读出图片地址放进 urls，返回开始的位置。
	 */
	protected int readImages() {
		ArrayList<String> list = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
		if (list != null) {
			urls.addAll(list);
		}
		// Defaults to 0 when the extra is absent.
		return getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
	}

	protected String indicatorText(int position) {
		// position is zero-based, so position 0 of 4 images shows "1/4"; an empty list shows an
		// empty string.
		return urls.isEmpty() ? "" : (position + 1) + "/" + urls.size();
	}

	private void showIndicator(int position) {
		indicator.setText(indicatorText(position));
	}

	private class ImageAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return urls.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			PhotoView photoView = new PhotoView(container.getContext());
			container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			String url = urls.get(position);
			// 网络地址直接加载，其余当作本地文件
			if (url.startsWith("http")) {
				// Any URL starting with "http", including https, is loaded as a URL; everything
				// else is treated as a local file path.
				Picasso.with(ImagePagerActivity.this).load(url).placeholder(R.drawable.img_pic_default)
						.error(R.drawable.default_error).into(photoView);
			} else {
				Picasso.with(ImagePagerActivity.this).load(new File(url)).placeholder(R.drawable.img_pic_default)
						.error(R.drawable.default_error).into(photoView);
			}
			return photoView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the PhotoView itself as the page key, so identity comparison
			// is enough.
			return view == object;
		}
	}
}
