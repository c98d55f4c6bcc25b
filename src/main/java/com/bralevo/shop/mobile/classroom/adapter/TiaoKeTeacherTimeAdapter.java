/*
 * Lists a teacher's time slots in a ListView. Each row shows a business-type label, a morning or
 * afternoon tag taken from the start hour, the start-end range, and stage, grade and subject names
 * that NianJiXueKeUtil produces from the slot's numeric codes. A selection mark is shown only on
 * type 1 rows and follows the slot's isSelected flag. Null fields leave their text empty, and rows
 * are recycled through a MyViewHolder kept in the view's tag.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.domain.TiaoKeTeacherTimeDetail;
import com.bralevo.shop.mobile.classroom.utils.NianJiXueKeUtil;
import com.bralevo.shop.mobile.yd.R;

import java.util.List;

/**
 * 调课老师时间适配器
 */
public  class TiaoKeTeacherTimeAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference and must be non-null, since getCount reads its size directly.
     */
    private List<TiaoKeTeacherTimeDetail> mData;


    public TiaoKeTeacherTimeAdapter(Context context, List<TiaoKeTeacherTimeDetail> listData) {
        mContext = context;
        mData = listData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder = null;
        // Only a fresh row is inflated and searched with findViewById; recycled rows reuse the
        // holder stored in their tag.
        if (convertView == null) {
            holder = new MyViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tiaoke_teacher_time_item, null);
            holder.item_keci_details_check = (ImageView) convertView.findViewById(R.id.item_keci_details_check);
            holder.tv_keci_type= (TextView) convertView.findViewById(R.id.tv_keci_type);
            holder.tv_keci_shiduan= (TextView) convertView.findViewById(R.id.tv_keci_shiduan);
            holder.tv_keci_shijian= (TextView) convertView.findViewById(R.id.tv_keci_shijian);
            holder.tv_keci_xueduan= (TextView) convertView.findViewById(R.id.tv_keci_xueduan);
            holder.tv_keci_nianji= (TextView) convertView.findViewById(R.id.tv_keci_nianji);
            holder.tv_keci_xueke= (TextView) convertView.findViewById(R.id.tv_keci_xueke);
            convertView.setTag(holder);
        }else {
            holder = (MyViewHolder) convertView.getTag();
        }
        // YeWuLeiXing is a boxed value, so each branch checks for null before comparing. Type 1
        // (小组课) is the only one that shows the selection mark. Types 0, 2, 3 and 4 get their label
        // with the mark INVISIBLE, which keeps its space, and null or any other value gives an
        // empty label.
        if (mData.get(position).getYeWuLeiXing()!=null&&mData.get(position).getYeWuLeiXing()==1){
            holder.tv_keci_type.setText("小组课");
            holder.item_keci_details_check.setVisibility(View.VISIBLE);
            // The selected state mirrors isSelected and is set on every bind, so a recycled row
            // does not keep another slot's mark.
            if (mData.get(position).isSelected()==true){
                holder.item_keci_details_check.setSelected(true);
            }else {
                holder.item_keci_details_check.setSelected(false);
            }
        }else if (mData.get(position).getYeWuLeiXing()!=null&&mData.get(position).getYeWuLeiXing()==0){
            holder.tv_keci_type.setText("一对一");
            holder.item_keci_details_check.setVisibility(View.INVISIBLE);
        }else if (mData.get(position).getYeWuLeiXing()!=null&&mData.get(position).getYeWuLeiXing()==2){
            holder.tv_keci_type.setText("强化班");
            holder.item_keci_details_check.setVisibility(View.INVISIBLE);
        }else if (mData.get(position).getYeWuLeiXing()!=null&&mData.get(position).getYeWuLeiXing()==3){
            holder.tv_keci_type.setText("影课");
            holder.item_keci_details_check.setVisibility(View.INVISIBLE);
        }else if (mData.get(position).getYeWuLeiXing()!=null&&mData.get(position).getYeWuLeiXing()==4){
            holder.tv_keci_type.setText("托管");
            holder.item_keci_details_check.setVisibility(View.INVISIBLE);
        }else {
            holder.tv_keci_type.setText("");
            holder.item_keci_details_check.setVisibility(View.INVISIBLE);
        }

        if (mData.get(position).getQiShiShiJian()!=null){
            // Only the text before the first colon is parsed as the hour: "13:30" gives 13, so 下午;
            // "09:00" gives 9, so 上午; "12:00" counts as 下午. A non-numeric hour throws
            // NumberFormatException out of getView.
            String[] startTimeParts=mData.get(position).getQiShiShiJian().split(":");
            if (Integer.parseInt(startTimeParts[0])>=12){
                holder.tv_keci_shiduan.setText("下午");
            }else {
                holder.tv_keci_shiduan.setText("上午");
            }
        }else {
            holder.tv_keci_shiduan.setText("");
        }

        // The range needs both ends: "13:30" and "15:00" show "13:30-15:00", and if either one is
        // null the text is cleared.
        if (mData.get(position).getQiShiShiJian()!=null&&mData.get(position).getJieZhiShiJian()!=null){
            holder.tv_keci_shijian.setText(mData.get(position).getQiShiShiJian()+"-"+mData.get(position).getJieZhiShiJian());
        }else {
            holder.tv_keci_shijian.setText("");
        }

        if (mData.get(position).getXueDuan()!=null){
            // The code is turned into a string by concatenation before the lookup; grade and
            // subject below follow the same pattern.
            holder.tv_keci_xueduan.setText(NianJiXueKeUtil.xueDuan(mContext,""+mData.get(position).getXueDuan()));
        }else {
            holder.tv_keci_xueduan.setText("");
        }

        if (mData.get(position).getNianJi()!=null){
            holder.tv_keci_nianji.setText(NianJiXueKeUtil.nianJi(mContext,""+mData.get(position).getNianJi()));
        }else {
            holder.tv_keci_nianji.setText("");
        }

        if (mData.get(position).getXueKe()!=null){
            holder.tv_keci_xueke.setText(NianJiXueKeUtil.xueKe(mContext,""+mData.get(position).getXueKe()));
        }else {
            holder.tv_keci_xueke.setText("");
        }
        return convertView;

    }

    /**
     * One holder per inflated row, stored as that row's tag.
     */
    class MyViewHolder{
        ImageView item_keci_details_check;
        TextView tv_keci_type,tv_keci_shiduan,tv_keci_shijian,tv_keci_xueduan,tv_keci_nianji,tv_keci_xueke;
    }

}
