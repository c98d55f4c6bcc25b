/*
 * Lists comments for an organization, taking its id and user name from app.getTokenInfo(), and
 * pages them into a pull-to-refresh XListView through CommentManagerAdapter2. Refresh, pull-up and
 * the ReflashCallBack entry reFlash all set pageNo and isLoadMore and then call getData. A reply
 * with code 0 fills the four count labels of FragmentCommenjigouLaoshi from the first four
 * wordList entries, then replaces or appends the list. Any other code shows the server message and
 * rolls a load-more back.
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

public class FragmentCommenQuanbu9 extends LazyFragment implements ReflashCallBack{


    private XListView listView;
    boolean isFirst = true;
    private CommentManagerAdapter2 adapter;
    private SharedPreferences mSp;

    private boolean isLoadMore = false;

    private int pageNo = 1;//当前页码  必传
    private int pageSize = 10;//每页数量

    @Override
    protected int layoutResId() {
        return R.layout.pingjia_quanbu9;
    }

    @Override
    protected void initData() {

    }


    private boolean isPrepared;

    @Override
    protected void initView() {
        mSp = getActivity().getSharedPreferences("USER",
                getActivity().MODE_PRIVATE);
        listView = (XListView) layout.findViewById(R.id.comment_all_lst);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(mIXListViewListener);
        // The adapter receives this fragment as its ReflashCallBack, so it can make the list
        // reload from page 1 through reFlash.
        adapter = new CommentManagerAdapter2(getActivity(),1,this);
        listView.setAdapter(adapter);
        isPrepared = true;
        lazyLoad();
    }


    /**
     * Has no network check and no progress dialog. The request goes straight out, and the page is
     * rolled back only in the callbacks.
     */
    public void getData() {


        RequestParams params = new RequestParams();
        params.put("type", "0");
        params.put("keyWord", "all");
        // The organization id is the first entry of the token's org list.
        params.put("objectID", app.getTokenInfo().getData().getOrg().get(0).getId()); // 机构id
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("ruankuUserName", app.getTokenInfo().getData().getRuankoUserName());
        params.put("role", 1);

        // Captured so the callbacks judge this request, not whatever a later pull set.
        final boolean loadMore = isLoadMore;
        final int page = pageNo;
        HttpUtil.startHttp(getActivity(), HttpUtil.COMPANYCOMMENTLISTV2, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                stopListRefresh();
                ParentCommentBean parentCommentBean = new Gson().fromJson(obj.toString(),ParentCommentBean.class);
                // Success here is code 0, unlike the code 1 checked by the other comment lists.
                if(parentCommentBean.getCode()==0){
                    // wordList entries 0 to 3 map to the all, good, medium and bad counts, in
                    // setTextNum's argument order, so the reply must hold at least four entries.
                    FragmentCommenjigouLaoshi.setTextNum(parentCommentBean.getData().getWordList().get(0).getNum(),parentCommentBean.getData().getWordList().get(1).getNum(),
                            parentCommentBean.getData().getWordList().get(2).getNum(),parentCommentBean.getData().getWordList().get(3).getNum());
                    List<ParentCommentBean.DataBean.CommentListBean> commentList = parentCommentBean.getData().getCommentList();
                    // A reply under 10 items, pageSize's value, means it was the last page and
                    // disables pull-up.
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
                }else{
                    showToast(parentCommentBean.getMsg());
                    // Gives back the page a load-more took, unless a newer pull has already
                    // changed pageNo.
                    if (loadMore && pageNo == page) {
                        pageNo--;
                    }
                }
            }

            @Override
            public void onFail() {
                stopListRefresh();
                if (loadMore && pageNo == page) {
                    pageNo--;
                }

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

    @Override
    public void reFlash() {
        isLoadMore = false;
        pageNo = 1;
        getData();
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        getData();
    }

}
