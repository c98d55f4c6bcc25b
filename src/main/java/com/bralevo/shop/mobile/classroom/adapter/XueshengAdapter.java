/*
 * Lists the students of a lesson session, showing the avatar, the nickname, the real name in
 * parentheses and a colored attendance status label. Rows whose status equals the rescheduled
 * value show an arrow. Tapping such a row opens KeCiDetailActivity2 for the new session whose id
 * and uuid were passed to the four-argument constructor, and every row's intent gets those same
 * two values. setList replaces the data and addList appends to it; both then call
 * notifyDataSetChanged.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.activity.KeCiDetailActivity2;
import com.bralevo.shop.mobile.classroom.domain.KeCiDetailBean;
import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.yd.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 调课入口-》学生列表的适配器
 */
public class XueshengAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<KeCiDetailBean.JiaZhangListBean> list;

    /**
     * Target session id and uuid for rescheduled rows; the two-argument constructor leaves both
     * null, so the intents then carry null extras.
     */
    private String newKeCiId;
    private String newErpDaKeBiaoKeCiUuid;


    public XueshengAdapter(Context context, List<KeCiDetailBean.JiaZhangListBean> list, String newKeCiId, String newErpDaKeBiaoKeCiUuid) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;

        this.newKeCiId = newKeCiId;
        this.newErpDaKeBiaoKeCiUuid = newErpDaKeBiaoKeCiUuid;
    }

    public XueshengAdapter(Context context, List<KeCiDetailBean.JiaZhangListBean> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    public void setList(List<KeCiDetailBean.JiaZhangListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<KeCiDetailBean.JiaZhangListBean> getList() {
        return list;
    }

    /**
     * Appends into the list object already held, so that list must be non-null and mutable.
     */
    public void addList(List<KeCiDetailBean.JiaZhangListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null or empty list counts as zero rows.
        return list != null && !list.isEmpty() ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the Integer 0 rather than a bean when the list is null or empty.
        return list != null && !list.isEmpty() ? list.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return list != null && !list.isEmpty() ? position : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Final so the click listener below reads this row's status.
        final KeCiDetailBean.JiaZhangListBean bean = list.get(position);
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.xuesheng_item, null);

            //打钩图标
            holder.xuanze_iv = (ImageView) convertView.findViewById(R.id.xuanze_iv);

            //该视图（文本、背景）
            holder.xuesheng_rl = (RelativeLayout) convertView.findViewById(R.id.xuesheng_rl);

            //学生头像
            holder.xuesheng_head = (CircleImageView) convertView.findViewById(R.id.xuesheng_head);

            //学生昵称
            holder.xuesheng_name_tv = (TextView) convertView.findViewById(R.id.xuesheng_name_tv);

            //学生（家长）真实姓名
            holder.xuesheng_name2_tv = (TextView) convertView.findViewById(R.id.xuesheng_name2_tv);

            //课节状态
            holder.xuesheng_zhuangtai_tv = (TextView) convertView.findViewById(R.id.xuesheng_zhuangtai_tv);

            //箭头图标
            holder.xuesheng_jiantou_tv = (ImageView) convertView.findViewById(R.id.xuesheng_jiantou_tv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // This adapter never shows the check icon; hiding it on every bind also clears it on
        // recycled views.
        holder.xuanze_iv.setVisibility(View.GONE); //默认不显示打钩图标
        // The listener is replaced on every bind, so it tests the current bean's status; taps on
        // rows with any other status do nothing.
        holder.xuesheng_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean.getKeCiZhuangTaiStr().equals("已调课")){
                    Intent intent = new Intent(context, KeCiDetailActivity2.class);
                    intent.putExtra("keCiId", newKeCiId); //要更换到的新课次id
                    intent.putExtra("erpDuuId", newErpDaKeBiaoKeCiUuid); //要更换到的新课次uuid
                    context.startActivity(intent);
                }
            }
        });


        //1.本人头像
        Picasso.with(context).load(bean.getTouXiangUrl())
                .placeholder(R.drawable.icon_head_no_sign_in) //加载不出来时的显示图片
                .error(R.drawable.icon_head_no_sign_in) //加载失败时的显示图片
                .into(holder.xuesheng_head);

        //2.本人昵称
        holder.xuesheng_name_tv.setText(bean.getHaiZiXingMing());

        //3.学生真实姓名
        holder.xuesheng_name2_tv.setText("(" + bean.getZhenShiXingMing() + ")");

        //4.箭头图标-不显示
        holder.xuesheng_jiantou_tv.setVisibility(View.GONE);

        //5.箭头图标-显示
        if (bean.getKeCiZhuangTaiStr().equals("已调课")) { //已调课的可以点击
            // The arrow uses the same exact-string condition as the click handler, so only rows
            // that respond to a tap show it.
            holder.xuesheng_jiantou_tv.setVisibility(View.VISIBLE);
        } else { //其它情况不显示
            holder.xuesheng_jiantou_tv.setVisibility(View.GONE);
        }


        //6.显示课节状态
        holder.xuesheng_zhuangtai_tv.setText(bean.getKeCiZhuangTaiStr());

        // Each of the five known status strings gets its own text color and background drawable;
        // the pending status and any unlisted value share the gray style.
        if (bean.getKeCiZhuangTaiStr().equals("待确认")) { //（灰色）
            holder.xuesheng_zhuangtai_tv.setTextColor(Color.parseColor("#666666"));
            holder.xuesheng_zhuangtai_tv.setBackgroundResource(R.drawable.zhuangtai);
        } else if (bean.getKeCiZhuangTaiStr().equals("已请假")) { //（黄色）
            holder.xuesheng_zhuangtai_tv.setTextColor(Color.parseColor("#DAA520"));
            holder.xuesheng_zhuangtai_tv.setBackgroundResource(R.drawable.zhuangtai2);
        } else if (bean.getKeCiZhuangTaiStr().equals("已出勤")) { //（绿色）
            holder.xuesheng_zhuangtai_tv.setTextColor(Color.parseColor("#38c56d"));
            holder.xuesheng_zhuangtai_tv.setBackgroundResource(R.drawable.zhuangtai3);
        } else if (bean.getKeCiZhuangTaiStr().equals("已旷课")) { //（棕色）
            holder.xuesheng_zhuangtai_tv.setTextColor(Color.parseColor("#EE5C42"));
            holder.xuesheng_zhuangtai_tv.setBackgroundResource(R.drawable.zhuangtai4);
        } else if (bean.getKeCiZhuangTaiStr().equals("已调课")) { //（蓝色）
            holder.xuesheng_zhuangtai_tv.setTextColor(Color.parseColor("#29B3F1"));
            holder.xuesheng_zhuangtai_tv.setBackgroundResource(R.drawable.zhuangtai5);
        } else { //默认（灰色）
            holder.xuesheng_zhuangtai_tv.setTextColor(Color.parseColor("#666666"));
            holder.xuesheng_zhuangtai_tv.setBackgroundResource(R.drawable.zhuangtai);
        }


        return convertView;
    }


    static class ViewHolder {
        //打钩图标
        ImageView xuanze_iv;

        //该视图（文本、背景）
        RelativeLayout xuesheng_rl;

        //学生头像
        CircleImageView xuesheng_head;

        //学生昵称
        TextView xuesheng_name_tv;

        //学生真实姓名
        TextView xuesheng_name2_tv;

        //课节状态
        TextView xuesheng_zhuangtai_tv;

        //箭头图标
        ImageView xuesheng_jiantou_tv;
    }

}
