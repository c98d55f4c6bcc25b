/*
 * Loads one category of comments for the id stored under "keTangId" in the "USER" preferences into
 * a pull-to-refresh XListView, sending pingJiaLeiXing 2 and xianShiLeiXing 1. Nothing is fetched
 * until initView marks the view ready and lazyLoad finds the fragment visible. After that,
 * pull-to-refresh restarts at page 1 and replaces the list, and pull-up loads the next page and
 * appends it. Each successful reply also pushes the totals to FragmentCommenketang.setTextNum and
 * the scores to FragmentCommenFuwu.setPingfen.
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

public class FragmentCommenQuanbu7 extends LazyFragment {


    private XListView listView;
    /**
     * Stays true until the first reply with code 1. While it is true, each request shows a
     * progress dialog and the reply or failure dismisses it, so later refreshes and page loads run
     * without a dialog.
     */
    boolean isFirst = true;
    private CommentManagerAdapter adapter;
    private SharedPreferences mSp;

    private boolean isLoadMore = false;

    private int pageNo = 1;//当前页码  必传
    private int pageSize = 10;//每页数量

    @Override
    protected int layoutResId() {
        return R.layout.pingjia_quanbu7;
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
        // Load-more starts off and is turned on only once a reply holds a full page of 10.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(mIXListViewListener);
        adapter = new CommentManagerAdapter(getActivity(),0);
        listView.setAdapter(adapter);
        // lazyLoad returns early until this is set, so a visibility change before the list exists
        // fetches nothing.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * Requests the page in pageNo. Callers must set pageNo and isLoadMore first, as the two
     * listener methods do.
     */
    private void getData() {
        if(!CommonUtils.isNetWorkConnected(getActivity())){
            showToast("网络不可用");
            // With no network, the increment made by onLoadMore is undone so the next pull-up asks
            // for the same page again, and the indicator that was started is stopped.
            if (isLoadMore) {
                pageNo--;
                listView.stopLoadMore();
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
        params.put("pingJiaLeiXing", 2);

        params.put("xianShiLeiXing",1);

        params.put("dangQianYeMa", pageNo);
        params.put("meiYeShuLiang", 10);

        // These copies fix what this request was, so its callbacks act on it even if a refresh or
        // another load-more changes the fields in the meantime.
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

                    // A short page means there is nothing more to load. For example, 7 items turns
                    // pull-up off, while exactly 10 leaves it on and the next page may come back
                    // empty.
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
                    // The roll-back happens only if pageNo still equals the page sent. If page 3
                    // fails, pageNo returns to 2, but if a refresh has reset it to 1 meanwhile, it
                    // stays 1.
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
