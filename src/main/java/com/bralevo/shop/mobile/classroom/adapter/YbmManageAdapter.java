/*
 * Feeds a two-level expandable list. Each DataBean is a group headed by its getYmd text, and each
 * entry of its getYmdList is a child drawn as a student card: avatar, name, course, amount, a
 * coloured state label and an optional tuoguan_tv marker. Group and child positions index straight
 * into list and the inner lists, and the ids are just those positions. setList swaps the whole
 * list and addList appends groups; both tell the view to redraw.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.domain.YbmStudent;
import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.yd.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class YbmManageAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<YbmStudent.DataBean> list;

    /**
     * The list is kept by reference and every count and lookup method dereferences it, so it must
     * not be null.
     */
    public YbmManageAdapter(Context context, List<YbmStudent.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<YbmStudent.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends groups in place. If the list is still the one passed to the constructor, this also
     * changes the caller's list.
     */
    public void addList(List<YbmStudent.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // The child count comes from the group's own getYmdList. For example, a group whose list
        // holds 3 students expands to child positions 0..2.
        return list.get(i).getYmdList().size();
    }

    @Override
    public Object getGroup(int i) {
        return list.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return list.get(i).getYmdList().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // The child id is only its position within its group, so children in different groups
        // share ids.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        GroupHolder holder;
        // Group rows are inflated once and then reused; the tag holds the looked-up TextView.
        if (view == null) {
            holder = new GroupHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_group, null);
            holder.item__group_tv = (TextView) view.findViewById(R.id.item__group_tv);
            view.setTag(holder);
        } else {
            holder = (GroupHolder) view.getTag();
        }
        holder.item__group_tv.setText(list.get(i).getYmd());

        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        final YbmStudent.DataBean.YmdListBean child = list.get(i).getYmdList().get(i1);
        ChildHolder holder;
        if (view == null) {
            holder = new ChildHolder();
            view = LayoutInflater.from(context).inflate(R.layout.ybm_student_item, null);
            holder.ybm_icon_iv = (CircleImageView) view.findViewById(R.id.ybm_icon_iv);
            holder.ybm_name_tv = (TextView) view.findViewById(R.id.ybm_name_tv);
            holder.ybm_courseName_tv = (TextView) view.findViewById(R.id.ybm_courseName_tv);
            holder.ybm_dingjin_tv = (TextView) view.findViewById(R.id.ybm_dingjin_tv);
            holder.ybm_state_tv = (TextView) view.findViewById(R.id.ybm_state_tv);
            holder.tuoguan_tv = (TextView) view.findViewById(R.id.tuoguan_tv);
            view.setTag(holder);
        } else {
            holder = (ChildHolder) view.getTag();
        }
        // The avatar path from the bean is appended to a fixed image host prefix, and the default
        // head drawable shows while the image loads.
        Picasso.with(context).load("http://images.cdn.example/" + child.getAvatar()).placeholder(R.drawable.icon_head_no_sign_in).into(holder.ybm_icon_iv);
        holder.ybm_name_tv.setText(child.getName());
        // An empty course name still shows the label with nothing after it, which keeps the row
        // text consistent.
        if (StringUtils.isEmpty(child.getCourseName())) {
            holder.ybm_courseName_tv.setText("报读课程:");
        } else {
            holder.ybm_courseName_tv.setText("报读课程: " + child.getCourseName());
        }

        // The amount from getPaymoney is shown as given after a yuan sign, with no rounding or
        // number formatting.
        holder.ybm_dingjin_tv.setText("¥" + child.getPaymoney());

        // State codes 0 to 4 each set a label and a colour. Any other code sets neither, so the
        // text and colour left on a recycled view stay.
        switch (child.getState()) {
            case 0:
                holder.ybm_state_tv.setText("未联系");
                holder.ybm_state_tv.setTextColor(context.getResources().getColor(R.color.text_color_7));
                break;
            case 1:
                holder.ybm_state_tv.setText("有意向");
                holder.ybm_state_tv.setTextColor(context.getResources().getColor(R.color.themecolor_light));
                break;
            case 2:
                holder.ybm_state_tv.setText("无意向");
                holder.ybm_state_tv.setTextColor(context.getResources().getColor(R.color.deep_red));
                break;
            case 3:
                holder.ybm_state_tv.setText("试听");
                holder.ybm_state_tv.setTextColor(context.getResources().getColor(R.color.blue));
                break;
            case 4:
                holder.ybm_state_tv.setText("入学");
                holder.ybm_state_tv.setTextColor(context.getResources().getColor(R.color.green));
                break;
        }

        // Only leixing 3 shows tuoguan_tv. Every other value hides it, so a recycled row doesn't
        // keep the marker.
        if (child.getLeixing() == 3) {
            holder.tuoguan_tv.setVisibility(View.VISIBLE);
        } else {
            holder.tuoguan_tv.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    class GroupHolder {
        TextView item__group_tv;
    }

    class ChildHolder {
        CircleImageView ybm_icon_iv;
        TextView ybm_name_tv;
        TextView ybm_courseName_tv;
        TextView ybm_dingjin_tv;
        TextView ybm_state_tv;
        TextView tuoguan_tv;
    }

}
