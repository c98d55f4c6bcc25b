/*
 * Loads one teacher's course data over HTTP and shows it as a price list, a row of feature tags, a
 * teaching-region panel and a map marker. initView binds the views and the two tab listeners, then
 * calls getDataFotNet, which sends the static TeacherZiLiaoActivity.laoshiID as laoShiId. The
 * success callback keeps the first response entry in keChengZ, fills the views and places the
 * marker. The two tab handlers read keChengZ later to switch between the price list (or its empty
 * placeholder) and the region panel. onDestroy passes the lifecycle event on to the map view.
 */
package com.bralevo.shop.mobile.classroom.communication_module.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bralevo.shop.mobile.classroom.adapter.CommonAdapter;
import com.bralevo.shop.mobile.classroom.adapter.CommonViewHolder;
import com.bralevo.shop.mobile.classroom.communication_module.activity.TeacherZiLiaoActivity;
import com.bralevo.shop.mobile.classroom.domain.KeChengBean;
import com.bralevo.shop.mobile.classroom.fragment.FragmentLin;
import com.bralevo.shop.mobile.classroom.utils.BitmapLinUtils;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.LogUtil;
import com.bralevo.shop.mobile.classroom.utils.NianJiXueKeUtil;
import com.bralevo.shop.mobile.classroom.widget.ListViewForScrollView;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 课程资料
 */
public class KeChengZiLiaoFragment extends FragmentLin {

    private TextView renzheng_tv;
    private TextView quyu_tv;
    private ListViewForScrollView ketang_lv;
    private LinearLayout no_kecheng_ll;
    private LinearLayout quyu_ll;
    private TagFlowLayout tedian_flow;
    private TextView area_tv;
    private TeacherZiLiaoActivity activity;
    /**
     * Backs the feature tag adapter and is filled from the comma-split shouKeTeDian of each
     * successful response.
     */
    private List<String> TeDianList;
    /**
     * Stays null until a response parses, and both tab handlers check for null before reading it.
     */
    private KeChengBean.KeChengZ keChengZ;
    private CommonAdapter adapter;
    private CommonAdapter adapter_quyu;
    /**
     * Set in initView and destroyed in onDestroy, so it must be bound before the fragment is torn
     * down.
     */
    public MapView mMapView;
    public BaiduMap mBaiduMap;


