/*
 * Shows a list of teachers by name, each with a check icon, for a ListView, and lets the user
 * select at most one row at a time. hashMap records a checked flag per position and is written
 * back into each Zhujiao.DataBean during getView, so the map drives what is drawn. The first flag
 * is set by setList so the first rows drawn after a new list use each bean's own checked state. A
 * tap toggles that bean, sets every recorded position to false, records the tapped one and
 * redraws.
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

import com.bralevo.shop.mobile.classroom.domain.Zhujiao;
import com.bralevo.shop.mobile.yd.R;

import java.util.HashMap;
import java.util.List;

public class ZhujiaoAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stays null until setList is called, so addList needs setList to have run first; the count,
     * item and id methods return 0 while it is null or empty.
     */
    private List<Zhujiao.DataBean> mList;
    private LayoutInflater inflater;

    /**
     * Checked state per list position; positions that have not been drawn have no entry and are
     * treated as unchecked.
     */
    private HashMap<Integer, Boolean> hashMap = new HashMap<>();
    /**
     * True between setList and the first tap, letting beans that arrive already checked show as
     * checked.
     */
    private boolean first = false;

    public ZhujiaoAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Clears the per-position state because the positions now refer to different beans; the list
     * is kept as given, not copied.
     */
    public void setList(List<Zhujiao.DataBean> list) {
        mList = list;
        hashMap.clear();
        this.notifyDataSetChanged();
        first = true;
    }

    public List<Zhujiao.DataBean> getList() {
        return mList;
    }

    /**
     * Appends to the list from setList without touching hashMap, so existing selections keep their
     * positions.
     */
    public void addList(List<Zhujiao.DataBean> list) {
        mList.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (mList == null || mList.isEmpty()) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        if (mList == null || mList.isEmpty()) {
            return 0;
        }
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        if (mList == null || mList.isEmpty()) {
            return 0;
        }
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Zhujiao.DataBean dataBean;
        Holder holder;
        dataBean = mList.get(position);
        if (convertView == null) {
            holder = new Holder();
            // The row is inflated without a parent, so the ListView lays it out with default
            // parameters.
            convertView = inflater.inflate(R.layout.zhujiao_item, null);
            holder.zhujiao_rl = (RelativeLayout) convertView.findViewById(R.id.zhujiao_rl);
            holder.zhujiao_name_tv = (TextView) convertView.findViewById(R.id.zhujiao_name_tv);
            holder.zhujiao_iv = (ImageView) convertView.findViewById(R.id.zhujiao_iv);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.zhujiao_name_tv.setText(dataBean.getTeacherName());
        holder.zhujiao_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After any tap, the stored map alone decides each row's state, so preselected
                // beans no longer override it.
                first = false;
                if (dataBean.isChecked()) {
                    dataBean.setChecked(false);
                } else {
                    dataBean.setChecked(true);
                }
                // Clears every recorded selection before storing the tapped one; tapping a checked
                // row unchecks it and leaves none selected.
                for (int key : hashMap.keySet()) {
                    hashMap.put(key, false);
                }
                hashMap.put(position, dataBean.isChecked());
                notifyDataSetChanged();
            }
        });

        boolean res;
        // A missing or false entry means unchecked and is stored as false, so every drawn position
        // ends up with an entry.
        if (hashMap.get(position) == null || hashMap.get(position) == false) {
            res = false;
            hashMap.put(position, false);
        } else {
            res = true;
        }
        // Only during the first draw after setList can a bean's own checked flag set its position
        // to true.
        if (first) {
            if (dataBean.isChecked()){
                hashMap.put(position, true);
                res = true;
            }
        }
        // The result is written back to the bean, so a bean whose position is not checked in the
        // map is unchecked here.
        dataBean.setChecked(res);
        if (dataBean.isChecked()) {
            holder.zhujiao_iv.setImageResource(R.drawable.sel_check_on);
        } else {
            holder.zhujiao_iv.setImageResource(R.drawable.sel_check_off);
        }
        return convertView;
    }

    static class Holder {
        RelativeLayout zhujiao_rl;
        TextView zhujiao_name_tv;
        ImageView zhujiao_iv;
    }
}
