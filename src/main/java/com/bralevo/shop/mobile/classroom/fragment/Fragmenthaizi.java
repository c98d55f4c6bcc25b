/*
 * Shows per-class attendance on the child tab. It registers with EventBus in onCreate and
 * unregisters in onDestroy, so it receives lists for its whole lifetime, even while its view is
 * gone. It passes each list to the adapter created in initView.
 */
package com.bralevo.shop.mobile.classroom.fragment;

import android.os.Bundle;
import android.widget.ListView;

import com.bralevo.shop.mobile.classroom.activity.tongjibaobiao.ChuqinAdapter;
import com.bralevo.shop.mobile.classroom.domain.Chuqin;
import com.bralevo.shop.mobile.yd.R;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 出勤率详情的"孩子"页：各班级应到、实到人数与出勤率。数据由 ChuqinActivity 每次加载后经 EventBus 发来。
 */
public class Fragmenthaizi extends MainFragment {
    private ListView haizi_lv;
    private ChuqinAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected int layoutResId() {
        return R.layout.fragment_chuqin_haizi;
    }

    @Override
    protected void initView() {
        haizi_lv = (ListView) layout.findViewById(R.id.haizi_lv);
        adapter = new ChuqinAdapter(getActivity());
        haizi_lv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }

    /** ChuqinActivity 发来的各班级出勤列表 */
    public void onEventMainThread(List<Chuqin.DataBean.ClassAttendenListBean> list) {
        // An event that arrives before initView has created the adapter is dropped, not queued, so
        // the page stays empty until the next post.
        if (adapter != null) {
            adapter.setList(list);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
