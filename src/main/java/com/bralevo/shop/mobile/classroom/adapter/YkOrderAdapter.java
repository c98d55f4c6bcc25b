/*
 * Binds order rows for a RecyclerView: the list is filled through setList or addList,
 * onCreateViewHolder inflates a row whose views are looked up once in ViewHolder, and
 * onBindViewHolder copies one YkOrder.DataBean into them. Each bind sets a fixed tag, loads the
 * avatar, writes name, course level, remaining lessons and current hours, and colors the amount
 * after the label. It then sets the status label and its color from getStatus(). Tapping the row's
 * view button opens OrderDetailsActivity with the order id under the "dingDanId" extra.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.activity.order.OrderDetailsActivity;
import com.bralevo.shop.mobile.classroom.domain.YkOrder;
import com.bralevo.shop.mobile.classroom.utils.NianJiXueKeUtil;
import com.bralevo.shop.mobile.classroom.utils.StringFormatUtil;
import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.yd.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class YkOrderAdapter extends RecyclerView.Adapter<YkOrderAdapter.ViewHolder> {

    private Context context;
    /**
     * Backing rows, created empty in the constructor and changed only by setList and addList,
     * which copy the given items into this list rather than keeping the caller's list.
     */
    private List<YkOrder.DataBean> list;

    public YkOrderAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Looks up each row view once when the row is created, so later binds of a recycled row only
     * set values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView chakan_tv;
        TextView item_order_biaoqian_tv;
        TextView item_order_state;
        TextView xiaoxue_tv;
        TextView shengyu_tv;
        TextView keshi_tv;
        CircleImageView item_order_touxiang;
        TextView item_order_name,item_order_zongjine;

        public ViewHolder(View itemView) {
            super(itemView);
            chakan_tv = (TextView) itemView.findViewById(R.id.chakan_tv);
            item_order_biaoqian_tv = (TextView) itemView.findViewById(R.id.item_order_biaoqian_tv);
            item_order_state = (TextView) itemView.findViewById(R.id.item_order_state);
            xiaoxue_tv = (TextView) itemView.findViewById(R.id.xiaoxue_tv);
            shengyu_tv = (TextView) itemView.findViewById(R.id.shengyu_tv);
            keshi_tv = (TextView) itemView.findViewById(R.id.keshi_tv);
            item_order_touxiang = (CircleImageView) itemView.findViewById(R.id.item_order_touxiang);
            item_order_name = (TextView) itemView.findViewById(R.id.item_order_name);
            item_order_zongjine = (TextView) itemView.findViewById(R.id.item_order_zongjine);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener set below opens the order bound here, not the order at this
        // position when the tap happens.
        final YkOrder.DataBean dataBean = list.get(position);
        holder.item_order_biaoqian_tv.setText("影课");
        // The placeholder stays in the image view until the avatar loads, and also remains there
        // if the load does not succeed.
        Picasso.with(context).load(dataBean.getAvatar()).placeholder(R.drawable.icon_head_no_sign_in).into(holder.item_order_touxiang);
        holder.item_order_name.setText(dataBean.getName());
        holder.xiaoxue_tv.setText(NianJiXueKeUtil.xueDuan(context, dataBean.getCourseName()));
        holder.shengyu_tv.setText(" 剩余 " + StringFormatUtil.keciToStr(dataBean.getResidueNum()) + " 课次");
        holder.keshi_tv.setText(dataBean.getCurNum() + " 课时");
        //总金额
        holder.item_order_zongjine.setText("总金额:¥"+StringFormatUtil.moneyToStr(dataBean.getMoney()));
        // The span builder starts from the text just set, so both the span range and its content
        // follow the formatted amount.
        SpannableStringBuilder style = new SpannableStringBuilder(holder.item_order_zongjine.getText().toString());
        //设置文字的前景色
        ForegroundColorSpan orange = new ForegroundColorSpan(context.getResources().getColor(R.color.theme));
        // The span starts at index 4, the "¥" after the four-character label "总金额:", and runs to
        // the end; for "总金额:¥12.00" (length 10) it covers [4, 10), so only the label keeps the
        // default color.
        style.setSpan(orange, 4, holder.item_order_zongjine.getText().toString().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.item_order_zongjine.setText(style);

        // Made visible before the status check because a recycled holder may still be hidden from
        // a row whose status was neither 0 nor 1.
        holder.item_order_state.setVisibility(View.VISIBLE);
        if (dataBean.getStatus()==0) {
            holder.item_order_state.setText("待授课");
        }else if (dataBean.getStatus()==1){
            holder.item_order_state.setText("已结束");
        }else{
            holder.item_order_state.setVisibility(View.GONE);
        }

        // The color is picked by comparing the text that was just displayed, so it follows
        // whichever of the two status labels was set.
        if (holder.item_order_state.getText().equals("待授课")) {
            holder.item_order_state.setTextColor(Color.parseColor("#03d06d"));
        }
        if (holder.item_order_state.getText().equals("已结束")) {
            holder.item_order_state.setTextColor(Color.parseColor("#959595"));
        }


        // A new listener replaces the old one on every bind, so a recycled row always opens the
        // order it shows now.
        holder.chakan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dingDanId = dataBean.getId();
                context.startActivity(new Intent(context, OrderDetailsActivity.class)
                        .putExtra("dingDanId", dingDanId));
            }
        });

    }

    @Override
    public int getItemCount() {
        // Gives 0 for an empty list and the list size otherwise.
        if (list.size() <= 0 || list.isEmpty()) {
            return 0;
        }
        return list.size();
    }

    /**
     * Replaces all rows and redraws everything; the items are copied, so later changes to newlist
     * do not reach the adapter.
     */
    public void setList(List<YkOrder.DataBean> newlist) {
        list.clear();
        list.addAll(newlist);
        notifyDataSetChanged();
    }

    public void addList(List<YkOrder.DataBean> newlist) {
        // The old size is taken before adding, so the inserted range starts at the old end: 10
        // rows plus 5 new gives notifyItemRangeInserted(10, 5) and only the new rows animate in.
        int fsize = list.size();
        list.addAll(newlist);
        notifyItemRangeInserted(fsize, newlist.size());
    }
}
