/*
 * Fills an XListView page by page with classroom reviews, requested over HTTP with pingJiaLeiXing
 * 3 and the keTangId from the "USER" preferences. initView builds the list and adapter, sets
 * isPrepared and calls lazyLoad, which requests data only once the fragment is visible. The pull
 * listener sets isLoadMore and pageNo before each getData call. The HTTP callback then either
 * replaces or appends rows, updates summary widgets through static setters on FragmentCommenLaoshi
 * and FragmentCommenFuwu, and on failure uses restorePage to roll back a load-more's page number.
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

public class FragmentCommenQuanbu4 extends LazyFragment {
    private XListView listView;
    private CommentManagerAdapter adapter;
    private SharedPreferences mSp;
    /**
     * While true, requests show a progress dialog. Only a successful reply sets it to false.
     */
    boolean isFirst = true;
    /**
     * Captured per request so a later pull cannot change which indicator that request's callback
     * stops.
     */
    private boolean isLoadMore = false;
    /**
     * One-based page sent as dangQianYeMa. Load-more raises it first, and restorePage lowers it
     * again on failure.
     */
    private int pageNo = 1;
    /**
     * Fewer rows than this in a reply marks the last page. The request sends a literal 10 for
     * meiYeShuLiang, so keep the two in step.
     */
    private int pageSize = 10;
    /**
     * Set only after initView has assigned listView, adapter and mSp, so lazyLoad cannot reach
     * getData before they exist.
     */
    private boolean isPrepared;
    @Override
    protected int layoutResId() {
        return R.layout.pingjia_quanbu4;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {
        // Holds the keTangId that picks the classroom. If it is absent, an empty string is sent.
        mSp = getActivity().getSharedPreferences(
                "USER", Context.MODE_PRIVATE);

        listView = (XListView) layout.findViewById(R.id.comment_all_lst);
        // Load-more is enabled only after a full page arrives.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(mIXListViewListener);
        adapter = new CommentManagerAdapter(getActivity(), 0);
        listView.setAdapter(adapter);
        // lazyLoad checks this flag, so it must be set before the call below.
        isPrepared = true;
        lazyLoad();
    }


    /**
     * 获取课堂评价列表
     */
    private void getData() {
        // When offline, a toast is shown and getData returns before any dialog or request.
        if (!CommonUtils.isNetWorkConnected(getActivity())) {
            showToast("网络不可用");
            return;
        }
        // The blocking dialog is used only until the first load succeeds.
        if (isFirst) {
            DialogUtil.showProgressDialog(getActivity());
        }
        RequestParams params = new RequestParams();
        params.put("keTangId", mSp.getString("keTangId", ""));
        params.put("pingJiaLeiXing", 3);
        params.put("xianShiLeiXing", 2);
        params.put("dangQianYeMa", pageNo);
        params.put("meiYeShuLiang", 10);
        // These snapshots tie the callbacks to this request. For example, if load-more sends page
        // 2 and a refresh sets pageNo to 1 before the reply, page remains 2.
        final boolean loadMore = isLoadMore;
        final int page = pageNo;
        HttpUtil.startHttp(getActivity(), HttpUtil.URL_KETANGJINGXUANZHUYEPINGJIALIEBIAO,
                params, new HttpUtil.HttpCallBack() {
                    @Override
                    public void onOk(JSONObject obj) {
                        // Stopping the indicator first means it stops even when the code is not 1.
                        stopListRefresh();
                        if (isFirst) {
                            DialogUtil.dismissDialog();
                        }
                        int code = obj.optInt("code");
                        String msg = obj.optString("msg");
                        // Only code 1 counts as success, and only then are the rows and summaries
                        // touched.
                        if (code == 1) {
                            KeTangJingXuanPingJiaListBean mBean = GsonUtils.json2Bean
                                    (obj.toString(), KeTangJingXuanPingJiaListBean.class);
                            int all  = mBean.getZongPingJiaShu();
                            int hao  = mBean.getHaoPingShu();
                            int zhong  = mBean.getZhongPingShu();
                            int cha = mBean.getChaPingShu();
                            FragmentCommenLaoshi.setTextNum(all,hao,zhong,cha);
                            FragmentCommenFuwu.setPingfen(
                                    mBean.getPingJiaFenShu(),mBean.getPingJiaRenShu(),
                                    mBean.getFuWuTaiDuPingJia(),mBean.getMiaoShuXiangFuPingJia(),
                                    mBean.getXiangYingSuDuPingJia());
                            List<KeTangJingXuanPingJiaListBean.PingLunListEntity> commentList
                                    = mBean.getPingLunList();
                            // With pageSize 10, a reply of 10 rows leaves load-more on and a reply
                            // of 4 rows turns it off.
                            if (commentList.size() < pageSize) {
                                listView.setPullLoadEnable(false);
                            } else {
                                listView.setPullLoadEnable(true);
                            }
                            isFirst = false;
                            // Load-more appends to the rows on screen, while a refresh or the
                            // first load replaces them all.
                            if (loadMore) {
                                adapter.addList(commentList);
                            } else {
                                adapter.setList(commentList);
                            }
                        } else {
                            // A non-success code is handled like a network failure for paging.
                            restorePage();
                        }
                    }

                    @Override
                    public void onFail() {
                        stopListRefresh();
                        restorePage();
                        if (isFirst) {
                            // isFirst is still true after a failure, so a dialog from a first
                            // attempt is closed here.
                            DialogUtil.dismissDialog();
                        }
                    }

                    // Undoes the load-more increment only if pageNo still equals the page that was
                    // sent. For example, if page 4 fails, pageNo becomes 3, but a newer refresh
                    // that reset it to 1 is left alone.
                    void restorePage() {
                        if (loadMore && pageNo == page) {
                            pageNo = page - 1;
                        }
                    }

                    void stopListRefresh() {
                        if (loadMore) {
                            // Which indicator stops depends on isLoadMore at request time.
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
            // Refresh restarts at page 1 so that setList replaces the whole list.
            pageNo = 1;
            getData();
        }

        @Override
        public void onLoadMore() {
            isLoadMore = true;
            // Incremented before sending. restorePage reverts it if the page fails.
            pageNo += 1;
            getData();
        }
    };

    @Override
    protected void lazyLoad() {
        // Requests data only when the views exist and LazyFragment's isVisible is true.
        if(!isPrepared || !isVisible) {
            return;
        }
        //填充各控件的数据
        getData();
    }

}
