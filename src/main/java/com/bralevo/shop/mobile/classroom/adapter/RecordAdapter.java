/*
 * Shows Customerdetail record entries in a ListView, each row holding the entry's creation time
 * and its content text. The list is kept by reference: setList swaps it, addList appends into it,
 * and both trigger notifyDataSetChanged, while getView reuses rows through a ViewHolder stored in
 * the view tag.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.domain.Customerdetail;
import com.bralevo.shop.mobile.yd.R;

import java.util.List;

public class RecordAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<Customerdetail.DataBean.RecordBean> list;

    public RecordAdapter(Context context, List<Customerdetail.DataBean.RecordBean> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    public void setList(List<Customerdetail.DataBean.RecordBean> list) {
        this.list = list;

        notifyDataSetChanged();
    }

    public List<Customerdetail.DataBean.RecordBean> getList() {
        return list;
    }

    /**
     * Appends into the caller-supplied list, so that list must be non-null and modifiable, and the
     * caller sees the added items too.
     */
    public void addList(List<Customerdetail.DataBean.RecordBean> mList){
        list.addAll(mList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Zero for a null or empty list, so the adapter can be attached before data loads.
        return list != null && !list.isEmpty() ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed Integer 0 instead of a bean when there is no data.
        return list != null && !list.isEmpty() ? list.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return list != null && !list.isEmpty() ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Customerdetail.DataBean.RecordBean bean = list.get(position);
        ViewHolder holder;
        // Only a freshly inflated row looks up its two TextViews; recycled rows read the holder
        // from the tag.
        if(convertView==null){
            holder=new ViewHolder();
            convertView = inflater.inflate(R.layout.item_record, null);

            holder.record_shijian_tv= (TextView) convertView.findViewById(R.id.record_shijian_tv);
            holder.record_text_tv= (TextView) convertView.findViewById(R.id.record_text_tv);

            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        // Both fields are overwritten on every call, so a recycled row never keeps text from its
        // previous record.
        holder.record_shijian_tv.setText(bean.getCreateTime());
        holder.record_text_tv.setText(bean.getContent());

        return convertView;
    }


    class ViewHolder{
        TextView record_shijian_tv;
        TextView record_text_tv;
    }
}
