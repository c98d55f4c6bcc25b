/*
 * Hosts a ViewPager with two pages, FragmentCommenjigouLaoshi and FragmentCommenjigouketang, each
 * reached through a header row with an indicator view under it. Tapping a header calls
 * setCurrentItem, and the page-change listener moves the indicator, so taps and swipes update it
 * the same way. The tab handling matches FragmentCommenFuwu, but this class has no static setter
 * for outside data.
 */
package com.bralevo.shop.mobile.classroom.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.bralevo.shop.mobile.classroom.adapter.MyFragmentPagerAdapter;
import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构评论
 */
public class FragmentCommenJigou extends MainFragment implements View.OnClickListener{
    private RelativeLayout jg_pinglu_ll,jg_daitupinglu_ll;
    private View jg_pinglu_view,jg_daitupinglu_view;
    private ViewPager jg_pingjia_vp1;
    private List<MainFragment> fragments;
    private MyFragmentPagerAdapter myFragmentPagerAdapter;

    @Override
    protected int layoutResId() {
        return R.layout.pingjia_jigou;
    }

    @Override
    protected void initData() {

    }

    /**
     * Page indices 0 and 1 follow the order the fragments are added, and both onClick and
     * changeTextViewColor depend on that order. The closing changeTextViewColor(0) is needed
     * because the listener is registered after setCurrentItem(0), so the first page never triggers
     * onPageSelected.
     */
    @Override
    protected void initView() {
        jg_pinglu_ll = (RelativeLayout) layout.findViewById(R.id.jg_pinglu_ll);
        jg_daitupinglu_ll = (RelativeLayout) layout.findViewById(R.id.jg_daitupinglu_ll);
        jg_pinglu_view = layout.findViewById(R.id.jg_pinglu_view);
        jg_daitupinglu_view = layout.findViewById(R.id.jg_daitupinglu_view);
        jg_pinglu_ll.setOnClickListener(this);
        jg_daitupinglu_ll.setOnClickListener(this);
        jg_pingjia_vp1 = (ViewPager) layout.findViewById(R.id.jg_pingjia_vp1);
        //将要分页显示的Fragment装入数组中
        fragments = new ArrayList<MainFragment>();
        fragments.add(new FragmentCommenjigouLaoshi());
        fragments.add(new FragmentCommenjigouketang());

        //Fragment适配器
        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments);
        jg_pingjia_vp1.setAdapter(myFragmentPagerAdapter);
        jg_pingjia_vp1.setOffscreenPageLimit(0);
        //显示第一个页签
        jg_pingjia_vp1.setCurrentItem(0);
        //监听ViewPager页签切换
        jg_pingjia_vp1.setOnPageChangeListener(myOnPageChangeListener);
        //当前导航栏的第一个页签所对应的颜色
        changeTextViewColor(0);
    }
    /**
     * Makes exactly one indicator visible; any position other than 0 or 1 leaves both unchanged.
     */
    private void changeTextViewColor(int position) {
        switch (position) {
            //切换到评论
            case 0:
                jg_pinglu_view.setVisibility(View.VISIBLE);
                jg_daitupinglu_view.setVisibility(View.INVISIBLE);
                break;
            //切换到带图评论
            case 1:
                jg_pinglu_view.setVisibility(View.INVISIBLE);
                jg_daitupinglu_view.setVisibility(View.VISIBLE);
                break;
        }
    }
    //页签切换监听器
    private ViewPager.OnPageChangeListener myOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        //页面正在滑动滚动时就会立即回调
        //positionOffset 在0 - 1变化
        //positionOffsetPixels 为滑动位移的像素点
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        // Called for swipes and for setCurrentItem from onClick alike, so after setup the
        // indicator is only updated here.
        @Override
        public void onPageSelected(int position) {
            //页签切换改变颜色
            changeTextViewColor(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    /**
     * Turns a header id into a page index; the indicator change arrives afterwards through the
     * listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //评论页签
            case R.id.jg_pinglu_ll:
                //page跳转到第一个
                jg_pingjia_vp1.setCurrentItem(0);
                break;
            //带图评论页签
            case R.id.jg_daitupinglu_ll:
                //page跳转到第二个
                jg_pingjia_vp1.setCurrentItem(1);
                break;
        }
    }
}
