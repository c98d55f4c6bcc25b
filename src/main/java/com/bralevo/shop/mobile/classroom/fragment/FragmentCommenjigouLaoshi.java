/*
 * Hosts four comment lists in a ViewPager, FragmentCommenQuanbu9 to 12, under a row of four tabs
 * for all, good, medium and bad. A tab click moves the pager, and each page change recolors the
 * tabs through onPageSelected. The count labels are static, so child fragments can write them
 * through the static setTextNum without holding a reference to this fragment. Those static views
 * belong to the instance whose initView ran last, so setTextNum has an effect only after that.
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

public class FragmentCommenjigouLaoshi extends MainFragment implements View.OnClickListener {

    private LinearLayout jg_qb_ll;
    private LinearLayout jg_hp_ll;
    private LinearLayout jg_zp_ll;
    private LinearLayout jg_cp_ll;

    /**
     * Static so setTextNum can reach them. Each call to initView overwrites them with the newest
     * layout's views.
     */
    private static TextView jg_qb_tv;
    private static TextView jg_hp_tv;
    private static TextView jg_zp_tv;
    private static TextView jg_cp_tv;

    private ViewPager jg_laoshi_vp;
    private List<MainFragment> fragments;
    private MyFragmentPagerAdapter myFragmentPagerAdapter;
    
    @Override
    protected int layoutResId() {
        return R.layout.pingjia_jigou_laoshi;
    }

    @Override
    protected void initData() {
        
    }

    @Override
    protected void initView() {
        jg_qb_ll = (LinearLayout) layout.findViewById(R.id.jg_qb_ll);
        jg_hp_ll = (LinearLayout) layout.findViewById(R.id.jg_hp_ll);
        jg_zp_ll = (LinearLayout) layout.findViewById(R.id.jg_zp_ll);
        jg_cp_ll = (LinearLayout) layout.findViewById(R.id.jg_cp_ll);

        jg_qb_tv = (TextView) layout.findViewById(R.id.jg_qb_tv);
        jg_hp_tv = (TextView) layout.findViewById(R.id.jg_hp_tv);
        jg_zp_tv = (TextView) layout.findViewById(R.id.jg_zp_tv);
        jg_cp_tv = (TextView) layout.findViewById(R.id.jg_cp_tv);

        jg_qb_ll.setOnClickListener(this);
        jg_hp_ll.setOnClickListener(this);
        jg_zp_ll.setOnClickListener(this);
        jg_cp_ll.setOnClickListener(this);
        
        
        jg_laoshi_vp = (ViewPager) layout.findViewById(R.id.jg_laoshi_vp);
        fragments = new ArrayList<>();
        fragments.add(new FragmentCommenQuanbu9());
        fragments.add(new FragmentCommenQuanbu10());
        fragments.add(new FragmentCommenQuanbu11());
        fragments.add(new FragmentCommenQuanbu12());
        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments);
        jg_laoshi_vp.setAdapter(myFragmentPagerAdapter);
        // ViewPager raises limits below 1 to 1, so the pages next to the current one are still
        // created. That lets a neighbouring child's lazyLoad still decide whether to fetch.
        jg_laoshi_vp.setOffscreenPageLimit(0);
        jg_laoshi_vp.setCurrentItem(0);
        jg_laoshi_vp.setOnPageChangeListener(myOnPageChangeListener);
        // The page-change listener is attached only after setCurrentItem(0), so it never sees that
        // first selection. The tabs are colored here directly for page 0 instead.
        changeTextViewColor(0);
    }


    /**
     * Writes each count into its label as the tab name followed by the number in parentheses. For
     * example, (25, 18, 5, 2) gives "全部(25)", "好评(18)", "中评(5)" and "差评(2)".
     */
    public static void setTextNum(int quanbu,int hp, int zp ,int cp){
        jg_qb_tv.setText("全部(" + quanbu + ")");
        jg_hp_tv.setText("好评(" + hp  + ")" );
        jg_zp_tv.setText("中评(" + zp  + ")");
        jg_cp_tv.setText("差评(" + cp  + ")");
    }

    /**
     * The index follows the pager order: 0 all, 1 good, 2 medium, 3 bad. The chosen tab gets the
     * them_radius background and white text, and the other three get a white background and
     * text_color. Any other index leaves the tabs as they are.
     */
    private void changeTextViewColor(int c) {
        switch (c) {
            case 0:
                jg_qb_tv.setBackgroundResource(R.drawable.them_radius);
                jg_hp_tv.setBackgroundResource(R.color.white);
                jg_zp_tv.setBackgroundResource(R.color.white);
                jg_cp_tv.setBackgroundResource(R.color.white);
                jg_qb_tv.setTextColor(getResources().getColor(R.color.white));
                jg_hp_tv.setTextColor(getResources().getColor(R.color.text_color));
                jg_zp_tv.setTextColor(getResources().getColor(R.color.text_color));
                jg_cp_tv.setTextColor(getResources().getColor(R.color.text_color));
                break;
            case 1:
                jg_qb_tv.setBackgroundResource(R.color.white);
                jg_hp_tv.setBackgroundResource(R.drawable.them_radius);
                jg_zp_tv.setBackgroundResource(R.color.white);
                jg_cp_tv.setBackgroundResource(R.color.white);
                jg_qb_tv.setTextColor(getResources().getColor(R.color.text_color));
                jg_hp_tv.setTextColor(getResources().getColor(R.color.white));
                jg_zp_tv.setTextColor(getResources().getColor(R.color.text_color));
                jg_cp_tv.setTextColor(getResources().getColor(R.color.text_color));
                break;
            case 2:
                jg_qb_tv.setBackgroundResource(R.color.white);
                jg_hp_tv.setBackgroundResource(R.color.white);
                jg_zp_tv.setBackgroundResource(R.drawable.them_radius);
                jg_cp_tv.setBackgroundResource(R.color.white);
                jg_qb_tv.setTextColor(getResources().getColor(R.color.text_color));
                jg_hp_tv.setTextColor(getResources().getColor(R.color.text_color));
                jg_zp_tv.setTextColor(getResources().getColor(R.color.white));
                jg_cp_tv.setTextColor(getResources().getColor(R.color.text_color));
                break;
            case 3:
                jg_qb_tv.setBackgroundResource(R.color.white);
                jg_hp_tv.setBackgroundResource(R.color.white);
                jg_zp_tv.setBackgroundResource(R.color.white);
                jg_cp_tv.setBackgroundResource(R.drawable.them_radius);
                jg_qb_tv.setTextColor(getResources().getColor(R.color.text_color));
                jg_hp_tv.setTextColor(getResources().getColor(R.color.text_color));
                jg_zp_tv.setTextColor(getResources().getColor(R.color.text_color));
                jg_cp_tv.setTextColor(getResources().getColor(R.color.white));
                break;

            default:
                break;
        }
    }
    private android.support.v4.view.ViewPager.OnPageChangeListener myOnPageChangeListener = new android.support.v4.view.ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        // Runs for both swipes and tab clicks, so the highlight always follows the page actually
        // shown.
        @Override
        public void onPageSelected(int position) {
            changeTextViewColor(position);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jg_qb_ll: // 全部
                jg_laoshi_vp.setCurrentItem(0);
                break;
            case R.id.jg_hp_ll: // 好评
                jg_laoshi_vp.setCurrentItem(1);
                break;
            case R.id.jg_zp_ll: // 中评
                jg_laoshi_vp.setCurrentItem(2);
                break;
            case R.id.jg_cp_ll: // 差评
                jg_laoshi_vp.setCurrentItem(3);
                break;
            default:
                break;
        }
    }
}
