/*
 * Lists sign-up records, each row showing time, avatar, name and paid amount. setList stores the
 * caller's list, addList appends into it, and getView fills a cached ViewHolder from each
 * ListBean.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.domain.RegStudent;
import com.bralevo.shop.mobile.yd.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class YkBmAdapter extends BaseAdapter {

    private List<RegStudent.DataBean.ListBean> list;
    private LayoutInflater inflater;
    private Context context;

    public YkBmAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The list is kept by reference without copying, so the caller's later changes show on the
     * next redraw.
     */
    public void setList(List<RegStudent.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<RegStudent.DataBean.ListBean> getList() {
        return list;
    }

    /**
     * Appends into the list stored by setList, so setList must have run first with a modifiable
     * list.
     */
    public void addList(List<RegStudent.DataBean.ListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (list != null && !list.isEmpty()) ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // A null or empty list yields the boxed Integer 0 rather than a ListBean.
        return (list != null && !list.isEmpty()) ? list.get(i) : 0;
    }

    @Override
    public long getItemId(int i) {
        return (list != null && !list.isEmpty()) ? i : 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        RegStudent.DataBean.ListBean listBean = list.get(i);
        ViewHolder holder;
        // Views are inflated only when the ListView has none to recycle; the lookups are cached in
        // the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.ykbm_item, null);
            holder.ykbm_item_rl = (RelativeLayout) view.findViewById(R.id.ykbm_item_rl);
            holder.ykbm_date_tv = (TextView) view.findViewById(R.id.ykbm_date_tv);
            holder.ykbm_head_iv = (ImageView) view.findViewById(R.id.ykbm_head_iv);
            holder.ykbm_name_tv = (TextView) view.findViewById(R.id.ykbm_name_tv);
            holder.ykbm_money_tv = (TextView) view.findViewById(R.id.ykbm_money_tv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.ykbm_date_tv.setText(listBean.getTime());
        // The avatar path is joined to a fixed image host prefix, with a default head shown until
        // the image loads.
        Picasso.with(context).load("http://images.cdn.example/" + listBean.getAvatar()).placeholder(R.drawable.icon_head_no_sign_in).into(holder.ykbm_head_iv);
        holder.ykbm_name_tv.setText(listBean.getName());
        // The money value follows a yuan sign with no formatting, so its text depends on the type
        // getMoney returns.
        holder.ykbm_money_tv.setText("¥" + listBean.getMoney());

        return view;
    }

    static class ViewHolder {
        RelativeLayout ykbm_item_rl;
        TextView ykbm_date_tv;
        ImageView ykbm_head_iv;
        TextView ykbm_name_tv;
        TextView ykbm_money_tv;
    }
}
