/*
 * Lists all lessons of a prime course. initData does nothing, so the page stays empty until the
 * detail screen posts the course; each post then builds a fresh list adapter from that course's
 * curriculum.
 */
package com.bralevo.shop.mobile.classroom.fragment;

import android.widget.ListView;

import com.bralevo.shop.mobile.classroom.adapter.DetailmuluAdapter;
import com.bralevo.shop.mobile.classroom.domain.YingkeDetailBean;
import com.bralevo.shop.mobile.yd.R;

import de.greenrobot.event.EventBus;

/**
 * 精品课详情的目录页：详情页把加载到的课程(YingkeDetailBean.DataBean)经 EventBus 发来，这里列出全部课次。
 */
public class FragmentDetailMulu extends MainFragment {
    private ListView mulu_lv;

    @Override
    protected int layoutResId() {
        return R.layout.yk_detail_mulu;
    }

    @Override
    protected void initView() {
        // 和 onDestroyView 里的注销成对
        EventBus.getDefault().register(this);
        mulu_lv = (ListView) layout.findViewById(R.id.mulu_lv);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(YingkeDetailBean.DataBean bean) {
        // Each event replaces the adapter, so a later post fully replaces the lessons shown.
        mulu_lv.setAdapter(new DetailmuluAdapter(getActivity(), bean.getCurriculum()));
    }
}
