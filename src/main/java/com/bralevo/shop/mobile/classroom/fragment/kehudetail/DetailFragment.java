/*
 * Shows one customer's details (avatar, parent name and phone, child section and subject, remark,
 * address, impression tags and follow-up records) from a Customerdetail.DataBean that arrives over
 * EventBus rather than being loaded in initData. initView registers with the default EventBus and
 * wires the record list to its adapter, and onDestroyView unregisters, so events reach the views
 * only between those two calls. Each event fills the views and hides the address, impression or
 * record block when that part of the data is absent.
 */
package com.bralevo.shop.mobile.classroom.fragment.kehudetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.adapter.RecordAdapter;
import com.bralevo.shop.mobile.classroom.domain.Customerdetail;
import com.bralevo.shop.mobile.classroom.fragment.MainFragment;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.classroom.widget.ListViewForScrollView;
import com.bralevo.shop.mobile.yd.R;
import com.squareup.picasso.Picasso;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DetailFragment extends MainFragment implements View.OnClickListener {
    private ImageView jiazhang_avatar_iv;
    private  TextView jiazhang_name_tv,jiazhang_dianhua_tv,haizi_xueduan_tv,haizi_kemu_tv,kehu_address_tv,beizhu_tv;
    private LinearLayout kehu_address_ll,yingxiang_ll,jilu_ll;
    private TagFlowLayout flow;
    private ListViewForScrollView record_lv;
    /**
     * Given to the adapter in initView; later records are handed over through adapter.setList.
     */
    private List<Customerdetail.DataBean.RecordBean> recordBeen = new ArrayList<>();//跟进记录
    private RecordAdapter adapter;
    /**
     * Attaches an empty Bundle as arguments, so no customer data travels through arguments; it
     * comes only through onEvent.
     */
    public static DetailFragment newInstance() {
        final DetailFragment fragmentOne = new DetailFragment();
        final Bundle bundle = new Bundle();
        fragmentOne.setArguments(bundle);
        return fragmentOne;
    }
    @Override
    protected int layoutResId() {
        return R.layout.detail_fragment;
    }

    @Override
    protected void initView() {
        // The isRegistered guard makes repeated initView calls harmless, since EventBus rejects
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        jiazhang_avatar_iv = (ImageView) layout.findViewById(R.id.jiazhang_avatar_iv);
        jiazhang_name_tv = (TextView) layout.findViewById(R.id.jiazhang_name_tv);
        jiazhang_dianhua_tv = (TextView) layout.findViewById(R.id.jiazhang_dianhua_tv);
        haizi_xueduan_tv = (TextView) layout.findViewById(R.id.haizi_xueduan_tv);
        haizi_kemu_tv = (TextView) layout.findViewById(R.id.haizi_kemu_tv);
        kehu_address_tv = (TextView) layout.findViewById(R.id.kehu_address_tv);
        kehu_address_ll = (LinearLayout) layout.findViewById(R.id.kehu_address_ll);
        beizhu_tv = (TextView) layout.findViewById(R.id.beizhu_tv);
        flow = (TagFlowLayout) layout.findViewById(R.id.flow);
        yingxiang_ll = (LinearLayout) layout.findViewById(R.id.yingxiang_ll);
        jilu_ll = (LinearLayout) layout.findViewById(R.id.jilu_ll);
        record_lv = (ListViewForScrollView) layout.findViewById(R.id.record_lv);
        // The adapter starts with the empty record list and shows nothing until an event supplies
        // records.
        adapter = new RecordAdapter(getActivity(),recordBeen);
        record_lv.setAdapter(adapter);
    }
    /**
     * EventBus delivers posted Customerdetail.DataBean objects here by the onEvent naming
     * convention. It runs on the posting thread, and only posts made while this fragment is
     * registered arrive.
     */
    public void onEvent(Customerdetail.DataBean dataBean) {
        // The placeholder icon is shown while the avatar loads.
        Picasso.with(getActivity())
                .load(dataBean.getAvatar())
                .placeholder(R.drawable.icon_head_no_sign_in)
                .into(jiazhang_avatar_iv);
        jiazhang_name_tv.setText(dataBean.getParName());// 家长名字
        jiazhang_dianhua_tv.setText(dataBean.getPhone());//家长电话
        // An empty section or subject shows a fixed placeholder text instead of a blank field.
        if(StringUtils.isEmpty(dataBean.getSection())){
            haizi_xueduan_tv.setText("暂无信息");
        }else {
            haizi_xueduan_tv.setText(dataBean.getSection());// 孩子学段
        }
        if(StringUtils.isEmpty(dataBean.getSubject())){
            haizi_kemu_tv.setText("暂无信息");
        }else {
            haizi_kemu_tv.setText(dataBean.getSubject());//孩子科目
        }
        beizhu_tv.setText(dataBean.getRemarkName());// 客户备注
        final Customerdetail.DataBean.AddressBean addressBean = dataBean.getAddress();
        // Address parts are joined with no separator, so the province, city, district and street
        // run together as a single string.
        if(addressBean != null){ // 客户地址
            kehu_address_tv.setText(addressBean.getProvince()
                    + addressBean.getCity()
                    + addressBean.getDistrict()
                    + addressBean.getAddress());
        }else {
            // With no address object the whole address row is hidden, not just its text.
            kehu_address_ll.setVisibility(View.GONE);
        }
        if(StringUtils.isEmpty(dataBean.getCustomerImpression())){//对客户的印象
            yingxiang_ll.setVisibility(View.GONE);
        }else {// 有数据
            // The impression string is split on commas into one tag each: "calm,patient" gives two
            // tags, "calm" and "patient".
            final String [] yingxiang = dataBean.getCustomerImpression().split(",");
            flow.setAdapter(new TagAdapter<String>(yingxiang)  {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // attachToRoot is false, so the tag view is returned unattached with flow's
                    // layout params, and the flow layout adds it itself.
                    TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tv, flow, false);
                    tv.setText(s);
                    return tv;
                }
            });
        }
        // Both a null list and an empty list hide the records block; only a non-empty list
        // replaces the adapter's data.
        if (dataBean.getRecord() != null && dataBean.getRecord().size() != 0){
            adapter.setList(dataBean.getRecord());//跟进记录
        }else {
            jilu_ll.setVisibility(View.GONE);
        }
    }
    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here, paired with registration in initView, stops later posts from
        // touching views that have been destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
