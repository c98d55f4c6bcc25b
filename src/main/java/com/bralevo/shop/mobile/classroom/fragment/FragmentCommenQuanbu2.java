/*
 * Shows a paged list of comments for the classroom whose keTangId is kept in the "USER"
 * preferences, fetched ten at a time from URL_KETANGJINGXUANZHUYEPINGJIALIEBIAO into an XListView
 * with pull-down refresh and pull-up paging. initView sets up the list, marks the fragment
 * prepared and calls lazyLoad, and gestures then drive getData through the shared pageNo and
 * isLoadMore fields. A reply with code 1 also sends the total and three category counts to
 * FragmentCommenLaoshi and the rating figures to FragmentCommenFuwu before the rows are set or
 * appended. A progress dialog covers each request until the first success.
 */
package com.bralevo.shop.mobile.classroom.fragment;

import android.app.Activity;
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

public class FragmentCommenQuanbu2 extends LazyFragment {

    /**
     * Stays true until a code-1 reply arrives, so the progress dialog is shown for every attempt
     * before that.
     */
    boolean isFirst = true;
    private SharedPreferences mSp;
    private boolean isPrepared;

    @Override
    protected int layoutResId() {
        return R.layout.pingjia_quanbu2;
    }

    @Override
    protected void initData() {

    }

    private XListView listView;
    private CommentManagerAdapter adapter;

    @Override
    protected void initView() {
        mSp = getActivity().getSharedPreferences("USER", Activity.MODE_PRIVATE);
        listView = (XListView) layout.findViewById(R.id.comment_all_lst);
        // 不允许加载更多
        listView.setPullLoadEnable(false);
        // 允许下拉
        listView.setPullRefreshEnable(true);
        // 设置监听器
        listView.setXListViewListener(mIXListViewListener);
        adapter = new CommentManagerAdapter(getActivity(), 0);
        listView.setAdapter(adapter);
        // Set before lazyLoad so the call below can fetch immediately when the fragment is
        // visible.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * Pull-down starts over at page 1 in replace mode; pull-up raises pageNo before fetching.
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

    private void getData() {
        // While offline no request is sent; a toast is shown and the indicator is stopped.
        if (!CommonUtils.isNetWorkConnected(getActivity())) {
            showToast("网络不可用");
            if (isLoadMore) {
                // onLoadMore has already raised pageNo, so it is lowered back: 3 returns to 2, and
                // the next pull-up asks for 3 again.
                pageNo--;
                listView.stopLoadMore();
            } else {
                listView.stopRefresh();
            }
        } else {
            if (isFirst) {
                DialogUtil.showProgressDialog(getActivity());
            }
            RequestParams params = new RequestParams();
            // When no keTangId is stored, the parameter is sent as an empty string.
            params.put("keTangId", mSp.getString("keTangId", ""));
            params.put("pingJiaLeiXing", 1);
            params.put("xianShiLeiXing", 2);

            params.put("dangQianYeMa", pageNo);
            params.put("meiYeShuLiang", 10);
            // Copies of the mode and page tie the callbacks to this request, even if the fields
            // change while it is in flight.
            final boolean loadMore = isLoadMore;
            final int page = pageNo;
            HttpUtil.startHttp(getActivity(), HttpUtil.URL_KETANGJINGXUANZHUYEPINGJIALIEBIAO, params,
                    new HttpUtil.HttpCallBack() {

                        @Override
                        public void onOk(JSONObject obj) {
                            // Runs before parsing, so the list indicator stops even if the body
                            // cannot be read.
                            stopListRefresh();
                            // Closes the dialog this first request opened; isFirst is cleared only
                            // further down, after a code-1 reply.
                            if (isFirst) {
                                DialogUtil.dismissDialog();
                            }
                            int code = obj.optInt("code");
                            String msg = obj.optString("msg");

                            // Success here is code 1; any other code leaves the rows unchanged and
                            // only rolls back a load-more.
                            if (code == 1) {
                                KeTangJingXuanPingJiaListBean mBean = GsonUtils.json2Bean(obj.toString(), KeTangJingXuanPingJiaListBean.class);
                                int all = mBean.getZongPingJiaShu();
                                int hao = mBean.getHaoPingShu();
                                int zhong = mBean.getZhongPingShu();
                                int cha = mBean.getChaPingShu();
                                // Pushes the total count and the three category counts to the
                                // other fragment's static setter, in that order.
                                FragmentCommenLaoshi.setTextNum(all, hao, zhong, cha);
                                FragmentCommenFuwu.setPingfen(mBean.getPingJiaFenShu(), mBean.getPingJiaRenShu(), mBean.getFuWuTaiDuPingJia(), mBean.getMiaoShuXiangFuPingJia(), mBean.getXiangYingSuDuPingJia());

                                List<KeTangJingXuanPingJiaListBean.PingLunListEntity> commentList = mBean.getPingLunList();


                                // Fewer than 10 rows marks the last page: 6 rows disable pull-up,
                                // while exactly 10 keep it on until an empty page arrives.
                                if (commentList.size() < 10) {
                                    listView.setPullLoadEnable(false);
                                } else {
                                    listView.setPullLoadEnable(true);
                                }
                                // After the first success, later requests no longer show the
                                // progress dialog.
                                isFirst = false;
                                if (loadMore) {
                                    adapter.addList(commentList);
                                } else {
                                    adapter.setList(commentList);
                                }
                            } else if (loadMore && pageNo == page) {
                                // Rolls back only while pageNo still equals this request's page,
                                // so a refresh that reset it to 1 is not disturbed.
                                pageNo--;
                            }
                        }

                        @Override
                        public void onFail() {
                            stopListRefresh();
                            if (loadMore && pageNo == page) {
                                pageNo--;
                            }
                            // isFirst is not changed here, so the next attempt shows the dialog
                            // again.
                            if (isFirst) {
                                DialogUtil.dismissDialog();
                            }
                        }

                        // Ends the indicator that matches this request's mode; only a refresh sets
                        // the label to the text "刚刚".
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
    }

    /**
     * One-based page number sent as dangQianYeMa; the page size actually sent is the literal 10.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private boolean isLoadMore = false;

    @Override
    protected void lazyLoad() {

        // Fetches only once initView has set isPrepared and the fragment is visible.
        if (isPrepared && isVisible) {
            getData();
        }

    }
}
