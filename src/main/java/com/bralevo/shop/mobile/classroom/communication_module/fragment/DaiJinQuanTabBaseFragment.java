/*
 * Loads a paged list from the server for the status the subclass chooses and fills a
 * DaiJinQuanTongJiAdapter in an XRecyclerView. pageNo is the shared state: refresh resets it to 1,
 * load-more raises it before the request, and a failed load-more lowers it again so the next try
 * asks for the same page. Page 1 replaces the adapter's list and later pages are appended.
 * getData's callback needs the views and adapter that initView creates.
 */
package com.bralevo.shop.mobile.classroom.communication_module.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.adapter.DaiJinQuanTongJiAdapter;
import com.bralevo.shop.mobile.classroom.domain.DaiJinQuanBean;
import com.bralevo.shop.mobile.classroom.fragment.MainFragment;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.widget.xrecyclerview.XRecyclerView;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;
import com.talretix.wallet.classroom.utils.GsonUtils;

import org.json.JSONObject;

/**
 * 代金券统计的一个 tab：本课堂某一使用状态（shiYongZhuangTai()）的代金券列表，每页 10 张，上拉加载下一页。
 * 每行显示绑定、领取、消耗张数，点开看按月明细。
 */
public abstract class DaiJinQuanTabBaseFragment extends MainFragment {
    /**
     * Sent as meiYeShuLiang, and also used to decide whether another page may exist.
     */
    private static final int PAGE_SIZE = 10;

    private XRecyclerView djq_recyclerView;
    private TextView djq_empty_tv;
    private DaiJinQuanTongJiAdapter adapter;
    private int pageNo = 1;

    /**
     * 本页列出的代金券使用状态（0 使用中，1 已下架）
     */
    protected abstract int shiYongZhuangTai();

    @Override
    protected int layoutResId() {
        return R.layout.fragment_daijinquan_tab;
    }

    @Override
    protected void initView() {
        djq_recyclerView = (XRecyclerView) layout.findViewById(R.id.djq_recyclerView);
        djq_empty_tv = (TextView) layout.findViewById(R.id.djq_empty_tv);
        djq_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DaiJinQuanTongJiAdapter(getActivity());
        djq_recyclerView.setAdapter(adapter);
        djq_recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always starts again from page 1, so its reply replaces the list.
                pageNo = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request is sent; both callbacks undo it if the load fails.
                pageNo++;
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        RequestParams params = new RequestParams();
        params.put("keTangId", app.getKeTangId());
        params.put("shiYongZhuangTai", shiYongZhuangTai());
        params.put("dangQianYeMa", pageNo);
        params.put("meiYeShuLiang", PAGE_SIZE);
        HttpUtil.startHttp(getActivity(), HttpUtil.URL_KETANGDAIJINQUANTONGJILIEBIAO, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                // Both completion calls run on every reply, because the request could have come
                // from either gesture.
                djq_recyclerView.refreshComplete();
                djq_recyclerView.loadMoreComplete();
                DaiJinQuanBean bean = GsonUtils.json2Bean(obj.toString(), DaiJinQuanBean.class);
                // A null bean or a code other than "1" counts as a failure; a null bean gets a
                // fixed message, otherwise the server's message is shown.
                if (bean == null || !"1".equals(bean.getCode())) {
                    showToast(bean == null ? "加载失败" : bean.getMessage());
                    // Example: a failed load of page 3 sets pageNo back to 2. Page 1 is never
                    // lowered, so pageNo stays at 1 or more.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    return;
                }
                if (pageNo == 1) {
                    adapter.setList(bean.getList());
                } else {
                    adapter.addList(bean.getList());
                }
                // 不足一页说明已到最后一页
                djq_recyclerView.setLoadingMoreEnabled(bean.getList().size() >= PAGE_SIZE);
                // Example: a page of 7 items is fewer than 10, so load-more is turned off above; a
                // full page of 10 keeps it on even if the next page turns out empty. The empty
                // view checks the adapter's total, so an empty later page keeps the earlier rows
                // showing.
                djq_empty_tv.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail() {
                djq_recyclerView.refreshComplete();
                djq_recyclerView.loadMoreComplete();
                // A network failure rolls pageNo back the same way, but shows no message.
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        });
    }
}
