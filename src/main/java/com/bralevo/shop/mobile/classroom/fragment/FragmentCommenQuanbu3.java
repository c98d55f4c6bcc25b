/*
 * Shows a paged list of classroom reviews in an XListView, loaded over HTTP for the keTangId
 * stored in the "USER" preferences. initView sets up the list, adapter and pull listener, marks
 * the fragment prepared, then calls lazyLoad, which fetches only when the fragment is also
 * visible. Pull-to-refresh resets pageNo to 1 and replaces the rows, and load-more advances pageNo
 * and appends. Each successful reply also passes summary counts and scores to static setters on
 * FragmentCommenLaoshi and FragmentCommenFuwu, and enables load-more only when a full page came
 * back.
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

public class FragmentCommenQuanbu3 extends LazyFragment {
    private XListView listView;
    private CommentManagerAdapter adapter;
    private SharedPreferences mSp;
    /**
     * Stays true until the first successful reply. While it is true, each request shows a blocking
     * progress dialog, so a retry after an early failure shows it again.
     */
    boolean isFirst = true;
    /**
     * Set by the pull listener just before getData. The request takes a snapshot of it so its
     * callback stops the right indicator.
     */
    private boolean isLoadMore = false;
    /**
     * One-based page number sent as dangQianYeMa. onLoadMore raises it before the request, and a
     * failed load-more rolls it back so the next attempt asks for the same page.
     */
    private int pageNo = 1;
    /**
     * A reply with fewer rows than this counts as the last page. The request sends a literal 10
     * for meiYeShuLiang, so change the two together.
     */
    private int pageSize = 10;
    /**
     * Set only at the end of initView. It guards lazyLoad so that getData never runs before
     * listView, adapter and mSp are assigned.
     */
    private boolean isPrepared;
    @Override
    protected int layoutResId() {
        return R.layout.pingjia_quanbu3;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {
        // The stored keTangId picks the classroom whose reviews are fetched. If none was saved, an
        // empty string is sent.
        mSp = getActivity().getSharedPreferences(
                "USER", Context.MODE_PRIVATE);

        listView = (XListView) layout.findViewById(R.id.comment_all_lst);
        // Load-more stays off until a reply returns a full page, so the user cannot page past a
        // short or empty list.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(mIXListViewListener);
        adapter = new CommentManagerAdapter(getActivity(), 0);
        listView.setAdapter(adapter);
        // Must be set before lazyLoad, which returns early without it.
        isPrepared = true;
        lazyLoad();
    }


    /**
     * 获取课堂评价列表
     */
    private void getData() {
        // When offline, no request is sent. The listener has already advanced pageNo for a
        // load-more, so it is undone here, and the indicator that was started is stopped.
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
        // The dialog appears only until one load succeeds. Later pulls rely on the list's own
        // indicators.
        if (isFirst) {
            DialogUtil.showProgressDialog(getActivity());
        }
        RequestParams params = new RequestParams();
        params.put("keTangId", mSp.getString("keTangId", ""));
        params.put("pingJiaLeiXing", 2);
        params.put("xianShiLeiXing", 2);
        params.put("dangQianYeMa", pageNo);
        params.put("meiYeShuLiang", 10);
        // These snapshots give the callbacks this request's mode and page, not values changed by a
        // later pull. For example, a load-more sends page 3, and a refresh before the reply sets
        // pageNo to 1 while page stays 3.
        final boolean loadMore = isLoadMore;
        final int page = pageNo;
        HttpUtil.startHttp(getActivity(), HttpUtil.URL_KETANGJINGXUANZHUYEPINGJIALIEBIAO,
                params, new HttpUtil.HttpCallBack() {
                    @Override
                    public void onOk(JSONObject obj) {
                        stopListRefresh();
                        if (isFirst) {
                            DialogUtil.dismissDialog();
                        }
                        int code = obj.optInt("code");
                        String msg = obj.optString("msg");
                        // Only code 1 is treated as success. Any other code leaves the rows
                        // unchanged.
                        if (code == 1) {
                            KeTangJingXuanPingJiaListBean mBean = GsonUtils.json2Bean
                                    (obj.toString(), KeTangJingXuanPingJiaListBean.class);
                            int all  = mBean.getZongPingJiaShu();
                            int hao  = mBean.getHaoPingShu();
                            int zhong  = mBean.getZhongPingShu();
                            int cha = mBean.getChaPingShu();
                            // The summary setters run on every successful page, load-more pages
                            // included.
                            FragmentCommenLaoshi.setTextNum(all,hao,zhong,cha);
                            FragmentCommenFuwu.setPingfen(
                                    mBean.getPingJiaFenShu(),mBean.getPingJiaRenShu(),
                                    mBean.getFuWuTaiDuPingJia(),mBean.getMiaoShuXiangFuPingJia(),
                                    mBean.getXiangYingSuDuPingJia());
                            List<KeTangJingXuanPingJiaListBean.PingLunListEntity> commentList
                                    = mBean.getPingLunList();
                            // With pageSize 10, a reply of 10 rows keeps load-more on, and a reply
                            // of 7 rows turns it off as the final page.
                            if (commentList.size() < pageSize) {
                                listView.setPullLoadEnable(false);
                            } else {
                                listView.setPullLoadEnable(true);
                            }
                            isFirst = false;
                            // Load-more appends to the rows already shown. A refresh or the first
                            // load replaces them.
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
                        // Only success clears isFirst, so the dialog shown for a first attempt is
                        // still closed on failure.
                        if (isFirst) {
                            DialogUtil.dismissDialog();
                        }
                    }

                    void stopListRefresh() {
                        // Reads isLoadMore as it was when the request was sent.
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
            // Refresh always restarts from page 1, so setList replaces every row.
            isLoadMore = false;
            pageNo = 1;
            getData();
        }

        @Override
        public void onLoadMore() {
            isLoadMore = true;
            // Advances before the request is sent. The callbacks decrement it again if this page
            // fails.
            pageNo += 1;
            getData();
        }
    };

    @Override
    protected void lazyLoad() {
        // Fetches only when the views are built and isVisible, a LazyFragment field, is true.
        if (!isPrepared || !isVisible) {
            return;
        }
        //填充各控件的数据
        getData();
    }


}
