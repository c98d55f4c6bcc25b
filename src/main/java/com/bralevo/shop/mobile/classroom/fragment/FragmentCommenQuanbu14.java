/*
 * Shows a paged list of comments for the keyword "good", fetched from COMPANYCOMMENTLISTV2 into an
 * XListView that supports pull-down refresh and pull-up paging. initView builds the list and its
 * adapter, marks the fragment prepared, then calls lazyLoad, which fetches only while the fragment
 * is visible. Refresh gestures, load-more gestures and the adapter's reFlash callback all reach
 * getData through the shared pageNo and isLoadMore fields. Each successful response sends four
 * word counts to FragmentCommenjigouketang.setTextNum and then either replaces or extends the
 * adapter's rows.
 */
package com.bralevo.shop.mobile.classroom.fragment;

import android.app.Activity;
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

public class FragmentCommenQuanbu14 extends LazyFragment implements ReflashCallBack {
    private XListView listView;

    boolean isFirst = true;
    /**
     * Mode of the next request: false replaces the rows and true appends them; getData reads it
     * once per request.
     */
    private boolean isLoadMore = false;
    /**
     * One-based page that the next request asks for; it is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private CommentManagerAdapter2 adapter;

    @Override
    protected int layoutResId() {
        return R.layout.pingjia_quanbu14;
    }

    @Override
    protected void initData() {

    }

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
        // Passes this fragment as the ReflashCallBack, which gives the adapter a way to call
        // reFlash.
        adapter = new CommentManagerAdapter2(getActivity(), 2, this);
        listView.setAdapter(adapter);
        // Set before lazyLoad so the call just below can fetch at once if the fragment is already
        // visible.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * Pull-down restarts at page 1 in replace mode; pull-up raises pageNo first so the request
     * asks for the following page.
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
    private SharedPreferences mSp;
    private boolean isPrepared;

    public void getData() {
        RequestParams params = new RequestParams();
        params.put("type", "1");
        params.put("keyWord", "good");
        params.put("objectID", app.getTokenInfo().getData().getOrg().get(0).getId());
        params.put("pageNo",pageNo);
        params.put("pageSize",pageSize);
        params.put("ruankuUserName", app.getTokenInfo().getData().getRuankoUserName());
        params.put("role", 1);
        // Snapshots the mode and the page so the callback acts on the request it belongs to, even
        // if a gesture changes the fields before the reply arrives.
        final boolean loadMore = isLoadMore;
        final int page = pageNo;
        HttpUtil.startHttp(getActivity(), HttpUtil.COMPANYCOMMENTLISTV2, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                // Runs before parsing, so the indicator stops even when the body cannot be parsed.
                stopListRefresh();
                ParentCommentBean parentCommentBean = new Gson().fromJson(obj.toString(), ParentCommentBean.class);
                if (parentCommentBean.getCode() == 0) {
                    // The four counts are taken by position, so wordList must hold at least four
                    // entries.
                    FragmentCommenjigouketang.setTextNum(
                            parentCommentBean.getData().getWordList().get(0).getNum(),
                            parentCommentBean.getData().getWordList().get(1).getNum(),
                            parentCommentBean.getData().getWordList().get(2).getNum(),
                            parentCommentBean.getData().getWordList().get(3).getNum());

                    List<ParentCommentBean.DataBean.CommentListBean> commentList = parentCommentBean.getData().getCommentList();

                    // A short page means the list has ended: 7 rows turn pull-up off, while
                    // exactly 10 leave it on and a later empty page turns it off.
                    if (commentList.size() < 10) {
                        listView.setPullLoadEnable(false);
                    } else {
                        listView.setPullLoadEnable(true);
                    }
                    if (loadMore) {
                        adapter.addList(commentList);
                    } else {
                        adapter.setList(commentList);
                    }
                } else {
                    // Undoes the increment from onLoadMore so the same page is requested again; if
                    // a refresh has since reset pageNo to 1, a failed page 3 no longer matches and
                    // nothing changes.
                    if (loadMore && pageNo == page) {
                        pageNo--;
                    }
                    showToast(parentCommentBean.getMsg());
                }
            }

            @Override
            public void onFail() {
                if (loadMore && pageNo == page) {
                    pageNo--;
                }
                stopListRefresh();
            }

            // Stops whichever indicator started this request; only a refresh also sets the label
            // to the text "刚刚".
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

    /**
     * Works like a pull-down refresh: it reloads from page 1 and replaces all rows.
     */
    @Override
    public void reFlash() {
        isLoadMore = false;
        pageNo = 1;
        getData();
    }

    /**
     * Fetches only after initView has set isPrepared and while the fragment is visible.
     */
    @Override
    protected void lazyLoad() {
        if (isPrepared && isVisible) {
            getData();
        }
    }
}
