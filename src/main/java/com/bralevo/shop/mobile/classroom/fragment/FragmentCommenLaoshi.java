/*
 * Shows a four-page comment list with four filter labels in the header, each backed by one child
 * page, FragmentCommenQuanbu1 to FragmentCommenQuanbu4. Tapping a label's container calls
 * setCurrentItem, and the page-change listener restyles the labels so the selected one gets the
 * them_radius background and white text. The label TextViews are static so the static setTextNum
 * can write counts into them from a child page's callback, as FragmentCommenQuanbu1 does after
 * each successful load. That needs initView to have run, and the labels written are those of the
 * instance that ran initView most recently.
 */
package com.bralevo.shop.mobile.classroom.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.adapter.MyFragmentPagerAdapter;
import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务评价教师
 */
public class FragmentCommenLaoshi extends MainFragment implements View.OnClickListener {
    private LinearLayout fw_qb_ll, fw_hp_ll, fw_zp_ll, fw_cp_ll;
    /**
     * These are static only so the static setTextNum can reach them; they point at the labels of
     * the last instance whose initView ran.
     */
    private static TextView fw_qb_tv, fw_hp_tv, fw_zp_tv, fw_cp_tv;

    private ViewPager fuwu_laoshi_vp;
    private List<MainFragment> fragments;

    private MyFragmentPagerAdapter myFragmentPagerAdapter;

    @Override
    protected int layoutResId() {
        return R.layout.pingjia_fuwu_laoshi;
    }

    @Override
    protected void initData() {

    }

