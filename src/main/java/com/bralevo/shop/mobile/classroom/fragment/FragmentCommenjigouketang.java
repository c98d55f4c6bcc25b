/*
 * Shows a four-tab review screen: a ViewPager holds four child fragments, and four clickable rows
 * above it act as its tabs, each with a label that shows a count. Tapping a row only moves the
 * pager. The pager's listener then calls changeTextViewColor, so the chosen label is highlighted
 * and the other three are reset. initView must run before setTextNum, because setTextNum writes to
 * static label fields that only initView fills.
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

//课堂评价图文切换
public class FragmentCommenjigouketang extends MainFragment implements View.OnClickListener {
    /**
     * Rows that act as tabs; onClick maps them, in the order listed here, to pager pages 0 to 3.
     */
    private LinearLayout jg_qb_ll, jg_hp_ll, jg_zp_ll, jg_cp_ll;
    private ViewPager jg_pingjia_vp2;
    /**
     * These are static so that setTextNum can reach them without an instance. They hold the views
     * found by the most recent initView and are null until it has run.
     */
    private static TextView jg_qb_tv, jg_hp_tv, jg_zp_tv, jg_cp_tv;
    private MyFragmentPagerAdapter myFragmentPagerAdapter;
    /**
     * Indexes 0 to 3 in this list must line up with the row order in onClick and the cases of
     * changeTextViewColor, or the highlighted tab would not match the page shown.
     */
    private List<MainFragment> fragments;//fragment集合用做适配器显示页面

    //ViewPager的监听方法 当某个界面被显示时会调用对应方法position表示当前是第几个界面.
    private ViewPager.OnPageChangeListener myOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            changeTextViewColor(position);//根据position切换标签颜色
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void initData() {


    }

    @Override
    protected int layoutResId() {
        return R.layout.pingjia_jigou_ketangi;
    }

    @Override
    protected void initView() {
        jg_qb_ll = (LinearLayout) layout.findViewById(R.id.jg_qb_ll);
        jg_hp_ll = (LinearLayout) layout.findViewById(R.id.jg_hp_ll);
        jg_zp_ll = (LinearLayout) layout.findViewById(R.id.jg_zp_ll);
        jg_cp_ll = (LinearLayout) layout.findViewById(R.id.jg_cp_ll);
        jg_qb_tv = (TextView)layout.findViewById(R.id.jg_qb_tv);
        jg_hp_tv = (TextView)layout.findViewById(R.id.jg_hp_tv);
        jg_zp_tv = (TextView)layout.findViewById(R.id.jg_zp_tv);
        jg_cp_tv = (TextView)layout.findViewById(R.id.jg_cp_tv);

        jg_qb_ll.setOnClickListener(this);
        jg_hp_ll.setOnClickListener(this);
        jg_zp_ll.setOnClickListener(this);
        jg_cp_ll.setOnClickListener(this);
        jg_pingjia_vp2 = (ViewPager) layout.findViewById(R.id.jg_pingjia_vp2);
        fragments = new ArrayList<>();//fragments用做适配器
        fragments.add(new FragmentCommenQuanbu13());
        fragments.add(new FragmentCommenQuanbu14());
        fragments.add(new FragmentCommenQuanbu15());
        fragments.add(new FragmentCommenQuanbu16());
        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(),fragments);
        jg_pingjia_vp2.setAdapter(myFragmentPagerAdapter);
        jg_pingjia_vp2.setOffscreenPageLimit(0);
        // Page 0 is selected before the listener below is attached, so this step reports nothing.
        // That is why changeTextViewColor(0) is called directly afterwards to highlight the first
        // label.
        jg_pingjia_vp2.setCurrentItem(0);//默认显示第一个Fragment
        jg_pingjia_vp2.setOnPageChangeListener(myOnPageChangeListener);
        changeTextViewColor(0);

    }

    /**
     * Example: setTextNum(10, 7, 2, 1) sets the labels to 全部(10), 好评(7), 中评(2) and 差评(1). Calling
     * it before any initView throws a NullPointerException, because the static fields are still
     * null.
     */
    public static void setTextNum(int quanbu,int haoping,int zhongping,int chaping){
        jg_qb_tv.setText("全部(" + quanbu + ")");
        jg_hp_tv.setText("好评(" + haoping + ")");
        jg_zp_tv.setText("中评(" + zhongping + ")");
        jg_cp_tv.setText("差评(" + chaping + ")");
    }

    //修改标签的背景和文字颜色  参数为选中页的索引
    private void changeTextViewColor(int position){
        // Each case gives exactly one label the them_radius background and white text, and gives
        // the other three a white background with text_color text. A position outside 0 to 3
        // matches no case and leaves every label as it was.
        switch (position){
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

        }

    }

    @Override
    public void onClick(View view) {
        // Only the pager moves here; the highlight follows through onPageSelected. Tapping the row
        // of the page already shown changes no selection, so no callback fires and nothing is
        // recoloured.
        switch (view.getId()) {
            case R.id.jg_qb_ll:
                jg_pingjia_vp2.setCurrentItem(0);
                break;
            case R.id.jg_hp_ll:
                jg_pingjia_vp2.setCurrentItem(1);
                break;
            case R.id.jg_zp_ll:
                jg_pingjia_vp2.setCurrentItem(2);
                break;
            case R.id.jg_cp_ll:
                jg_pingjia_vp2.setCurrentItem(3);
                break;
        }
    }
}