    @Override
    protected int layoutResId() {
        return R.layout.teacher_kecheng;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        no_kecheng_ll = (LinearLayout) layout.findViewById(R.id.no_kecheng_ll);
        renzheng_tv = (TextView) layout.findViewById(R.id.renzheng_tv);
        quyu_ll = (LinearLayout) layout.findViewById(R.id.quyu_ll);
        area_tv = (TextView) layout.findViewById(R.id.area_tv);
        quyu_tv = (TextView) layout.findViewById(R.id.quyu_tv);
        ketang_lv = (ListViewForScrollView) layout.findViewById(R.id.ketang_lv);
        tedian_flow = (TagFlowLayout) layout.findViewById(R.id.tedian_flow);

        // Highlights this tab and greys the region tab. It shows the price list only when course
        // data has entries and shows the placeholder otherwise, including before the response
        // arrives.
        renzheng_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                renzheng_tv.setBackground(getActivity().getResources().getDrawable(R.drawable.them_radius));
                renzheng_tv.setTextColor(getActivity().getResources().getColor(R.color.white));
                quyu_tv.setBackgroundColor(Color.parseColor("#eeeeee"));
                quyu_tv.setTextColor(getActivity().getResources().getColor(R.color.text_color));
                //视图隐藏
                if (keChengZ != null && !keChengZ.xieShangDiZhiList.isEmpty()){
                    ketang_lv.setVisibility(View.VISIBLE);
                    no_kecheng_ll.setVisibility(View.GONE);
                }else{
                    ketang_lv.setVisibility(View.GONE);
                    no_kecheng_ll.setVisibility(View.VISIBLE);
                }

                quyu_ll.setVisibility(View.GONE);
            }
        });
        // Hides both the list and its placeholder so that only the region panel is visible.
        quyu_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                renzheng_tv.setBackgroundColor(Color.parseColor("#eeeeee"));
                renzheng_tv.setTextColor(getActivity().getResources().getColor(R.color.text_color));
                quyu_tv.setBackground(getActivity().getResources().getDrawable(R.drawable.them_radius));
                quyu_tv.setTextColor(getActivity().getResources().getColor(R.color.white));
                ketang_lv.setVisibility(View.GONE);
                no_kecheng_ll.setVisibility(View.GONE);
                quyu_ll.setVisibility(View.VISIBLE);
                // Each link is checked because the response may not have arrived or may have no
                // regions. Only the first region is shown, with province, city and area joined
                // with no separator.
                if (keChengZ!=null&&keChengZ.shouKeQuYuList!=null&&keChengZ.shouKeQuYuList.size()>0&&keChengZ.shouKeQuYuList.get(0)!=null){
                    area_tv.setText(keChengZ.shouKeQuYuList.get(0).province+keChengZ.shouKeQuYuList.get(0).city+keChengZ.shouKeQuYuList.get(0).area);
                }
            }
        });

        mMapView = (MapView) layout.findViewById(R.id.mp_view);
        // The map is bound here, so the map calls in the callback can rely on mBaiduMap.
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        TeDianList = new ArrayList<>();

        /**
         * 获取老师id
         */
        activity = (TeacherZiLiaoActivity) getActivity();
        // Runs last because the callback writes to every view bound above.
        getDataFotNet();
    }

    private void getDataFotNet() {
        // The dialog opened here is dismissed in both onOk and onFail, so no path leaves it
        // showing.
        DialogUtil.showProgressDialog(getActivity());
        RequestParams params = new RequestParams();
        params.put("laoShiId", TeacherZiLiaoActivity.laoshiID);
        LogUtil.i("huoQuLaoShiZhuYeKeChengXingXi>>>" + HttpUtil.URL_HUOQULAOSHIZHUYEKECHENGXINGXII + "?laoShiId=" + TeacherZiLiaoActivity.laoshiID);
        HttpUtil.startHttp(mContext, HttpUtil.URL_HUOQULAOSHIZHUYEKECHENGXINGXII, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject result) {
                DialogUtil.dismissDialog();
                try {
                    // A parse failure or an empty list throws into the catch below. The dialog is
                    // already closed, and the views keep their earlier state.
                    KeChengBean keChengBean = GsonUtils.json2Bean(result.toString(), KeChengBean.class);
                    keChengZ = keChengBean.list.get(0);
                    //如果有价格信息
                    if (!keChengZ.xieShangDiZhiList.isEmpty()){
                        ketang_lv.setVisibility(View.VISIBLE);
                        no_kecheng_ll.setVisibility(View.GONE);
                        List<KeChengBean.KeChengJiaGe> jiaGes = new ArrayList<>();
                        // At most three rows are shown. A list of 5 adds items 0, 1 and 2, and a
                        // list of 2 adds both.
                        for (int i = 0; i < Math.min(3, keChengZ.xieShangDiZhiList.size()); i++) {
                            jiaGes.add(keChengZ.xieShangDiZhiList.get(i));
                        }

                        adapter = new CommonAdapter<KeChengBean.KeChengJiaGe>(getActivity(), R.layout.item_ketang, jiaGes) {
                            @Override
                            public void convert(CommonViewHolder holder, KeChengBean.KeChengJiaGe keChengJiaGe) {
                                // The row title joins the stage, grade and subject labels that
                                // NianJiXueKeUtil maps from the codes. The price line puts the
                                // yuan sign before jiaGe.
                                holder.setText(R.id.ketang_item_name, NianJiXueKeUtil.xueDuan(mContext,keChengJiaGe.xueDuan)
                                        + NianJiXueKeUtil.nianJi(mContext,keChengJiaGe.nianJi)
                                        + NianJiXueKeUtil.xueKe(mContext,keChengJiaGe.xueKe));
                                holder.setText(R.id.ketang_keshi_tv, "\u00a5" + keChengJiaGe.jiaGe);

                            }
                        };
                        ketang_lv.setAdapter(adapter);
                    } else {
                        ketang_lv.setVisibility(View.GONE);
                        no_kecheng_ll.setVisibility(View.VISIBLE);
                    }
                    // Null or empty text adds no tags. For example, "a,b,c" splits into three
                    // tags, added after any already in TeDianList.
                    if (!TextUtils.isEmpty(keChengZ.shouKeTeDian)) {
                        String[] StrTedian = keChengZ.shouKeTeDian.split(",");
                        for (String tedian : StrTedian) {
                            TeDianList.add(tedian);
                        }
                        tedian_flow.setAdapter(new TagAdapter<String>(TeDianList) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                // tedian_flow is passed only for layout params. attachToRoot is
                                // false because TagFlowLayout adds the returned view itself.
                                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tv3, tedian_flow,
                                        false);
                                tv.setText(s);
                                return tv;
                            }
                        });
                    }
                    // Runs whether or not price rows exist. The first argument becomes the
                    // latitude of the LatLng and the second its longitude.
                    MapAddOverlay(keChengZ.shouKeDiZhiWeiDu, keChengZ.shouKeDiZhiJingDu);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });
    }

    /**
     * 地图地址布局
     */
    private void MapAddOverlay(float la, float lo) {
        // The marker icon is drawn by inflating item_dingwei and turning that view into a bitmap,
        // so the layout sets the marker's look.
        LatLng point = new LatLng(la, lo);
        View view = View.inflate(mContext, R.layout.item_dingwei, null);
        Bitmap center_map = BitmapLinUtils.convertViewToBitmap(view);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(center_map);
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        mBaiduMap.addOverlay(option);
        // Centring comes after the marker is added, so the map opens on the new marker.
        mapCenterPoint(la,lo);
    }

    /**
     * 中心点放大，居中显示
     */
    private void mapCenterPoint(float la, float lo){
        LatLng latlng = new LatLng(la, lo);
        // Zoom 18 shows a close view. setMapStatus applies the new target and zoom at once, with
        // no animation.
        MapStatus mapStatus = new MapStatus.Builder().target(latlng).zoom(18.0F).build();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before initView bound the map view.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }
}
