/*
 * Lists the teachers of a YingkeDetailBean in a ListView. Each row shows an avatar loaded with
 * Picasso, the name, the years of teaching and an optional introduction. Tapping a row opens
 * TeacherDetailActivity. Rows are recycled through a holder kept in the view tag. The list can be
 * replaced with setList or extended with addList, and both refresh the view. getCount never
 * reports more than 150 rows.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.activity.TeacherDetailActivity;
import com.bralevo.shop.mobile.classroom.domain.YingkeDetailBean;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.yd.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DetailTeaAdapter extends BaseAdapter {

    /**
     * Created once in the constructor and reused for every row inflation.
     */
    private LayoutInflater inflater;

    private Context context;

    private List<YingkeDetailBean.DataBean.TeaListBean> list;

    public DetailTeaAdapter(Context context, List<YingkeDetailBean.DataBean.TeaListBean> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    /**
     * May receive null; getCount then reports 0 rows.
     */
    public void setList(List<YingkeDetailBean.DataBean.TeaListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<YingkeDetailBean.DataBean.TeaListBean> getList() {
        return list;
    }

    /**
     * Appends into the list object already held, so the caller's list changes too. It throws if
     * the held list is null or cannot be modified.
     */
    public void addList(List<YingkeDetailBean.DataBean.TeaListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (list != null && !list.isEmpty()) {
            // Capped at 150: 200 teachers show 150 rows, 30 show 30.
            return (list.size() > 150) ? 150 : list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        // With no list this returns the boxed Integer 0 rather than a bean, so callers must check
        // the type before casting.
        if (list != null && !list.isEmpty()) {
            return list.get(i);
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int i) {
        if (list != null && !list.isEmpty()) {
            // The row position doubles as the id.
            return i;
        } else {
            return 0;
        }
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;

        final YingkeDetailBean.DataBean.TeaListBean teaListBean = list.get(i);

        // Inflates and looks up views only when no recycled view is given. Otherwise it reuses the
        // holder stored in the tag by the first inflation.
        if (view == null) {
            holder = new ViewHolder();
            // With a null root, the layout params declared on the item's root view are not
            // applied.
            view = inflater.inflate(R.layout.all_tea_item, null);



            holder.detail_all_tea_ll = (RelativeLayout) view.findViewById(R.id.detail_all_tea_ll);
            holder.all_tea_ava_iv = (ImageView) view.findViewById(R.id.all_tea_ava_iv);
            holder.all_tea_name_iv = (TextView) view.findViewById(R.id.all_tea_name_iv);
            holder.all_tea_jiaoling_iv = (TextView) view.findViewById(R.id.all_tea_jiaoling_iv);
            holder.all_tea_jj_iv = (TextView) view.findViewById(R.id.all_tea_jj_iv);


            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The avatar URL is a fixed prefix plus getTeacherImage. The placeholder shows until
        // Picasso loads the image.
        Picasso.with(context).load("http://cdn.example/" + teaListBean.getTeacherImage()).placeholder(R.drawable.icon_head_no_sign_in).into(holder.all_tea_ava_iv);
        holder.all_tea_name_iv.setText(teaListBean.getTeacherName());

        // An empty teaching year shows 0 with the same suffix instead of leaving the text blank.
        if (!StringUtils.isEmpty(teaListBean.getTeachingYear())) {
            holder.all_tea_jiaoling_iv.setText(teaListBean.getTeachingYear() + "年教龄");
        } else {
            holder.all_tea_jiaoling_iv.setText(0 + "年教龄");
        }

        // VISIBLE must be set again in the else branch, because a recycled row may have hidden the
        // introduction for an earlier teacher.
        if (StringUtils.isEmpty(teaListBean.getTeacherIntroduction())){
            holder.all_tea_jj_iv.setVisibility(View.GONE);
        }else {
            holder.all_tea_jj_iv.setVisibility(View.VISIBLE);
            holder.all_tea_jj_iv.setText(teaListBean.getTeacherIntroduction());
        }

        // Set on each getView call, replacing the listener left by the row's previous teacher.
        holder.detail_all_tea_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(context, TeacherDetailActivity.class);
                Bundle bundle=new Bundle();
                // The whole bean goes to the detail screen under the key "teacher" as a
                // Serializable; the detail loads the teacher by "laoShiId".
                bundle.putSerializable("teacher",teaListBean);
                bundle.putString("laoShiId",teaListBean.getTeacherId());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Static so it holds no reference to the adapter; it only caches one row's views.
     */
    static class ViewHolder {
        RelativeLayout detail_all_tea_ll;

        ImageView all_tea_ava_iv;
        TextView  all_tea_name_iv,all_tea_jiaoling_iv,all_tea_jj_iv;
    }
}
