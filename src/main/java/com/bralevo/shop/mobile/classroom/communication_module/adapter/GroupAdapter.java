/*
 * Feeds a list view with GroupInfo rows, each showing a name and an avatar loaded by Picasso.
 * Every row method reads totalList. setList rebuilds totalList from three lists in a fixed order
 * and also refreshes the three source lists. updateListView swaps in the caller's list as is. Both
 * of these end with notifyDataSetChanged so the view redraws.
 */
package com.bralevo.shop.mobile.classroom.communication_module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.communication_module.bean.GroupInfo;
import com.bralevo.shop.mobile.yd.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends BaseAdapter {
    protected List<GroupInfo> cJianList_;
    protected List<GroupInfo> jRuList_;
    protected List<GroupInfo> totalList;
    protected List<GroupInfo> tmp_teamList;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Keeps the given lists themselves in cJianList_ and jRuList_, because the fresh ArrayLists
     * made just before are replaced at once. totalList is filled with the cJianList entries
     * followed by the jRuList entries.
     */
    public GroupAdapter(Context context, int resource,
                        List<GroupInfo> jRuList, List<GroupInfo> cJianList) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;

        cJianList_ = new ArrayList<GroupInfo>();
        jRuList_ = new ArrayList<GroupInfo>();
        totalList = new ArrayList<GroupInfo>();
        tmp_teamList = new ArrayList<GroupInfo>();
        cJianList_ = cJianList;
        jRuList_ = jRuList;
        totalList.addAll(cJianList);
        totalList.addAll(jRuList);
    }

    /**
     * Leaves every list empty, so getCount returns 0 until setList or updateListView supplies
     * rows.
     */
    public GroupAdapter(Context context) {
        this.context = context;
        cJianList_ = new ArrayList<GroupInfo>();
        jRuList_ = new ArrayList<GroupInfo>();
        totalList = new ArrayList<GroupInfo>();
        tmp_teamList = new ArrayList<GroupInfo>();
    }

    @Override
    public View getView(final int p, View v, ViewGroup parent) {
        ViewHolder holder = null;
        // A null v means there is no recycled row. The code inflates one and caches its two views
        // in a ViewHolder stored as the tag, so reused rows skip findViewById.
        if (v == null) {
            holder = new ViewHolder();
            v = View.inflate(context, R.layout.row_group_temp, null);
            holder.name = (TextView) v.findViewById(R.id.name);



            holder.avatar = (ImageView) v.findViewById(R.id.avatar);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();

        }


        holder.name.setText(getItem(p).getMingCheng());
        // The same group drawable shows while the image loads and when loading fails. Each bind
        // issues a new request into the holder's ImageView, which replaces any earlier request
        // Picasso holds for that view.
        Picasso.with(context).load(getItem(p).getTouXiang()).placeholder(R.drawable.icon_group_large).error(R.drawable.icon_group_large).into(holder.avatar);

        return v;
    }

    public void updateListView(List<GroupInfo> list) {
        this.totalList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return totalList.size();
    }

    @Override
    public GroupInfo getItem(int position) {
        return totalList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id names a different group after the list is rebuilt or
        // reordered.
        return position;
    }

    static class ViewHolder {
        public TextView name;
        public ImageView avatar;
    }

    public void setList(List<GroupInfo> cJianList, List<GroupInfo> jRuList,
                        List<GroupInfo> tmp_teamList) {
        // Copies are taken before clearing because the arguments may be the same objects as
        // cJianList_ and jRuList_, since the four-argument constructor stores the caller's lists
        // directly. Clearing first would then empty the input as well.
        List<GroupInfo> cJianCopy = new ArrayList<GroupInfo>(cJianList);
        List<GroupInfo> jRuCopy = new ArrayList<GroupInfo>(jRuList);
        cJianList_.clear();
        jRuList_.clear();
        totalList.clear();
        cJianList_.addAll(cJianCopy);
        jRuList_.addAll(jRuCopy);
        this.tmp_teamList.clear();
        this.tmp_teamList.addAll(tmp_teamList);
        // Final order is tmp_teamList, then cJianList_, then jRuList_. For example, with 1, 2 and
        // 3 entries they take positions 0, 1 to 2, and 3 to 5.
        totalList.addAll(tmp_teamList);
        totalList.addAll(cJianList_);
        totalList.addAll(jRuList_);
        notifyDataSetChanged();
    }
}
