/*
 * Pages through the shared static list Bimp.tempSelectBitmap, which the adapter reads directly, so
 * every change to that list must be followed by resetting the adapter. The title shows the
 * position as current/total, e.g. "2/5". Deleting removes the current item from the shared list
 * and caps Bimp.max at the new size. It then rebuilds the pager, or closes once nothing is left.
 * RESULT_OK is set up front, so the caller receives it however this screen is closed.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.domain.ImageItem;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.Bimp;
import com.bralevo.shop.mobile.classroom.widget.HackyViewPager;
import com.bralevo.shop.mobile.classroom.widget.photoview.PhotoView;
import com.bralevo.shop.mobile.yd.R;
import com.squareup.picasso.Picasso;

/**
 * 预览已选的图片（Bimp.tempSelectBitmap），从第 "ID" 张开始；可以把当前这张从已选里删掉。
 * 关闭时回 RESULT_OK，发布页据此刷新九宫格。
 */
public class GalleryActivity extends UIFragmentActivity implements View.OnClickListener {
	private HackyViewPager pager;
	private GalleryAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery);
		title_textView = (TextView) findViewById(R.id.title_textView);
		findViewById(R.id.left_button).setOnClickListener(this);
		TextView delete = (TextView) findViewById(R.id.title_right_text);
		delete.setText(R.string.gallery_delete);
		delete.setOnClickListener(this);
		pager = (HackyViewPager) findViewById(R.id.gallery_pager);
		adapter = new GalleryAdapter();
		pager.setAdapter(adapter);
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showTitle();
			}
		});
		int position = getIntent().getIntExtra("ID", 0);
		// Position 0 is already the pager's default, so only in-range positions above it are
		// applied; an out-of-range "ID" leaves the first image showing.
		if (position > 0 && position < Bimp.tempSelectBitmap.size()) {
			pager.setCurrentItem(position);
		}
		setResult(RESULT_OK);
		showTitle();
	}

	private void showTitle() {
		title_textView.setText((pager.getCurrentItem() + 1) + "/" + Bimp.tempSelectBitmap.size());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.left_button:
				finish();
				break;
			case R.id.title_right_text:
				// 删掉当前这张，删完了就关闭
				int position = pager.getCurrentItem();
				// Guards against an empty list or a current index beyond its end.
				if (position < Bimp.tempSelectBitmap.size()) {
					Bimp.tempSelectBitmap.remove(position);
					// Bimp.max is kept no larger than the list, e.g. with max 5 and four images
					// left it becomes 4.
					Bimp.max = Math.min(Bimp.max, Bimp.tempSelectBitmap.size());
				}
				if (Bimp.tempSelectBitmap.isEmpty()) {
					finish();
				} else {
					// Setting the adapter again recreates every page. This PagerAdapter keeps the
					// default getItemPosition, under which notifyDataSetChanged alone would leave
					// the old pages in place.
					pager.setAdapter(adapter);
					// Stays on the same index, or moves to the new last item when the last one was
					// deleted; e.g. deleting the third of three images shows the second.
					pager.setCurrentItem(Math.min(position, Bimp.tempSelectBitmap.size() - 1));
					showTitle();
				}
				break;
		}
	}

	private class GalleryAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return Bimp.tempSelectBitmap.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			PhotoView photoView = new PhotoView(container.getContext());
			container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			ImageItem item = Bimp.tempSelectBitmap.get(position);
			// Paths starting with "http" are loaded through Picasso; any other item shows the
			// bitmap it already holds.
			if (item.getImagePath() != null && item.getImagePath().startsWith("http")) {
				Picasso.with(GalleryActivity.this).load(item.getImagePath()).placeholder(R.drawable.img_pic_default).into(photoView);
			} else {
				photoView.setImageBitmap(item.getBitmap());
			}
			return photoView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
