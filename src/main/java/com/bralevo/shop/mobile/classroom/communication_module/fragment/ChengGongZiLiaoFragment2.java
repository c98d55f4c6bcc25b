/*
 * Same screen logic as ChengGongZiLiaoFragment, but the id it sends is read from the hosting
 * TeacherDetailActivity's laoShiId field, not from a static field. onActivityCreated casts the
 * activity, binds the views and attaches the adapter before it starts the request. The reply is
 * parsed into ChengGongBean, and only its first list element fills the entry list and the text
 * block. A progress dialog covers the request, and JingLiAdapter renders each entry as a time
 * range and a description.
 */
package com.bralevo.shop.mobile.classroom.communication_module.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.activity.TeacherDetailActivity;
import com.bralevo.shop.mobile.classroom.adapter.ListItemAdapter;
import com.bralevo.shop.mobile.classroom.domain.ChengGongBean;
import com.bralevo.shop.mobile.classroom.fragment.FragmentLin;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.classroom.widget.ListViewLin;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

public class ChengGongZiLiaoFragment2 extends FragmentLin {

    private ListViewLin lvl_jingLi;
    private JingLiAdapter adapter;
    private TextView no_jingli_tv;
    private TextView ziwopingjia_tv;
    private TextView no_ziwopingjia_tv;
    private TeacherDetailActivity activity;

    @Override
    protected int layoutResId() {
        return R.layout.teacher_cganli;
    }

    /**
     * Intentionally empty. All setup happens in onActivityCreated.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This cast must come before getDataFotNet, which reads activity.laoShiId. A different
        // host activity throws ClassCastException here.
        activity = (TeacherDetailActivity) getActivity();
        // Uses the inherited layout root, which has to be inflated by this point.
        no_jingli_tv = (TextView) layout.findViewById(R.id.no_jingli_tv);
        lvl_jingLi = (ListViewLin) layout.findViewById(R.id.lvl_jingLi);
        ziwopingjia_tv = (TextView) layout.findViewById(R.id.ziwopingjia_tv);
        no_ziwopingjia_tv = (TextView) layout.findViewById(R.id.no_ziwopingjia_tv);
        // The adapter is created and attached first, since the response callback writes into it.
        adapter = new JingLiAdapter(mContext);
        lvl_jingLi.setAdapter(adapter);
        getDataFotNet();
    }

    private void getDataFotNet() {
        DialogUtil.showProgressDialog(getActivity());
        RequestParams params = new RequestParams();
        // The id comes from the host activity's instance field, so that field must be filled
        // before this fragment reaches onActivityCreated.
        params.put("laoShiId", activity.laoShiId);
        HttpUtil.startHttp(mContext, HttpUtil.URL_HUOQULAOSHIZHUYEJINGLIXINGXI, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject result) {
                // Closing the dialog first means it goes away even if parsing or a view update
                // throws.
                DialogUtil.dismissDialog();
                try {
                    ChengGongBean chengGongBean = GsonUtils.json2Bean(result.toString(), ChengGongBean.class);
                    // Only the first element is used. A missing or empty list, or a null entry
                    // list, raises an exception that the catch below absorbs.
                    if(chengGongBean.list.get(0).guoWangJingLiList.size()!= 0){
                        adapter.setList(chengGongBean.list.get(0).guoWangJingLiList);
                        // INVISIBLE hides the empty-state label but still reserves its space.
                        no_jingli_tv.setVisibility(View.INVISIBLE);
                    }else{
                        no_jingli_tv.setVisibility(View.VISIBLE);
                    }
                    // The placeholder label and the text view swap visibility, so only one of them
                    // shows.
                    if(StringUtils.isEmpty(chengGongBean.list.get(0).ziWoPingJia)){
                        no_ziwopingjia_tv.setVisibility(View.VISIBLE);
                        ziwopingjia_tv.setVisibility(View.GONE);
                        no_ziwopingjia_tv.setText("暂无自我评价");
                    }else{
                        no_ziwopingjia_tv.setVisibility(View.GONE);
                        ziwopingjia_tv.setVisibility(View.VISIBLE);
                        ziwopingjia_tv.setText(chengGongBean.list.get(0).ziWoPingJia);
                    }
                } catch (Exception e) {
                    // Errors are printed only, and the screen keeps whatever state it had reached
                    // when the exception was thrown.
                    e.printStackTrace();

                }
            }

            @Override
            public void onFail() {
                // A failed request just closes the dialog and leaves the views untouched.
                DialogUtil.dismissDialog();

            }
        });
    }

    private class JingLiAdapter extends ListItemAdapter<ChengGongBean.guoWangJingLi> {

        public JingLiAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            // New rows are inflated and tagged with a holder, and recycled rows take their holder
            // back from the tag.
            if (view == null) {
                view = View.inflate(context, R.layout.view_jingli_item, null);
                holder = new ViewHolder();
                holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
                holder.tv_msg = (TextView) view.findViewById(R.id.tv_msg);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            ChengGongBean.guoWangJingLi bean = myList.get(position);
            // With start "A" and end "B" the time label reads "A~B", and a null part appears as
            // "null".
            holder.tv_time.setText(bean.kaiShiShiJian + "~" + bean.jieShuShiJian);
            holder.tv_msg.setText(bean.miaoShu);
            return view;
        }

        class ViewHolder {
            TextView tv_time;
            TextView tv_msg;
        }
    }
}
