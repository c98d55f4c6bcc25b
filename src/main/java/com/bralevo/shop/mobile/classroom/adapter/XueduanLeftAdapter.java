/*
 * Renders the left-hand list of StandardSection entries from the inherited myList, one text row
 * each. A checked entry gets the theme text color on a gray background, and the others get gray
 * text on white. Which row is highlighted therefore depends only on the isChecked flags that the
 * caller sets on the data.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.communication_module.bean.ListViewAdapter;
import com.bralevo.shop.mobile.classroom.domain.StandardSection;
import com.bralevo.shop.mobile.yd.R;

public class XueduanLeftAdapter extends ListViewAdapter<StandardSection.DataBean> {

    private Context context;

    public XueduanLeftAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_jingxuan_quyu_left, null);
            viewHolder.item_jingxuan_quyu_left_text = (TextView) convertView.findViewById(R.id.item_jingxuan_quyu_left_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.item_jingxuan_quyu_left_text.setText(myList.get(position).getTextValue());
        // Both branches set the text and background colors, so a recycled row never keeps a
        // previous row's highlight.
        if (myList.get(position).isChecked()) { //选中
            viewHolder.item_jingxuan_quyu_left_text.setTextColor(context.getResources().getColor(R.color.theme));
            viewHolder.item_jingxuan_quyu_left_text.setBackgroundColor(context.getResources().getColor(R.color.bg_huise));
        } else {  //未选中
            viewHolder.item_jingxuan_quyu_left_text.setTextColor(context.getResources().getColor(R.color.center_gray));
            viewHolder.item_jingxuan_quyu_left_text.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        return convertView;
    }

    class ViewHolder {
        TextView item_jingxuan_quyu_left_text;
    }

}
