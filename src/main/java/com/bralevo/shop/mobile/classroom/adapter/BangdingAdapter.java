/*
 * Feeds a ListView with one row per bound agent. Each row shows an avatar loaded by Picasso, the
 * agent name, and a count followed by the unit "张". The list can be replaced with setList or
 * extended with addList, and both calls redraw the list.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.domain.BangdingShu;
import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.yd.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BangdingAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * The list is held by reference, not copied, so addList changes the caller's list too.
     */
    private List<BangdingShu.ListBean.BangdingListBean> list;

    public BangdingAdapter(Context context, List<BangdingShu.ListBean.BangdingListBean> mDataBeanList){
        this.context=context;
        inflater = LayoutInflater.from(context);
        this.list = mDataBeanList;
    }

    /**
     * Replaces the list reference and redraws the list. A null list simply shows no rows.
     */
    public void setList(List<BangdingShu.ListBean.BangdingListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<BangdingShu.ListBean.BangdingListBean> getList() {
        return list;
    }

    /**
     * Appends in place and needs a non-null, modifiable current list.
     */
    public void addList(List<BangdingShu.ListBean.BangdingListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null or empty list counts as zero rows.
        return  list!=null && !list.isEmpty()?list.size():0;

    }

    @Override
    public Object getItem(int position) {
        // With a null or empty list this returns the boxed Integer 0 rather than a bean.
        return  list!=null && !list.isEmpty()?list.get(position):0;

    }

    @Override
    public long getItemId(int position) {
        return  list!=null && !list.isEmpty()?position:0;

    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder ;
        // The bean is read first, so each bind uses the data at this position whether the row view
        // is new or recycled.
        final BangdingShu.ListBean.BangdingListBean bean=list.get(position);
        if(view==null){
            holder = new ViewHolder();
            view=inflater.inflate(R.layout.bangding_item,null);
            holder.bangding_icon_iv = (CircleImageView) view.findViewById(R.id.bangding_icon_iv);
            holder.bangding_name_tv = (TextView) view.findViewById(R.id.bangding_name_tv);
            holder.bangding_number_tv = (TextView) view.findViewById(R.id.bangding_number_tv);

            view.setTag(holder);
        }else{
            holder = (ViewHolder)view.getTag();
        }

        // Picasso shows the placeholder head image while the avatar URL loads, then draws the
        // result into the circular view.
        Picasso.with(context).load(bean.getTouXiangUrl()).placeholder(R.drawable.icon_head_no_sign_in).into(holder.bangding_icon_iv);
        holder.bangding_name_tv.setText(bean.getAgentName());
        // The count is concatenated with the unit character, so a count of 3 displays as "3张".
        holder.bangding_number_tv.setText(bean.getBangDingShu()+"张");
        return view;

    }

    /**
     * Holds the three row views and is stored in the row's tag for reuse.
     */
    class ViewHolder {

        CircleImageView bangding_icon_iv ;
        TextView bangding_name_tv;
        TextView bangding_number_tv;


    }
}
