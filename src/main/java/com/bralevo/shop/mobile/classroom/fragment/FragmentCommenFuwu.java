/*
 * Shows a two-page rating screen: a ViewPager with a FragmentCommenLaoshi page and a
 * FragmentCommenketang page, each reached through a header row with an indicator view under it.
 * Tapping a header calls setCurrentItem, and the page-change listener then moves the indicator, so
 * taps and swipes update the indicator the same way. The score text and rating bars are static so
 * the static setPingfen can fill them from a child page's network callback. That call needs
 * initView to have run first, or those fields are still null.
 */
package com.bralevo.shop.mobile.classroom.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.adapter.MyFragmentPagerAdapter;
import com.bralevo.shop.mobile.yd.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 服务评价父
 */
public class FragmentCommenFuwu extends MainFragment implements View.OnClickListener{
    private RelativeLayout fuwu_laoshi_ll,fuwu_ketang_ll;
    private View fuwu_laoshi_view,fuwu_ketang_view;
    private ViewPager fuwu_pingjia_vp;
    private List<MainFragment> fragments;
    private MyFragmentPagerAdapter myFragmentPagerAdapter;
    /**
     * These are static so setPingfen can reach them without an instance; they hold the views of
     * whichever instance ran initView last.
     */
    private static RatingBar rating_sudu,rating_miaoshu,rating_taidu;
    private static TextView fuwu_pingfen_tv,renshu_tv;
    @Override
    protected int layoutResId() {
        return R.layout.pingjia_fuwu;
    }

    @Override
    protected void initData() {

    }

    /**
     * The order of fragments.add fixes page indices 0 and 1, which onClick and changeTextViewColor
     * both rely on. The final changeTextViewColor(0) is needed because the listener is attached
     * after setCurrentItem(0), so the first page gets no onPageSelected.
     */
    @Override
    protected void initView() {
        fuwu_pingfen_tv = (TextView) layout.findViewById(R.id.fuwu_pingfen_tv);
        renshu_tv = (TextView) layout.findViewById(R.id.renshu_tv);
        fuwu_laoshi_ll = (RelativeLayout) layout.findViewById(R.id.fuwu_laoshi_ll);
        fuwu_ketang_ll = (RelativeLayout) layout.findViewById(R.id.fuwu_ketang_ll);
        fuwu_laoshi_view = layout.findViewById(R.id.fuwu_laoshi_view);
        fuwu_ketang_view = layout.findViewById(R.id.fuwu_ketang_view);
        rating_taidu = (RatingBar) layout.findViewById(R.id.rating_taidu);
        rating_miaoshu = (RatingBar) layout.findViewById(R.id.rating_miaoshu);
        rating_sudu = (RatingBar) layout.findViewById(R.id.rating_sudu);
        fuwu_laoshi_ll.setOnClickListener(this);
        fuwu_ketang_ll.setOnClickListener(this);
        fuwu_pingjia_vp = (ViewPager) layout.findViewById(R.id.fuwu_pingjia_vp);
        //将要分页显示的Fragment装入数组中
        fragments = new ArrayList<MainFragment>();
        fragments.add(new FragmentCommenLaoshi());
        fragments.add(new FragmentCommenketang());

        //Fragment适配器
        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments);
        fuwu_pingjia_vp.setAdapter(myFragmentPagerAdapter);
        fuwu_pingjia_vp.setOffscreenPageLimit(0);
        //显示第一个页签
        fuwu_pingjia_vp.setCurrentItem(0);
        //监听ViewPager页签切换
        fuwu_pingjia_vp.setOnPageChangeListener(myOnPageChangeListener);
        //当前导航栏的第一个页签所对应的颜色
        changeTextViewColor(0);
    }
    /**
     * Formats the score with at most one decimal digit in the default locale, e.g. "4.56" becomes
     * "4.6" and "5.0" becomes "5". A null or non-numeric fenshu throws in Double.parseDouble
     * before any view changes. The count shows as, e.g., 12 -> "12人评价", and the three floats go to
     * the rating bars unchanged.
     */
    public static  void setPingfen(String fenshu, int renshu,float tai,float miao,float su){
        NumberFormat numberFormat=NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(1);
        fuwu_pingfen_tv.setText(numberFormat.format(Double.parseDouble(fenshu)));
        renshu_tv.setText(renshu+"人评价");
        rating_taidu.setRating(tai);
        rating_miaoshu.setRating(miao);
        rating_sudu.setRating(su);
    }
    /**
     * Shows only the indicator under the selected header; a position other than 0 or 1 leaves both
     * indicators as they were.
     */
    private void changeTextViewColor(int position) {
        switch (position) {
            //切换到教师
            case 0:
                fuwu_laoshi_view.setVisibility(View.VISIBLE);
                fuwu_ketang_view.setVisibility(View.INVISIBLE);
                break;
            //切换到课堂
            case 1:
                fuwu_laoshi_view.setVisibility(View.INVISIBLE);
                fuwu_ketang_view.setVisibility(View.VISIBLE);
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

        // Runs both for swipes and for setCurrentItem calls from onClick, so after setup this is
        // the only place the indicator changes.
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
     * Maps each header's view id to its page index; the indicator then follows through
     * onPageSelected, not here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //教师页签
            case R.id.fuwu_laoshi_ll:
                //page跳转到第一个
                fuwu_pingjia_vp.setCurrentItem(0);
                break;
            //课堂页签
            case R.id.fuwu_ketang_ll:
                //page跳转到第二个
                fuwu_pingjia_vp.setCurrentItem(1);
                break;
        }
    }
}
