/*
 * Binds OrderListBean.ListBean orders into RecyclerView cards: an avatar via Picasso, a tag chosen
 * by business type, a status label, a name, a total whose figure is tinted orange, and grade,
 * subject and lesson counts. The adapter owns its ArrayList from construction, so setList copies
 * the caller's items in and addList appends with a ranged insert notification. Rows whose
 * getDingDanLaiYuan is 1 use different wording for the total, the subject separator and the count
 * label than other rows. Tapping the view text opens PkOrderDetailsActivity with the order id.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.activity.order.PkOrderDetailsActivity;
import com.bralevo.shop.mobile.classroom.domain.OrderListBean;
import com.bralevo.shop.mobile.classroom.utils.NianJiXueKeUtil;
import com.bralevo.shop.mobile.classroom.utils.StringFormatUtil;
import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.yd.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PkOrderAdapter extends RecyclerView.Adapter<PkOrderAdapter.ViewHolder> {

    /**
     * Created empty in the constructor and never reassigned, so getItemCount never sees null.
     */
    private List<OrderListBean.ListBean> mList;
    private Context context;

    public PkOrderAdapter(Context context) {
        this.context = context;
        mList = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the item XML's layout params
        // apply while RecyclerView does the attaching.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_order_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OrderListBean.ListBean mListBean = mList.get(position);
        Picasso.with(context)
                .load( mListBean.getJiaZhangTouXiangUrl())
                .placeholder(R.drawable.icon_head)
                .into(holder.item_order_touxiang);

        // Types 0, 1, 3 and 4 each show a fixed tag text, and type 2 or any other value hides the
        // tag; every branch sets visibility, so recycled holders are reset.
        if(mListBean.getYeWuLeiXing() == 0){
            holder.item_order_biaoqian_tv.setVisibility(View.VISIBLE);
            holder.item_order_biaoqian_tv.setText("一对一");
        }else if (mListBean.getYeWuLeiXing() == 1) {
            holder.item_order_biaoqian_tv.setVisibility(View.VISIBLE);
            holder.item_order_biaoqian_tv.setText("小组课");
        }else if (mListBean.getYeWuLeiXing() == 3) {
            holder.item_order_biaoqian_tv.setVisibility(View.VISIBLE);
            holder.item_order_biaoqian_tv.setText("影课");
        } else if (mListBean.getYeWuLeiXing() == 4) {
            holder.item_order_biaoqian_tv.setVisibility(View.VISIBLE);
            holder.item_order_biaoqian_tv.setText("托管");
        } else {
            holder.item_order_biaoqian_tv.setVisibility(View.GONE);
        }
        // equals is called on the label itself, so a null label throws; only these two fixed
        // labels change the text color.
        if (mListBean.getDingDanZhuangTaiBiaoQian().equals("待授课")) {
            holder.item_order_state.setTextColor(Color.parseColor("#03d06d"));
        }
        if (mListBean.getDingDanZhuangTaiBiaoQian().equals("已结束")) {
            holder.item_order_state.setTextColor(Color.parseColor("#959595"));
        }
        holder.item_order_state.setText(mListBean.getDingDanZhuangTaiBiaoQian());
        holder.item_order_name.setText(mListBean.getZhenShiXingMing());
        // Source 1 gets a fixed message in place of an amount; other sources format
        // getDingDanZongFeiYong through StringFormatUtil.moneyToStr.
        if (mListBean.getDingDanLaiYuan()==1 ){
            holder.item_order_zongjine.setText("总金额:请前往ERP查看");
        }else {
            holder.item_order_zongjine.setText("总金额:¥"+ StringFormatUtil.moneyToStr(mListBean.getDingDanZongFeiYong()));
        }

        // The span starts at index 4, just after the four-character prefix 总金额:, so only what
        // follows is orange; for example 总金额:¥35 has length 7 and indexes 4 to 7 (¥35) are
        // colored, and the source-1 message is colored from its fifth character on.
        SpannableStringBuilder builder = new SpannableStringBuilder(holder.item_order_zongjine.getText().toString());
        ForegroundColorSpan themeSpan = new ForegroundColorSpan(Color.parseColor("#ff9000"));
        builder.setSpan(themeSpan,4,holder.item_order_zongjine.getText().toString().length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.item_order_zongjine.setText(builder);
        //查看
        holder.chakan_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read at click time from the bean captured for this binding; each bind
                // replaces the holder's listener, so a recycled card opens its current order.
                String dingDanId = mListBean.getDingDanId();
                context.startActivity(new Intent(context,PkOrderDetailsActivity.class).putExtra("dingDanId",dingDanId));
            }
        });

        // Source 1 puts a space between grade section and subject, labels the count as attended
        // and has no space before the lesson-hour suffix; other sources join section and subject
        // directly and label the count as remaining, both reading getShengYuKeCi.
        if (mListBean.getDingDanLaiYuan()==1){
            //年级 学科
            holder.xiaoxue_tv.setText(NianJiXueKeUtil.xueDuan(context,mListBean.getXueDuan()) +" " + NianJiXueKeUtil.xueKe(context,mListBean.getXueKe()));
            holder.shengyu_tv.setText(" 已出勤 "+ StringFormatUtil.keciToStr(mListBean.getShengYuKeCi())+" 课次");
            holder.keshi_tv.setText(StringFormatUtil.keciToStr(mListBean.getShengYuKeShi())+"课时");
        }else{
            //年级 学科
            holder.xiaoxue_tv.setText(NianJiXueKeUtil.xueDuan(context,mListBean.getXueDuan()) + NianJiXueKeUtil.xueKe(context,mListBean.getXueKe()));
            holder.shengyu_tv.setText(" 剩余 "+ StringFormatUtil.keciToStr(mListBean.getShengYuKeCi())+" 课次");
            holder.keshi_tv.setText(StringFormatUtil.keciToStr(mListBean.getShengYuKeShi())+" 课时");
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    /**
     * Notifies only the new range: with 10 items and 5 appended, positions 10 to 14 are reported
     * as inserted, so existing rows are not rebound.
     */
    public void addList(List<OrderListBean.ListBean> myList){
        int positionStart = mList.size();
        mList.addAll(myList);
        notifyItemRangeInserted(positionStart, myList.size());
    }
    /**
     * Copies the items into the owned list, so later adds or removals on the caller's list do not
     * reach the adapter until setList or addList is called again.
     */
    public void setList(final List<OrderListBean.ListBean> myList){
        mList.clear();
        mList.addAll(myList);
        notifyDataSetChanged();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView chakan_tv;
        TextView item_order_biaoqian_tv;
        TextView item_order_state;
        CircleImageView item_order_touxiang;
        TextView item_order_name;
        TextView xiaoxue_tv;
        TextView shengyu_tv;
        TextView keshi_tv;
        TextView item_order_zongjine;

        /**
         * All views are looked up once per holder here, so onBindViewHolder only sets content.
         */
        public ViewHolder (View view){
            super(view);
            chakan_tv = (TextView) view.findViewById(R.id.chakan_tv);
            item_order_biaoqian_tv = (TextView) view.findViewById(R.id.item_order_biaoqian_tv);
            item_order_state = (TextView) view.findViewById(R.id.item_order_state);
            item_order_touxiang = (CircleImageView) view.findViewById(R.id.item_order_touxiang);
            item_order_name = (TextView) view.findViewById(R.id.item_order_name);
            xiaoxue_tv = (TextView) view.findViewById(R.id.xiaoxue_tv);
            shengyu_tv = (TextView) view.findViewById(R.id.shengyu_tv);
            keshi_tv = (TextView) view.findViewById(R.id.keshi_tv);
            item_order_zongjine = (TextView) view.findViewById(R.id.item_order_zongjine);
        }
    }
}
