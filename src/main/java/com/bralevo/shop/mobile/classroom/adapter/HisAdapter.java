/*
 * Shows search history strings, one per his_item row. The adapter keeps the list it is given
 * rather than a copy.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralevo.shop.mobile.yd.R;

import java.util.List;

/**
 * 搜索历史词条列表：显示传入的列表本身，清空时清掉这个列表
 */
public class HisAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<String> list;

    public HisAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<String> getList() {
        return list;
    }

    /** 清空历史记录 */
    public void clearList() {
        // Clears the caller's list itself, so any other holder of that list is emptied too.
        // setList must have been called with a non-null list first.
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Before setList, or after setList(null), the list is null and the adapter reports no
        // rows.
        return list != null ? list.size() : 0;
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
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.his_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.his_item_tv)).setText(list.get(position));
        return convertView;
    }
}
