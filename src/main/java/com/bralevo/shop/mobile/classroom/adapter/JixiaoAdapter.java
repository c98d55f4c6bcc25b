/*
 * Lists ranked teachers' performance entries in a ListView. setList replaces the backing list and
 * month label and refreshes, addList appends to the current list, and getView binds each row's
 * rank, name and value. Ranks 1 to 3 each get their own drawable badge with white text, and every
 * other rank gets a white background with darker text. Tapping a row opens JixiaoDetailActivity
 * with that row's fields plus the month string last passed to setList, so setList has to run
 * before a tap can carry a month.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.activity.tongjibaobiao.JixiaoDetailActivity;
import com.bralevo.shop.mobile.classroom.domain.Jixiao;
import com.bralevo.shop.mobile.yd.R;

import java.util.List;

public class JixiaoAdapter extends BaseAdapter {
    private Context context;
    private List<Jixiao.DataBean> list;
    private LayoutInflater inflater;
    /**
     * Month label stored by setList and forwarded unchanged as the "month" extra on every row tap.
     */
    private String monthStr;
    public JixiaoAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setList(List<Jixiao.DataBean> list, String monthStr) {
        this.list = list;
        this.monthStr=monthStr;
        notifyDataSetChanged();
    }
    public List<Jixiao.DataBean> getList(){
        return list;
    }
    /**
     * Appends to the list set earlier, so setList must have been called with a non-null list
     * first; the month label stays as it was.
     */
    public void addList(List<Jixiao.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null and empty both count as zero rows, so the ListView asks getView for nothing until
        // setList supplies data.
        return list != null && list.isEmpty() == false ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return list != null && list.isEmpty() == false ? list.get(i) : 0;
    }

    @Override
    public long getItemId(int i) {
        return list != null && list.isEmpty() == false ? i : 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final Jixiao.DataBean bean = list.get(i);
        ViewHolder holder;
        // Child views are inflated and looked up only for a fresh row; a recycled row reuses the
        // holder stored in its tag.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.jixiao_item, null);

            holder.jixiao_item_rl = (RelativeLayout) view.findViewById(R.id.jixiao_item_rl);
            holder.jx_position_tv = (TextView) view.findViewById(R.id.jx_position_tv);
            holder.jx_name_tv = (TextView) view.findViewById(R.id.jx_name_tv);
            holder.jx_jxz_tv = (TextView) view.findViewById(R.id.jx_jxz_tv);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Every branch sets both background and text color, so a recycled view that last showed
        // rank 1 is fully reset when it now shows, say, rank 7.
        if(bean.getRank()==1){
            holder.jx_position_tv.setBackground(context.getResources().getDrawable(R.drawable.mulu_position1));
            holder.jx_position_tv.setTextColor(context.getResources().getColor(R.color.white));
        }else if(bean.getRank()==2){
            holder.jx_position_tv.setBackground(context.getResources().getDrawable(R.drawable.mulu_position2));
            holder.jx_position_tv.setTextColor(context.getResources().getColor(R.color.white));
        }else if(bean.getRank()==3){
            holder.jx_position_tv.setBackground(context.getResources().getDrawable(R.drawable.mulu_position3));
            holder.jx_position_tv.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            holder.jx_position_tv.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.jx_position_tv.setTextColor(context.getResources().getColor(R.color.text_3));
        }

        // Concatenating with an empty string hands setText a string, not the int overload, which
        // would treat the rank as a resource id.
        holder.jx_position_tv.setText(""+bean.getRank());
        holder.jx_name_tv.setText(bean.getTeacherName());
        holder.jx_jxz_tv.setText(""+bean.getPerformanceValue());

        // A new listener is attached on each bind and captures this row's bean, so a recycled view
        // never opens an earlier row's details.
        holder.jixiao_item_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, JixiaoDetailActivity.class);
                intent.putExtra("name",bean.getTeacherName());
                intent.putExtra("touxiang",bean.getAvatar());
                intent.putExtra("rank",bean.getRank());
                intent.putExtra("jixiaozhi",bean.getPerformanceValue());
                intent.putExtra("username",bean.getUserName());
                intent.putExtra("month",monthStr);
                context.startActivity(intent);
            }
        });

        return view;
    }

    class ViewHolder {
        RelativeLayout jixiao_item_rl;
        TextView jx_position_tv;
        TextView jx_name_tv;
        TextView jx_jxz_tv;
    }
}
