/*
 * Shows two review lists side by side in a pager, one fragment per tab, under two tab labels with
 * an indicator bar beneath each. Tapping a label pages to its fragment, and every page change
 * recolors the labels and moves the indicator, so labels and pager stay in step in both
 * directions.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.adapter.MyFragmentPagerAdapter;
import com.bralevo.shop.mobile.classroom.fragment.FragmentCommenFuwu;
import com.bralevo.shop.mobile.classroom.fragment.FragmentCommenJigou;
import com.bralevo.shop.mobile.classroom.fragment.MainFragment;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价
 */
public class PingjiaActivity extends UIFragmentActivity implements View.OnClickListener {
    private List<MainFragment> fragments;
    private MyFragmentPagerAdapter myFragmentPagerAdapter;
    private ViewPager pingjia_vp;
    private TextView pingjia_tv1;
    private TextView pingjia_tv2;
    private View pingjia_view1;
    private View pingjia_view2;


    int selectColor;
    int unSelectColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView, which looks up every view by id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pingjia_fragment);
        initView();
    }

    protected void initView() {
        ImageView back_iv = (ImageView) findViewById(R.id.back_iv);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both colors are loaded before the first changeTextViewColor call at the end of initView.
        selectColor = getResources().getColor(R.color.white);
        unSelectColor = getResources().getColor(R.color.msg_unsel);

        pingjia_tv1 = (TextView) findViewById(R.id.pingjia_tv1);
        pingjia_tv2 = (TextView) findViewById(R.id.pingjia_tv2);

        pingjia_view1 = findViewById(R.id.pingjia_view1);
        pingjia_view2 = findViewById(R.id.pingjia_view2);

        pingjia_tv1.setOnClickListener(this);
        pingjia_tv2.setOnClickListener(this);
        pingjia_vp = (ViewPager) findViewById(R.id.pingjia_vp);

        // The order of this list sets the page indices: 0 is the first label's fragment and 1 the
        // second's.
        fragments = new ArrayList<MainFragment>();
        fragments.add(new FragmentCommenFuwu());/* 服务*/
        fragments.add(new FragmentCommenJigou());/*机构*/

        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        pingjia_vp.setAdapter(myFragmentPagerAdapter);
        pingjia_vp.setCurrentItem(0);
        // The listener is attached after the first page is set, so the starting highlight comes
        // from the explicit call below, not from onPageSelected.
        pingjia_vp.setOnPageChangeListener(myOnPageChangeListener);
        changeTextViewColor(0);
    }

    private ViewPager.OnPageChangeListener myOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            changeTextViewColor(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Highlights the label and shows the indicator for the given page and dims the other; e.g. 1
     * whitens the second label and hides the first indicator. Positions other than 0 and 1 change
     * nothing.
     */
    private void changeTextViewColor(int position) {
        switch (position) {
            case 0:
                pingjia_tv1.setTextColor(selectColor);
                pingjia_tv2.setTextColor(unSelectColor);
                pingjia_view1.setVisibility(View.VISIBLE);
                pingjia_view2.setVisibility(View.INVISIBLE);
                break;
            case 1:
                pingjia_tv1.setTextColor(unSelectColor);
                pingjia_tv2.setTextColor(selectColor);
                pingjia_view1.setVisibility(View.INVISIBLE);
                pingjia_view2.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View view) {
        // Label taps only move the pager; the highlight follows through the page change listener.
        switch (view.getId()) {
            case R.id.pingjia_tv1:
                pingjia_vp.setCurrentItem(0);
                break;
            case R.id.pingjia_tv2:
                pingjia_vp.setCurrentItem(1);

                break;
        }
    }
}
