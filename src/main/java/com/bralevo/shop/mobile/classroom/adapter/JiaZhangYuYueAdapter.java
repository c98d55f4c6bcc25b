/*
 * Renders parent appointment rows grouped under date headers, each showing the parent's avatar and
 * name, a time, the assigned teacher and an assign link. The data and the context come from the
 * ListItemAdapter base class through myList and context. A header appears only where a row's date
 * differs from the previous row's, so rows with the same date must be adjacent. Visitor rows,
 * marked by an empty user id, show the phone number and a fixed head image and hide the assign
 * link. Rows without an agent name offer a link that opens FenpeiTeacherActivity.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.activity.FenpeiTeacherActivity;
import com.bralevo.shop.mobile.classroom.activity.YuYueMingXiActivity;
import com.bralevo.shop.mobile.classroom.domain.JiaZhangYuYueBean;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.yd.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 家长预约的适配器
 */
public class JiaZhangYuYueAdapter extends ListItemAdapter<JiaZhangYuYueBean.ListBean> {

    public JiaZhangYuYueAdapter(Context context) {
        super(context);
    }

    public JiaZhangYuYueAdapter(Context context, List<JiaZhangYuYueBean.ListBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        ViewHolder mViewholder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_jiazhang_yuyue, null);
            mViewholder = new ViewHolder();
            mViewholder.item_jzyy_date_layout = (LinearLayout) convertView.findViewById(R.id.item_jzyy_date_layout);
            mViewholder.item_jzyy_date = (TextView) convertView.findViewById(R.id.item_jzyy_date);
            mViewholder.item_jzyy_touxiang = (CircleImageView) convertView.findViewById(R.id.item_jzyy_touxiang);
            mViewholder.item_jzyy_name = (TextView) convertView.findViewById(R.id.item_jzyy_name);
            mViewholder.item_jzyy_time = (TextView) convertView.findViewById(R.id.item_jzyy_time);
            mViewholder.item_jzyy_subject = (TextView) convertView.findViewById(R.id.item_jzyy_subject);
            mViewholder.item_jzyy_go = (LinearLayout) convertView.findViewById(R.id.item_jzyy_go);
            mViewholder.qufenpei_ll = (LinearLayout) convertView.findViewById(R.id.qufenpei_ll);
            mViewholder.qufenpei_tv = (TextView) convertView.findViewById(R.id.qufenpei_tv);
            convertView.setTag(mViewholder);
        } else {
            mViewholder = (ViewHolder) convertView.getTag();
        }
        // Final because the click listeners below capture it.
        final JiaZhangYuYueBean.ListBean mListBean = myList.get(i);


        // Example: dates A, A, B show headers on rows 0 and 2 only. From row 1 on, getRiQi must be
        // non-null, because equals is called on it.
        if (i == 0) {
            mViewholder.item_jzyy_date_layout.setVisibility(View.VISIBLE);
            mViewholder.item_jzyy_date.setText(mListBean.getRiQi());
        } else {
            if (mListBean.getRiQi().equals(myList.get(i - 1).getRiQi())) {
                mViewholder.item_jzyy_date_layout.setVisibility(View.GONE);
            } else {
                mViewholder.item_jzyy_date_layout.setVisibility(View.VISIBLE);
                mViewholder.item_jzyy_date.setText(mListBean.getRiQi());
            }
        }
        String xueke = "";
        if (!TextUtils.isEmpty(mListBean.getXueKeStr()) && mListBean.getXueKeStr().contains("、")) {
            xueke = mListBean.getXueKeStr().replace("、", " ");
        } else {
            xueke = mListBean.getXueKeStr();
        }
        // An empty agent name means no teacher yet. The link is blue and clickable, and it starts
        // assignment with yiXiangId, parentUserName and daiJinQuanIds.
        if (StringUtils.isEmpty(mListBean.getAgentName())) {
            mViewholder.item_jzyy_subject.setText("服务老师:暂无");
            mViewholder.qufenpei_tv.setText("去分配 >");
            mViewholder.qufenpei_tv.setTextColor(Color.parseColor("#308ff9"));
            mViewholder.qufenpei_ll.setClickable(true);
            mViewholder.qufenpei_ll.setEnabled(true);
            mViewholder.qufenpei_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, FenpeiTeacherActivity.class);
                    intent.putExtra("yiXiangId", mListBean.getYiXiangId());
                    intent.putExtra("parentUserName", mListBean.getParentUserName());
                    intent.putExtra("daiJinQuanIds", mListBean.getDaiJinQuanIds());
                    context.startActivity(intent);
                }
            });
        } else {
            mViewholder.item_jzyy_subject.setText("服务老师:" + mListBean.getAgentName());
            mViewholder.qufenpei_tv.setText("已分配");
            mViewholder.qufenpei_tv.setTextColor(Color.parseColor("#dcdcdc"));
            // Disabling the layout stops a listener left by a recycled row from firing, because a
            // disabled view does not perform clicks.
            mViewholder.qufenpei_ll.setClickable(false);
            mViewholder.qufenpei_ll.setEnabled(false);
        }

        // An empty user id marks a visitor row. Its name falls back to the phone number, and the
        // assign link is hidden.
        if (TextUtils.isEmpty(mListBean.getYongHuId())) {
            mViewholder.qufenpei_tv.setVisibility(View.GONE);
            mViewholder.item_jzyy_name.setText(mListBean.getDianHua());
            // Cancelling first stops an avatar load still running for a recycled row from
            // replacing the fixed head image.
            Picasso.with(context).cancelRequest(mViewholder.item_jzyy_touxiang);
            mViewholder.item_jzyy_touxiang.setImageResource(R.drawable.visitors_head);
        } else {
            mViewholder.qufenpei_tv.setVisibility(View.VISIBLE);
            Picasso.with(context).load(mListBean.getTouXiangUrl()).placeholder(R.drawable.icon_head_no_sign_in).into(mViewholder.item_jzyy_touxiang);
            // Uses the parent's name when present and otherwise falls back to the phone number.
            if (!TextUtils.isEmpty(mListBean.getJiaZhangXingMing())) {
                mViewholder.item_jzyy_name.setText(mListBean.getJiaZhangXingMing());
            } else {
                mViewholder.item_jzyy_name.setText(mListBean.getDianHua());
            }
        }

        
        mViewholder.item_jzyy_time.setText(mListBean.getShiJian());
        // Reset on every call, so each row opens the detail screen for its own yiXiangId.
        mViewholder.item_jzyy_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, YuYueMingXiActivity.class).putExtra("yiXiangId", mListBean.getYiXiangId()));
            }
        });
        return convertView;
    }


    class ViewHolder {
        LinearLayout item_jzyy_date_layout;
        TextView item_jzyy_date;
        TextView item_jzyy_name;
        TextView item_jzyy_subject;
        TextView item_jzyy_time;
        LinearLayout item_jzyy_go;
        CircleImageView item_jzyy_touxiang;
        LinearLayout qufenpei_ll;
        TextView qufenpei_tv;
    }
}
