/*
 * Presents a paged XListView of classroom reviews fetched over HTTP with pingJiaLeiXing 1,
 * xianShiLeiXing 1 and the keTangId from the "USER" preferences. initView wires the list, adapter
 * and pull listener, sets isPrepared and calls lazyLoad, so the first fetch waits until the
 * fragment is visible. Refresh resets pageNo to 1 and replaces the rows, and load-more advances
 * pageNo and appends. A successful reply also updates summary counts through
 * FragmentCommenketang.setTextNum and scores through FragmentCommenFuwu.setPingfen, and a failed
 * load-more restores the previous page number.
 */
package com.bralevo.shop.mobile.classroom.fragment;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralevo.shop.mobile.classroom.adapter.CommentManagerAdapter;
import com.bralevo.shop.mobile.classroom.domain.KeTangJingXuanPingJiaListBean;
import com.bralevo.shop.mobile.classroom.utils.CommonUtils;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.widget.mylistview.XListView;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.json.JSONObject;

public class FragmentCommenQuanbu6 extends LazyFragment {

    private XListView listView;
    private CommentManagerAdapter adapter;
    private SharedPreferences mSp;
    /**
     * True until a request succeeds. Each request made while it is true opens the progress dialog.
     */
    boolean isFirst = true;
    /**
     * Set by the pull listener before each fetch. The request copies it so the callback stops the
     * matching indicator.
     */
    private boolean isLoadMore = false;
    /**
     * One-based page sent as dangQianYeMa. It is incremented for load-more first and decremented
     * if that page fails.
     */
    private int pageNo = 1;
    /**
     * A reply shorter than this is treated as the final page. The literal 10 sent as meiYeShuLiang
     * must stay equal to it.
     */
    private int pageSize = 10;
    /**
     * Set at the end of initView, so lazyLoad reaches getData only after listView, adapter and mSp
     * are assigned.
     */
    private boolean isPrepared;
    @Override
    protected int layoutResId() {
        return R.layout.pingjia_quanbu6;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {
        // The stored keTangId selects the classroom. If it is absent, an empty string is sent.
        mSp = getActivity().getSharedPreferences(
                "USER", Context.MODE_PRIVATE);

        listView = (XListView) layout.findViewById(R.id.comment_all_lst);
        // Load-more remains disabled until a full page is received.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(mIXListViewListener);
        adapter = new CommentManagerAdapter(getActivity(), 0);
        listView.setAdapter(adapter);
        // lazyLoad returns early without this flag, so it is set first.
        isPrepared = true;
        lazyLoad();
    }


    /**
     * 获取课堂评价列表
     */
    private void getData() {
        // When offline, the request is skipped, a pending load-more's page increment is reversed,
        // and the active indicator is stopped.
        if (!CommonUtils.isNetWorkConnected(getActivity())) {
            showToast("网络不可用");
            if (isLoadMore) {
                pageNo -= 1;
                listView.stopLoadMore();
            } else {
                listView.stopRefresh();
            }
            return;
        }
        // The dialog is shown only until the first successful load.
        if (isFirst) {
            DialogUtil.showProgressDialog(getActivity());
        }
        RequestParams params = new RequestParams();
        params.put("keTangId", mSp.getString("keTangId", ""));
        params.put("pingJiaLeiXing", 1);
        params.put("xianShiLeiXing", 1);
        params.put("dangQianYeMa", pageNo);
        params.put("meiYeShuLiang", 10);
        // These copies pin this request's mode and page. For example, if load-more sent page 3 and
        // a refresh then reset pageNo to 1, page is still 3 and the rollback check fails.
        final boolean loadMore = isLoadMore;
        final int page = pageNo;
        HttpUtil.startHttp(getActivity(), HttpUtil.URL_KETANGJINGXUANZHUYEPINGJIALIEBIAO,
                params, new HttpUtil.HttpCallBack() {
                    @Override
                    public void onOk(JSONObject obj) {
                        // Called before checking the code, so the indicator stops on any reply.
                        stopListRefresh();
                        if (isFirst) {
                            DialogUtil.dismissDialog();
                        }
                        int code = obj.optInt("code");
                        String msg = obj.optString("msg");
                        // Only code 1 updates the list and the summaries.
                        if (code == 1) {
                            KeTangJingXuanPingJiaListBean mBean = GsonUtils.json2Bean
                                    (obj.toString(), KeTangJingXuanPingJiaListBean.class);
                            int all  = mBean.getZongPingJiaShu();
                            int hao  = mBean.getHaoPingShu();
                            int zhong  = mBean.getZhongPingShu();
                            int cha = mBean.getChaPingShu();
                            FragmentCommenketang.setTextNum(all,hao,zhong,cha);
                            FragmentCommenFuwu.setPingfen(
                                    mBean.getPingJiaFenShu(),mBean.getPingJiaRenShu(),
                                    mBean.getFuWuTaiDuPingJia(),mBean.getMiaoShuXiangFuPingJia(),
                                    mBean.getXiangYingSuDuPingJia());
                            List<KeTangJingXuanPingJiaListBean.PingLunListEntity> commentList
                                    = mBean.getPingLunList();
                            // With pageSize 10, a reply of 10 rows keeps load-more on, and a reply
                            // of 6 rows switches it off.
                            if (commentList.size() < pageSize) {
                                listView.setPullLoadEnable(false);
                            } else {
                                listView.setPullLoadEnable(true);
                            }
                            isFirst = false;
                            // Load-more extends the shown rows, while a refresh or the first load
                            // swaps them out.
                            if (loadMore) {
                                adapter.addList(commentList);
                            } else {
                                adapter.setList(commentList);
                            }
                        } else if (loadMore && pageNo == page) {
                            pageNo -= 1;
                        }
                    }

                    @Override
                    public void onFail() {
                        stopListRefresh();
                        if (loadMore && pageNo == page) {
                            pageNo -= 1;
                        }
                        // Only success clears isFirst, so a failed first attempt still closes its
                        // dialog here.
                        if (isFirst) {
                            DialogUtil.dismissDialog();
                        }
                    }

                    void stopListRefresh() {
                        // Uses isLoadMore as it stood when the request was sent.
                        if (loadMore) {
                            listView.stopLoadMore();
                        } else {
                            listView.stopRefresh();
                            // After a completed refresh, this label is shown as the time of the
                            // last refresh.
                            listView.setRefreshTime("刚刚");
                        }
                    }
                });
    }


    private XListView.IXListViewListener mIXListViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            isLoadMore = false;
            // Refresh begins again at page 1 so that setList replaces all rows.
            pageNo = 1;
            getData();
        }

        @Override
        public void onLoadMore() {
            isLoadMore = true;
            // Raised before the request is sent and lowered again on failure.
            pageNo += 1;
            getData();
        }
    };

    @Override
    protected void lazyLoad() {
        // Loads only when the views are ready and LazyFragment's isVisible is true.
        if(!isPrepared || !isVisible) {
            return;
        }
        //填充各控件的数据
        getData();
    }

}
