/*
 * A traffic-analysis screen of four paged fragments under a tab strip, with a back button and a
 * teaching-point popup opened from the title bar. Each entry in titles labels the fragment at the
 * same index, so the two lists must keep the same length and order. The popup is built on first
 * use and reused after that.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.adapter.FragmentViewPagerAdapter;
import com.bralevo.shop.mobile.classroom.domain.MyPoint;
import com.bralevo.shop.mobile.classroom.fragment.MainFragment;
import com.bralevo.shop.mobile.classroom.fragment.flowrateStatistics.Fragment1;
import com.bralevo.shop.mobile.classroom.fragment.flowrateStatistics.Fragment2;
import com.bralevo.shop.mobile.classroom.fragment.flowrateStatistics.Fragment3;
import com.bralevo.shop.mobile.classroom.fragment.flowrateStatistics.Fragment4;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.ui.popupwindow.ChangeTeachingPointwindow2;
import com.bralevo.shop.mobile.classroom.ui.popupwindow.PointCallBack;
import com.bralevo.shop.mobile.classroom.widget.NavitationLayout;
import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;
import java.util.List;

public class StatisticsActivity extends UIFragmentActivity implements View.OnClickListener, PointCallBack {

    private ChangeTeachingPointwindow2 teachingPointwindow;
    private TextView title_textView;
    /**
     * Tab labels in page order: index 0 labels Fragment1 and index 3 labels Fragment4.
     */
    private String[] titles = new String[]{"访客量", "关注量", "预报名人数", "预付费金额"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics3);

        title_textView = (TextView) findViewById(R.id.title_textView);
        // The title is fixed here, and the popup is also anchored to this view.
        title_textView.setText("流量分析");
        Button left_button = (Button) findViewById(R.id.left_button);
        // The back button goes through onClick, which finishes the activity.
        left_button.setOnClickListener(this);

        NavitationLayout navitationLayout = (NavitationLayout) findViewById(R.id.navitationLayout);
        ViewPager sta_pager = (ViewPager) findViewById(R.id.sta_pager);

        // Page order follows add order, so adding or removing a fragment needs a matching change
        // to titles.
        List<MainFragment> fragments = new ArrayList<>();
        fragments.add(new Fragment1());
        fragments.add(new Fragment2());
        fragments.add(new Fragment3());
        fragments.add(new Fragment4());

        FragmentViewPagerAdapter viewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments);
        sta_pager.setAdapter(viewPagerAdapter);
        navitationLayout.setViewPager(this, titles, sta_pager, R.color.white, R.color.white, 15, 15, 0, 0, true);
        navitationLayout.setNavLine(this, 2, R.color.white, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
            // The first tap builds the popup with this activity as both its context and its
            // callback; each later tap dismisses it if it is showing, or else shows it again
            // anchored to the title.
            case R.id.title_right_btn:
                if (teachingPointwindow != null) {
                    if (teachingPointwindow.isShowing()) {
                        teachingPointwindow.dismiss();
                    } else {
                        teachingPointwindow.show(title_textView);
                    }
                } else {
                    teachingPointwindow = new ChangeTeachingPointwindow2(this, this);
                    teachingPointwindow.show(title_textView);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void call(MyPoint.DataBean.OListBean bean) {
    }
}
