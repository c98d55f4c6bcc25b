/*
 * Hosts a two-page message screen: a ViewPager holding a MessageTab01Fragment and a
 * ContactsBookFragment, with two tab labels above it. initView builds the pages, picks the start
 * page from the "toContactsBook" Intent extra and styles the tabs. initEvent then wires the back
 * button, the tab taps and the page-change listener. Tab taps and the static setCurrentIndex only
 * move the pager, and the listener calls changeTextViewColor so the labels and indicators follow.
 * The pager is also kept in a static field shared across instances.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.communication_module.adapter.MyFragmentPagerAdapter_Y;
import com.bralevo.shop.mobile.classroom.communication_module.fragment.ContactsBookFragment;
import com.bralevo.shop.mobile.classroom.communication_module.fragment.MessageTab01Fragment;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends UIFragmentActivity implements View.OnClickListener {

    private static final int VIEWPAGER_SUM = 2;
    /**
     * This is static so that setCurrentIndex can switch pages from elsewhere. It refers to the
     * pager of the most recently created instance. It is null until one has run initView, and
     * again once that instance is destroyed.
     */
    static ViewPager viewpager;
    private LinearLayout mLl_tip;
    public List<Fragment> fragments;
    private MyFragmentPagerAdapter_Y myFragmentPagerAdapter;
    private View djq_tv_view_1;
    private View djq_tv_view_2;
    private TextView djqTvTab1;
    private TextView djqTvTab2;
    /**
     * The index of the shown page, written both by changeTextViewColor and by the page listener.
     */
    public int currentIndex = 0;
    LinearLayout mLl_bakc;
    RelativeLayout rl_titile;
    private int selectColor;
    private int unSelectColor;
    private LinearLayout.LayoutParams layoutParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        initView();
        initEvent();
    }

    private void initView() {
        // The colours must be resolved before changeTextViewColor is first called at the end of
        // this method.
        selectColor = getResources().getColor(R.color.white);
        unSelectColor = getResources().getColor(R.color.msg_unsel);
        boolean mToContactsBook = getIntent().getBooleanExtra("toContactsBook", false);

        rl_titile = (RelativeLayout) findViewById(R.id.rl_titile);
        // Stored in the static field, replacing any pager an earlier instance left there.
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        mLl_bakc = (LinearLayout) findViewById(R.id.ll_Top_Back);
        mLl_tip = (LinearLayout) findViewById(R.id.ll_tab_tip);

        djq_tv_view_1 = findViewById(R.id.djq_tv_view_1);
        djq_tv_view_2 = findViewById(R.id.djq_tv_view_2);
        djqTvTab1 = (TextView) findViewById(R.id.djq_tv_tab_1);
        djqTvTab2 = (TextView) findViewById(R.id.djq_tv_tab_2);


        fragments = new ArrayList<Fragment>();
        // Insertion order fixes the page indices, MessageTab01Fragment at 0 and
        // ContactsBookFragment at 1, which the tab cases in onClick and changeTextViewColor rely
        // on.
        fragments.add(new MessageTab01Fragment());
        fragments.add(new ContactsBookFragment());
        myFragmentPagerAdapter = new MyFragmentPagerAdapter_Y(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(myFragmentPagerAdapter);
        // The tabs are styled directly because the page listener is attached only later in
        // initEvent, so these setCurrentItem calls trigger no restyling.
        if (mToContactsBook) {
            viewpager.setCurrentItem(1);
            changeTextViewColor(1);

        } else {
            viewpager.setCurrentItem(0);
            changeTextViewColor(0);
        }


    }


    @Override
    protected void onDestroy() {
        // Clears the static only if it still holds this instance's pager, so a newer instance's
        // pager stays reachable.
        if (viewpager == findViewById(R.id.viewpager)) {
            viewpager = null;
        }
        super.onDestroy();
    }

    private void initEvent() {
        mLl_bakc.setOnClickListener(this);
        djqTvTab1.setOnClickListener(this);
        djqTvTab2.setOnClickListener(this);
        viewpager.setOnPageChangeListener(myOnPageChangeListener);
    }

    /**
     * viewPager的监听器 当viewPager发生变化时，tabTextView跟随其变化
     */
    private ViewPager.OnPageChangeListener myOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Called when the selected page actually changes, whether by a swipe, a tab tap or
            // setCurrentIndex, so the tab styling follows every change made after initEvent.
            changeTextViewColor(position);
            currentIndex = position;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Callable without an instance. It does nothing while no MessageActivity that has run
     * initView is alive.
     */
    public static void setCurrentIndex(int page) {
        if (viewpager == null) {
            return;
        }
        // ViewPager clamps the page to the adapter's range, so a request for page 5 shows page 1.
        viewpager.setCurrentItem(page);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_Top_Back:
                finish();
                break;
            case R.id.djq_tv_tab_1://TextView,点击自动滚动到对应viewpager位置
                // Only the pager is moved here; the page listener restyles the tabs.
                viewpager.setCurrentItem(0);
                break;

            case R.id.djq_tv_tab_2://TextView,点击自动滚动到对应viewpager位置
                viewpager.setCurrentItem(1);
                break;

        }
    }

    /**
     * 改变TextView的字体颜色
     */
    private void changeTextViewColor(int index) {
        // For any index other than 0 or 1, only currentIndex changes and the tab styling stays as
        // it was.
        currentIndex = index;
        switch (index) {
            case 0:
                // The two indicator views are swapped so that only the selected tab's indicator is
                // visible.
                djq_tv_view_1.setVisibility(View.VISIBLE);
                djq_tv_view_2.setVisibility(View.GONE);
                djqTvTab1.setTextColor(selectColor);

                djqTvTab2.setTextColor(unSelectColor);

                break;

            case 1:
                djq_tv_view_1.setVisibility(View.GONE);
                djq_tv_view_2.setVisibility(View.VISIBLE);
                djqTvTab1.setTextColor(unSelectColor);

                djqTvTab2.setTextColor(selectColor);
                break;

        }
    }


    /**
     * 计算文字的宽度
     */
    public float getTextWidth(String text, int textSize) {
        // textSize is taken in sp and converted to pixels with scaledDensity, so 14 at a
        // scaledDensity of 3.0 measures with a 42 px paint and returns the width in pixels.
        TextPaint paint = new TextPaint();

        float scaleValue = getResources().getDisplayMetrics().scaledDensity;

        paint.setTextSize(textSize * scaleValue);

        return paint.measureText(text);
    }

}
