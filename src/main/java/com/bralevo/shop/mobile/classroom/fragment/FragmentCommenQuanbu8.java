/*
 * Shows a second comment category for the same "keTangId" taken from the "USER" preferences,
 * differing from its siblings by sending pingJiaLeiXing 3 and using the pingjia_quanbu1 layout.
 * Loading waits until initView has built the list and lazyLoad sees the fragment visible. The
 * XListView listener turns pulls into pages: refresh fetches page 1 and replaces the adapter
 * contents, and pull-up advances pageNo and appends. A successful reply also updates the tab
 * counts in FragmentCommenketang and the rating summary in FragmentCommenFuwu through their static
 * setters.
 */
package com.bralevo.shop.mobile.classroom.fragment;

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

public class FragmentCommenQuanbu8 extends LazyFragment{


    private XListView listView;
    /**
     * Controls the progress dialog. It is shown on every request until a reply with code 1 clears
     * this flag; failures leave it true.
     */
    boolean isFirst = true;
    private CommentManagerAdapter adapter;
    private SharedPreferences mSp;

    private boolean isLoadMore = false;

    private int pageNo = 1;//当前页码  必传
    private int pageSize = 10;//每页数量

    @Override
    protected int layoutResId() {
        return R.layout.pingjia_quanbu1;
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
        // Pull-up stays disabled until a reply contains at least 10 comments.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(mIXListViewListener);
        adapter = new CommentManagerAdapter(getActivity(),0);
        listView.setAdapter(adapter);
        // Must be set before lazyLoad runs, or the first fetch is skipped.
        isPrepared = true;
        lazyLoad();
    }


    /**
     * Relies on pageNo and isLoadMore already holding the page to fetch and whether to append. The
     * network check comes first so an offline attempt never leaves a page skipped.
     */
    private void getData() {

        if(!CommonUtils.isNetWorkConnected(getActivity())){
            showToast("网络不可用");
            // Stops the load-more spinner and gives back the page onLoadMore added. For example,
            // pageNo 2 → 3 on pull-up returns to 2, so the next pull-up still asks for page 3.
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



        RequestParams params = new RequestParams();
        params.put("keTangId", mSp.getString("keTangId", ""));
        params.put("pingJiaLeiXing", 3);

        params.put("xianShiLeiXing",1);

        params.put("dangQianYeMa", pageNo);
        params.put("meiYeShuLiang", 10);

        // The callbacks read these copies instead of the fields, which a later pull may already
        // have changed.
        final boolean loadMore = isLoadMore;
        final int page = pageNo;
        HttpUtil.startHttp(getActivity(), HttpUtil.URL_KETANGJINGXUANZHUYEPINGJIALIEBIAO, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                stopListRefresh();
                if (isFirst) {
                    DialogUtil.dismissDialog();
                }
                int code = obj.optInt("code");
                String msg = obj.optString("msg");
                if (code == 1) {
                    KeTangJingXuanPingJiaListBean mBean = GsonUtils.json2Bean(obj.toString(), KeTangJingXuanPingJiaListBean.class);

                    //设置全部中评好和差评的数量
                    int all = mBean.getZongPingJiaShu();
                    int hao = mBean.getHaoPingShu();
                    int zhong = mBean.getZhongPingShu();
                    int cha = mBean.getChaPingShu();
                    FragmentCommenketang.setTextNum(all,hao,zhong,cha);

                    FragmentCommenFuwu.setPingfen(mBean.getPingJiaFenShu(),mBean.getPingJiaRenShu(),
                            mBean.getFuWuTaiDuPingJia(),mBean.getMiaoShuXiangFuPingJia()
                            ,mBean.getXiangYingSuDuPingJia());


                    List<KeTangJingXuanPingJiaListBean.PingLunListEntity> commentList = mBean.getPingLunList();

                    // The page size is fixed at 10 here. A reply of 4 comments ends paging, while
                    // 10 allows another pull-up.
                    if (commentList.size() < 10) {
                        listView.setPullLoadEnable(false);
                    } else {
                        listView.setPullLoadEnable(true);
                    }

                    isFirst = false;
                    // isLoadMore as it was when the request was sent decides between append and
                    // replace.
                    if (loadMore) {
                        adapter.addList(commentList);
                    } else {
                        adapter.setList(commentList);
                    }

                } else if (loadMore && pageNo == page) {
                    // Undoes this load-more only when no newer pull has changed pageNo since the
                    // request was sent.
                    pageNo--;
                }
            }

            @Override
            public void onFail() {
                stopListRefresh();
                if (loadMore && pageNo == page) {
                    pageNo--;
                }
                if (isFirst) {
                    DialogUtil.dismissDialog();
                }
            }

            // The captured loadMore picks which indicator to stop. Only a refresh sets the shown
            // refresh time, to "刚刚".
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
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        getData();
    }

}
