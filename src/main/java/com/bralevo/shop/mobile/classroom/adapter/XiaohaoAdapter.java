/*
 * Binds rows of XiaoHaoListBean entries. Each row shows the parent name, phone, amount and
 * activation time, plus the teacher's avatar and a tap area that opens FriendDetailActivity for
 * that teacher. setList replaces the data and addList extends it; both then call
 * notifyDataSetChanged. When the teacher user name is empty, the row shows the no-teacher text
 * instead of the avatar block and disables the tap area.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.communication_module.activity.FriendDetailActivity;
import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.classroom.domain.XiaohaoBean;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.yd.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 已领取课包的适配器
 */
public class XiaohaoAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<XiaohaoBean.ListBean.XiaoHaoListBean> list;


    public XiaohaoAdapter(Context context, List<XiaohaoBean.ListBean.XiaoHaoListBean> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    public void setList(List<XiaohaoBean.ListBean.XiaoHaoListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<XiaohaoBean.ListBean.XiaoHaoListBean> getList() {
        return list;
    }

    /**
     * Appends into the list object already held, so that list must be non-null and mutable, and
     * the list the caller first passed in grows as well.
     */
    public void addList(List<XiaohaoBean.ListBean.XiaoHaoListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null or empty list counts as zero rows.
        return list != null && !list.isEmpty() ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the Integer 0 rather than a bean when the list is null or empty.
        return list != null && !list.isEmpty() ? list.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return list != null && !list.isEmpty() ? position : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Final so the click listener created below captures this row's bean.
        final XiaohaoBean.ListBean.XiaoHaoListBean bean = list.get(position);
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.lingqu_item, null);

            //姓名
            holder.lingqu_item_name_tv = (TextView) convertView.findViewById(R.id.lingqu_item_name_tv);

            //手机号
            holder.lingqu_item_phone_tv = (TextView) convertView.findViewById(R.id.lingqu_item_phone_tv);

            //金额
            holder.lingqu_item_money_tv = (TextView) convertView.findViewById(R.id.lingqu_item_money_tv);

            //时间
            holder.lingqu_item_shijian_tv = (TextView) convertView.findViewById(R.id.lingqu_item_shijian_tv);

            //老师头像
            holder.lingqu_item_laoshi_iv = (CircleImageView) convertView.findViewById(R.id.lingqu_item_laoshi_iv);

            //老师视图右
            holder.laoshi_rl = (RelativeLayout) convertView.findViewById(R.id.laoshi_rl);

            //老师视图左
            holder.laoshi_ll = convertView.findViewById(R.id.laoshi_ll);

            //暂时没有老师
            holder.noLaoshi_tv = (TextView) convertView.findViewById(R.id.noLaoshi_tv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //1.显示身份信息布局设置
        holder.lingqu_item_name_tv.setText(bean.getJiaZhangXingMing());
        holder.lingqu_item_phone_tv.setText(bean.getDianHua());
        // The amount gets a yuan sign prefix, so a value of 99 shows as ¥99.
        holder.lingqu_item_money_tv.setText("¥" + bean.getYingShou());
        holder.lingqu_item_shijian_tv.setText(bean.getJiHuoShiJian());


        //2.老师视图布局设置
        Picasso.with(context).load(bean.getTouXiangUrl())
                .placeholder(R.drawable.icon_head_no_sign_in) //加载不出来时的显示图片
                .into(holder.lingqu_item_laoshi_iv);

        //如果老师的用户名为空，头像显示没有老师的视图，否则显示老师名字和头像
        if (StringUtils.isEmpty(bean.getLaoShiUserName())) {
            // Both branches set visibility and the enabled state, so a recycled row does not keep
            // the previous bean's layout.
            holder.noLaoshi_tv.setVisibility(View.VISIBLE); //暂无老师文字
            holder.laoshi_ll.setVisibility(View.GONE); //老师头像和名字
            holder.laoshi_rl.setEnabled(false);
            holder.laoshi_rl.setClickable(false);
        } else {
            holder.noLaoshi_tv.setVisibility(View.GONE); //暂无老师文字
            holder.laoshi_ll.setVisibility(View.VISIBLE); //老师头像和名字
            holder.laoshi_rl.setEnabled(true);
            holder.laoshi_rl.setClickable(true);
        }


        // A new listener on each bind captures the current bean. setOnClickListener makes the view
        // clickable again, so it is setEnabled(false) above that stops rows without a teacher from
        // opening the detail screen.
        holder.laoshi_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到老师详情界面
                Intent intent = new Intent(context, FriendDetailActivity.class);
                // The teacher user name goes to the detail screen under the extra key yongHuMing.
                intent.putExtra("yongHuMing", bean.getLaoShiUserName());
                context.startActivity(intent);

            }
        });

        return convertView;
    }

    class ViewHolder {
        //姓名
        TextView lingqu_item_name_tv;
        //手机号
        TextView lingqu_item_phone_tv;
        //时间
        TextView lingqu_item_shijian_tv;
        //金额
        TextView lingqu_item_money_tv;
        //老师头像
        CircleImageView lingqu_item_laoshi_iv;
        //老师视图（右）
        RelativeLayout laoshi_rl;
        //老师视图（左）
        LinearLayout laoshi_ll;
        //暂无老师
        TextView noLaoshi_tv;
    }

}
