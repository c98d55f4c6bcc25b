/*
 * Base ListView and GridView adapter. getView gets or inflates a row holder through
 * CommonLvViewHolder, then hands the holder, the item and the position to the subclass's convert.
 * Because rows are reused, convert must set every view it uses.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用的ListView/GridView适配器：每行用 layoutId 布局，子类在 convert 里填充（带行号）
 */
public abstract class CommonLvAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    private final int layoutId;

    public CommonLvAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.layoutId = layoutId;
    }

    /** 换成新的数据并刷新 */
    public void setDatas(List<T> datas) {
        // Keeps the given list itself rather than a copy. Passing null empties the view, because
        // getCount then reports zero.
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonLvViewHolder holder = CommonLvViewHolder.get(mContext, convertView, parent, layoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(CommonLvViewHolder holder, T bean, int position);
}
