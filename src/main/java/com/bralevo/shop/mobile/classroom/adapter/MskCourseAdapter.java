/*
 * Feeds a ListView of MskxkEntity.DataBean options, each row showing a name with a radio-style
 * image that reflects the bean's select flag. getView only reads isSelect, so toggling a choice
 * means changing the bean and then calling notifyDataSetChanged, or passing a new list to setList.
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

import com.bralevo.shop.mobile.classroom.communication_module.bean.MskxkEntity;
import com.bralevo.shop.mobile.yd.R;

import java.util.HashMap;
import java.util.List;

public class MskCourseAdapter extends BaseAdapter {
    private List<MskxkEntity.DataBean> list;
    private LayoutInflater inflater;
    private Context context;
    private boolean first=false;
    private HashMap<Integer, Integer> hashMap;

    public MskCourseAdapter(Context context) {
        hashMap = new HashMap<Integer, Integer>();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The constructor leaves the list null, so setList has to run before addList; getCount reports
     * zero until then.
     */
    public void setList(List<MskxkEntity.DataBean> list) {
        first=true;
        this.list = list;
        notifyDataSetChanged();
    }

    public List<MskxkEntity.DataBean> getList() {
        return list;
    }

    public void addList(List<MskxkEntity.DataBean> mList){
        list.addAll(mList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list != null && !list.isEmpty() ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // With no data this hands back the boxed Integer 0 instead of a bean.
        return list != null && !list.isEmpty() ? list.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return list != null && !list.isEmpty() ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final MskxkEntity.DataBean bean = list.get(position);
        final ViewHolder holder;

        // A recycled row reuses the holder from its tag, so the text and image below are rewritten
        // for every position.
        if(convertView==null){
            holder=new ViewHolder();
            convertView = inflater.inflate(R.layout.sub_item, null);
            holder.sub_item_rl= (RelativeLayout) convertView.findViewById(R.id.sub_item_rl);
            holder.sub_item_tv= (TextView) convertView.findViewById(R.id.sub_item_tv);
            holder.sub_item_iv = (ImageView) convertView.findViewById(R.id.sub_item_iv);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }

        holder.sub_item_tv.setText(bean.getName());
        // Each state sets its image explicitly, so a recycled row that showed an earlier selected
        // bean switches off when this bean is unselected.
        if(!bean.isSelect()){
            holder.sub_item_iv.setImageResource(R.drawable.sel_radio1_off);
        }else{
            holder.sub_item_iv.setImageResource(R.drawable.sel_radio1_on);
        }

        return convertView;
    }

    /**
     * Static, so the holder keeps no reference to the adapter while it sits in a view tag.
     */
    static class ViewHolder {
        RelativeLayout sub_item_rl;
        TextView sub_item_tv;
        ImageView sub_item_iv;
    }
}
