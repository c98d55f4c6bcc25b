/*
 * Adapter for a month list that highlights one row. setList and setSelectPosition replace their
 * state and redraw at once. selectPosition starts from the static APPUtil.selectPostion as read
 * when the adapter is built. A later change to that static value does not reach an existing
 * adapter unless setSelectPosition is called.
 */
package com.bralevo.shop.mobile.classroom.activity.tongjibaobiao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.utils.APPUtil;
import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 月份选择列表（如"2024年05月"），选中的一行高亮；打开时高亮上次选的一行（APPUtil.selectPostion）
 */
public class YuefenAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> list = new ArrayList<String>();
    /**
     * Copied once at construction; the adapter never writes back to APPUtil.
     */
    private int selectPosition = APPUtil.selectPostion;

    public YuefenAdapter(Context context) {
        this.mContext = context;
    }

    public void setList(List<String> list) {
        // Kept by reference, so later edits to the caller's list show only after the next notify.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * A position outside the list, such as -1, highlights no row.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_yuefen, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.yuefen_tv);
        tv.setText(list.get(position));
        // Both the selected state and the color are set on every bind, so recycled rows lose an
        // old highlight; with selectPosition 2, only row 2 uses the theme color.
        tv.setSelected(position == selectPosition);
        tv.setTextColor(mContext.getResources().getColor(position == selectPosition ? R.color.theme : R.color.text_color));
        return convertView;
    }
}
