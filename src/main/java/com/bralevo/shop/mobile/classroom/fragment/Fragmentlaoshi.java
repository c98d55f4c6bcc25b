/*
 * Shows the teacher attendance figures: expected count, actual count and rate, each rewritten from
 * the latest LaoshiEvent. The fragment stays registered from onCreate to onDestroy, so events can
 * arrive before its views exist.
 */
package com.bralevo.shop.mobile.classroom.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.domain.LaoshiEvent;
import com.bralevo.shop.mobile.yd.R;

import de.greenrobot.event.EventBus;

/**
 * 出勤率详情的"老师"页：老师应到、实到人数与出勤率。数据由 ChuqinActivity 每次加载后经 EventBus 发来。
 */
public class Fragmentlaoshi extends MainFragment {
    private TextView yingdao_tv, shidao_tv, chuqinlv_tv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected int layoutResId() {
        return R.layout.fragment_chuqin_laoshi;
    }

    @Override
    protected void initView() {
        yingdao_tv = (TextView) layout.findViewById(R.id.laoshi_yingdao_tv);
        shidao_tv = (TextView) layout.findViewById(R.id.laoshi_shidao_tv);
        chuqinlv_tv = (TextView) layout.findViewById(R.id.laoshi_lv_tv);
    }

    @Override
    protected void initData() {
    }

    public void onEventMainThread(LaoshiEvent event) {
        // Checking one view is enough because initView assigns all three together. An event that
        // arrives before that is dropped, and its numbers are not shown later.
        if (yingdao_tv == null) {
            return;
        }
        // Appending an empty string turns the count into text, so 12 becomes "12". Passing the int
        // alone would make TextView treat it as a resource id.
        yingdao_tv.setText(event.getYingdao() + "");
        shidao_tv.setText(event.getShidao() + "");
        // 出勤率为空时按 0% 显示
        chuqinlv_tv.setText(TextUtils.isEmpty(event.getChuqinlv()) ? "0%" : event.getChuqinlv());
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
