/*
 * Loads one order list page by page into a pull-to-refresh XRecyclerView, filtered by the status a
 * subclass returns from shiYongZhuangTai. initView sets up the list and its loading listener, and
 * initData caches the status and fetches page 1. A pull-to-refresh or a scroll to the end adjusts
 * the page counter and isLoadMore, then calls getData again. getData posts the request; its
 * callback replaces the adapter list after a refresh and appends to it after a load-more, and it
 * drops replies that a later request has overtaken.
 */
package com.bralevo.shop.mobile.classroom.fragment.order;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.bralevo.shop.mobile.classroom.adapter.PkOrderAdapter;
import com.bralevo.shop.mobile.classroom.domain.OrderListBean;
import com.bralevo.shop.mobile.classroom.fragment.MainFragment;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.MyDecoration;
import com.bralevo.shop.mobile.classroom.widget.xrecyclerview.XRecyclerUtils;
import com.bralevo.shop.mobile.classroom.widget.xrecyclerview.XRecyclerView;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class PkBaseOrderFragment extends MainFragment{
   /**
    * Set in initView; the request callbacks use it to stop the refresh or load-more spinner.
    */
   XRecyclerView mOrderRecyclerView;
   LinearLayoutManager layoutManager;
    /**
     * 实体
     */
    private OrderListBean mOrderListBean;
    /**
     * 使用状态
     */
    private int shiYongZhuangTai = 0;
    /**
     * 集合
     */
    private List<OrderListBean.ListBean> mList = new ArrayList<>();
    /**
     * 是否加载更多
     */
    private boolean isLoadMore = false;
    /**
     * 当前页/每页数量
     */
    private int dangQianYeMa = 1,  meiYeShuLiang = 20;
    /**
     * adapter
     */
    private PkOrderAdapter adapter = null;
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
        // The adapter starts empty and is filled only from getData's callback, through setList
        // after a refresh or addList after a load-more.
        adapter = new PkOrderAdapter(getActivity());
        // Both handlers change the page state before getData reads it. A refresh goes back to page
        // 1 in replace mode, and a load-more moves one page on in append mode.
        mOrderRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                dangQianYeMa = 1;
                isLoadMore = false;
                getData();
            }

            @Override
            public void onLoadMore() {
                isLoadMore = true;
                dangQianYeMa++;
                getData();
            }
        });
        mOrderRecyclerView.setAdapter(adapter);
        mOrderRecyclerView.addItemDecoration(new MyDecoration(getActivity(),
                LinearLayoutManager.VERTICAL));
    }

    @Override
    protected void initData() {
        // The status is cached before the first request because getData reads this field, not the
        // abstract method.
        shiYongZhuangTai=shiYongZhuangTai();
        getData();
    }

    /**
     * 获取数据
     */
    private void getData(){
        // Requests page dangQianYeMa with 20 rows per page. keTangId and yongHuId come from the
        // app object, and dingDanZhuangTai carries the subclass status.
        RequestParams params=new RequestParams();
        params.put("keTangId",app.getKeTangId());
        params.put("yongHuId",app.getTokenInfo().getData().getYongHuId());
        params.put("dangQianYeMa",dangQianYeMa);
        params.put("meiYeShuLiang",meiYeShuLiang);
        //0-已取消
        //1-未下定金
        //2-已支付定金
        //3-已支付尾款
        params.put("dingDanZhuangTai",shiYongZhuangTai);
        // The callback uses isLoadMore and dangQianYeMa as they were when the request was sent, and
        // a reply that a later refresh or load-more has overtaken only stops its own spinner.
        final boolean loadMore = isLoadMore;
        final int yeMa = dangQianYeMa;
        HttpUtil.startHttp(getActivity(), HttpUtil.URL_KETANGDINGDANLIEBIAO, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject result) {
                // Example: a load-more for page 3 is pending when the user refreshes, which sets
                // page 1 and replace mode. The page-3 reply then fails this check, so it cannot
                // append onto the fresh list. Two overlapping refreshes both carry false and page
                // 1, so each reply passes and each replaces the list.
                if (loadMore != isLoadMore || yeMa != dangQianYeMa){
                    XRecyclerUtils.fallStopRefresh(loadMore,mOrderRecyclerView,yeMa);
                    return;
                }
                mOrderListBean= GsonUtils.json2Bean(result.toString(),OrderListBean.class);
                // Only code "1" counts as success. Any other code stops the spinner and leaves the
                // list and the page counter as they are.
                if (mOrderListBean.getCode().equals("1")){
                    XRecyclerUtils.setRefreshAndLoad(loadMore,mOrderListBean.getList(),meiYeShuLiang,mOrderRecyclerView);
                    if (loadMore){
                        adapter.addList(mOrderListBean.getList());
                    }else {
                        // After a successful refresh, pull-to-refresh is switched on and the new
                        // page replaces whatever the adapter showed.
                        mOrderRecyclerView.setPullRefreshEnabled(true);
                        adapter.setList(mOrderListBean.getList());
                    }
                }else {
                    XRecyclerUtils.fallStopRefresh(loadMore,mOrderRecyclerView,yeMa);
                }
            }

            @Override
            public void onFail() {
                // A failed load-more steps the counter back, so the next load-more asks for the
                // same page. For example, yeMa 3 fails, dangQianYeMa becomes 2, and the next
                // onLoadMore requests page 3 again. The counter is left alone if a later request
                // has already moved it.
                XRecyclerUtils.fallStopRefresh(loadMore,mOrderRecyclerView,yeMa);
                if (loadMore && dangQianYeMa == yeMa){
                    dangQianYeMa = yeMa - 1;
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
