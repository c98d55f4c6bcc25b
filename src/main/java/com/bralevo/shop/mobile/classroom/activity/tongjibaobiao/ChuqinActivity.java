/*
 * Shows one day's attendance statistics: two ring charts and rate texts for the haizi and laoshi
 * groups, plus a two-page ViewPager switched by tabs. onCreate binds views, builds the pager and
 * requests today's figures. Picking a date in the popup calls getDate(String), which updates the
 * date header and requests that day. getData fetches the record over HTTP, fills the rate texts
 * and both charts in its success callback, then posts the class list and a LaoshiEvent on the
 * default EventBus. Swipes and tab clicks both end in changeTextViewColor, so the tab styling
 * follows the visible page.
 */
package com.bralevo.shop.mobile.classroom.activity.tongjibaobiao;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvenor.utils.SafeTyDatePickerCallBack;
import com.dalvenor.utils.SafeTyDatePickerPopupWindow;
import com.bralevo.shop.mobile.classroom.adapter.MyFragmentPagerAdapter;
import com.bralevo.shop.mobile.classroom.domain.Chuqin;
import com.bralevo.shop.mobile.classroom.domain.LaoshiEvent;
import com.bralevo.shop.mobile.classroom.fragment.Fragmenthaizi;
import com.bralevo.shop.mobile.classroom.fragment.Fragmentlaoshi;
import com.bralevo.shop.mobile.classroom.fragment.MainFragment;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.APPUtil;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.OkhttpRequestManager;
import com.bralevo.shop.mobile.classroom.utils.ReqCallBack;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * Serves as the click listener for the two tabs and the date bar, and as the date picker callback
 * that receives the chosen date.
 */
public class ChuqinActivity extends UIFragmentActivity implements View.OnClickListener, SafeTyDatePickerCallBack {
    @BindView(R.id.chart1)
    PieChartView chart1;
    @BindView(R.id.chart2)
    PieChartView chart2;


    /**
     * Chart models rebuilt on every response by generateHaiziData and generateLaoshiData; each
     * call replaces the previous object.
     */
    private PieChartData data;
    private PieChartData data2;
    @BindView(R.id.haizi_tv)
    TextView haizi_tv;
    @BindView(R.id.laoshi_tv)
    TextView laoshi_tv;

    private List<MainFragment> fragments;

