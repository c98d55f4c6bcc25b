/*
 * Loads classroom reviews into an XListView one page at a time, sending pingJiaLeiXing 0,
 * xianShiLeiXing 1 and the keTangId kept in the "USER" preferences. initView sets up the list,
 * adapter and pull listener, sets isPrepared and calls lazyLoad, which fetches only when the
 * fragment is visible. Pull-to-refresh sets pageNo to 1 and replaces the rows, and load-more
 * raises pageNo and appends. A successful reply also passes summary counts to
 * FragmentCommenketang.setTextNum and scores to FragmentCommenFuwu.setPingfen, and a failed
 * load-more lowers pageNo again.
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

public class FragmentCommenQuanbu5  extends LazyFragment {

    private XListView listView;
    private CommentManagerAdapter adapter;
    private SharedPreferences mSp;
    /**
     * Cleared only by a successful reply. Until then, each request shows the progress dialog.
     */
    boolean isFirst = true;
    /**
     * Written by the pull listener before getData. Each request copies it so its callback knows
     * whether to stop the refresh or the load-more indicator.
     */
    private boolean isLoadMore = false;
    /**
     * One-based page sent as dangQianYeMa. It is advanced before a load-more and restored if that
     * page fails.
     */
    private int pageNo = 1;
    /**
     * A page with fewer rows than this ends paging. meiYeShuLiang is sent as a literal 10, so the
     * two must match.
     */
    private int pageSize = 10;
    /**
     * Becomes true only at the end of initView, so lazyLoad never calls getData before listView,
     * adapter and mSp are set.
     */
    private boolean isPrepared;
    @Override
    protected int layoutResId() {
        return R.layout.pingjia_quanbu5;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {
        // The saved keTangId decides which classroom is queried. If it is missing, an empty string
        // is sent.
        mSp = getActivity().getSharedPreferences(
                "USER", Context.MODE_PRIVATE);

        listView = (XListView) layout.findViewById(R.id.comment_all_lst);
        // Load-more starts off and is enabled only after a full page arrives.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(mIXListViewListener);
        adapter = new CommentManagerAdapter(getActivity(), 0);
        listView.setAdapter(adapter);
        // Must be set before the lazyLoad call, which checks it first.
        isPrepared = true;
        lazyLoad();
    }


    /**
     * 获取课堂评价列表
     */
    private void getData() {
        // When offline, no request goes out. The load-more increment already applied to pageNo is
        // undone, and the started indicator is stopped.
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
        // The progress dialog appears only until one load succeeds.
        if (isFirst) {
            DialogUtil.showProgressDialog(getActivity());
        }
        RequestParams params = new RequestParams();
        params.put("keTangId", mSp.getString("keTangId", ""));
        params.put("pingJiaLeiXing", 0);
        params.put("xianShiLeiXing", 1);
        params.put("dangQianYeMa", pageNo);
        params.put("meiYeShuLiang", 10);
        // The callbacks use these copies rather than the fields. For example, a load-more sends
        // page 2, and a refresh before the reply sets pageNo to 1 while page stays 2, so no
        // rollback happens.
        final boolean loadMore = isLoadMore;
        final int page = pageNo;
        HttpUtil.startHttp(getActivity(), HttpUtil.URL_KETANGJINGXUANZHUYEPINGJIALIEBIAO,
                params, new HttpUtil.HttpCallBack() {
                    @Override
                    public void onOk(JSONObject obj) {
                        // Stopping the indicator first ensures it stops whatever the code is.
                        stopListRefresh();
                        if (isFirst) {
                            DialogUtil.dismissDialog();
                        }
                        int code = obj.optInt("code");
                        String msg = obj.optString("msg");
                        // Only code 1 is success. Otherwise the list keeps its rows.
                        if (code == 1) {
                            KeTangJingXuanPingJiaListBean mBean = GsonUtils.json2Bean
                                    (obj.toString(), KeTangJingXuanPingJiaListBean.class);
                            int all  = mBean.getZongPingJiaShu();
                            int hao  = mBean.getHaoPingShu();
                            int zhong  = mBean.getZhongPingShu();
                            int cha = mBean.getChaPingShu();
                            // The counts are pushed on every successful page, including appended
                            // ones.
                            FragmentCommenketang.setTextNum(all,hao,zhong,cha);
                            FragmentCommenFuwu.setPingfen(
                                    mBean.getPingJiaFenShu(),mBean.getPingJiaRenShu(),
                                    mBean.getFuWuTaiDuPingJia(),mBean.getMiaoShuXiangFuPingJia(),
                                    mBean.getXiangYingSuDuPingJia());
                            List<KeTangJingXuanPingJiaListBean.PingLunListEntity> commentList
                                    = mBean.getPingLunList();
                            // With pageSize 10, a reply of 10 rows keeps load-more available, and
                            // a reply of 3 rows turns it off.
                            if (commentList.size() < pageSize) {
                                listView.setPullLoadEnable(false);
                            } else {
                                listView.setPullLoadEnable(true);
                            }
                            isFirst = false;
                            // Load-more adds rows after the existing ones, while a refresh or the
                            // first load replaces the list.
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
                        // This is the same guarded rollback used for a non-success code.
                        if (loadMore && pageNo == page) {
                            pageNo -= 1;
                        }
                        if (isFirst) {
                            // Because only success clears isFirst, a dialog shown for a failed
                            // first attempt is closed here.
                            DialogUtil.dismissDialog();
                        }
                    }

                    void stopListRefresh() {
                        // Reads isLoadMore at request time to choose which indicator to stop.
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
            // Refresh always returns to page 1, and setList then replaces every row.
            pageNo = 1;
            getData();
        }

        @Override
        public void onLoadMore() {
            isLoadMore = true;
            // Advances before the request is sent. Failure paths decrement it again.
            pageNo += 1;
            getData();
        }
    };

    @Override
    protected void lazyLoad() {
        // Nothing is fetched until initView has run and LazyFragment reports the fragment visible.
        if(!isPrepared || !isVisible) {
            return;
        }
        //填充各控件的数据
        getData();
    }

}
