/*
 * Shows a three-page photo album screen. onCreate inflates the layout, binds the views through
 * ButterKnife, reads a class id and a flag from the intent, and sets the title, then sizes the tab
 * cursor before it builds the pager. Tabs and pages stay in step both ways: a tab click selects
 * the tab and moves the pager, while a swipe fires onPageSelected, which reselects the matching
 * tab, and onPageScrolled slides the cursor along with the drag. changeTextViewColor is the one
 * place that sets tab selection and indicator width.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.adapter.MyFmPagerAdapter;
import com.bralevo.shop.mobile.classroom.communication_module.fragment.JiaoShiFengCaiXiangCeFragment;
import com.bralevo.shop.mobile.classroom.communication_module.fragment.KeTangHuanJingXiangCeFragment;
import com.bralevo.shop.mobile.classroom.communication_module.fragment.QiTaXiangCeFragment;
import com.bralevo.shop.mobile.classroom.fragment.FragmentLin;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.BitmapLinUtils;
import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;
import java.util.List;

public class KeTangXiangCeActivity extends UIFragmentActivity {

    @BindView(R.id.tv_tab_1)
    TextView tvTab1;
    @BindView(R.id.tv_tab_2)
    TextView tvTab2;
    @BindView(R.id.tv_tab_3)
    TextView tvTab3;
    @BindView(R.id.cursor)
    RelativeLayout cursor;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_cursor)
    ImageView ivCursor;
    @BindView(R.id.tv_title)
    TextView mTv_title;
    @BindView(R.id.ll_back)
    LinearLayout mLl_back;

    /**
     * Static, so the value read from the intent is shared by every instance and keeps its value
     * after the activity finishes. It is 0 when the extra is missing.
     */
    public static int flag;
    /**
     * Null when the launching intent carries no keTangId extra.
     */
    public String keTangId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ketang_xiangce);
        // Must run after setContentView and before any bound field is used, because initCursor and
        // initViewPager read those fields.
        ButterKnife.bind(this);
        // getIntent值初始化
        keTangId = getIntent().getStringExtra("keTangId");
        flag = getIntent().getIntExtra("flag", 0);
        mTv_title.setText("课堂相册");
        // Runs before initViewPager, so the cursor width is already set when the scroll callbacks
        // start.
        initCursor();
        initViewPager();
    }

    private void initViewPager(){
        // Indices 0, 1 and 2 of this list are the pages that tabs 1, 2 and 3 select in onClick and
        // onPageSelected.
        fragmentList = new ArrayList<>();
        fragmentList.add(new KeTangHuanJingXiangCeFragment());
        fragmentList.add(new JiaoShiFengCaiXiangCeFragment());
        fragmentList.add(new QiTaXiangCeFragment());
        //将fragment装进列表中
        MyFmPagerAdapter<FragmentLin> myadapter = new MyFmPagerAdapter<>(getSupportFragmentManager(), fragmentList);
        viewpager.setAdapter(myadapter);
        viewpager.setCurrentItem(0);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // This cast requires the cursor's parent in the layout to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cursor.getLayoutParams();
                // The cursor is one tab wide, so position plus offset, counted in tab widths,
                // gives its left edge. With a 360 px cursor, dragging halfway from the second page
                // toward the third (position 1, offset 0.5) gives a margin of 540 px.
                layoutParams.leftMargin = (int) (cursor.getWidth() * (position + positionOffset));
                cursor.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageSelected(int position) {
                // Only indices 0 to 2 exist, one per fragment; any other value leaves the tab
                // selection unchanged.
                if (position == 0) {
                    changeTextViewColor(true, false, false);
                } else if (position == 1) {
                    changeTextViewColor(false, true, false);
                } else if (position == 2) {
                    changeTextViewColor(false, false, true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 当前ViewPager总共可以有多少页
     */
    private static final int VIEWPAGERS = 3;

    /**
     * 游标初始化
     */
    private void initCursor() {
        changeTextViewColor(true, false, false);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cursor.getLayoutParams();
        // Splits the width that MyApplication reports into three equal slots, for example 1080 / 3
        // = 360 px. Integer division drops any remainder.
        layoutParams.width = MyApplication.getInstance().getWidth()
                / VIEWPAGERS;
        // requestLayout applies the changed width on the next layout pass.
        cursor.requestLayout();
        changeCursor(60);
    }

    private List<FragmentLin> fragmentList;


    /**
     * 游标变换
     */
    private void changeCursor(int length) {
        // Sets the inner indicator image to the pixel value that BitmapLinUtils.dip2px returns for
        // length, and leaves the outer cursor slot at its one-third width.
        ivCursor.getLayoutParams().width = BitmapLinUtils.dip2px(this, length);
        ivCursor.requestLayout();
    }

    /**
     * 切换选中的标签并调整游标宽度
     */
    private void changeTextViewColor(boolean one, boolean two, boolean three) {
        tvTab1.setSelected(one);
        tvTab2.setSelected(two);
        tvTab3.setSelected(three);
        // Tabs 1 and 2 use an indicator of length 60 and tab 3 one of length 30. When all flags
        // are false, the width stays as it was.
        if(one || two) {
            changeCursor(60);
        } else if (three){
            changeCursor(30);
        }
    }

    @OnClick({R.id.tv_tab_1, R.id.tv_tab_2, R.id.tv_tab_3,R.id.ll_back})
    public void onClick(View view) {
        // A tab click sets the selection directly and also moves the pager. When the page actually
        // changes, setCurrentItem also fires onPageSelected, which applies the same selection
        // again.
        switch (view.getId()) {
            case R.id.tv_tab_1:
                changeTextViewColor(true, false, false);
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_tab_2:
                changeTextViewColor(false, true, false);
                viewpager.setCurrentItem(1);
                break;
            case R.id.tv_tab_3:
                changeTextViewColor(false, false, true);
                viewpager.setCurrentItem(2);
                break;
            // The back container closes the screen without setting a result.
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
