/*
 * Shows each entry of the inherited myList as a row holding its getChangDiMing text and a check
 * image whose selected state mirrors the entry's isChecked flag. The inherited context and list
 * come from ListItemAdapter, and this class only inflates and binds rows, reusing cached views
 * through a holder stored in each row's tag.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.domain.KeTangManageBean;
import com.bralevo.shop.mobile.yd.R;

public class KeTangManageAdapter extends ListItemAdapter<KeTangManageBean.ListBean> {


    public KeTangManageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder mHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ketang_manage, null);
            mHolder = new Holder();
            mHolder.item_kt_manage_name = (TextView) convertView.findViewById(R.id.item_kt_manage_name);
            mHolder.item_kt_manage_img = (ImageView) convertView.findViewById(R.id.item_kt_manage_img);
            convertView.setTag(mHolder);
        } else {
            mHolder = (Holder) convertView.getTag();
        }
        mHolder.item_kt_manage_name.setText(myList.get(position).getChangDiMing());
        // Set in both branches so a recycled row drops the check state of the entry it showed
        // before.
        if (myList.get(position).isChecked()) {
            mHolder.item_kt_manage_img.setSelected(true);
        } else {
            mHolder.item_kt_manage_img.setSelected(false);
        }

        return convertView;
    }

    private class Holder {
        ImageView item_kt_manage_img;
        TextView item_kt_manage_name;

    }
}
