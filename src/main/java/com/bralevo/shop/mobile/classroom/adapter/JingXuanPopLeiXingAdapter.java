/*
 * Draws a list of PaiXuBean options, each showing its name and an indicator image, with myList
 * supplied by the ListViewAdapter base class. Whether a row looks checked depends only on that
 * bean's isChecked flag, so a change of selection shows only after the flags are updated and the
 * list is redrawn.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.communication_module.bean.ListViewAdapter;
import com.bralevo.shop.mobile.classroom.domain.PaiXuBean;
import com.bralevo.shop.mobile.yd.R;

public class JingXuanPopLeiXingAdapter extends ListViewAdapter<PaiXuBean> {

    Context context;

    public JingXuanPopLeiXingAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_jingxuan_leixing, null);
            mViewHolder = new ViewHolder();
            mViewHolder.item_jingxuan_leixing_text = (TextView) convertView.findViewById(R.id.item_jingxuan_leixing_text);
            mViewHolder.item_jingxuan_leixing_img = (ImageView) convertView.findViewById(R.id.item_jingxuan_leixing_img);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        mViewHolder.item_jingxuan_leixing_text.setText(myList.get(position).getName());

        // Checked rows use the theme colour and show the image. Other rows use high_black and hide
        // the image with INVISIBLE, which keeps its space so the text does not shift.
        if (myList.get(position).isChecked) {
            mViewHolder.item_jingxuan_leixing_text.setTextColor(context.getResources().getColor(R.color.theme));
            mViewHolder.item_jingxuan_leixing_img.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.item_jingxuan_leixing_text.setTextColor(context.getResources().getColor(R.color.high_black));
            mViewHolder.item_jingxuan_leixing_img.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    class ViewHolder {
        TextView item_jingxuan_leixing_text;
        ImageView item_jingxuan_leixing_img;
    }
}
