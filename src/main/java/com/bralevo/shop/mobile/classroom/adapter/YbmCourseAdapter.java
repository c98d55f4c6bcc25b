/*
 * Shows a list of selectable names. setList replaces the rows and redraws, addList appends to the
 * same list, and getView draws each ListBean as its name plus a radio icon picked from the bean's
 * select flag. The adapter only reads that flag. To toggle a row, change the bean and then notify
 * the adapter so the row is drawn again.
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

import com.bralevo.shop.mobile.classroom.domain.YbmName;
import com.bralevo.shop.mobile.yd.R;

import java.util.HashMap;
import java.util.List;

public class YbmCourseAdapter extends BaseAdapter {
    private List<YbmName.DataBean.ListBean> list;
    private Context context;
    private LayoutInflater inflater;
    private boolean first = false;
    private HashMap<Integer, Integer> hashMap = new HashMap<Integer, Integer>();

    public YbmCourseAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list by reference without copying it, so later edits to that list appear
     * on the next redraw.
     */
    public void setList(List<YbmName.DataBean.ListBean> list) {
        first = true;
        this.list = list;
        notifyDataSetChanged();
    }

    public List<YbmName.DataBean.ListBean> getList() {
        return list;
    }

    /**
     * Appends into the list last passed to setList, so setList must first have stored a non-null,
     * modifiable list.
     */
    public void addList(List<YbmName.DataBean.ListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (list == null || list.isEmpty()) ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        // With no rows this returns the boxed Integer 0 rather than a bean; otherwise i must lie
        // in 0..size-1.
        return (list == null || list.isEmpty()) ? 0 : list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return (list == null || list.isEmpty()) ? 0 : i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final YbmName.DataBean.ListBean classBean = list.get(i);
        ViewHolder holder;
        // Inflates a new row only when the ListView has no recycled view to offer. The holder
        // keeps the child lookups in the view's tag, so reused rows skip findViewById.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.sub_item, null);
            holder.sub_item_rl = (RelativeLayout) view.findViewById(R.id.sub_item_rl);
            holder.sub_item_tv = (TextView) view.findViewById(R.id.sub_item_tv);
            holder.sub_item_iv = (ImageView) view.findViewById(R.id.sub_item_iv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.sub_item_tv.setText(classBean.getName());


        // Both branches set the icon because a recycled row still shows the previous item's state.
        if (!classBean.isSelect()) {
            holder.sub_item_iv.setImageResource(R.drawable.sel_radio1_off);
        } else {
            holder.sub_item_iv.setImageResource(R.drawable.sel_radio1_on);
        }

        return view;
    }

    static class ViewHolder {
        RelativeLayout sub_item_rl;
        ImageView sub_item_iv;
        TextView sub_item_tv;
    }
}
