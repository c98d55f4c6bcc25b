/*
 * Lists customers with a letter header shown only on the first row of each letter. The list must
 * already be grouped by letter. getView asks getPositionForSection for the first index of the
 * row's letter and shows the header only when that index is the row itself.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.domain.Kehu;
import com.bralevo.shop.mobile.yd.R;

import java.util.List;

/**
 * 按拼音首字母排好的客户列表：每个字母的第一行上方显示该字母
 */
public class SortAdapter extends BaseAdapter {
    private Context context;
    private List<Kehu.DataBean> list;

    public SortAdapter(Context context, List<Kehu.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<Kehu.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_kehu_sort, parent, false);
            holder = new ViewHolder();
            holder.catalog = (TextView) convertView.findViewById(R.id.kehu_catalog_tv);
            holder.name = (TextView) convertView.findViewById(R.id.kehu_name_tv);
            holder.phone = (TextView) convertView.findViewById(R.id.kehu_phone_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Kehu.DataBean bean = list.get(position);
        // 该字母第一次出现时显示字母分类
        if (position == getPositionForSection(bean.getSortLetters())) {
            holder.catalog.setVisibility(View.VISIBLE);
            holder.catalog.setText(bean.getSortLetters());
        } else {
            // Hidden with GONE, so a recycled row that once showed a header does not leave blank
            // space.
            holder.catalog.setVisibility(View.GONE);
        }
        holder.name.setText(bean.getName());
        holder.phone.setText(bean.getPhone());
        return convertView;
    }

    /** 首字母为 letter 的第一行的位置，没有则 -1 */
    private int getPositionForSection(String letter) {
        // Scans from the top on every call, so each bind costs time linear in the list length.
        for (int i = 0; i < getCount(); i++) {
            // A null letter never matches, so -1 is returned and the row shows no header.
            if (letter != null && letter.equals(list.get(i).getSortLetters())) {
                return i;
            }
        }
        return -1;
    }

    static class ViewHolder {
        TextView catalog;
        TextView name;
        TextView phone;
    }
}
