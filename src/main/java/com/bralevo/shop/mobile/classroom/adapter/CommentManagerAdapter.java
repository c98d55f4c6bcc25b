/*
 * Fills each row of a list of comments on selected classes: commenter avatar, name, date, text,
 * subject, and class length in periods. It builds on ListItemAdapter, which supplies the context
 * and the myList data that getView reads by position. Each row view is reused through a Holder
 * kept in the view's tag. Every field is set on each bind, falling back to a default image or an
 * empty string, so a reused row never shows values left over from another comment.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.classroom.domain.KeTangJingXuanPingJiaListBean;
import com.bralevo.shop.mobile.classroom.utils.NianJiXueKeUtil;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.yd.R;
import com.squareup.picasso.Picasso;

/**
 * 课堂精选被点评列表
 *
 */


public class CommentManagerAdapter extends ListItemAdapter<KeTangJingXuanPingJiaListBean.PingLunListEntity>{
    private int type;
    public CommentManagerAdapter(Context context,int type) {
        super(context);
        this.type= type;
    }

    /**
     * Inflates comment_manager_list_item only when no view is passed in; otherwise it reuses the
     * Holder kept in the view's tag.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(context, R.layout.comment_manager_list_item, null);
            holder.comment_manager_item_head_img= (CircleImageView)convertView.findViewById(R.id.comment_manager_item_head_img);
            holder.comment_object_name = (TextView)convertView.findViewById(R.id.comment_object_name);
            holder.comment_time=(TextView)convertView.findViewById(R.id.comment_time);
            holder.comment_content=(TextView)convertView.findViewById(R.id.comment_content);

            holder.type1_tv=(TextView)convertView.findViewById(R.id.type1_tv);
            holder.type2_tv=(TextView)convertView.findViewById(R.id.type2_tv);
            holder.type_ll=(LinearLayout)convertView.findViewById(R.id.type_ll);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // The listener's body is empty, so the row takes the tap itself and does nothing with it.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // A non-null url loads with the no-sign-in head as placeholder; a null url cancels any
        // Picasso load still pending for this reused view, so it cannot later replace the default
        // head set next.
        if(myList.get(position).getPingJiaRenTouXiangUrl()!=null){
            Picasso.with(context).load(myList.get(position).getPingJiaRenTouXiangUrl()).placeholder(R.drawable.icon_head_no_sign_in).into(holder.comment_manager_item_head_img);
        }else{
            Picasso.with(context).cancelRequest(holder.comment_manager_item_head_img);
            holder.comment_manager_item_head_img.setImageResource(R.drawable.icon_head_no_sign_in);
        }

        // An empty name is set to "" rather than skipped, so a reused row drops the previous
        // commenter's name.
        if(!StringUtils.isEmpty(myList.get(position).getPingJiaRenXingMing())){
            holder.comment_object_name.setText(myList.get(position).getPingJiaRenXingMing());
        }else{
            holder.comment_object_name.setText("");
        }


        // Keeps the text before the first space and splits it on '-'; a value in the form
        // yyyy-MM-dd HH:mm:ss is shown as yyyy年MM月dd日.
        if(myList.get(position).getChuangJianShiJian()!=null){
            String[] str= myList.get(position).getChuangJianShiJian().split(" ");
            str=str[0].split("-");
            holder.comment_time.setText(str[0]+"年"+str[1]+"月"+str[2]+"日");
        }else{
            holder.comment_time.setText("");
        }



        if(myList.get(position).getNeiRong()!=null){
            holder.comment_content.setText(myList.get(position).getNeiRong());
        }else{
            holder.comment_content.setText("");
        }

        // type1_tv shows the subject mapped from getXueKe through NianJiXueKeUtil; type2_tv shows
        // 认证课堂 followed by the class length and 课时, so a length of 2 reads 认证课堂 2课时.
        holder.type1_tv.setText(NianJiXueKeUtil.xueKe(context,myList.get(position).getXueKe()));
        holder.type2_tv.setText("认证课堂 "+myList.get(position).getShiJianChangDu()+"课时");

        return convertView;
    }

    /**
     * Caches the row's views so each rebind skips the findViewById lookups.
     */
    final class Holder {
        TextView comment_content,comment_time,comment_object_name,type1_tv,type2_tv;
        CircleImageView comment_manager_item_head_img;
        LinearLayout type_ll;
    }
}
