/*
 * Lists registration records as rows of avatar, display name, course, amount and creation time.
 * The list from the constructor or setList is held by reference and addList appends to it. getView
 * reads each RegListBean directly into a ViewHolder that is cached on recycled rows.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.domain.YesterdayYbm;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.yd.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class YesterdayAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<YesterdayYbm.DataBean.RegListBean> list;

    /**
     * The list is stored as passed, so a null here makes getCount report 0 until setList supplies
     * one.
     */
    public YesterdayAdapter(Context context, List<YesterdayYbm.DataBean.RegListBean> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    public void setList(List<YesterdayYbm.DataBean.RegListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<YesterdayYbm.DataBean.RegListBean> getList() {
        return list;
    }

    /**
     * Appends to the held list in place, which also changes the list the caller passed in; that
     * list must be non-null and modifiable.
     */
    public void addList(List<YesterdayYbm.DataBean.RegListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (list == null || list.isEmpty()) ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed Integer 0 when there are no rows, instead of a bean.
        return (list == null || list.isEmpty()) ? 0 : list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (list == null || list.isEmpty()) ? 0 : i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        final YesterdayYbm.DataBean.RegListBean regListBean = list.get(i);
        // A fresh row is inflated only when there is no recycled view; its lookups are cached in
        // the tag for later binds.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.yesterday_item, null);
            holder.yesterday_icon_iv = (ImageView) view.findViewById(R.id.yesterday_icon_iv);
            holder.yesterday_name_tv = (TextView) view.findViewById(R.id.yesterday_name_tv);
            holder.yesterday_course_tv = (TextView) view.findViewById(R.id.yesterday_course_tv);
            holder.yesterday_dingjin_tv = (TextView) view.findViewById(R.id.yesterday_dingjin_tv);
            holder.yesterday_time_tv = (TextView) view.findViewById(R.id.yesterday_time_tv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The avatar path is appended to a fixed image host prefix, and a default head drawable
        // shows while it loads.
        Picasso.with(context).load("http://images.cdn.example/" + regListBean.getAvatar()).placeholder(R.drawable.icon_head_no_sign_in).into(holder.yesterday_icon_iv);

        // Falls back to the cellphone when StringUtils reports the name empty, so a record without
        // a name still shows something that identifies it.
        if (!StringUtils.isEmpty(regListBean.getName())) {
            holder.yesterday_name_tv.setText(regListBean.getName());
        } else {
            holder.yesterday_name_tv.setText(regListBean.getCellphone());
        }

        holder.yesterday_course_tv.setText(regListBean.getCourseName());

        // Joining with an empty string turns the amount into text whatever its type; no currency
        // sign is added here, unlike the other adapters.
        holder.yesterday_dingjin_tv.setText("" + regListBean.getPaymoney());

        holder.yesterday_time_tv.setText(regListBean.getCreateTime());

        return view;
    }

    class ViewHolder {
        ImageView yesterday_icon_iv;
        TextView yesterday_name_tv;
        TextView yesterday_course_tv;
        TextView yesterday_dingjin_tv;
        TextView yesterday_time_tv;
    }
}