    private MyFragmentPagerAdapter myFragmentPagerAdapter;
    @BindView(R.id.chuqin_vp)
    ViewPager chuqin_vp;
    private SharedPreferences mSp;
    /**
     * Tab text colours, read from resources in onCreate before changeTextViewColor(0) first uses
     * them.
     */
    int selectColor;
    int unSelectColor;
    @BindView(R.id.title_textView)
    TextView title_textView;
    @BindView(R.id.title_data_rl)
    LinearLayout title_data_rl;
    @BindView(R.id.left_button)
    Button left_button;
    @BindView(R.id.title_bar)
    RelativeLayout title_bar;
    @BindView(R.id.haizi_chuqinlv_tv)
    TextView haizi_chuqinlv_tv;
    @BindView(R.id.laoshi_chuqinlv_tv)
    TextView laoshi_chuqinlv_tv;
    @BindView(R.id.chuqin_date_tv)
    TextView chuqin_date_tv;
    @BindView(R.id.jinri_tv)
    TextView jinri_tv;
    /**
     * Last date chosen in the picker, in yyyy-MM-dd form; stays null until a date is picked.
     */
    private String selectDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chuqin);
        // Binding must follow setContentView, because the binder looks each view up in the
        // inflated layout, and must precede every use of the annotated fields below.
        ButterKnife.bind(this);
        title_data_rl.setVisibility(View.VISIBLE);
        title_data_rl.setOnClickListener(this);
        title_textView.setText("出勤率详情");
        left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the shared static date selection before leaving the screen through this
                // button.
                APPUtil.selectDate=null;
                ChuqinActivity.this.finish();
            }
        });
        // Supplies the saved oid that getData puts into the request path, so it must be set before
        // the first getData call; a missing key gives an empty string.
        mSp = getSharedPreferences("USER", Activity.MODE_PRIVATE);

        selectColor = getResources().getColor(R.color.white);
        unSelectColor = getResources().getColor(R.color.text_color);

        haizi_tv.setOnClickListener(this);
        laoshi_tv.setOnClickListener(this);

        //页面效果初始化
        fragments = new ArrayList<MainFragment>();

        // Index 0 is Fragmenthaizi and index 1 is Fragmentlaoshi, matching the tab indices used in
        // onClick and changeTextViewColor.
        fragments.add(new Fragmenthaizi());
        fragments.add(new Fragmentlaoshi());
        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        chuqin_vp.setAdapter(myFragmentPagerAdapter);
        chuqin_vp.setCurrentItem(0);
        chuqin_vp.setOnPageChangeListener(myOnPageChangeListener);

        // The page listener fires only on page changes, so the styling for the initial page 0 is
        // applied by hand.
        changeTextViewColor(0);
        jinri_tv.setVisibility(View.VISIBLE);
        chuqin_date_tv.setVisibility(View.GONE);

        getData(getDate());
    }



    /**
     * Formats the current date as yyyy-MM-dd in the device's default time zone; getDate(String)
     * compares picked dates against it as strings, so both sides must use this form.
     */
    private String getDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date());

    }

    /**
     * Builds the chart1 ring with one slice per count, sized in proportion to the counts. When
     * both counts are zero it uses two equal slices of 50 labelled with zero, so the ring still
     * shows two halves instead of being sized from a zero total.
     */
    private void generateHaiziData(int yidao, int weidao) {
        List<SliceValue> values = new ArrayList<SliceValue>();
        SliceValue sliceValue;
        SliceValue sliceValue2;
        if (yidao == 0 && weidao == 0) {
            sliceValue = new SliceValue(50, getResources().getColor(R.color.yidaohaizi));
            sliceValue.setLabel("\n\n已到0人");
            sliceValue2 = new SliceValue(50, getResources().getColor(R.color.weidao));
            sliceValue2.setLabel("未到0人");
        } else {
            sliceValue = new SliceValue(yidao, getResources().getColor(R.color.yidaohaizi));
            // SliceValue keeps a float, so the cast keeps the label whole: yidao 12 gives a label
            // ending in 12人 rather than 12.0人.
            sliceValue.setLabel("\n\n已到" + (int) sliceValue.getValue() + "人");
            sliceValue2 = new SliceValue(weidao, getResources().getColor(R.color.weidao));
            sliceValue2.setLabel("未到" + (int) sliceValue2.getValue() + "人");
        }
        values.add(sliceValue);
        values.add(sliceValue2);
        data = new PieChartData(values);
        data.setHasLabels(true);
        data.setHasLabelsOutside(false);
        // The white centre circle at half the radius turns the pie into a ring; labels sit inside
        // the slices and are drawn for every slice, not just a selected one.
        data.setHasCenterCircle(true);
        data.setHasLabelsOnlyForSelected(false);
        data.setCenterCircleColor(Color.WHITE);
        data.setCenterCircleScale(0.5f);
        data.setSlicesSpacing(0);
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelTextSize(8);
        chart1.setPieChartData(data);
        chart1.setZoomEnabled(false);
        chart1.setChartRotationEnabled(false);
        chart1.setViewportCalculationEnabled(true);
        chart1.setValueSelectionEnabled(false);
        chart1.setCircleFillRatio(1.0f);
        chart1.setInteractive(false);
    }

    /**
     * Same construction as generateHaiziData but for chart2, with its own first-slice colour; two
     * zero counts again give two equal halves.
     */
    private void generateLaoshiData(int yidao, int weidao) {
        List<SliceValue> laoshi_values = new ArrayList<SliceValue>();
        SliceValue laoshi_sliceValue;
        SliceValue laoshi_sliceValue2;
        if (yidao == 0 && weidao == 0) {
            laoshi_sliceValue = new SliceValue(50, getResources().getColor(R.color.yidaolaoshi));
            laoshi_sliceValue.setLabel("\n\n已到0人");
            laoshi_sliceValue2 = new SliceValue(50, getResources().getColor(R.color.weidao));
            laoshi_sliceValue2.setLabel("未到0人");
        } else {
            laoshi_sliceValue = new SliceValue(yidao, getResources().getColor(R.color.yidaolaoshi));
            laoshi_sliceValue.setLabel("\n\n已到" + (int) laoshi_sliceValue.getValue() + "人");
            laoshi_sliceValue2 = new SliceValue(weidao, getResources().getColor(R.color.weidao));
            laoshi_sliceValue2.setLabel("未到" + (int) laoshi_sliceValue2.getValue() + "人");
        }

        laoshi_values.add(laoshi_sliceValue);
        laoshi_values.add(laoshi_sliceValue2);

        data2 = new PieChartData(laoshi_values);
        data2.setHasLabels(true);
        data2.setHasLabelsOutside(false);
        data2.setHasLabelsOnlyForSelected(false);
        data2.setHasCenterCircle(true);
        data2.setCenterCircleColor(Color.WHITE);
        data2.setCenterCircleScale(0.5f);
        data2.setSlicesSpacing(0);
        data2.setValueLabelBackgroundEnabled(false);
        data2.setValueLabelTextSize(8);
        chart2.setPieChartData(data2);
        chart2.setZoomEnabled(false);
        chart2.setValueSelectionEnabled(false);
        chart2.setChartRotationEnabled(false);
        chart2.setCircleFillRatio(1.0f);
        chart2.setInteractive(false);
    }

    //fragment的监听
    private ViewPager.OnPageChangeListener myOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {

            changeTextViewColor(position);
        }
    };

    /**
     * Styles the tab for page c with selectColor and a themed background and the other tab as
     * unselected; values other than 0 and 1 leave both tabs unchanged.
     */
    private void changeTextViewColor(int c) {
        switch (c) {
            case 0:
                haizi_tv.setTextColor(selectColor);
                laoshi_tv.setTextColor(unSelectColor);
                haizi_tv.setBackgroundResource(R.drawable.them_radius_left);
                laoshi_tv.setBackgroundResource(R.drawable.white_radius_right);

                break;
            case 1:
                haizi_tv.setTextColor(unSelectColor);
                laoshi_tv.setTextColor(selectColor);
                haizi_tv.setBackgroundResource(R.drawable.white_radius_left);
                laoshi_tv.setBackgroundResource(R.drawable.them_radius_right);


                break;

        }
    }

    //获得学生和老师数量的数据
    private void getData(String date) {
        // The progress dialog opened here is dismissed in both the success and the failure
        // callback.
        DialogUtil.showProgressDialog(this);
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The GET path is the attendance base, the saved oid, /date/, the date and /1/10; the
        // params map stays empty, so all input travels in the path.
        OkhttpRequestManager.getInstance(this)
                .requestAsyn(HttpUtil.attendance + mSp.getString("oid", "") + "/date/"+date+"/1/10",
                        OkhttpRequestManager.TYPE_GET, params, new ReqCallBack<String>() {
                            @Override
                            public void onReqSuccess(String result) {
                                DialogUtil.dismissDialog();
                                Chuqin chuqin = GsonUtils.json2Bean(result, Chuqin.class);
                                // An empty rate is shown as 0%; otherwise the server's rate string
                                // is displayed as given.
                                if (StringUtils.isEmpty(chuqin.getData().getStudentAttendenceRate())) {
                                    haizi_chuqinlv_tv.setText("0%");
                                } else {
                                    haizi_chuqinlv_tv.setText(chuqin.getData().getStudentAttendenceRate());
                                }
                                if (StringUtils.isEmpty(chuqin.getData().getTeacherAttendenceRate())) {
                                    laoshi_chuqinlv_tv.setText("0%");
                                } else {
                                    laoshi_chuqinlv_tv.setText(chuqin.getData().getTeacherAttendenceRate());
                                }

                                generateHaiziData(chuqin.getData().getAttendenceStudentNumber(), chuqin.getData().getUnAttendenceStudentNumber());
                                generateLaoshiData(chuqin.getData().getAttendenceTeacherNumber(), chuqin.getData().getUnAttendenceTeacherNumber());
                                // After the charts are drawn, the per-class list and a LaoshiEvent
                                // with the teacher total, attending count and rate go to the
                                // default EventBus for whatever subscribers are registered.
                                EventBus.getDefault().post(chuqin.getData().getClassAttendenList());
                                EventBus.getDefault().post(new LaoshiEvent(chuqin.getData().getAllTeacherNumber(), chuqin.getData().getAttendenceTeacherNumber(), chuqin.getData().getTeacherAttendenceRate()));

                            }

                            @Override
                            public void onReqFailed(String errorMsg) {
                                // On failure only the dialog is closed; texts and charts keep what
                                // they showed before.
                                DialogUtil.dismissDialog();
                            }
                        });
    }

    @Override
    public void onClick(View v) {
        // Tab clicks only move the pager; the page listener then restyles the tabs.
        switch (v.getId()){
            case R.id.haizi_tv:
                chuqin_vp.setCurrentItem(0);
                break;
            case R.id.laoshi_tv:
                chuqin_vp.setCurrentItem(1);
                break;
            case R.id.title_data_rl://选择打卡日期
                // The popup gets this activity as its callback, so a chosen date arrives in
                // getDate(String); it drops down under the title bar.
                SafeTyDatePickerPopupWindow safeTyDatePickerPopupWindow=new SafeTyDatePickerPopupWindow(this,this);
                safeTyDatePickerPopupWindow.showAsDropDown(title_bar);
                break;

        }
    }

    @Override
    public void getDate(String date) {
        selectDate=date;
        if(selectDate.equals(getDate())){
            jinri_tv.setVisibility(View.VISIBLE);
            chuqin_date_tv.setVisibility(View.GONE);
        }else{
            jinri_tv.setVisibility(View.GONE);
            chuqin_date_tv.setVisibility(View.VISIBLE);
            // Splits the yyyy-MM-dd string on hyphens into year, month and day and joins them with
            // 年, 月 and 日; a string with fewer than two hyphens throws here.
            chuqin_date_tv.setText(selectDate.split("-")[0]+"年"+selectDate.split("-")[1]+"月"+selectDate.split("-")[2]+"日");

        }
        getData(selectDate);
    }
}
