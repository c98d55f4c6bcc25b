/*
 * Shows the curriculum entries of a YingkeDetailBean in a ListView, one row per entry. Each row
 * has a 1-based index, the theme, and a line made of date, week, time range and teacher name. It
 * uses the same pattern as DetailTeaAdapter: a replaceable or extendable list, a row count capped
 * at 150, and views recycled through a tag holder. Rows have no click handling.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.domain.YingkeDetailBean;
import com.bralevo.shop.mobile.yd.R;

import java.util.List;

public class DetailmuluAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private Context context;

    private List<YingkeDetailBean.DataBean.CurriculumBean> list;
    public DetailmuluAdapter(Context context, List<YingkeDetailBean.DataBean.CurriculumBean> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    /**
     * Null is accepted; getCount then reports 0.
     */
    public void setList(List<YingkeDetailBean.DataBean.CurriculumBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<YingkeDetailBean.DataBean.CurriculumBean> getList() {
        return list;
    }

    /**
     * Appends into the held list object, which must be non-null and modifiable.
     */
    public void addList(List<YingkeDetailBean.DataBean.CurriculumBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (list != null && !list.isEmpty()) {
            // At most 150 rows are shown, whatever the list size.
            return (list.size() > 150) ? 150 : list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        if (list != null && !list.isEmpty()) {
            // Returns the boxed Integer 0 when there is no list, not a bean.
            return list.get(i);
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int i) {
        if (list != null && !list.isEmpty()) {
            return i;
        } else {
            return 0;
        }
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;

        final YingkeDetailBean.DataBean.CurriculumBean curriculumBean = list.get(i);

        // A new view and holder are made only when no recycled view is given; otherwise the holder
        // comes from the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.mulu_item, null);



            holder.mulu_item_ll = (LinearLayout) view.findViewById(R.id.mulu_item_ll);
            holder.mulu_item_position_tv = (TextView) view.findViewById(R.id.mulu_item_position_tv);
            holder.mulu_item_name_tv = (TextView) view.findViewById(R.id.mulu_item_name_tv);
            holder.mulu_item_date_tv = (TextView) view.findViewById(R.id.mulu_item_date_tv);


            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Numbering starts at 1: position 0 shows "1" and position 9 shows "10".
        holder.mulu_item_position_tv.setText((i+1)+"");
        holder.mulu_item_name_tv.setText(curriculumBean.getTheme());
        // Parts are separated by two spaces and start and end by "-", e.g. date, week,
        // "start-end", teacher. A null getter prints as the text null.
        holder.mulu_item_date_tv.setText(curriculumBean.getDate()+ "  " + curriculumBean.getWeek() + "  " + curriculumBean.getStartTime()+"-"+curriculumBean.getEndTime()+"  "+curriculumBean.getTeaName());

        return view;
    }

    static class ViewHolder {
        LinearLayout mulu_item_ll;

        TextView mulu_item_position_tv,mulu_item_name_tv,mulu_item_date_tv;
    }

}
