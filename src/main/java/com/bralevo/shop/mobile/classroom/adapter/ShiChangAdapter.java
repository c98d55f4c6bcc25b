/*
 * Feeds a ListView with course entries: each row shows a picture, course name, source, enrolment
 * count, number of opening institutions, group price, start time and parent price, and tapping a
 * row opens YingKeDetailActivity for that entry. Rows are recycled through a ViewHolder kept in
 * each view's tag, and getView reads the bean for a position from mList on every bind. setList
 * swaps the list and addList extends it; both notify the ListView, so it calls getCount and
 * getView again.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.activity.YingKeDetailActivity;
import com.bralevo.shop.mobile.classroom.domain.ShichangListBean;
import com.bralevo.shop.mobile.classroom.widget.RoundCornerImageView;
import com.bralevo.shop.mobile.yd.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 市场
 */
public class ShiChangAdapter extends BaseAdapter{
    /**
     * Built once from the constructor's context and reused for every row that arrives without a
     * recycled view.
     */
    private LayoutInflater inflater;
    /**
     * Held by reference: setList stores the caller's list itself and addList grows that same list
     * in place, so the caller sees the same changes.
     */
    private List<ShichangListBean.DataBean> mList;
    private Context context;

    public ShiChangAdapter(Context context, List<ShichangListBean.DataBean> list){
        this.context=context;
        this.inflater=LayoutInflater.from(context);
        this.mList=list;
    }

    public void setList(List<ShichangListBean.DataBean> list) {
        mList = list;
        this.notifyDataSetChanged();
    }

    public List<ShichangListBean.DataBean> getList() {
        return mList;
    }

    public void addList(List<ShichangListBean.DataBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null and empty both yield 0 rows, so the ListView never asks getView for a position when
        // there is no data.
        return mList!=null && !mList.isEmpty() ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList!=null && !mList.isEmpty() ? mList.get(position) :mList;
    }

    @Override
    public long getItemId(int position) {
        return mList!=null && !mList.isEmpty() ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Final so the anonymous click listener created below can capture this position's bean.
        final ShichangListBean.DataBean bean=mList.get(position);
        // A null convertView means there is no recycled row, so one is inflated and its views are
        // cached in a ViewHolder tag; later binds then skip findViewById.
        if (convertView==null){
            viewHolder=new ViewHolder();
            convertView=inflater.inflate(R.layout.shichang_item,null);
            viewHolder.sc_course_name_tv=(TextView)convertView.findViewById(R.id.sc_course_name_tv);//课程名称
            viewHolder.shichang_item_ll= (LinearLayout) convertView.findViewById(R.id.shichang_item_ll);
            viewHolder.sc_item_iv= (RoundCornerImageView) convertView.findViewById(R.id.sc_item_iv);//课程图片
            viewHolder.sc_from_tv= (TextView) convertView.findViewById(R.id.sc_from_tv);//出处
            viewHolder.sc_item_price_tv= (TextView) convertView.findViewById(R.id.sc_item_price_tv);//价格
            viewHolder.sc_item_date_tv= (TextView) convertView.findViewById(R.id.sc_item_date_tv);//开始时间
            viewHolder.sc_item_jiazhang_tv= (TextView) convertView.findViewById(R.id.sc_item_jiazhang_tv);//家长价格
            viewHolder.shichang_bm_num_tv= (TextView) convertView.findViewById(R.id.shichang_bm_num_tv);//报名人数
            viewHolder.shichang_ketang_num_tv= (TextView) convertView.findViewById(R.id.shichang_ketang_num_tv);//开课家数
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)convertView.getTag();
        }
        // The bean's picture path is appended to a fixed image host URL. The gray placeholder
        // shows until the download finishes, and Picasso drops any earlier request into the same
        // recycled ImageView.
        Picasso.with(context)
                .load("http://images.shop.example/" + bean.getPicture())
                .placeholder(R.color.gray)
                .into(viewHolder.sc_item_iv);

        viewHolder.sc_course_name_tv.setText(bean.getCourseName());
        viewHolder.sc_from_tv.setText("出自: "+ bean.getcName());
        // Counts get a unit suffix: rNums 12 becomes "12人" and opNums 3 becomes "3家".
        viewHolder.shichang_bm_num_tv.setText(bean.getrNums() + "人");
        viewHolder.shichang_ketang_num_tv.setText(bean.getOpNums() + "家");
        viewHolder.sc_item_price_tv.setText("¥" + bean.getGroupTicketPrice());
        viewHolder.sc_item_date_tv.setText(bean.getStartTime());
        // The parent price is wrapped in fixed text, so a season ticket price of 199 shows as
        // "(家长¥199/套)" beside the group price.
        viewHolder.sc_item_jiazhang_tv.setText("(家长¥" + bean.getSeasonTicketPrice() + "/套)");
        // The listener is replaced on every bind, so a recycled row opens the entry it currently
        // shows; the Intent extras carry that entry's picture path and class id.
        viewHolder.shichang_item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent=new Intent(context, YingKeDetailActivity.class);
                mIntent.putExtra("picture",bean.getPicture());
                mIntent.putExtra("classId",bean.getClassId());
                context.startActivity(mIntent);
            }
        });
        return convertView;
    }

  /**
   * Static, so a holder keeps no reference to the adapter; one instance lives in each inflated
   * row's tag.
   */
  static   class ViewHolder{
      RoundCornerImageView sc_item_iv;
      TextView sc_course_name_tv;
      TextView sc_from_tv;
      TextView shichang_bm_num_tv;
      TextView shichang_ketang_num_tv;
      TextView sc_item_price_tv;
      TextView sc_item_date_tv;
      TextView sc_item_jiazhang_tv;
      LinearLayout shichang_item_ll;
    }
}
