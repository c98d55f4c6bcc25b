/*
 * Feeds a list of per-class attendance entries to a list view, inflating one chuqin_item row per
 * entry and filling four text views in it. The list is replaced with setList or extended with
 * addList, and each change calls notifyDataSetChanged so the view redraws.
 */
package com.bralevo.shop.mobile.classroom.activity.tongjibaobiao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.domain.Chuqin;
import com.bralevo.shop.mobile.yd.R;

import java.util.List;

public class ChuqinAdapter extends BaseAdapter {
    //准备数据
    private List<Chuqin.DataBean.ClassAttendenListBean> list;

    //定义上下文
    private Context context;

    //获取一个inflater
    private LayoutInflater inflater;

    public ChuqinAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);


    }

    /**
     * Keeps the given list itself, so later addList calls also add to the caller's list.
     */
    public void setList(List<Chuqin.DataBean.ClassAttendenListBean> list) {

        this.list = list;
        notifyDataSetChanged();
    }

    public List<Chuqin.DataBean.ClassAttendenListBean> getList() {
        return list;
    }

    public void addList(List<Chuqin.DataBean.ClassAttendenListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        // A null or empty list counts as zero rows, so the view asks for no rows before setList.
        return list != null && !list.isEmpty() ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list != null && !list.isEmpty() ? list.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return list != null && !list.isEmpty() ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        //创建viewHolder
        ViewHolder holder = null;
        // Rows are reused: a row is inflated and its views cached in a ViewHolder tag only when
        // convertView is null; recycled rows take the holder from their tag.
        Chuqin.DataBean.ClassAttendenListBean bean = list.get(position);
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.chuqin_item, null);

            holder.banji_tv = (TextView) convertView.findViewById(R.id.banji_tv);
            holder.yingdao_number = (TextView) convertView.findViewById(R.id.yingdao_number);
            holder.shidao_number = (TextView) convertView.findViewById(R.id.shidao_number);
            holder.baifenbi_tv = (TextView) convertView.findViewById(R.id.baifenbi_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.banji_tv.setText(bean.getClassName());
        // Concatenating with an empty string turns each count into text, since setText with an int
        // is read as a resource id.
        holder.yingdao_number.setText(bean.getAllStudentNumber() + "");
        holder.shidao_number.setText(bean.getAttendenceStudentNumber() + "");
        holder.baifenbi_tv.setText(bean.getClassAttendenceRate());

        return convertView;
    }

    static class ViewHolder {
        TextView banji_tv;
        TextView yingdao_number;
        TextView shidao_number;
        TextView baifenbi_tv;
    }

}
