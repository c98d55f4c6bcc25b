/*
 * Fills the same row layout as DayKebiaoAdapter from LaoshiDayDate.ListEntity, using
 * getYeWuLeiXing for the type label. The name is built on the spot with NianJiXueKeUtil, so
 * binding sends no network request. Tapping any row opens LaoshiKeCiDetailsActivity with four
 * extras. The list passed in is held by reference and read on each bind.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.activity.LaoshiKeCiDetailsActivity;
import com.bralevo.shop.mobile.classroom.domain.LaoshiDayDate;
import com.bralevo.shop.mobile.classroom.utils.NianJiXueKeUtil;
import com.bralevo.shop.mobile.yd.R;

import java.util.List;

public class DayKebiaoAdapter2 extends RecyclerView.Adapter<DayKebiaoAdapter2.ViewHolder> {

    private List<LaoshiDayDate.ListEntity> mList;
    private Context context;

    public DayKebiaoAdapter2(Context context, List<LaoshiDayDate.ListEntity> mList) {
        this.context = context;
        this.mList = mList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_day_kebiao, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Final so the click listener below captures the entry for this bind.
        final LaoshiDayDate.ListEntity listEntity = mList.get(position);


        // Only the last row shows view2. The else branch resets recycled holders that were last
        // before.
        if (position == mList.size() - 1) {
            holder.view2.setVisibility(View.VISIBLE);


        } else {

            holder.view2.setVisibility(View.GONE);
        }


        if (listEntity.isShowTitle()) {
            holder.mTv_show_title.setVisibility(View.VISIBLE);
            // 0 gives the first period label, 1 the second, and any other value the third.
            holder.mTv_show_title.setText(listEntity.getShiJianDuan() == 0 ? "上午" : listEntity.getShiJianDuan() == 1 ? "下午" : "晚上");
        } else {

            holder.mTv_show_title.setVisibility(View.GONE);
        }

        // Values outside 0 to 4 leave the label and background from the holder's previous row.
        if (listEntity.getYeWuLeiXing() == 0) {

            holder.biaoqian_tv.setText("一对一");
            holder.biaoqian_tv.setBackgroundResource(R.drawable.timeble_1t1);

        } else if (listEntity.getYeWuLeiXing() == 1) {

            holder.biaoqian_tv.setText("小组课");
            holder.biaoqian_tv.setBackgroundResource(R.drawable.timeble_little);

        } else if (listEntity.getYeWuLeiXing() == 2) {

            holder.biaoqian_tv.setText("多科强化班");
            holder.biaoqian_tv.setBackgroundResource(R.drawable.timeble_more);

        } else if (listEntity.getYeWuLeiXing() == 3) {

            holder.biaoqian_tv.setText("影课");
            holder.biaoqian_tv.setBackgroundResource(R.drawable.timeble_yingke);

        } else if (listEntity.getYeWuLeiXing() == 4) {

            holder.biaoqian_tv.setText("托管");
            holder.biaoqian_tv.setBackgroundResource(R.drawable.timeble_tuoguan);

        }

        // Each code is turned into a String by concatenation with "" before lookup, e.g.
        // getXueDuan() 2 is passed as "2". The three looked-up names are joined with no separator.
        String subjectStr =  NianJiXueKeUtil.xueDuan(context,""+listEntity.getXueDuan()) + NianJiXueKeUtil.nianJi(context,""+listEntity.getNianJi())+NianJiXueKeUtil.xueKe(context,""+listEntity.getXueKe());

        // Every occurrence of 不限 is removed from the joined text. If, say, the grade part were 不限,
        // only the stage and subject names would remain.
        holder.mingcheng_tv.setText(subjectStr.replace("不限", ""));


        holder.shijianduan_tv.setText(listEntity.getQiShiShiJian() + "-" + listEntity.getJieZhiShiJian());
        holder.renshu_tv.setText(listEntity.getXueShengShu() + "人");
        // Replaced on each bind, so a recycled row opens the entry it now shows.
        holder.item_day_kebiao_layout_onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlike DayKebiaoAdapter, the uuid goes under the key erpDaKeBiaoKeCiUuid. The
                // source and type values are also passed along.
                Intent intent = new Intent(context, LaoshiKeCiDetailsActivity.class);
                intent.putExtra("keCiId", listEntity.getKeCiId());
                intent.putExtra("erpDaKeBiaoKeCiUuid", listEntity.getErpDaKeBiaoKeCiUuid());
                intent.putExtra("dingDanLaiYuan",listEntity.getDingDanLaiYuan());
                intent.putExtra("yeWuLeiXing",listEntity.getYeWuLeiXing());

                context.startActivity(intent);


            }
        });

    }

    @Override
    public int getItemCount() {

        return mList.size();
    }

    /**
     * Caches the same view ids as DayKebiaoAdapter's holder, since both inflate item_day_kebiao.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_day_kebiao_layout_onclick;
        TextView biaoqian_tv;
        TextView mingcheng_tv;
        TextView shijianduan_tv;
        TextView renshu_tv;
        TextView mTv_show_title;
        View view2;

        public ViewHolder(View itemView) {
            super(itemView);
            item_day_kebiao_layout_onclick = (LinearLayout) itemView.findViewById(R.id.item_day_kebiao_layout_onclick);
            biaoqian_tv = (TextView) itemView.findViewById(R.id.biaoqian_tv);
            shijianduan_tv = (TextView) itemView.findViewById(R.id.shijianduan_tv);
            mingcheng_tv = (TextView) itemView.findViewById(R.id.mingcheng_tv);
            renshu_tv = (TextView) itemView.findViewById(R.id.renshu_tv);
            mTv_show_title = (TextView) itemView.findViewById(R.id.tv_show_title);
            view2 = itemView.findViewById(R.id.view2);


        }
    }
}
