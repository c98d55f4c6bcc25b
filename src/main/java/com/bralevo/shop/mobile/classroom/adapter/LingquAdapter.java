/*
 * Backs a ListView of LingQuListBean rows: each row shows a parent name, phone, an amount after a
 * yen sign, a time, an avatar loaded through Picasso, and either a teacher block or a no-teacher
 * text. The adapter keeps the caller's list by reference, so setList replaces it and addList
 * appends into that same list, each followed by notifyDataSetChanged. getView reuses rows through
 * a ViewHolder stored as the view tag, and tapping the teacher block opens FriendDetailActivity
 * for that row's teacher user name.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.communication_module.activity.FriendDetailActivity;
import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.classroom.domain.LingQuBean;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.yd.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LingquAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Assigned straight from the caller, not copied; addList appends into it, so it must be
     * non-null and modifiable before appending.
     */
    private List<LingQuBean.ListBean.LingQuListBean> list;

    public LingquAdapter(Context context, List<LingQuBean.ListBean.LingQuListBean> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    public void setList(List<LingQuBean.ListBean.LingQuListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<LingQuBean.ListBean.LingQuListBean> getList() {
        return list;
    }

    public void addList(List<LingQuBean.ListBean.LingQuListBean> mList){
        list.addAll(mList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list and an empty list both report zero rows, so the ListView can be attached
        // before any data arrives.
        return list != null && !list.isEmpty() ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // With no data this returns the boxed Integer 0 rather than a bean, so check getCount
        // before casting the result.
        return list != null && !list.isEmpty() ? list.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return list != null && !list.isEmpty() ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Declared final so the click listener below can capture it; every call builds a fresh
        // listener bound to this row's bean.
        final LingQuBean.ListBean.LingQuListBean bean = list.get(position);
        ViewHolder holder;
        if(convertView==null){
            holder=new ViewHolder();
            // Inflated without a parent, so the root layout params in the item XML are not
            // resolved against the ListView.
            convertView = inflater.inflate(R.layout.lingqu_item, null);

            holder.lingqu_item_name_tv = (TextView) convertView.findViewById(R.id.lingqu_item_name_tv);
            holder.lingqu_item_phone_tv = (TextView) convertView.findViewById(R.id.lingqu_item_phone_tv);
            holder.lingqu_item_money_tv = (TextView) convertView.findViewById(R.id.lingqu_item_money_tv);
            holder.lingqu_item_shijian_tv = (TextView) convertView.findViewById(R.id.lingqu_item_shijian_tv);
            holder.lingqu_item_laoshi_iv = (CircleImageView) convertView.findViewById(R.id.lingqu_item_laoshi_iv);
            holder.laoshi_rl = (RelativeLayout) convertView.findViewById(R.id.laoshi_rl);
            holder.laoshi_ll = (LinearLayout) convertView.findViewById(R.id.laoshi_ll);
            holder.noLaoshi_tv = (TextView) convertView.findViewById(R.id.noLaoshi_tv);

            // The else branch reads this holder back, so recycled rows skip all eight findViewById
            // lookups.
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }

        holder.lingqu_item_name_tv.setText(bean.getJiaZhangXingMing());
        holder.lingqu_item_phone_tv.setText(bean.getDianHua());
        // The value is concatenated after the yen sign in whatever string form it has; no money
        // formatting happens here.
        holder.lingqu_item_money_tv.setText("¥"+bean.getYingShou());
        holder.lingqu_item_shijian_tv.setText(bean.getLingQuShiJian());
        Picasso.with(context)
                .load(bean.getTouXiangUrl())
                .placeholder(R.drawable.icon_head_no_sign_in)
                .into(holder.lingqu_item_laoshi_iv);

        // Both branches set both visibilities, because a recycled row otherwise keeps the state
        // the previous bean left on it.
        if (StringUtils.isEmpty(bean.getLaoShiUserName())){
            holder.noLaoshi_tv.setVisibility(View.VISIBLE);
            holder.laoshi_ll.setVisibility(View.GONE);
        }else{
            holder.noLaoshi_tv.setVisibility(View.GONE);
            holder.laoshi_ll.setVisibility(View.VISIBLE);
        }

        //老师详情
        holder.laoshi_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The teacher block is visible only when the user name is non-empty, and that name
                // is passed under the extra key yongHuMing.
                Intent intent = new Intent(context, FriendDetailActivity.class);
                intent.putExtra("yongHuMing",bean.getLaoShiUserName());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Non-static inner class that holds the looked-up row views so getView can rebind them without
     * searching the layout again.
     */
    class ViewHolder{
        TextView lingqu_item_name_tv;
        TextView lingqu_item_phone_tv;
        TextView lingqu_item_money_tv;
        TextView lingqu_item_shijian_tv;
        CircleImageView lingqu_item_laoshi_iv;
        RelativeLayout laoshi_rl;
        LinearLayout laoshi_ll;
        TextView noLaoshi_tv;
    }
}
