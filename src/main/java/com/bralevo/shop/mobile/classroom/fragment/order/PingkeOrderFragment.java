/*
 * Shows three order lists in a ViewPager under a row of three tabs, and keeps the tab highlight in
 * step with the visible page. initView binds the tab views, builds the three child list fragments
 * and wires two paths. A tab click calls setCurrentItem on the pager, and the pager's page-change
 * listener then passes the new index to changeTextViewColor. The tab index, the pager page and the
 * position in the fragments list must match for each tab, so the first tab always shows
 * PkOrderFragment1. initData does nothing here because each child fragment fetches its own list.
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

public class PingkeOrderFragment extends MainFragment implements View.OnClickListener {

    /**
     * Clickable tab containers; onClick maps each one's view id to pager page 0, 1 or 2.
     */
    private RelativeLayout pk_order_tab_1;
    private RelativeLayout pk_order_tab_2;
    private RelativeLayout pk_order_tab_3;
    /**
     * Tab labels, recolored by changeTextViewColor: the selected one gets selectColor and the
     * other two get unSelectColor.
     */
    private TextView pk_order_tab_1_tv;
    private TextView pk_order_tab_2_tv;
    private TextView pk_order_tab_3_tv;
    /**
     * Indicator under each tab. Only the selected tab's indicator is VISIBLE; the others are
     * INVISIBLE, so they keep their layout space and the tab row does not shift.
     */
    private View pk_order_tab_1_view;
    private View pk_order_tab_2_view;
    private View pk_order_tab_3_view;

    private ViewPager pk_order_vp;
    /**
     * Both colors are read once in initView from R.color.theme and R.color.text_color, and stay at
     * the int default of zero until then.
     */
    private int selectColor;
    private int unSelectColor;
    private List<MainFragment> fragments; // viewpager的页卡视图
    /**
     * The adapter is built on the child fragment manager, so the three pages are nested fragments
     * of this one.
     */
    private MyFragmentPagerAdapter myFragmentPagerAdapter;

    /**
     * Must name a layout that holds every view id initView looks up; findViewById returns null for
     * an absent id, and the later calls on that view would then fail.
     */
    @Override
    protected int layoutResId() {
        return R.layout.pk_order;
    }

    @Override
    protected void initView() {
        pk_order_tab_1 = (RelativeLayout) layout.findViewById(
                R.id.pk_order_tab_1);
        pk_order_tab_2 = (RelativeLayout) layout.findViewById(
                R.id.pk_order_tab_2);
        pk_order_tab_3 = (RelativeLayout) layout.findViewById(
                R.id.pk_order_tab_3);
        pk_order_tab_1_tv = (TextView) layout.findViewById(
                R.id.pk_order_tab_1_tv);
        pk_order_tab_2_tv = (TextView) layout.findViewById(R.id.pk_order_tab_2_tv);
        pk_order_tab_3_tv = (TextView) layout.findViewById(R.id.pk_order_tab_3_tv);
        pk_order_tab_1_view = layout.findViewById(
                R.id.pk_order_tab_1_view);
        pk_order_tab_2_view = layout.findViewById(
                R.id.pk_order_tab_2_view);
        pk_order_tab_3_view = layout.findViewById(
                R.id.pk_order_tab_3_view);
        pk_order_vp = (ViewPager) layout.findViewById(R.id.pk_order_vp);
        selectColor = getResources().getColor(R.color.theme);
        unSelectColor = getResources().getColor(R.color.text_color);
        pk_order_tab_1_tv.setTextColor(selectColor);
        pk_order_tab_2_tv.setTextColor(unSelectColor);
        pk_order_tab_3_tv.setTextColor(unSelectColor);
        pk_order_tab_1.setOnClickListener(this);
        pk_order_tab_2.setOnClickListener(this);
        pk_order_tab_3.setOnClickListener(this);
        ScreenUtils.initScreen(getActivity());
        // The list order fixes which fragment each page index shows: page 0 is PkOrderFragment1,
        // page 1 is PkOrderFragment2 and page 2 is PkOrderFragment3.
        fragments = new ArrayList<MainFragment>();
        fragments.add(new PkOrderFragment1());
        fragments.add(new PkOrderFragment2());
        fragments.add(new PkOrderFragment3());
        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(),
                fragments);
        pk_order_vp.setAdapter(myFragmentPagerAdapter);
        pk_order_vp.setCurrentItem(0);
        pk_order_vp.setOnPageChangeListener(myOnPageChangeListener);

        // Needed because the listener was attached after setCurrentItem(0), so it never ran for
        // page 0. This call highlights the first tab and shows only its indicator.
        changeTextViewColor(0);
    }



    /**
     * Left empty on purpose; each page loads its own data when its own initData runs.
     */
    @Override
    protected void initData() {

    }




    /**
     * Only onPageSelected acts. It fires for swipes and for the setCurrentItem calls made in
     * onClick, so all tab highlighting goes through this one place.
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
     * Sets all three labels and all three indicators on every call, so the result does not depend
     * on the previous selection. A position outside 0 to 2 matches no case and changes nothing.
     * Example: position 1 gives tab 2 selectColor and a visible indicator, and gives tabs 1 and 3
     * unSelectColor and hidden indicators.
     */
    private void changeTextViewColor(int position) {
        switch (position) {
            case 0:
                pk_order_tab_1_tv.setTextColor(selectColor);
                pk_order_tab_2_tv.setTextColor(unSelectColor);
                pk_order_tab_3_tv.setTextColor(unSelectColor);
                pk_order_tab_1_view.setVisibility(View.VISIBLE);
                pk_order_tab_2_view.setVisibility(View.INVISIBLE);
                pk_order_tab_3_view.setVisibility(View.INVISIBLE);
                break;
            case 1:
                pk_order_tab_1_tv.setTextColor(unSelectColor);
                pk_order_tab_2_tv.setTextColor(selectColor);
                pk_order_tab_3_tv.setTextColor(unSelectColor);
                pk_order_tab_1_view.setVisibility(View.INVISIBLE);
                pk_order_tab_2_view.setVisibility(View.VISIBLE);
                pk_order_tab_3_view.setVisibility(View.INVISIBLE);
                break;
            case 2:
                pk_order_tab_1_tv.setTextColor(unSelectColor);
                pk_order_tab_2_tv.setTextColor(unSelectColor);
                pk_order_tab_3_tv.setTextColor(selectColor);
                pk_order_tab_1_view.setVisibility(View.INVISIBLE);
                pk_order_tab_2_view.setVisibility(View.INVISIBLE);
                pk_order_tab_3_view.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Clicking the tab already shown does not change the page, so nothing is recolored. Views with
     * any other id fall through the switch untouched.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pk_order_tab_1:
                pk_order_vp.setCurrentItem(0);
                break;
            case R.id.pk_order_tab_2:
                pk_order_vp.setCurrentItem(1);
                break;
            case R.id.pk_order_tab_3:
                pk_order_vp.setCurrentItem(2);
                break;
        }
    }
}
