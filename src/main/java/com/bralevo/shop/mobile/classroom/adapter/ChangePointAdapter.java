/*
 * Shows a list of knowledge points as radio-style rows in which tapping one row selects it and
 * clears every other row drawn so far. The selection lives in hashMap, keyed by list position;
 * getView writes each row's map value back into the bean's state, so the beans follow the map on
 * every redraw. The first flag, set by setList, lets each bean's own state of 1 mark it selected
 * until the first tap clears the flag. Until setList is called, getView resets bean states to 0.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.domain.MyPoint;
import com.bralevo.shop.mobile.classroom.utils.APPUtil;
import com.bralevo.shop.mobile.yd.R;

import java.util.HashMap;
import java.util.List;

/**
 * 小知识点单选按钮适配器
 *
 */
public class ChangePointAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Backing data; each bean's state is overwritten from hashMap whenever its row is drawn.
     */
    private List<MyPoint.DataBean.OListBean> list;
    /**
     * Position to selection (0 or 1) for rows drawn so far; a position missing from the map counts
     * as unselected.
     */
    private HashMap<Integer, Integer> hashMap = new HashMap<>();
    /**
     * True only between setList and the next tap, while getView still honours states already set
     * in the data.
     */
    private boolean first = false;

    public ChangePointAdapter(Context context, List<MyPoint.DataBean.OListBean> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    public void setList(List<MyPoint.DataBean.OListBean> list) {
        // Clearing the map and raising first makes getView take each row's selection from its
        // bean's state rather than from a previous list's positions.
        first = true;
        hashMap.clear();
        this.list = list;
        notifyDataSetChanged();
    }

    public List<MyPoint.DataBean.OListBean> getList() {
        return list;
    }

    public void addList(List<MyPoint.DataBean.OListBean> newList) {
        // Appends to the same list object, so earlier positions and their selections stay valid.
        list.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (list != null && !list.isEmpty()) {
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (list != null && !list.isEmpty()) {
            return list.get(position);
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        if (list != null && !list.isEmpty()) {
            return position;
        }
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        final MyPoint.DataBean.OListBean bean = list.get(position);
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.point_item, null);
            holder.point_tv = (TextView) convertView.findViewById(R.id.point_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.point_tv.setText(bean.getName());
        // Toggles this row, zeroes every other recorded position, then records this one. Example:
        // with {0:1, 1:0, 2:0}, a tap on row 2 gives {0:0, 1:0, 2:1}; a second tap on row 2 gives
        // all zeros.
        holder.point_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                first = false;
                //单选核心
                if (bean.getState() == 0) {
                    bean.setState(1);
                } else {
                    bean.setState(0);
                }

                for (Integer key : hashMap.keySet()) {
                    hashMap.put(key, 0);
                }
                hashMap.put(position, bean.getState());
                notifyDataSetChanged();

            }
        });
        //单选核心
        int state = 0;
        // Any non-zero map value selects the row; a row seen for the first time is recorded as 0,
        // so a later tap can clear it.
        if (hashMap.get(position) != null && hashMap.get(position) != 0) {
            state = 1;
        } else {
            hashMap.put(position, 0);
        }

        // While first is set, a bean that arrived with state 1 stays selected and is written into
        // the map, so the next tap clears it along with the rest.
        if (first && bean.getState() == 1) {
            state = 1;
            hashMap.put(position, 1);
        }

        // Writes the map's choice back into the bean, so onClick toggles from what is shown on
        // screen.
        bean.setState(state);
        if (bean.getState() == 0) {
            APPUtil.setDrawable(context, holder.point_tv, R.drawable.sel_radio1_off);
        } else {
            APPUtil.setDrawable(context, holder.point_tv, R.drawable.sel_radio1_on);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView point_tv;
    }
}
