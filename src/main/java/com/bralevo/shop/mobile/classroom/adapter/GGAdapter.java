/*
 * Shows announcement rows with a date, an author name, a title, content rendered through
 * SmileUtils, a read counter, an optional first image and a delete icon, and handles taps on them.
 * Tapping the counter opens YiyueActivity and tapping the image opens ImagePagerActivity. Tapping
 * the delete icon opens a confirmation dialog through DialogUtil, whose callback calls delete.
 * delete sends the announcement id to the server and, on a success code, removes that bean from
 * list and redraws. activity is used only for the dialog, while context drives inflation, image
 * loading, toasts and activity starts.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bralevo.shop.mobile.classroom.activity.ImagePagerActivity;
import com.bralevo.shop.mobile.classroom.activity.YiyueActivity;
import com.bralevo.shop.mobile.classroom.domain.Announcement;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.OkhttpRequestManager;
import com.bralevo.shop.mobile.classroom.utils.ReqCallBack;
import com.bralevo.shop.mobile.classroom.utils.SmileUtils;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.classroom.widget.StringCallback;
import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GGAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<Announcement.DataBean.AnnouncementListBean> list;
    private Context context;

    private Activity activity;

    public GGAdapter(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setList(List<Announcement.DataBean.AnnouncementListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<Announcement.DataBean.AnnouncementListBean> getList() {
        return list;
    }

    /**
     * Appends in place, so setList must first have been given a non-null, mutable list.
     */
    public void addList(List<Announcement.DataBean.AnnouncementListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null || list.isEmpty() ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null || list.isEmpty() ? 0 : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return list == null || list.isEmpty() ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Every click listener below captures this final bean. The counter and delete listeners
        // are reassigned on every call, so a recycled view does not keep an earlier row's
        // handlers.
        final Announcement.DataBean.AnnouncementListBean bean = list.get(position);

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_gg, null);
            holder.item_gg_title = (TextView) convertView.findViewById(R.id.item_gg_title);
            holder.item_gg_content = (TextView) convertView.findViewById(R.id.item_gg_content);
            holder.item_gg_delete = (ImageView) convertView.findViewById(R.id.item_gg_delete);
            holder.item_gg_yiyue1 = (TextView) convertView.findViewById(R.id.item_gg_yiyue1);
            holder.item_gg_yiyue2 = (TextView) convertView.findViewById(R.id.item_gg_yiyue2);
            holder.item_gg_iv = (ImageView) convertView.findViewById(R.id.item_gg_iv);
            holder.riqi_tv = (TextView) convertView.findViewById(R.id.riqi_tv);
            holder.item_name_tv = (TextView) convertView.findViewById(R.id.item_name_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }



        // createTime is split on '-', and the first three pieces are joined with 年, 月 and 日, so
        // 'Y-M-D' becomes 'Y年M月D日'. Fewer than three pieces throws ArrayIndexOutOfBoundsException,
        // and any text after the day stays inside the third piece, before 日.
        holder.riqi_tv.setText(bean.getCreateTime().split("-")[0]+"年"+
                bean.getCreateTime().split("-")[1]+"月"+bean.getCreateTime().split("-")[2]+"日");


        // Only visibility is decided here; the name text itself is set further down, after the
        // title and content.
        if (StringUtils.isEmpty(bean.getName())){
            holder.item_name_tv.setVisibility(View.GONE);
        }else {
            holder.item_name_tv.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(bean.getTitle())){
            holder.item_gg_title.setVisibility(View.GONE);
        }else {
            holder.item_gg_title.setVisibility(View.VISIBLE);
            holder.item_gg_title.setText(bean.getTitle());
        }

        if (StringUtils.isEmpty(bean.getContent())){
            holder.item_gg_content.setVisibility(View.GONE);
        }else {
            holder.item_gg_content.setVisibility(View.VISIBLE);
            // SmileUtils converts the content into a Spannable, and the SPANNABLE buffer type
            // keeps those spans on the TextView.
            Spannable span = SmileUtils.getSmiledText(context, bean.getContent());
            holder.item_gg_content.setText(span, TextView.BufferType.SPANNABLE);
        }




        holder.item_name_tv.setText(bean.getName());
        // Concatenating with "" turns the count into text; an int passed to setText would be read
        // as a string resource id.
        holder.item_gg_yiyue1.setText(bean.getReadedCount()+"");
        // The two views read together as the read count followed by '/total 人已阅' (people have
        // read); for example, 3 and 10 show '3' and '/10人已阅'.
        holder.item_gg_yiyue2.setText("/"+bean.getAllReadCount()+"人已阅");
        holder.item_gg_yiyue2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, YiyueActivity.class);
                // The id and both counts go as extras, so the opened screen gets the same figures
                // the row shows.
                intent.putExtra("announcementId",bean.getId());
                intent.putExtra("read",bean.getReadedCount());
                intent.putExtra("all",bean.getAllReadCount());
                context.startActivity(intent);
            }
        });

        // Only the first image is shown. When tapped, it is passed to ImagePagerActivity as a
        // one-element list at index 0.
        if (bean.getTuPianList() != null && !bean.getTuPianList().isEmpty()) {
            holder.item_gg_iv.setVisibility(View.VISIBLE);
            // dontAnimate skips Glide's crossfade from the placeholder to the loaded image.
            Glide.with(context)
                    .load(bean.getTuPianList().get(0).getImageUrl())
                    .placeholder(R.drawable.default_error)
                    .dontAnimate()
                    .into( holder.item_gg_iv);
            final ArrayList<String> urls = new ArrayList<>();
            urls.add(bean.getTuPianList().get(0).getImageUrl());
            holder.item_gg_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, ImagePagerActivity.class);
                    intent.putExtra("image_urls",urls);
                    intent.putExtra("image_index",0);
                    context.startActivity(intent);
                }
            });
        } else {
            // A GONE view cannot be tapped, so an image listener left over from an earlier row in
            // this recycled view cannot fire.
            holder.item_gg_iv.setVisibility(View.GONE);
        }

        // Only a deleteFlag of 1 shows the icon. The listener below is set either way, but a GONE
        // icon cannot receive taps.
        if (bean.getDeleteFlag()==1){
            holder.item_gg_delete.setVisibility(View.VISIBLE);
        }else {
            holder.item_gg_delete.setVisibility(View.GONE);
        }

        holder.item_gg_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.createNewDialogForContentView3(activity, context,
                        bean.getTitle(), R.layout.delete, new StringCallback() {
                            @Override
                            public void get(String str) {
                                // The dialog reports "0" as confirmation; any other string leaves
                                // the announcement in place.
                                if ("0".equals(str)) {
                                    delete(bean);
                                }
                            }
                        });
            }
        });


        return convertView;
    }

    /**
     * 删除通知
     */
    private void delete(final Announcement.DataBean.AnnouncementListBean listBean){
        // The progress dialog opened here is dismissed in both callbacks. The only parameter sent
        // is the announcement id.
        DialogUtil.showProgressDialog(context);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", listBean.getId());
        OkhttpRequestManager.getInstance(context).requestAsyn(HttpUtil.CENTER_TALRETIX + "/chatGourp/v1/announcement/delete",
                1,
                params,
                new ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        DialogUtil.dismissDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // Only a response code of 1 counts as success (toast 删除成功, deleted).
                            // The bean is then removed with List.remove(Object), which matches by
                            // equals, and the list redraws. A body that is not JSON lands in the
                            // catch with the dialog already closed and no toast shown.
                            if (jsonObject.optInt("code")==1){
                                Toast.makeText(context,"删除成功",Toast.LENGTH_SHORT).show();
                                list.remove(listBean);
                                notifyDataSetChanged();
                            }else {
                                Toast.makeText(context,"删除失败",Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        DialogUtil.dismissDialog();
                        // On a request failure the dialog closes, a could-not-connect toast
                        // appears and the list stays unchanged.
                        Toast.makeText(context,"连接服务器失败",Toast.LENGTH_SHORT).show();
                    }
                });
    }


    class ViewHolder {
        TextView riqi_tv;
        TextView item_name_tv;
        TextView item_gg_title;
        TextView item_gg_content;
        ImageView item_gg_delete;
        TextView item_gg_yiyue1;
        TextView item_gg_yiyue2;
        ImageView item_gg_iv;
    }
}
