/*
 * Loads a paged list of evaluations into an XListView and pushes the totals from each response to
 * the static setters of FragmentCommenLaoshi and FragmentCommenFuwu. lazyLoad starts loading only
 * once the view is built and the fragment is visible. Pull-to-refresh reloads page 1, and
 * load-more asks for the next page. pageNo is moved before each request and rolled back when a
 * load-more cannot complete.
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

/**
 * 全部评价
 */
public class FragmentCommenQuanbu1 extends LazyFragment {
    private SharedPreferences mSp;
    /**
     * Stays true until a response with code 1 arrives, so the progress dialog shows on every
     * attempt until one succeeds.
     */
    boolean isFirst = true;
    private boolean isLoadMore = false;
    private XListView listView;
    private int pageNo = 1;
    private int pageSize = 10;
    private CommentManagerAdapter adapter;
    /**
     * onRefresh restarts at page 1 and replaces the list. onLoadMore raises pageNo first, so
     * getData requests the next page.
     */
    private XListView.IXListViewListener mIXListViewListener = new XListView.IXListViewListener() {

        @Override
        public void onRefresh() {
            isLoadMore = false;
            pageNo = 1;
            getData();
        }

        @Override
        public void onLoadMore() {
            isLoadMore = true;
            pageNo++;
            getData();
        }
    };

    /**
     * 请求网络数据
     */
    private void getData() {
        // Without a network connection the header or footer is stopped at once, and a load-more
        // undoes its pageNo++ so the next try asks for the same page.
        if (!CommonUtils.isNetWorkConnected(getActivity())) {
            showToast("网络不可用");
            if (isLoadMore) {
                listView.stopLoadMore();
                pageNo--;
            } else {
                listView.stopRefresh();
            }
            return;
        }
        if (isFirst) {
            DialogUtil.showProgressDialog(getActivity());
        }
        RequestParams p = new RequestParams();
        p.put("keTangId", mSp.getString("keTangId", ""));
        p.put("pingJiaLeiXing", 0);
        p.put("xianShiLeiXing", 2);
        p.put("dangQianYeMa", pageNo);
        p.put("meiYeShuLiang", 10);// 每页显示10条
        // The callback runs later, so it uses copies of the mode and page taken now; a refresh or
        // load-more started in between changes the fields.
        final boolean loadMore = isLoadMore;
        final int page = pageNo;
        HttpUtil.startHttp(getActivity(), HttpUtil.URL_KETANGJINGXUANZHUYEPINGJIALIEBIAO, p, new HttpUtil.HttpCallBack() {
            @Override
            public void onFail() {
                stopListRefresh();
                // Rolls back only if pageNo still equals the page this request asked for. For
                // example, load-more from page 1 requests 2, and a failure sets pageNo back to 1;
                // if a refresh has already reset pageNo to 1, nothing is subtracted.
                if (loadMore && pageNo == page) {
                    pageNo--;
                }
                if (isFirst) {
                    DialogUtil.dismissDialog();
                }
            }

            @Override
            public void onOk(JSONObject obj) {
                stopListRefresh();
                if (isFirst) {
                    DialogUtil.dismissDialog();
                }
                int code = obj.optInt("code");
                obj.optString("msg");
                if (code == 1) {
                    KeTangJingXuanPingJiaListBean mBean = GsonUtils.json2Bean(obj.toString(), KeTangJingXuanPingJiaListBean.class);
                    int all = mBean.getZongPingJiaShu();
                    int hao = mBean.getHaoPingShu();
                    int zhong = mBean.getZhongPingShu();
                    int cha = mBean.getChaPingShu();
                    // These static calls write into the views of FragmentCommenLaoshi and
                    // FragmentCommenFuwu, so both must have run initView before the response
                    // arrives.
                    FragmentCommenLaoshi.setTextNum(all, hao, zhong, cha);
                    FragmentCommenFuwu.setPingfen(mBean.getPingJiaFenShu(), mBean.getPingJiaRenShu(), mBean.getFuWuTaiDuPingJia(), mBean.getMiaoShuXiangFuPingJia(), mBean.getXiangYingSuDuPingJia());
                    final List<KeTangJingXuanPingJiaListBean.PingLunListEntity> commentList = mBean.getPingLunList();
                    // Getting fewer than the 10 requested items means the last page was reached: 7
                    // items turn load-more off, while exactly 10 keep it on even if the next page
                    // is empty.
                    if (commentList.size() < 10) {
                        listView.setPullLoadEnable(false);
                    } else {
                        listView.setPullLoadEnable(true);
                    }
                    isFirst = false;
                    if (loadMore) {
                        adapter.addList(commentList);
                    } else {
                        adapter.setList(commentList);
                    }

                } else if (loadMore && pageNo == page) {
                    // For load-more, a code other than 1 is treated like a failure, with the same
                    // guard against a newer request.
                    pageNo--;
                }
            }

            // Stops the indicator that matches the captured mode; a refresh also resets its time
            // label.
            void stopListRefresh() {
                if (loadMore) {
                    listView.stopLoadMore();
                } else {
                    listView.stopRefresh();
                    listView.setRefreshTime("刚刚");
                }
            }
        });
    }

    private boolean isPrepared;


    @Override
    protected int layoutResId() {
        return R.layout.pingjia_quanbu1;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mSp = getActivity().getSharedPreferences("USER", Context.MODE_PRIVATE);
        listView = (XListView) layout.findViewById(R.id.comment_all_lst);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(mIXListViewListener);
        adapter = new CommentManagerAdapter(getActivity(), 0);
        listView.setAdapter(adapter);
        isPrepared = true;
        lazyLoad();
    }

    /**
     * Requires both flags, so a call made before initView, or while the fragment is hidden, does
     * nothing.
     */
    @Override
    protected void lazyLoad() {
        if (isPrepared && isVisible) {
            getData();
        }
    }
}
