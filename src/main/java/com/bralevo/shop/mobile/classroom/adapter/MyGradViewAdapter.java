/*
 * Binds each read-record item to a grid cell showing a nickname and an avatar. The avatar is
 * loaded by URL through Picasso, or the default image is shown when the URL is empty.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bralevo.shop.mobile.classroom.domain.HaoYouYiDuJiLuList;
import com.bralevo.shop.mobile.yd.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 资源详情中"已读好友"的头像网格：头像和昵称
 */
public class MyGradViewAdapter extends CommonAdapter<HaoYouYiDuJiLuList> {

    public MyGradViewAdapter(List<HaoYouYiDuJiLuList> list, Context context) {
        // The list comes first here but is passed last to the parent constructor.
        super(context, R.layout.item_yidu_haoyou, list);
    }

    @Override
    public void convert(CommonViewHolder viewHolder, HaoYouYiDuJiLuList item) {
        viewHolder.setText(R.id.tv_nicheng, item.getNiCheng());
        ImageView touxiang = viewHolder.getView(R.id.iv_touxiang);
        if (TextUtils.isEmpty(item.getTouXiangUrl())) {
            touxiang.setImageResource(R.drawable.default_avatar);
        } else {
            // The default avatar shows while loading and stays when the load fails.
            Picasso.with(mContext).load(item.getTouXiangUrl()).placeholder(R.drawable.default_avatar)
                    .error(R.drawable.default_avatar).into(touxiang);
        }
    }
}
