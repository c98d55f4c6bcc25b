/*
 * Row holder that inflates a layout once, tags the row view with itself, and caches child views by
 * id so that later binds skip findViewById.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * CommonLvAdapter 的行：记住已找过的控件，复用的行不再 findViewById
 */
public class CommonLvViewHolder {
    private final SparseArray<View> mViews = new SparseArray<View>();
    private final View mConvertView;

    private CommonLvViewHolder(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /** 复用 convertView 的 holder，没有则加载新的一行 */
    public static CommonLvViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new CommonLvViewHolder(context, parent, layoutId);
        }
        // A non-null convertView must be a row created by this class; otherwise its tag is not a
        // holder and the cast fails.
        return (CommonLvViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // A missing id is stored as null too, so a later call searches for it again.
            mViews.put(viewId, view);
        }
        return (V) view;
    }
}
