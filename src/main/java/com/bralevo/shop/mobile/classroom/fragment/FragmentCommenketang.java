/*
 * Builds a review screen with four tabs over a ViewPager of four child fragments. Each clickable
 * row sets the pager page, and the pager's page-change listener restyles the four count labels to
 * match the new page. The labels are static fields filled in initView, so setTextNum can update
 * the counts from anywhere, but only after initView has run for this screen.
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
public class FragmentCommenketang extends MainFragment implements View.OnClickListener {
    /**
     * Tab rows; their order here is the page order 0 to 3 used in onClick.
     */
    private LinearLayout fw_qb_ll, fw_hp_ll, fw_zp_ll, fw_cp_ll;
    private ViewPager fuwu_ketang_pingjia;
    /**
     * These are static so the static setTextNum can write to them. Each initView replaces them
     * with the views of the newest layout, and until then they are null.
     */
    private static TextView fw_qb_tv, fw_hp_tv, fw_zp_tv, fw_cp_tv;
    private MyFragmentPagerAdapter myFragmentPagerAdapter;
    /**
     * The list position of each page fragment is its tab index. Reordering the list means changing
     * onClick and changeTextViewColor to match.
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
        return R.layout.pingjia_fuwu_ketang;
    }

    @Override
    protected void initView() {
        fw_qb_ll = (LinearLayout) layout.findViewById(R.id.fw_qb_ll);
        fw_hp_ll = (LinearLayout) layout.findViewById(R.id.fw_hp_ll);
        fw_zp_ll = (LinearLayout) layout.findViewById(R.id.fw_zp_ll);
        fw_cp_ll = (LinearLayout) layout.findViewById(R.id.fw_cp_ll);

        fw_qb_tv = (TextView)layout.findViewById(R.id.fw_qb_tv);
        fw_hp_tv = (TextView)layout.findViewById(R.id.fw_hp_tv);
        fw_zp_tv = (TextView)layout.findViewById(R.id.fw_zp_tv);
        fw_cp_tv = (TextView)layout.findViewById(R.id.fw_cp_tv);

        fw_qb_ll.setOnClickListener(this);
        fw_hp_ll.setOnClickListener(this);
        fw_zp_ll.setOnClickListener(this);
        fw_cp_ll.setOnClickListener(this);
        fuwu_ketang_pingjia = (ViewPager) layout.findViewById(R.id.fuwu_ketang_pingjia);
        fragments = new ArrayList<>();//fragments用做适配器
        fragments.add(new FragmentCommenQuanbu5());
        fragments.add(new FragmentCommenQuanbu6());
        fragments.add(new FragmentCommenQuanbu7());
        fragments.add(new FragmentCommenQuanbu8());
        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(),fragments);
        fuwu_ketang_pingjia.setAdapter(myFragmentPagerAdapter);
        fuwu_ketang_pingjia.setOffscreenPageLimit(0);
        // The listener is not yet attached when page 0 is selected, so no onPageSelected arrives
        // for the first page. The explicit changeTextViewColor(0) call below sets the starting
        // highlight instead.
        fuwu_ketang_pingjia.setCurrentItem(0);//默认显示第一个Fragment
        fuwu_ketang_pingjia.setOnPageChangeListener(myOnPageChangeListener);
        changeTextViewColor(0);

    }

    /**
     * The counts are shown in brackets after each fixed label, so setTextNum(3, 3, 0, 0) gives
     * 全部(3), 好评(3), 中评(0) and 差评(0). Any value is printed as given, including zero or negative
     * numbers.
     */
    public static void setTextNum(int quanbu,int haoping,int zhongping,int chaping){
        fw_qb_tv.setText("全部(" + quanbu + ")");
        fw_hp_tv.setText("好评(" + haoping + ")");
        fw_zp_tv.setText("中评(" + zhongping + ")");
        fw_cp_tv.setText("差评(" + chaping + ")");
    }

    //修改标签的背景和文字颜色  参数为选中页的索引
    private void changeTextViewColor(int position){
        // Exactly one label ends up with the them_radius drawable and white text, and the rest get
        // a white background with text_color text. Indexes other than 0 to 3 fall through the
        // switch with no change.
        switch (position){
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

    @Override
    public void onClick(View view) {
        // A tap only moves the pager, and the label colours follow through the listener. A tap on
        // the row of the current page changes no selection and so triggers no recolouring.
        switch (view.getId()) {
            case R.id.fw_qb_ll:
                fuwu_ketang_pingjia.setCurrentItem(0);
                break;
            case R.id.fw_hp_ll:
                fuwu_ketang_pingjia.setCurrentItem(1);
                break;
            case R.id.fw_zp_ll:
                fuwu_ketang_pingjia.setCurrentItem(2);
                break;
            case R.id.fw_cp_ll:
                fuwu_ketang_pingjia.setCurrentItem(3);
                break;
        }
    }
}
