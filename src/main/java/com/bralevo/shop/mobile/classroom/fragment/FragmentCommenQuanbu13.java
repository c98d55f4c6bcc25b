/*
 * Fetches the org's comments with type "1" and keyword "all" into a pull-to-refresh XListView, one
 * page of ten at a time. initView builds the list, and lazyLoad then runs getData if the fragment
 * is visible. Refresh, load-more and the adapter's reFlash set the shared isLoadMore and pageNo
 * fields before calling getData. A successful reply replaces or appends rows and sends four counts
 * to FragmentCommenjigouketang.
 */
package com.bralevo.shop.mobile.classroom.fragment;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.bralevo.shop.mobile.classroom.adapter.CommentManagerAdapter2;
import com.bralevo.shop.mobile.classroom.domain.ParentCommentBean;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.ReflashCallBack;
import com.bralevo.shop.mobile.classroom.widget.mylistview.XListView;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.json.JSONObject;

public class FragmentCommenQuanbu13 extends LazyFragment implements ReflashCallBack {
    private XListView listView;
    private SharedPreferences mSp;
    private CommentManagerAdapter2 adapter;
    /**
     * Decides whether the next reply replaces (false) or extends (true) the rows; getData freezes
     * it per request.
     */
    private boolean isLoadMore = false;
    private int pageNo = 1;
    private int pageSize = 10;
    private boolean isPrepared;

    @Override
    protected int layoutResId() {
        return R.layout.pingjia_quanbu13;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mSp = getActivity().getSharedPreferences("USER", getActivity().MODE_PRIVATE);
        listView = (XListView) layout.findViewById(R.id.comment_all_lst);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(mIXListViewListener);
        // Unlike the other comment lists, the adapter is created with 2, and it also gets this
        // fragment as its ReflashCallBack.
        adapter = new CommentManagerAdapter2(getActivity(), 2, this);
        listView.setAdapter(adapter);
        isPrepared = true;
        lazyLoad();
    }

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
            // Advanced before the request, so a failure must step it back.
            pageNo++;
            getData();
        }
    };

    public void getData() {
        RequestParams params = new RequestParams();
        params.put("type", "1");
        params.put("keyWord", "all");
        // Uses the first org's id from the token; an empty org list throws here.
        params.put("objectID", app.getTokenInfo().getData().getOrg().get(0).getId());
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("ruankuUserName", app.getTokenInfo().getData().getRuankoUserName());
        params.put("role", 1);
        final boolean loadMore = isLoadMore;
        // Snapshots let the callback undo only its own page change.
        final int page = pageNo;
        HttpUtil.startHttp(getActivity(), HttpUtil.COMPANYCOMMENTLISTV2, params, new HttpUtil.HttpCallBack() {

            @Override
            public void onOk(JSONObject obj) {
                // Runs first, so the indicator stops even when the reply carries an error code.
                stopListRefresh();
                ParentCommentBean parentCommentBean = new Gson().fromJson(obj.toString(), ParentCommentBean.class);
                if (parentCommentBean.getCode() == 0) {
                    // Here the four wordList counts go to FragmentCommenjigouketang rather than
                    // FragmentCommenjigouLaoshi.
                    FragmentCommenjigouketang.setTextNum(parentCommentBean.getData().getWordList().get(0).getNum(),
                            parentCommentBean.getData().getWordList().get(1).getNum(),
                            parentCommentBean.getData().getWordList().get(2).getNum(),
                            parentCommentBean.getData().getWordList().get(3).getNum());
                    List<ParentCommentBean.DataBean.CommentListBean> list = parentCommentBean.getData().getCommentList();
                    // For example, 10 rows keeps load-more enabled, and 3 rows disables it.
                    if (list.size() < 10) {
                        listView.setPullLoadEnable(false);
                    } else {
                        listView.setPullLoadEnable(true);
                    }
                    if (loadMore) {
                        adapter.addList(list);
                    } else {
                        adapter.setList(list);
                    }

                } else {
                    if (loadMore && pageNo == page) {
                        pageNo--;
                    }
                    showToast(parentCommentBean.getMsg());
                }
            }

            @Override
            public void onFail() {
                // Load-more from 1 to 2 fails and pageNo returns to 1, unless a refresh has
                // already set pageNo to another value.
                if (loadMore && pageNo == page) {
                    pageNo--;
                }
                stopListRefresh();
            }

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

    @Override
    public void reFlash() {
        isLoadMore = false;
        pageNo = 1;
        getData();
    }

    @Override
    protected void lazyLoad() {
        // Both conditions must hold; isPrepared becomes true only at the end of initView.
        if (!isPrepared || !isVisible) {
            return;
        }
        getData();
    }
}
