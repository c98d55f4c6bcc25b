/*
 * Fetches one order list in pages of 10 into a pull-to-refresh XRecyclerView, filtered by the
 * status a subclass supplies through shiYongZhuangTai. initView configures the list and its
 * loading listener, and initData caches the status and loads page 1. Refresh and load-more adjust
 * pageNum and isLoadMore before each getData call. The request callback replaces or appends the
 * adapter's list, and both success and failure callbacks ignore replies that a newer request has
 * overtaken.
 */
package com.bralevo.shop.mobile.classroom.fragment.order;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.bralevo.shop.mobile.classroom.adapter.YkOrderAdapter;
import com.bralevo.shop.mobile.classroom.domain.YkOrder;
import com.bralevo.shop.mobile.classroom.fragment.MainFragment;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.widget.xrecyclerview.XRecyclerUtils;
import com.bralevo.shop.mobile.classroom.widget.xrecyclerview.XRecyclerView;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class YkBaseOrderFragment extends MainFragment{
   /**
    * Assigned in initView; the callbacks use it to stop the spinner of the request they answer.
    */
   XRecyclerView mOrderRecyclerView;
   LinearLayoutManager layoutManager;
    /**
     * 实体
     */
    private YkOrder mOrderListBean;
    /**
     * 使用状态
     */
    private int shiYongZhuangTai = 0;
    /**
     * 集合
     */
    private List<YkOrder.DataBean> mList = new ArrayList<>();
    /**
     * 是否加载更多
     */
    private boolean isLoadMore = false;
    /**
     * 当前页/每页数量
     */
    private int pageNum = 1,  pageSize = 10;
    /**
     * adapter
     */
    private YkOrderAdapter adapter = null;
    @Override
    protected int layoutResId() {
        return R.layout.recyclerview_layout;
    }

    @Override
    protected void initView() {
        mOrderRecyclerView = (XRecyclerView) layout.findViewById(
                R.id.order_recyclerView);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mOrderRecyclerView.setLayoutManager(layoutManager);
        mOrderRecyclerView.setRefreshProgressStyle(22);
        mOrderRecyclerView.setLoadingMoreProgressStyle(7);
        mOrderRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mOrderRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is empty until getData's callback fills it, with setList after a refresh or
        // addList after a load-more.
        adapter = new YkOrderAdapter(getActivity());
        // The page state changes before getData reads it. A refresh resets to page 1 in replace
        // mode, and a load-more advances one page in append mode.
        mOrderRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                isLoadMore = false;
                getData();
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                pageNum++;
                getData();
            }
        });
        mOrderRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Cached first because getData reads this field rather than the abstract method.
        shiYongZhuangTai=shiYongZhuangTai();
        getData();
    }

    /**
     * 获取数据
     */
    private void getData(){
        RequestParams params=new RequestParams();
        // orgId is taken from the first org in the token info. pageNo starts at 1, and pageSize is
        // 10.
        params.put("orgId",app.getTokenInfo().getData().getOrg().get(0).getId());
        params.put("yongHuId",app.getTokenInfo().getData().getYongHuId());
        //'-1、已退款 0、未付款 1、已付款 2、已管理员审核'
        params.put("status",shiYongZhuangTai);
        params.put("pageNo",pageNum);
        params.put("pageSize",pageSize);
        // The callback drops a reply whose request no longer matches the current isLoadMore and
        // pageNum, after stopping that request's spinner.
        final boolean requestLoadMore = isLoadMore;
        final int requestPage = pageNum;
        HttpUtil.startHttp(getActivity(), HttpUtil.organization_primecourseOrder, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject result) {
                // Example: a load-more for page 2 is pending when a refresh sets pageNum back to
                // 1. The page-2 reply then fails this check and only stops its own spinner instead
                // of appending onto the new list.
                if (requestLoadMore != isLoadMore || requestPage != pageNum) {
                    XRecyclerUtils.fallStopRefresh(requestLoadMore,mOrderRecyclerView,requestPage);
                    return;
                }
                // Once past the check, isLoadMore and pageNum equal the snapshot, so the fields
                // below give this request's own mode and page.
                mOrderListBean= GsonUtils.json2Bean(result.toString(),YkOrder.class);
                // Success here is the numeric code 0. Any other code stops the spinner without
                // touching the list or pageNum.
                if (mOrderListBean.getCode()==0){
                    XRecyclerUtils.setRefreshAndLoad(isLoadMore,mOrderListBean.getData(),pageSize,mOrderRecyclerView);
                    if (isLoadMore){
                        adapter.addList(mOrderListBean.getData());
                    }else {
                        mOrderRecyclerView.setPullRefreshEnabled(true);
                        adapter.setList(mOrderListBean.getData());
                    }
                }else {
                    XRecyclerUtils.fallStopRefresh(isLoadMore,mOrderRecyclerView,pageNum);
                }
            }

            @Override
            public void onFail() {
                // A stale failure only stops its own spinner, so it cannot roll back a page
                // counter that a newer request now owns.
                if (requestLoadMore != isLoadMore || requestPage != pageNum) {
                    XRecyclerUtils.fallStopRefresh(requestLoadMore,mOrderRecyclerView,requestPage);
                    return;
                }
                XRecyclerUtils.fallStopRefresh(isLoadMore,mOrderRecyclerView,pageNum);
                // Rolls back the page that a failed load-more advanced. For example, page 4 fails,
                // pageNum becomes 3, and the next onLoadMore asks for page 4 again. A failed
                // refresh keeps page 1.
                if (isLoadMore) {
                    pageNum--;
                }
            }
        });
    }

    /**
     * 使用状态
     * @return
     */
    protected abstract int shiYongZhuangTai();
}
