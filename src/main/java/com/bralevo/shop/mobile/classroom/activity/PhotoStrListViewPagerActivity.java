/*
 * Shows the image addresses passed in the Intent as swipeable full-screen pages with an "n/total"
 * title and, when the Intent enables it, offers deleting the current image from a bottom popup.
 * urlList is the same list object the adapter reads, so a removal followed by resetting the
 * adapter rebuilds the pages from the shortened list. del_position follows the page on screen and
 * is the delete target, and total counts the images before each delete. After every delete the
 * remaining list is set as the activity result under "paths".
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.widget.HackyViewPager;
import com.bralevo.shop.mobile.classroom.widget.photoview.PhotoView;
import com.bralevo.shop.mobile.yd.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PhotoStrListViewPagerActivity extends UIFragmentActivity implements View.OnClickListener {

	private static final String ISLOCKED_ARG = "isLocked";

	private ArrayList<String> urlList = new ArrayList<String>();
	private LinearLayout mLl_back;
	private ImageView mIv_top_event;
	private LinearLayout mLl_top_event;
	private TextView mTv_title;
	/**
	 * Index of the page on screen; set from the start position, updated on each page change and
	 * used as the index to remove.
	 */
	int del_position = 0;
	SamplePagerAdapter adapter;
	int position;
	/**
	 * Image count before the next delete; decremented once per delete.
	 */
	int total;
	boolean isShowDelete = false;
	boolean isShowFengmian = false;
	private ViewPager mViewPager;
	public PopupWindow popupWindow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_view_pager);

		initView();
		initData();
		// initData has already assigned mViewPager by this point, which this cast needs.
		if (savedInstanceState != null) {
			boolean isLocked = savedInstanceState.getBoolean(ISLOCKED_ARG, false);
			((HackyViewPager) mViewPager).setLocked(isLocked);
		}
	}

	private void initView() {

		mLl_back = (LinearLayout) findViewById(R.id.ll_Top_Back);
		mTv_title = (TextView) findViewById(R.id.tv_Top_Title);
		mIv_top_event = (ImageView) findViewById(R.id.iv_Top_Event);
		mLl_top_event = (LinearLayout) findViewById(R.id.ll_Top_Event);
		mLl_back.setOnClickListener(this);
		mLl_top_event.setOnClickListener(this);
	}

	protected void initData() {
		mViewPager = (HackyViewPager) findViewById(R.id.view_pager);
		Intent intent = getIntent();
		position = intent.getIntExtra("position", 0);
		// The Intent must carry urlList; it replaces the field's initial empty list.
		urlList = intent.getStringArrayListExtra("urlList");
		isShowDelete = intent.getBooleanExtra("isShowDelect", false);
		isShowFengmian = intent.getBooleanExtra("isShowFengmian", true);
		// isShowFengmian is read first because initPop uses it to show or hide two popup rows.
		initPop();
		if (isShowDelete) {
			mIv_top_event.setImageResource(R.drawable.beike_3dian);
			mIv_top_event.setVisibility(View.VISIBLE);
		}
		del_position = position;
		total = urlList.size();
		// For example, position 2 with five images gives "3/5".
		mTv_title.setText((position + 1) + "/" + urlList.size());
		// The adapter keeps this same list, so removals here change its getCount.
		adapter = new SamplePagerAdapter(urlList);
		mViewPager.setAdapter(adapter);
		mViewPager.setCurrentItem(position);

		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				del_position = position;
				mTv_title.setText((del_position + 1) + "/" + urlList.size());
			}
		});
	}

	private void initPop() {
		popupWindow = new PopupWindow(this);
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View mMenuView = inflater.inflate(R.layout.pop_picture, null);
		popupWindow.setContentView(mMenuView);
		popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		BitmapDrawable bitmapDrawable = new BitmapDrawable();
		popupWindow.setBackgroundDrawable(bitmapDrawable);
		popupWindow.setAnimationStyle(R.style.AnimBottom);
		LinearLayout ll_set_pic = (LinearLayout) mMenuView.findViewById(R.id.ll_set_pic);
		LinearLayout ll_del_pic = (LinearLayout) mMenuView.findViewById(R.id.ll_del_pic);
		LinearLayout ll_canle_pic = (LinearLayout) mMenuView.findViewById(R.id.ll_canle_pic);
		LinearLayout ll_set_xingxiangzhao = (LinearLayout) mMenuView.findViewById(R.id.ll_set_xingxiangzhao);
		ll_set_pic.setVisibility(isShowFengmian ? View.VISIBLE : View.GONE);
		ll_set_xingxiangzhao.setVisibility(isShowFengmian ? View.VISIBLE : View.GONE);
		ll_set_pic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		ll_del_pic.setOnClickListener(new View.OnClickListener() {
			// Handles an empty list with a toast instead of removing anything.
			@Override
			public void onClick(View v) {
				if (urlList.size() == 0) {
					showToast("没图了");
				} else {
					Log.d("ll_del_pic", del_position + "    " + urlList.size() + "   " + total);
					popupWindow.dismiss();
					// With a single image the list is cleared rather than removed at del_position.
					if (total == 1) {
						urlList.clear();
					} else {
						urlList.remove(del_position);
					}
					// Setting the adapter again makes the pager rebuild its pages from the
					// shortened list.
					mViewPager.setAdapter(adapter);
					// Deleting the first image leaves the pager on the new first image, so only
					// the title needs resetting, or "图片" when nothing is left.
					if (del_position == 0) {
						if (urlList.size() == 0) {
							mTv_title.setText("图片");
						} else {
							mTv_title.setText("1/" + urlList.size());
						}
					} else if (del_position == total - 1) {
						mViewPager.setCurrentItem(del_position - 1);
						if (urlList.size() == 1) {
							mTv_title.setText("1/1");
							// With one image left the only valid index is 0.
							del_position = 0;
						}
					} else {
						// A middle delete keeps the same index, which now holds the next image;
						// for example, deleting index 2 of 5 shows what was index 3.
						mViewPager.setCurrentItem(del_position);
					}
					total = total - 1;
					// The result is set again after every delete, so whenever the activity
					// finishes the caller gets the latest remaining list with LookPic set to true.
					Intent intent = new Intent();
					intent.putStringArrayListExtra("paths", urlList);
					intent.putExtra("LookPic", true);
					setResult(RESULT_OK, intent);
				}
			}
		});
		ll_canle_pic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_Top_Back:
				finish();
				break;
			case R.id.ll_Top_Event:
				// Opens the delete menu at the bottom of the window that mLl_top_event belongs to.
				popupWindow.showAtLocation(mLl_top_event, Gravity.BOTTOM, 0, 0);
				break;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
		super.onSaveInstanceState(outState, outPersistentState);
	}

	class SamplePagerAdapter extends PagerAdapter {
		private ArrayList<String> urlList = new ArrayList<String>();

		public SamplePagerAdapter(ArrayList<String> list) {
			// The field starts as an empty list but is replaced by the activity's list, so both
			// share one object.
			urlList = list;
		}

		@Override
		public int getCount() {
			return urlList.size();
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
			PhotoView photoView = new PhotoView(container.getContext());
			// setTransitionName exists only from Android 5.0 (API 21) on; each page gets "image"
			// plus its index.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //android 5.0以上才有，以下没有
				photoView.setTransitionName("image" + position);
			}
			container.addView(photoView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);

			// NO_CACHE and NO_STORE make Picasso skip its memory cache on lookup and not store the
			// result there, so each page shows the placeholder and loads its image again.
			Picasso.with(mContext)
					.load(urlList.get(position))
					.placeholder(R.drawable.img_pic_default)
					.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
					.into(photoView);
			return photoView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object o) {
			// instantiateItem returns the PhotoView itself as the page key, so a page matches only
			// its own view.
			return view == o;
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
