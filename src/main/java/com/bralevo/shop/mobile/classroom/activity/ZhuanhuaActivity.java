/*
 * Shows a statistics screen with three tabbed pages, one fragment each, held in a ViewPager and
 * driven by a NavitationLayout tab strip. The activity registers itself with AppManager on
 * creation and calls AppManager's finishActivity on both back paths. A teaching-point popup is
 * created lazily on the first click of the title_right_btn id, with this activity passed as its
 * PointCallBack, and is toggled on later clicks.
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
import com.bralevo.shop.mobile.classroom.fragment.flowrateStatistics.ZhuanhuaFragment1;
import com.bralevo.shop.mobile.classroom.fragment.flowrateStatistics.ZhuanhuaFragment2;
import com.bralevo.shop.mobile.classroom.fragment.flowrateStatistics.ZhuanhuaFragment3;
import com.bralevo.shop.mobile.classroom.framework.AppManager;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.ui.popupwindow.ChangeTeachingPointwindow2;
import com.bralevo.shop.mobile.classroom.ui.popupwindow.PointCallBack;
import com.bralevo.shop.mobile.classroom.widget.NavitationLayout;
import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 转化统计
 */
public class ZhuanhuaActivity extends UIFragmentActivity implements View.OnClickListener, PointCallBack {
    /**
     * 选择教学点popuWindow
     */
    private ChangeTeachingPointwindow2 teachingPointwindow;
    private TextView title_textView;
    /**
     * Tab labels, matched by position to the three fragments added in onCreate; the two must keep
     * the same length and order.
     */
    private String[] titles = {"上周", "近一个月", "累计"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with AppManager, whose finishActivity is called on the back
        // paths below.
        AppManager.getAppManager().addActivity(this);
        setContentView(R.layout.activity_statistics2);

        //初始化标题区域
        title_textView = (TextView) this.findViewById(R.id.title_textView);
        title_textView.setText("转化统计");

        Button left_button = (Button) this.findViewById(R.id.left_button);
        left_button.setOnClickListener(this);

        NavitationLayout navitationLayout = (NavitationLayout) this.findViewById(R.id.navitationLayout);
        ViewPager sta_pager = (ViewPager) this.findViewById(R.id.sta_pager);

        // Page order here defines tab order: index 0 goes with titles[0], and so on.
        List<MainFragment> fragments = new ArrayList<MainFragment>();
        fragments.add(new ZhuanhuaFragment1());
        fragments.add(new ZhuanhuaFragment2());
        fragments.add(new ZhuanhuaFragment3());
        FragmentViewPagerAdapter viewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments);
        sta_pager.setAdapter(viewPagerAdapter);

        // Runs after the adapter is set, so the strip is attached to a pager that already has its
        // three pages.
        navitationLayout.setViewPager(this, titles, sta_pager, R.color.text_color, R.color.text_color, 16, 16, 0, 0, true);
        navitationLayout.setNavLine(this, 3, R.color.theme, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                //返回
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.title_right_btn:
                //初始化popuWindow
                if (teachingPointwindow != null) {
                    if (teachingPointwindow.isShowing()) {
                        teachingPointwindow.dismiss();
                    } else {
                        teachingPointwindow.show(title_textView);
                    }
                } else {
                    teachingPointwindow = new ChangeTeachingPointwindow2(this,this);
                    teachingPointwindow.show(title_textView);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void call(MyPoint.DataBean.OListBean schoolBean) {

    }
}
