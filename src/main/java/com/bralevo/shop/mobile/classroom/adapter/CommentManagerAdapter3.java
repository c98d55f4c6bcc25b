/*
 * Binds classroom-page review rows into the comment_manager_list_item layout. Each row gets the
 * reviewer's avatar, name, time and text, plus two labels built from the subject and the lesson
 * length.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.domain.KeTangZhuYeNewBean;
import com.bralevo.shop.mobile.classroom.utils.NianJiXueKeUtil;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.yd.R;
import com.squareup.picasso.Picasso;

/**
 * Rows are KeTangZhuYeNewBean.PingLunListBean items read from the inherited myList by position.
 */
public class CommentManagerAdapter3 extends ListItemAdapter<KeTangZhuYeNewBean.PingLunListBean> {
    private int type;
    public CommentManagerAdapter3(Context context, int type) {
        super(context);
        this.type=type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;

        // Lookups happen only for a newly inflated row, and a recycled row gets its Holder back
        // from the tag, so each field below is rewritten on every bind.
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(context,
                    R.layout.comment_manager_list_item, null);
            holder.comment_manager_item_head_img = (ImageView) convertView
                    .findViewById(R.id.comment_manager_item_head_img);
            holder.comment_object_name = (TextView) convertView
                    .findViewById(R.id.comment_object_name);
            holder.comment_time = (TextView) convertView
                    .findViewById(R.id.comment_time);
            holder.comment_content = (TextView) convertView
                    .findViewById(R.id.comment_content);
            holder.type1_tv=(TextView) convertView.findViewById(R.id.type1_tv);
            holder.type2_tv=(TextView) convertView.findViewById(R.id.type2_tv);
            holder.type_ll=(LinearLayout) convertView.findViewById(R.id.type_ll);


            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });



        // Each field is set when it is present and cleared otherwise. The avatar path is appended
        // to the image host.
        if (myList.get(position).getPingJiaRenTouXiangUrl() != null) {
            Picasso.with(context)
                    .load("http://img.example/"+myList.get(position).getPingJiaRenTouXiangUrl() )
                    .placeholder(R.drawable.icon_head_no_sign_in)
                    .into(holder.comment_manager_item_head_img);
        } else {
            // Cancelling stops a load started for the row's previous item from replacing the
            // placeholder after the view is recycled.
            Picasso.with(context).cancelRequest(holder.comment_manager_item_head_img);
            holder.comment_manager_item_head_img.setImageResource(R.drawable.icon_head_no_sign_in);
        }
        if (!StringUtils.isEmpty(myList.get(position).getPingJiaRenXingMing())) {
            holder.comment_object_name.setText(myList.get(position)
                    .getPingJiaRenXingMing());
        } else {
            holder.comment_object_name.setText("");
        }
        if (myList.get(position).getChuangJianShiJian() != null) {
            holder.comment_time.setText(myList.get(position)
                    .getChuangJianShiJian());
        } else {
            holder.comment_time.setText("");
        }
        if (myList.get(position).getNeiRong() != null) {
            holder.comment_content.setText(myList.get(position).getNeiRong());
        } else {
            holder.comment_content.setText("");
        }
        // The subject label is whatever NianJiXueKeUtil.xueKe returns for the item's subject
        // value.
        holder.type1_tv.setText(NianJiXueKeUtil.xueKe(context,myList.get(position).getXueKe()));
        // The lesson length follows a fixed label; a length of 2 gives "认证课堂 2课时".
        holder.type2_tv.setText("认证课堂 "+myList.get(position).getShiJianChangDu()+"课时");

        return convertView;
    }
    final class Holder {

        ImageView comment_manager_item_head_img;
        TextView comment_object_name;
        TextView comment_time;
        TextView comment_content;
        TextView type1_tv;
        TextView type2_tv;
        LinearLayout type_ll;
    }
}