    /**
     * Connects four clickable containers to four pages. The order of fragments.add fixes indices 0
     * to 3, and these must match both onClick and changeTextViewColor. The final
     * changeTextViewColor(0) styles the first label by hand because the listener is attached after
     * setCurrentItem(0), so that page gets no onPageSelected.
     */
    @Override
    protected void initView() {
        fw_qb_ll = (LinearLayout) layout.findViewById(R.id.fw_qb_ll);
        fw_hp_ll = (LinearLayout) layout.findViewById(R.id.fw_hp_ll);
        fw_zp_ll = (LinearLayout) layout.findViewById(R.id.fw_zp_ll);
        fw_cp_ll = (LinearLayout) layout.findViewById(R.id.fw_cp_ll);
        fw_qb_tv = (TextView) layout.findViewById(R.id.fw_qb_tv);
        fw_hp_tv = (TextView) layout.findViewById(R.id.fw_hp_tv);
        fw_zp_tv = (TextView) layout.findViewById(R.id.fw_zp_tv);
        fw_cp_tv = (TextView) layout.findViewById(R.id.fw_cp_tv);
        fw_qb_ll.setOnClickListener(this);
        fw_hp_ll.setOnClickListener(this);
        fw_zp_ll.setOnClickListener(this);
        fw_cp_ll.setOnClickListener(this);

        fuwu_laoshi_vp = (ViewPager) layout.findViewById(R.id.fuwu_laoshi_vp);
        //将要分页显示的Fragment装入数组中
        fragments = new ArrayList<MainFragment>();
        fragments.add(new FragmentCommenQuanbu1());
        fragments.add(new FragmentCommenQuanbu2());
        fragments.add(new FragmentCommenQuanbu3());
        fragments.add(new FragmentCommenQuanbu4());

        //Fragment适配器
        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments);
        fuwu_laoshi_vp.setAdapter(myFragmentPagerAdapter);
        fuwu_laoshi_vp.setOffscreenPageLimit(0);
        //显示第一个页签
        fuwu_laoshi_vp.setCurrentItem(0);
        //监听ViewPager页签切换
        fuwu_laoshi_vp.setOnPageChangeListener(myOnPageChangeListener);
        //当前导航栏的第一个页签所对应的颜色
        changeTextViewColor(0);

    }

    /**
     * Rewrites all four labels with their counts, e.g. (20, 15, 3, 2) gives "全部(20)", "好评(15)",
     * "中评(3)" and "差评(2)". The values are shown as passed, with no check that the three parts add
     * up to the total.
     */
    public static void setTextNum(int quanbu, int hp, int zp, int cp) {
        fw_qb_tv.setText("全部(" + quanbu + ")");
        fw_hp_tv.setText("好评(" + hp + ")");
        fw_zp_tv.setText("中评(" + zp + ")");
        fw_cp_tv.setText("差评(" + cp + ")");
    }

    /**
     * Each case sets all four labels, so the result does not depend on the previous state. The
     * selected label gets the them_radius drawable and white text; the other three get a white
     * background and text_color. A position outside 0 to 3 changes nothing. Colours come from
     * getResources(), so this runs only while the fragment is attached.
     */
    private void changeTextViewColor(int position) {
        switch (position) {
            //切换到全部
            case 0:
                fw_qb_tv.setBackgroundResource(R.drawable.them_radius);
                fw_hp_tv.setBackgroundResource(R.color.white);
                fw_zp_tv.setBackgroundResource(R.color.white);
                fw_cp_tv.setBackgroundResource(R.color.white);
                fw_qb_tv.setTextColor(getResources().getColor(R.color.white));
                fw_hp_tv.setTextColor(getResources().getColor(R.color.text_color));
                fw_zp_tv.setTextColor(getResources().getColor(R.color.text_color));
                fw_cp_tv.setTextColor(getResources().getColor(R.color.text_color));
                break;
            //切换到好评
            case 1:
                fw_qb_tv.setBackgroundResource(R.color.white);
                fw_hp_tv.setBackgroundResource(R.drawable.them_radius);
                fw_zp_tv.setBackgroundResource(R.color.white);
                fw_cp_tv.setBackgroundResource(R.color.white);
                fw_qb_tv.setTextColor(getResources().getColor(R.color.text_color));
                fw_hp_tv.setTextColor(getResources().getColor(R.color.white));
                fw_zp_tv.setTextColor(getResources().getColor(R.color.text_color));
                fw_cp_tv.setTextColor(getResources().getColor(R.color.text_color));
                break;
            case 2:
                fw_qb_tv.setBackgroundResource(R.color.white);
                fw_hp_tv.setBackgroundResource(R.color.white);
                fw_zp_tv.setBackgroundResource(R.drawable.them_radius);
                fw_cp_tv.setBackgroundResource(R.color.white);
                fw_qb_tv.setTextColor(getResources().getColor(R.color.text_color));
                fw_hp_tv.setTextColor(getResources().getColor(R.color.text_color));
                fw_zp_tv.setTextColor(getResources().getColor(R.color.white));
                fw_cp_tv.setTextColor(getResources().getColor(R.color.text_color));
                break;
            case 3:
                fw_qb_tv.setBackgroundResource(R.color.white);
                fw_hp_tv.setBackgroundResource(R.color.white);
                fw_zp_tv.setBackgroundResource(R.color.white);
                fw_cp_tv.setBackgroundResource(R.drawable.them_radius);
                fw_qb_tv.setTextColor(getResources().getColor(R.color.text_color));
                fw_hp_tv.setTextColor(getResources().getColor(R.color.text_color));
                fw_zp_tv.setTextColor(getResources().getColor(R.color.text_color));
                fw_cp_tv.setTextColor(getResources().getColor(R.color.white));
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

        // Fires for swipes and for setCurrentItem from onClick, so after setup all label restyling
        // goes through here.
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
     * Container ids map to pages 0 to 3; the label styling follows through onPageSelected.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //全部页签
            case R.id.fw_qb_ll:
                //page跳转到第一个
                fuwu_laoshi_vp.setCurrentItem(0);
                break;
            //好评页签
            case R.id.fw_hp_ll:
                //page跳转到第二个
                fuwu_laoshi_vp.setCurrentItem(1);
                break;
            //中评页签
            case R.id.fw_zp_ll:
                //page跳转到第三个
                fuwu_laoshi_vp.setCurrentItem(2);
                break;
            //差评页签
            case R.id.fw_cp_ll:
                //page跳转到第四个
                fuwu_laoshi_vp.setCurrentItem(3);
                break;
        }
    }
}
