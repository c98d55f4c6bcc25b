/*
 * Shows follow-up records, each row with its creation time, its content text and a status label
 * chosen from the record's numeric state. The list given to the constructor or to setList is held
 * by reference, and addList appends to that same list before redrawing.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.domain.Record;
import com.bralevo.shop.mobile.yd.R;

import java.util.List;

public class HistoryAdapter extends BaseAdapter {

    private Context context;
    private List<Record.DataBean.FrlistBean> list;
    private LayoutInflater inflater;

    public HistoryAdapter(Context context, List< Record.DataBean.FrlistBean> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Kept as given, not copied; a null list makes getCount report 0.
        this.list = list;
    }

    public void setList(List<Record.DataBean.FrlistBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<Record.DataBean.FrlistBean>getList() {
        return list;
    }

    public void addList(List<Record.DataBean.FrlistBean> list) {
        // Requires a non-null, mutable list from the constructor or from setList.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null || list.isEmpty() ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null || list.isEmpty() ? 0 : list.get(position);
    }

    @Override
    public long getItemId(int i) {
        return list == null || list.isEmpty() ? 0 : i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Record.DataBean.FrlistBean bean = list.get(position);
        HistoryAdapter.ViewHolder holder;
        if (null == convertView) {
            holder = new HistoryAdapter.ViewHolder();
            convertView =inflater.inflate(R.layout.recode_item, null);
            holder.recode_time= (TextView) convertView.findViewById(R.id.recode_time);
            holder.recode_state= (TextView) convertView.findViewById(R.id.recode_state);
            holder.recode_tv= (TextView) convertView.findViewById(R.id.recode_tv);
            convertView.setTag(holder);
        } else {
            holder = (HistoryAdapter.ViewHolder) convertView.getTag();
        }

        holder.recode_time.setText(bean.getCreateTime());

        holder.recode_tv.setText(bean.getContent());

        // State codes map to labels: 0 not contacted, 1 interested, 2 not interested, 3 trial
        // lesson, 4 enrolled.
        switch (bean.getState()){
            case 0:
                holder.recode_state.setText("未联系");

                break;
            case 1:
                holder.recode_state.setText("有意向");

                break;
            case 2:
                holder.recode_state.setText("无意向");
                break;
            case 3:
                holder.recode_state.setText("试听");

                break;
            case 4:
                holder.recode_state.setText("入学");
                break;
            // Any other code leaves recode_state holding the text set by the last row this
            // recycled view displayed.
            default:
                break;
        }
        return convertView;
    }

    static class ViewHolder {
        TextView recode_time,recode_state,recode_tv;


    }
}
