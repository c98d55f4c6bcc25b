/*
 * Shows a list of strings, one per item_yuefen row. There is no view holder, so each bind looks up
 * the TextView again.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 日期弹窗里的月份列表（如"2025年5月"），一行一个
 */
public class DataAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Starts empty, so getCount is zero before setList is first called.
     */
    private List<String> list = new ArrayList<String>();

    public DataAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setList(List<String> list) {
        // Keeps the given list, not a copy. Null is allowed and shows no rows.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
        // A recycled row is reused as it is; only its text is replaced.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_yuefen, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.yuefen_tv)).setText(list.get(position));
        return convertView;
    }
}
