/*
 * Lists course cards, each with a cover image, course name, optional start and end times, a
 * success count out of a total, and a sign-up count. Tapping the card opens YingKeDetailActivity
 * with the picture and classId. Tapping the sign-up count opens YingkeBmActivity with the course
 * id and name. The list stays null until setList stores one, and addList appends to whatever
 * setList stored.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.activity.YingKeDetailActivity;
import com.bralevo.shop.mobile.classroom.activity.YingkeBmActivity;
import com.bralevo.shop.mobile.classroom.domain.YingkeListBean;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.yd.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class YingkeAdapter extends BaseAdapter {
    private List<YingkeListBean.DataBean> list;
    private LayoutInflater inflater;
    private Context context;

    public YingkeAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setList(List<YingkeListBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<YingkeListBean.DataBean> getList() {
        return list;
    }

    /**
     * setList must run first with a modifiable list, because this appends into the stored one.
     */
    public void addList(List<YingkeListBean.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (list != null && !list.isEmpty()) ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // When there are no rows the result is the boxed Integer 0, not a DataBean.
        return (list != null && !list.isEmpty()) ? list.get(i) : 0;
    }

    @Override
    public long getItemId(int i) {
        return (list != null && !list.isEmpty()) ? i : 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // The bean is final so both click listeners below can capture it.
        final YingkeListBean.DataBean dataBean = list.get(i);
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.yingke_item, null);
            holder.yingke_item_rl = (RelativeLayout) view.findViewById(R.id.yingke_item_rl);
            holder.yk_fengmian_iv = (ImageView) view.findViewById(R.id.yk_fengmian_iv);
            holder.yk_name_tv = (TextView) view.findViewById(R.id.yk_name_tv);
            holder.yk_date1_tv = (TextView) view.findViewById(R.id.yk_date1_tv);
            holder.yk_date2_tv = (TextView) view.findViewById(R.id.yk_date2_tv);
            holder.yk_success_ll = (LinearLayout) view.findViewById(R.id.yk_success_ll);
            holder.yk_success_tv1 = (TextView) view.findViewById(R.id.yk_success_tv1);
            holder.yk_success_tv2 = (TextView) view.findViewById(R.id.yk_success_tv2);
            holder.yk_bm_num_tv = (TextView) view.findViewById(R.id.yk_bm_num_tv);
            holder.shijian_ll = (LinearLayout) view.findViewById(R.id.shijian_ll);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // A new listener is set on every bind, so a recycled row opens the detail for the bean it
        // shows now, not the one it first showed.
        holder.yingke_item_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, YingKeDetailActivity.class);
                intent.putExtra("picture", dataBean.getPicture());
                intent.putExtra("classId", dataBean.getClassId());
                context.startActivity(intent);
            }
        });

        // The cover path is appended to a fixed image host prefix; the default head drawable shows
        // until the image loads.
        Picasso.with(context).load("http://images.cdn.example/" + dataBean.getPicture()).placeholder(R.drawable.icon_head_no_sign_in).into(holder.yk_fengmian_iv);
        holder.yk_name_tv.setText(dataBean.getCourseName());

        // The whole time block is hidden when the start time is empty. The end time is shown as
        // given, with no check of its own.
        if (!StringUtils.isEmpty(dataBean.getStartTime())) {
            holder.shijian_ll.setVisibility(View.VISIBLE);
            holder.yk_date1_tv.setText(dataBean.getStartTime());
            holder.yk_date2_tv.setText(dataBean.getEndTime());
        } else {
            holder.shijian_ll.setVisibility(View.GONE);
        }

        // Shows success over total across two views. For example, successNum 3 and allNums 10
        // render as " 3" and " / 10".
        holder.yk_success_tv1.setText(" " + dataBean.getSuccessNum());
        holder.yk_success_tv2.setText(" / " + dataBean.getAllNums());
        holder.yk_bm_num_tv.setText(dataBean.getRNums() + "人报名");


        // Set again on every bind for the same reason as the card listener, so the sign-up list
        // that opens matches the row on screen.
        holder.yk_bm_num_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, YingkeBmActivity.class);
                intent.putExtra("courseId", dataBean.getId());
                intent.putExtra("name", dataBean.getCourseName());
                context.startActivity(intent);
            }
        });

        return view;
    }

    static class ViewHolder {
        RelativeLayout yingke_item_rl;
        ImageView yk_fengmian_iv;
        TextView yk_name_tv;
        TextView yk_date1_tv;
        TextView yk_date2_tv;
        LinearLayout yk_success_ll;
        TextView yk_success_tv1;
        TextView yk_success_tv2;
        TextView yk_bm_num_tv;
        LinearLayout shijian_ll;

    }
}
