/*
 * Pages between three order lists in a ViewPager and marks the matching tab in a three-tab header.
 * initView looks up each tab's container, label and indicator, creates the YkOrderFragment pages
 * and attaches both the click handler and the page-change listener. A click only moves the pager.
 * The recoloring happens in changeTextViewColor, which the page-change listener calls with the
 * selected index. Tab number, page index and list position stay aligned, so page 2 always holds
 * YkOrderFragment3. Data loading belongs to the child pages, which is why initData is empty.
 */
package com.bralevo.shop.mobile.classroom.fragment.order;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.adapter.MyFragmentPagerAdapter;
import com.bralevo.shop.mobile.classroom.fragment.MainFragment;
import com.bralevo.shop.mobile.classroom.utils.ScreenUtils;
import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;
import java.util.List;

public class YingkeOrderFragment extends MainFragment implements View.OnClickListener {
    /**
     * Clickable tab containers; onClick turns each one's view id into pager page 0, 1 or 2.
     */
    private RelativeLayout yk_order_tab_1;
    private RelativeLayout yk_order_tab_2;
    private RelativeLayout yk_order_tab_3;
    /**
     * Labels recolored on every page change: selectColor for the current tab and unSelectColor for
     * the other two.
     */
    private TextView yk_order_tab_1_tv;
    private TextView yk_order_tab_2_tv;
    private TextView yk_order_tab_3_tv;
    /**
     * Per-tab indicators. They are switched between VISIBLE and INVISIBLE rather than GONE, so the
     * hidden ones still take their space in the layout.
     */
    private View yk_order_tab_1_view;
    private View yk_order_tab_2_view;
    private View yk_order_tab_3_view;

    private ViewPager yk_order_vp;
    /**
     * Resolved once in initView from R.color.theme and R.color.text_color; before that both hold
     * the int default of zero.
     */
    private int selectColor;
    private int unSelectColor;
    private List<MainFragment> fragments; // viewpager的页卡视图

    /**
     * Built on the child fragment manager, so the pages live as nested fragments of this fragment.
     */
    private MyFragmentPagerAdapter myFragmentPagerAdapter;
    /**
     * The returned layout must contain every id initView looks up, since a missing id gives null
     * from findViewById and the following calls fail on it.
     */
    @Override
    protected int layoutResId() {
        return R.layout.yk_order;
    }

    @Override
    protected void initView() {
        yk_order_tab_1 = (RelativeLayout) layout.findViewById(
                R.id.yk_order_tab_1);
        yk_order_tab_2 = (RelativeLayout) layout.findViewById(
                R.id.yk_order_tab_2);
        yk_order_tab_3 = (RelativeLayout) layout.findViewById(
                R.id.yk_order_tab_3);
        yk_order_tab_1_tv = (TextView) layout.findViewById(
                R.id.yk_order_tab_1_tv);
        yk_order_tab_2_tv = (TextView) layout.findViewById(R.id.yk_order_tab_2_tv);
        yk_order_tab_3_tv = (TextView) layout.findViewById(R.id.yk_order_tab_3_tv);
        yk_order_tab_1_view = layout.findViewById(
                R.id.yk_order_tab_1_view);
        yk_order_tab_2_view = layout.findViewById(
                R.id.yk_order_tab_2_view);
        yk_order_tab_3_view = layout.findViewById(
                R.id.yk_order_tab_3_view);
        yk_order_vp = (ViewPager) layout.findViewById(R.id.yk_order_vp);
        selectColor = getResources().getColor(R.color.theme);
        unSelectColor = getResources().getColor(R.color.text_color);
        yk_order_tab_1_tv.setTextColor(selectColor);
        yk_order_tab_2_tv.setTextColor(unSelectColor);
        yk_order_tab_3_tv.setTextColor(unSelectColor);
        yk_order_tab_1.setOnClickListener(this);
        yk_order_tab_2.setOnClickListener(this);
        yk_order_tab_3.setOnClickListener(this);
        ScreenUtils.initScreen(getActivity());
        // The list order fixes which page index shows which fragment: 0 is YkOrderFragment1, 1 is
        // YkOrderFragment2 and 2 is YkOrderFragment3.
        fragments = new ArrayList<MainFragment>();
        fragments.add(new YkOrderFragment1());
        fragments.add(new YkOrderFragment2());
        fragments.add(new YkOrderFragment3());
        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(),
                fragments);
        yk_order_vp.setAdapter(myFragmentPagerAdapter);
        yk_order_vp.setCurrentItem(0);
        yk_order_vp.setOnPageChangeListener(myOnPageChangeListener);

        // The listener was attached only after setCurrentItem(0), so it did not run for the first
        // page. This call sets the first tab's color and indicator directly.
        changeTextViewColor(0);
    }

    /**
     * Choosing the tab already on screen leaves the page where it is, so no recolor follows. Any
     * other view id matches no case.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yk_order_tab_1:
                yk_order_vp.setCurrentItem(0);
                break;
            case R.id.yk_order_tab_2:
                yk_order_vp.setCurrentItem(1);
                break;
            case R.id.yk_order_tab_3:
                yk_order_vp.setCurrentItem(2);
                break;
        }
    }

    /**
     * Empty because each page fetches its own list in its own initData.
     */
    @Override
    protected void initData() {

    }

    /**
     * Only onPageSelected does work. It runs for swipes and for onClick's setCurrentItem calls
     * alike, so the tab state is updated from one place.
     */
    private ViewPager.OnPageChangeListener myOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            changeTextViewColor(position);
        }

    };

    /**
     * Every call writes all three labels and all three indicators, so no earlier state leaks
     * through. Positions other than 0, 1 and 2 hit no case and change nothing. Example: position 2
     * colors tab 3 with selectColor and shows its indicator, while tabs 1 and 2 get unSelectColor
     * and hidden indicators.
     */
    private void changeTextViewColor(int position) {
        switch (position) {
            case 0:
                yk_order_tab_1_tv.setTextColor(selectColor);
                yk_order_tab_2_tv.setTextColor(unSelectColor);
                yk_order_tab_3_tv.setTextColor(unSelectColor);
                yk_order_tab_1_view.setVisibility(View.VISIBLE);
                yk_order_tab_2_view.setVisibility(View.INVISIBLE);
                yk_order_tab_3_view.setVisibility(View.INVISIBLE);
                break;
            case 1:
                yk_order_tab_1_tv.setTextColor(unSelectColor);
                yk_order_tab_2_tv.setTextColor(selectColor);
                yk_order_tab_3_tv.setTextColor(unSelectColor);
                yk_order_tab_1_view.setVisibility(View.INVISIBLE);
                yk_order_tab_2_view.setVisibility(View.VISIBLE);
                yk_order_tab_3_view.setVisibility(View.INVISIBLE);
                break;
            case 2:
                yk_order_tab_1_tv.setTextColor(unSelectColor);
                yk_order_tab_2_tv.setTextColor(unSelectColor);
                yk_order_tab_3_tv.setTextColor(selectColor);
                yk_order_tab_1_view.setVisibility(View.INVISIBLE);
                yk_order_tab_2_view.setVisibility(View.INVISIBLE);
                yk_order_tab_3_view.setVisibility(View.VISIBLE);
                break;
        }

    }
}
