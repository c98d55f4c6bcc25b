/*
 * Shows voucher statistics as two swipeable tabs, each a fragment in a ViewPager. Butter Knife
 * binds the views in onCreate before any of them is touched. initImageView sizes the tab strip to
 * half the screen width and sizes the cursor from measured label text. initViewPager installs the
 * adapter and the page listener; the listener slides the strip with the scroll and recolors the
 * labels on page changes. Tapping a label only moves the pager, and the listener then does the
 * recoloring.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.adapter.MyFragmentPagerAdapter;
import com.bralevo.shop.mobile.classroom.communication_module.fragment.DjqTab01Fragment;
import com.bralevo.shop.mobile.classroom.communication_module.fragment.DjqTab02Fragment;
import com.bralevo.shop.mobile.classroom.fragment.MainFragment;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;
import java.util.List;

public class DaiJinQuanTongJiActivity extends UIFragmentActivity {

    /**
     * Number of pages; it also divides the screen width to size the sliding strip, so it must
     * match the fragment count.
     */
    private static final int VIEWPAGER_SUM = 2;
    @BindView(R.id.daijingquan_cursor)
    ImageView daijingquanCursor;
    @BindView(R.id.daijingquan_viewPager)
    ViewPager daijingquanViewPager;
    @BindView(R.id.djq_tv_tab_1)
    TextView djqTvTab1;
    @BindView(R.id.djq_tv_tab_2)
    TextView djqTvTab2;
    @BindView(R.id.tv_title)
    TextView mTv_title;
    @BindView(R.id.ll_back)
    LinearLayout mLl_back;
    @BindView(R.id.fl_right)
    FrameLayout mFl_right;
    /**
     * Updated only in onPageSelected; it starts at 0 to match the initial page.
     */
    public int currentIndex = 0;
    @BindView(R.id.ll_tab_tip)
    LinearLayout mLl_tip;

    private LinearLayout.LayoutParams layoutParams;
    public List<MainFragment> fragments;
    private int selectColor;
    private int unSelectColor;
    private MyFragmentPagerAdapter myFragmentPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daijinquan_tongji);
        // Fields annotated with @BindView stay null until this call, so it must come before any
        // view access below.
        ButterKnife.bind(this);
        mTv_title.setText("代金券统计");

        initImageView();
        initViewPager();
    }



    private void initViewPager() {
        selectColor = getResources().getColor(R.color.theme);
        unSelectColor = getResources().getColor(R.color.font_color5656);

        fragments = new ArrayList<>();
        fragments.add(new DjqTab01Fragment());
        fragments.add(new DjqTab02Fragment());


        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        daijingquanViewPager.setAdapter(myFragmentPagerAdapter);
        // The listener is attached after setCurrentItem, and a fresh pager already on page 0
        // reports no selection. changeTextViewColor(0) therefore colors the first label
        // explicitly.
        daijingquanViewPager.setCurrentItem(0);
        daijingquanViewPager.setOnPageChangeListener(myOnPageChangeListener);
        changeTextViewColor(0);
    }

    private void initImageView() {

        layoutParams = (LinearLayout.LayoutParams)  mLl_tip.getLayoutParams();
        // Example: a 1080 px wide screen gives each tab a 540 px strip.
        layoutParams.width = MyApplication.getInstance().getWidth()/VIEWPAGER_SUM;
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        mLl_tip.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams cursorParams = (LinearLayout.LayoutParams) daijingquanCursor.getLayoutParams();
        // The cursor width is the measured width of "已下架" at 15 sp plus 36 px. For example, a
        // measured 135 px gives 171 px.
        cursorParams.width = (int) getTextWidth("已下架",15)+36;
        cursorParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        cursorParams.gravity = Gravity.CENTER;
        daijingquanCursor.setLayoutParams(cursorParams);
    }

    private ViewPager.OnPageChangeListener myOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            layoutParams = (LinearLayout.LayoutParams) mLl_tip.getLayoutParams();
            // The strip's left margin follows the scroll position. For example, page 0 half-way
            // across (offset 0.5) with a 540 px strip gives a 270 px margin, and page 1 at rest
            // gives 540 px.
            layoutParams.leftMargin = (int) ((position + positionOffset) * mLl_tip.getWidth());
            mLl_tip.setLayoutParams(layoutParams);
        }

        @Override
        public void onPageSelected(int position) {
            // Recoloring happens here, so both swipes and label taps update the labels the same
            // way.
            changeTextViewColor(position);
            currentIndex = position;
        }


    };

    /**
     * Indexes other than 0 and 1 leave the colors unchanged.
     */
    private void changeTextViewColor(int c) {
        switch (c) {
            case 0:
                djqTvTab1.setTextColor(selectColor);
                djqTvTab2.setTextColor(unSelectColor);

                break;
            case 1:
                djqTvTab1.setTextColor(unSelectColor);
                djqTvTab2.setTextColor(selectColor);

                break;

            default:
                break;
        }
    }


    @OnClick({R.id.djq_tv_tab_1, R.id.djq_tv_tab_2,  R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.djq_tv_tab_1:
                // Setting the item triggers onPageSelected, which updates the colors and
                // currentIndex.
                daijingquanViewPager.setCurrentItem(0);
                break;
            case R.id.djq_tv_tab_2:
                daijingquanViewPager.setCurrentItem(1);
                break;

            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * Converts textSize from sp to pixels with the display's scaledDensity and measures with a
     * default TextPaint, so the result ignores any typeface set on the real labels.
     */
    public float getTextWidth(String text, int textSize) {
        TextPaint paint = new TextPaint();
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(textSize * scaledDensity);
        return paint.measureText(text);

    }
}
