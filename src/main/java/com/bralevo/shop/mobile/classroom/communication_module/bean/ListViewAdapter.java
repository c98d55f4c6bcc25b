/*
 * A base adapter that keeps its items in myList and leaves only getView to subclasses; setList
 * swaps in a new list and asks the view to redraw.
 */
package com.bralevo.shop.mobile.classroom.communication_module.bean;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类：数据放在 myList 里，setList 换数据并刷新，子类只写 getView
 */
public abstract class ListViewAdapter<T> extends BaseAdapter {

    protected Context context;
    // 数据，setList 之前为空
    protected List<T> myList;

    public ListViewAdapter(Context context) {
        this.context = context;
    }

    public List<T> getList() {
        return myList;
    }

    public void setList(List<T> list) {
        // The list is stored, not copied, so later changes to it appear after the next
        // notifyDataSetChanged.
        this.myList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Before setList is called, or after setList(null), the count is 0, so no rows are
        // requested.
        return myList == null ? 0 : myList.size();
    }

    @Override
    public Object getItem(int position) {
        return myList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);
}
