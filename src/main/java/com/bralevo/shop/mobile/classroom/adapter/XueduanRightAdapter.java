/*
 * Renders the right-hand list of StandardGrade entries from the inherited myList. Each row shows
 * the entry text. A checked entry gets the theme color and a visible check-mark icon, while the
 * others get dark text and have the icon removed from the layout.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.communication_module.bean.ListViewAdapter;
import com.bralevo.shop.mobile.classroom.domain.StandardGrade;
import com.bralevo.shop.mobile.yd.R;

public class XueduanRightAdapter extends ListViewAdapter<StandardGrade.DataBean> {

    private Context context;

    public XueduanRightAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_jingxuan_quyu_right, null);
            viewHolder = new ViewHolder();
            viewHolder.item_jingxuan_quyu_right_text = (TextView) convertView.findViewById(R.id.item_jingxuan_quyu_right_text);
            viewHolder.iv_quyu_icon = (ImageView) convertView.findViewById(R.id.iv_quyu_icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.item_jingxuan_quyu_right_text.setText(myList.get(position).getTextValue());
        // Icon visibility is set in both branches because convertView may come from a row that was
        // checked before.
        if (myList.get(position).isChecked()) {
            viewHolder.item_jingxuan_quyu_right_text.setTextColor(context.getResources().getColor(R.color.theme));
            viewHolder.iv_quyu_icon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.item_jingxuan_quyu_right_text.setTextColor(context.getResources().getColor(R.color.high_black));
            viewHolder.iv_quyu_icon.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView item_jingxuan_quyu_right_text;
        ImageView iv_quyu_icon; //对号
    }

}
