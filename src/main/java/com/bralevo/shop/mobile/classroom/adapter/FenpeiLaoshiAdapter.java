/*
 * Renders a list of people, each row with an avatar loaded by Picasso, a name and a radio-style
 * icon, and lets the user select at most one row. The selection lives in hashMap, keyed by row
 * position with a value of 0 or 1. getView copies that value into each bean's state before
 * choosing the icon. A row click toggles its bean, zeroes every key, stores the new value and
 * redraws, so after the redraw every drawn bean matches the map.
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

import com.bralevo.shop.mobile.classroom.domain.TeaAndAnget;
import com.bralevo.shop.mobile.yd.R;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

public class FenpeiLaoshiAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<TeaAndAnget.DataBean> list;
    private Context context;
    /**
     * Position-to-selection map. Every position getView has drawn gets a key, so the reset loop in
     * the click handler reaches all drawn rows. setList does not clear it, so a selection stays
     * with an index rather than with a bean.
     */
    private HashMap<Integer,Integer> hashMap=new HashMap<>();

    public FenpeiLaoshiAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setList(List<TeaAndAnget.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<TeaAndAnget.DataBean> getList() {
        return list;
    }

    /**
     * Appends in place, so setList must first have been given a non-null, mutable list.
     */
    public void addList(List<TeaAndAnget.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null || list.isEmpty() ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // With no data this returns the Integer 0 rather than a bean.
        return list == null || list.isEmpty() ? 0 : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return list == null || list.isEmpty() ? 0 : position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

         // position is final because the click listener captures it as the map key to write.
         final TeaAndAnget.DataBean dataBean = list.get(position);

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.fenpeilaoshi_item, null);
            holder.fpls_rl = (RelativeLayout) convertView.findViewById(R.id.fpls_rl);
            holder.fpls_iv = (ImageView) convertView.findViewById(R.id.fpls_iv);
            holder.fpls_tv = (TextView) convertView.findViewById(R.id.fpls_tv);
            holder.fpls_select_iv = (ImageView) convertView.findViewById(R.id.fpls_select_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        Picasso.with(context).load("http://avatars.example/"+dataBean.getAvatar())
                .placeholder(R.drawable.icon_head_no_sign_in)
                .into(holder.fpls_iv);

        holder.fpls_tv.setText(dataBean.getName());

        // Example with rows 0 to 3 drawn and row 2 on: clicking row 1 flips its bean from 0 to 1,
        // zeroes keys 0 to 3 and sets key 1 to 1. The redraw then resets row 2's bean to 0 from
        // the map. Clicking row 1 again leaves nothing selected.
        holder.fpls_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean.getState()==0){
                    dataBean.setState(1);
                }else {
                    dataBean.setState(0);
                }
                // single choice: clear every other selection
                for (int key:hashMap.keySet()) {
                    hashMap.put(key,0);
                }

                hashMap.put(position,dataBean.getState());
                FenpeiLaoshiAdapter.this.notifyDataSetChanged();
            }
        });



        int state = 0;
        // The map, not the bean, decides the state here. A missing key counts as 0 and is added,
        // so a later click can reset it.
        if (hashMap.get(position)==null || hashMap.get(position)==0){
            state=0;
            hashMap.put(position,0);
        }else {
            state=1;
        }
        dataBean.setState(state);

        if (dataBean.getState()==0){
            holder.fpls_select_iv.setImageResource(R.drawable.sel_radio1_off);
        }else {
            holder.fpls_select_iv.setImageResource(R.drawable.sel_radio1_on);
        }
        return convertView;
    }

    static class ViewHolder {
        RelativeLayout fpls_rl;
        ImageView fpls_iv;
        TextView fpls_tv;
        ImageView fpls_select_iv;
    }
}
