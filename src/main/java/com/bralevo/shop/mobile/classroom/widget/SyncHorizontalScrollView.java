/*
 * A horizontally scrolling tab strip kept in step with a ViewPager. setSomeParam must be called
 * first: it inflates the strip, reads the screen width and calls init, which builds one clickable
 * tab per title and registers a page-change listener. Tapping a tab or swiping a page highlights
 * that title, scrolls the strip and posts the matching Customerdetail entry on the default
 * EventBus. lastIndex records which tab is highlighted.
 */
package com.bralevo.shop.mobile.classroom.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.domain.Customerdetail;
import com.bralevo.shop.mobile.yd.R;

import de.greenrobot.event.EventBus;

/**
 * 实现ViewPager切换页面时，导航条同步切换
 *
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {
	private LayoutInflater mInflater;
	private ViewPager mViewPager;
	private View view;
	private LinearLayout rg_nav_content;
	private int indicatorWidth;
	private int windowWitdh = 0;
	private int currentIndicatorLeft = 0;
    public int lastIndex=0;
	private int count;
    private Activity mContext;
    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SyncHorizontalScrollView(Context context) {
		super(context);
	}
	
	/**
	 * Must run before any other use, since the layout, screen width and listener all come from
	 * here; mContext must be an Activity because its window manager supplies the display metrics.
	 */
	public void setSomeParam(ViewPager viewPager,String[] tabTitle,Customerdetail mCustomerdetail,Activity mContext){
        this.mContext=mContext;
        mViewPager=viewPager;
		mInflater = LayoutInflater.from(mContext);
		view = mInflater.inflate(R.layout.sync_hsv_item, null);
		addView(view);

        DisplayMetrics dm = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
		windowWitdh = dm.widthPixels;
		
		count=mCustomerdetail.getData().size();
		// One indicator slot per data entry: a 1080 px screen with 4 entries gives 270 px, so
		// index 2 sits at 540 px.
		indicatorWidth=windowWitdh/count;
		init(tabTitle,mCustomerdetail);
	}

	private void init(String[] tabTitle,final Customerdetail mCustomerdetail) {
		rg_nav_content = (LinearLayout) view.findViewById(R.id.rg_nav_content);
		// Tabs must exist before the initial highlight below, which picks child lastIndex (0
		// unless set earlier).
		initNavigationHSV(tabTitle);
		setViewPagerSelectListener(mCustomerdetail);
		View position_view = rg_nav_content.getChildAt(lastIndex);
        TextView tv=(TextView)position_view.findViewById(R.id.title_tv);
		View view=position_view.findViewById(R.id.title_view);
		tv.setTextColor(getResources().getColor(R.color.theme));
		view.setVisibility(View.VISIBLE);
	}
	private void setViewPagerSelectListener(final Customerdetail mCustomerdetail) {
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			// 正在滑动的哪一页，position正在滑动的这一页的page，positionOffset是页面滑动百分比，positionOffsetPixels滑动的像素
			@Override
			public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}

			// Clears the old tab before lastIndex is overwritten, highlights the new one, scrolls,
			// then posts the data entry at the same position, so position must be valid both in
			// the strip and in getData().
			@Override
			public void onPageSelected(int position) {
				// 页面滑动完成之后得到一个position值
				View last_View = rg_nav_content.getChildAt(lastIndex);
				TextView last_title_tv=(TextView)last_View.findViewById(R.id.title_tv);
				View last_title_view=last_View.findViewById(R.id.title_view);
				last_title_tv.setTextColor(getResources().getColor(R.color.text_color));
				last_title_view.setVisibility(View.GONE);
				
				View position_view = rg_nav_content.getChildAt(position);
				TextView position_title_tv=(TextView)position_view.findViewById(R.id.title_tv);
				View position_title_view=position_view.findViewById(R.id.title_view);
				position_title_tv.setTextColor(getResources().getColor(R.color.theme));
				position_title_view.setVisibility(View.VISIBLE);
				moveAnimation(position);
				lastIndex = position;
				Customerdetail.DataBean dataBean=mCustomerdetail.getData().get(position);
				EventBus.getDefault().post(dataBean);
			}
		});

	}

	private void initNavigationHSV(String[] tabTitle) {

		rg_nav_content.removeAllViews();

		for (int i = 0; i < tabTitle.length; i++) {
			View view = mInflater.inflate(R.layout.sync_nav_radiogroup_item, null);
			TextView title_tv=(TextView)view.findViewById(R.id.title_tv);
			view.setId(i);
			title_tv.setText(tabTitle[i]);
			view.getMeasuredWidth();
			// Each tab is a third of the screen wide, so three tabs fill one screen however many
			// titles there are.
			view.setLayoutParams(new FrameLayout.LayoutParams(windowWitdh / 3, FrameLayout.LayoutParams.MATCH_PARENT));
			final int finalI = i;
			view.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(rg_nav_content.getChildAt(finalI)!=null){
						moveAnimation(finalI);
						// setCurrentItem fires onPageSelected when the page changes, which updates
						// the highlight and posts the event.
						mViewPager.setCurrentItem(finalI);
					}
				}
			});
			rg_nav_content.addView(view);
		}
	}

	/**
	 * ViewPager切换的时候，指示器动画
	 * 
	 * @param checkedId
	 */
	private void moveAnimation(int checkedId) {
		TranslateAnimation animation = new TranslateAnimation(
				currentIndicatorLeft, indicatorWidth * checkedId, 0, 0);
		animation.setInterpolator(new LinearInterpolator());
		// 设置动画执行的时间，单位是毫秒
		animation.setDuration(100);
		// true表示图片停在动画结束位置
		animation.setFillAfter(true);
		// Keeps the target offset so the next animation starts from here.
		currentIndicatorLeft = indicatorWidth * checkedId;

		// Indexes 0 and 1 keep the strip at its left edge; from 2 on it scrolls by whole tab
		// widths, e.g. on a 1080 px screen index 3 gives 360 × 3 = 1080.
		if (checkedId > 1) {
			scrollX = (windowWitdh / 3) * checkedId;
		} else {
			scrollX = 0;
		}
		// The runnable reads scrollX only when it runs, so a later call before then replaces the
		// earlier target.
		post(runnable);

	}

	private int scrollX;
	private Runnable runnable = new Runnable() {
		public void run() {
			smoothScrollTo(scrollX, 0);
		}
	};


	/**
	 * Simulates a tap so it takes the same click path; an out-of-range position, or a call before
	 * setSomeParam, does nothing.
	 */
	public void performLabelClick(int position) {
        if (rg_nav_content != null && rg_nav_content.getChildCount() > position)
            rg_nav_content.getChildAt(position).performClick();
    }
}
