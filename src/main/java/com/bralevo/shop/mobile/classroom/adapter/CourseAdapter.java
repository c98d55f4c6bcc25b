/*
 * Shows one row per course bean in a list, each with a remote image, name, price, deposit,
 * discount and a headcount, and lets the user act on the course from that row. The 下架/发布 button
 * sends the flipped state to the noSaleCourse endpoint through HttpUtil. The bean and the label
 * change only when the reply carries code "0". The other two click areas open the management
 * screen and the preview screen. Bound views are cached in a ViewHolder kept in each row's tag.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bralevo.shop.mobile.classroom.activity.course.PreviewCourseActivity;
import com.bralevo.shop.mobile.classroom.activity.ybm.YbmManagementActivity;
import com.bralevo.shop.mobile.classroom.domain.Course;
import com.bralevo.shop.mobile.classroom.utils.CommonUtils;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONObject;

public class CourseAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference and not copied: setList stores the caller's list and addList appends into
     * it, so it must be non-null and mutable before addList is called.
     */
    private List<Course.DataBean> list;

    public CourseAdapter(Context context, List<Course.DataBean> mList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        list = mList;
    }

    public void setList(List<Course.DataBean> mList) {
        list = mList;
        notifyDataSetChanged();
    }

    public void addList(List<Course.DataBean> mList) {
        list.addAll(mList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list and an empty list both report zero rows, so the list may stay unset until
        // setList is called.
        return list != null && !list.isEmpty() ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // With no data this returns the boxed Integer 0 rather than a bean, so callers should
        // check getCount before casting the result.
        return list != null && !list.isEmpty() ? list.get(position) : 0;
    }

    @Override
    public long getItemId(int position) {
        return list != null && !list.isEmpty() ? position : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder    holder;
        // Read before any view work; position must be below getCount, since list.get runs with no
        // bounds or null check.
        final Course.DataBean dataBean = list.get(position);
        // Child views are looked up only when a row is first inflated; recycled rows reuse the
        // holder stored in their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.course_time_item, null);
            holder.course_icon_iv = (ImageView) convertView.findViewById(R.id.course_icon_iv);
            holder.course_name_tv = (TextView) convertView.findViewById(R.id.course_name_tv);
            holder.jiage_tv = (TextView) convertView.findViewById(R.id.jiage_tv);
            holder.dingjin_tv = (TextView) convertView.findViewById(R.id.dingjin_tv);
            holder.fabuOrXiajia_ll = (LinearLayout) convertView.findViewById(R.id.fabuOrXiajia_ll);
            holder.fabuOrXiajia_tv = (TextView) convertView.findViewById(R.id.fabuOrXiajia_tv);
            holder.ybm_rl = (RelativeLayout) convertView.findViewById(R.id.ybm_rl);
            holder.ybm_tv = (TextView) convertView.findViewById(R.id.ybm_tv);
            holder.youhui_tv = (TextView) convertView.findViewById(R.id.youhui_tv);
            holder.preview_ll = (LinearLayout) convertView.findViewById(R.id.preview_ll);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The bean's image path is appended to a fixed base URL; the default drawable shows while
        // loading and on failure.
        Picasso.with(context).load("http://cdn.example/" + dataBean.getImage()).
                error(R.drawable.img_pic_default).placeholder(R.drawable.img_pic_default).into(holder.course_icon_iv);
        holder.course_name_tv.setText(dataBean.getName());
        // Price is printed with a literal cents suffix, e.g. a price of 99 gives "¥99.00".
        holder.jiage_tv.setText("¥" + dataBean.getPrice() + ".00");
        holder.dingjin_tv.setText(dataBean.getDeposit() + "");
        holder.youhui_tv.setText(dataBean.getDisCount() + "");
        holder.ybm_tv.setText(dataBean.getRNum() + "人");
        // State 1 shows the 下架 label and any other value shows 发布; the click handler below flips
        // between these two.
        if (dataBean.getState() == 1) {
            holder.fabuOrXiajia_tv.setText("下架");
        } else {
            holder.fabuOrXiajia_tv.setText("发布");
        }

        // Listeners are set again on every bind so they capture this position's bean and holder,
        // not those of the item a recycled row showed before.
        holder.ybm_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, YbmManagementActivity.class);
                context.startActivity(intent);
            }
        });

        holder.fabuOrXiajia_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection only a toast appears and no request is sent.
                if (!CommonUtils.isNetWorkConnected(context)) {
                    Toast.makeText(context, "网络不可用", Toast.LENGTH_SHORT).show();
                } else {
                    DialogUtil.showProgressDialog(context);
                    RequestParams params = new RequestParams();
                    params.put("id", dataBean.getId());
                    // The requested state is 1 only when the current state is 0; every other
                    // value, including 1, requests 0.
                    if (dataBean.getState() == 0) {
                        params.put("state", 1);
                    } else {
                        params.put("state", 0);
                    }
                    params.put("loginState", "2");
                    HttpUtil.startHttp(context, HttpUtil.URL + "course2_1_0/noSaleCourse", params, new HttpUtil.HttpCallBack() {
                        @Override
                        public void onOk(JSONObject obj) {
                            // The progress dialog opened before the request is closed on both the
                            // success and the failure path.
                            DialogUtil.dismissDialog();
                            String code = obj.optString("code");
                            String msg = obj.optString("msg");
                            // The server message is always shown; only code "0" changes the bean,
                            // so a rejected toggle leaves state and label as they were.
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            if (code.equals("0")) {
                                if (dataBean.getState() == 0) {
                                    Toast.makeText(context, "发布成功", Toast.LENGTH_SHORT).show();
                                    // The bean is updated in place, so later rebinds and the next
                                    // click see the new state.
                                    dataBean.setState(1);
                                    holder.fabuOrXiajia_tv.setText("下架");
                                } else {
                                    Toast.makeText(context, "下架成功", Toast.LENGTH_SHORT).show();
                                    dataBean.setState(0);
                                    holder.fabuOrXiajia_tv.setText("发布");
                                }
                            }
                        }

                        @Override
                        public void onFail() {
                            // Failure only closes the dialog; no message is shown and the state is
                            // unchanged.
                            DialogUtil.dismissDialog();
                        }
                    });
                }
            }
        });

        holder.preview_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PreviewCourseActivity.class);
                // The preview screen receives the course id and name as extras.
                intent.putExtra("id", dataBean.getId());
                intent.putExtra("name", dataBean.getName());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Caches a row's child views in the convert view's tag so findViewById runs once per inflated
     * row.
     */
    static class ViewHolder{
        ImageView course_icon_iv;
        TextView course_name_tv;
        TextView jiage_tv;
        TextView dingjin_tv;
        LinearLayout fabuOrXiajia_ll;
        TextView fabuOrXiajia_tv;
        RelativeLayout ybm_rl;
        TextView ybm_tv;
        TextView youhui_tv;
        LinearLayout preview_ll;
    }
}
