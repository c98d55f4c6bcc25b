/*
 * Inflates the single row layout once per new row view and keeps a ViewHolder in the view's tag.
 * It then calls the subclass's bindDatas with that row's item each time a row is shown.
 */
package com.dalvenor.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一布局列表的适配器基类：子类只在 bindDatas 里把一条数据填进 ViewHolder
 */
public abstract class AbsBaseAdapter<T> extends BaseAdapter {
    protected Context mContext;
    private int res;
    private List<T> datas = new ArrayList<>();

    public AbsBaseAdapter(Context mContext, int res) {
        this.mContext = mContext;
        this.res = res;
    }

    /** 换成这些数据并刷新 */
    public void setDatas(List<T> datas) {
        // Keeps the caller's list itself rather than a copy, so later changes to it show after the
        // next notify; null becomes an empty list so getCount is 0.
        this.datas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the slot, not the item, when the data
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row stores its holder as the tag, and a recycled row reuses it, so views already
        // found in that holder carry over.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(res, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindDatas(holder, datas.get(position));
        return convertView;
    }

    public abstract void bindDatas(ViewHolder holder, T data);

    /** 一行的控件，按 id 找一次后缓存 */
    public class ViewHolder {
        private View item;
        private SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View item) {
            this.item = item;
        }

        public View getView(int id) {
            // A miss stores null, which reads back as null, so an id not in the row is searched
            // for again on each call.
            View v = views.get(id);
            if (v == null) {
                v = item.findViewById(id);
                views.put(id, v);
            }
            return v;
        }
    }
}
