/*
 * Lists YingkeDetailBean curriculum entries in a ListView, one row per entry with a one-based
 * index, the theme and a single line of schedule details. The list given to the constructor or to
 * setList is kept by reference, and addList appends into it; each change is followed by
 * notifyDataSetChanged.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.domain.YingkeDetailBean;
import com.bralevo.shop.mobile.yd.R;

import java.util.List;

public class MuluAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<YingkeDetailBean.DataBean.CurriculumBean> mList;

    /**
     * Accepts null; getCount then reports no rows until setList supplies data.
     */
    public MuluAdapter(Context context, List<YingkeDetailBean.DataBean.CurriculumBean> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        mList = list;
    }

    public void setList(List<YingkeDetailBean.DataBean.CurriculumBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public List<YingkeDetailBean.DataBean.CurriculumBean> getList() {
        return mList;
    }

    /**
     * Appends into the stored list, so it needs a non-null, modifiable list from the constructor
     * or setList.
     */
    public void addList(List<YingkeDetailBean.DataBean.CurriculumBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList != null && !mList.isEmpty() ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList != null && !mList.isEmpty() ? mList.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return mList != null && !mList.isEmpty() ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final YingkeDetailBean.DataBean.CurriculumBean bean = mList.get(position);
        Holder holder;
        // The holder lookup runs once per inflated row; recycled rows read it back from the tag.
        if(convertView==null){
            holder=new Holder();
            convertView = inflater.inflate(R.layout.mulu_item, null);

            holder.mulu_item_position_tv = (TextView) convertView.findViewById(R.id.mulu_item_position_tv);
            holder.mulu_item_name_tv = (TextView) convertView.findViewById(R.id.mulu_item_name_tv);
            holder.mulu_item_date_tv= (TextView) convertView.findViewById(R.id.mulu_item_date_tv);

            convertView.setTag(holder);
        }else{
            holder= (Holder) convertView.getTag();
        }

        // The number comes from the adapter position, not the bean: position 0 shows 1, position 4
        // shows 5, and rows from an appended batch continue the count.
        holder.mulu_item_position_tv.setText(""+(position+1));
        holder.mulu_item_name_tv.setText(bean.getTheme());
        // Date, week, the start-end range and the teacher name are joined with two spaces, with a
        // hyphen between start and end; a null getter puts the text null in its slot.
        holder.mulu_item_date_tv.setText(bean.getDate()+"  "+bean.getWeek()+"  "+bean.getStartTime()+"-"+bean.getEndTime()+"  "+bean.getTeaName());

        return convertView;
    }


    static class Holder{
        TextView mulu_item_position_tv;
        TextView mulu_item_name_tv;
        TextView mulu_item_date_tv;
    }
}
