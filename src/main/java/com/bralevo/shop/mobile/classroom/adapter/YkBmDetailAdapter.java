/*
 * Lists a course's sessions in order. Each row is numbered from 1 and shows a date, weekday,
 * start-to-end time and a name. State 1 draws the row with the first badge and dark text; every
 * other state uses the second badge and light grey text. setList stores the caller's list and
 * addList appends into it.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.domain.SearchParentOfPrimeCourse;
import com.bralevo.shop.mobile.yd.R;

import java.util.List;

public class YkBmDetailAdapter extends BaseAdapter {
    private List<SearchParentOfPrimeCourse.DataBean.CurriculumBean> list;
    private LayoutInflater inflater;
    private Context context;

    public YkBmDetailAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setList(List<SearchParentOfPrimeCourse.DataBean.CurriculumBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<SearchParentOfPrimeCourse.DataBean.CurriculumBean> getList() {
        return list;
    }

    /**
     * Appends into the stored list, so setList must have run first with a modifiable list.
     */
    public void addList(List<SearchParentOfPrimeCourse.DataBean.CurriculumBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (list != null && !list.isEmpty()) ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // An empty or null list yields the boxed Integer 0 instead of a CurriculumBean.
        return (list != null && !list.isEmpty()) ? list.get(i) : 0;
    }

    @Override
    public long getItemId(int i) {
        return (list != null && !list.isEmpty()) ? i : 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        SearchParentOfPrimeCourse.DataBean.CurriculumBean curriculumBean = list.get(i);
        // Inflates only when there is no recycled row; the three TextViews are cached in the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.ykbmdetail_item, null);
            holder.detail_item_position_tv = (TextView)view.findViewById(R.id.detail_item_position_tv);
            holder.detail_item_date_tv = (TextView)view.findViewById(R.id.detail_item_date_tv);
            holder.detail_item_laoshi_tv = (TextView)view.findViewById(R.id.detail_item_laoshi_tv);
            view.setTag(holder);
        }else {
            holder = (ViewHolder)view.getTag();
        }
        // Row numbers are 1-based: i+1 is added first and then joined with the empty string, so
        // position 0 shows "1" and position 4 shows "5".
        holder.detail_item_position_tv.setText(i+1+"");
        // Joins date, weekday and start time with single spaces and puts " - " before the end
        // time. A null field appears as the text "null" under Java string concatenation.
        holder.detail_item_date_tv.setText(curriculumBean.getCurriculumDate1()+" "+curriculumBean.getXingqi()+" "+curriculumBean.getStartTime()+" - "+curriculumBean.getEndTime());
        holder.detail_item_laoshi_tv.setText(curriculumBean.getName());
        // Both branches set the badge and both text colours, so a recycled row never keeps the
        // other state's look.
        if (curriculumBean.getState()==1){
            holder.detail_item_position_tv.setBackgroundResource(R.drawable.keci);
            holder.detail_item_date_tv.setTextColor(Color.parseColor("#1b1b1b")) ;
            holder.detail_item_laoshi_tv.setTextColor(Color.parseColor("#565656"));
        }else{
            holder.detail_item_position_tv.setBackgroundResource(R.drawable.keci2);
            holder.detail_item_date_tv.setTextColor(Color.parseColor("#dcdcdc")) ;
            holder.detail_item_laoshi_tv.setTextColor(Color.parseColor("#dcdcdc"));
        }
        return view;
    }

    static class ViewHolder{
        TextView detail_item_position_tv;
        TextView detail_item_date_tv;
        TextView detail_item_laoshi_tv;
    }
}
