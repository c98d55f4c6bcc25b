/*
 * Fills a RecyclerView with bus lines. Each row shows a title built from the line's name and
 * number, and either a one-line summary from the first to the last station or a full station list
 * drawn by the nested InnerRouteListAdapter. Tapping the expand area flips the bean's isExpand
 * flag and rebinds only that row, which then switches between the two layouts. The Butter Knife
 * binders fill the view fields of both holder classes. setData copies the given lines into the
 * adapter's own list.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bralevo.shop.mobile.classroom.domain.BusLineBean;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.classroom.widget.ListViewForScrollView;
import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;
import java.util.List;

public class BusLineAdapter extends RecyclerView.Adapter<BusLineAdapter.BusLineViewHolder> {

    private Context mContext;
    /**
     * An adapter-owned ArrayList created in the constructor, so it is never null. setData replaces
     * its contents instead of the reference.
     */
    private List<BusLineBean> mList;

    public BusLineAdapter(Context mContext) {
        this.mContext = mContext;
        mList = new ArrayList<>();
    }

    @Override
    public BusLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row RecyclerView layout
        // params without adding it to the parent twice.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bus_line, parent, false);
        return new BusLineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BusLineViewHolder holder, final int position) {
        //点击按钮回调，伸展或收缩
        final BusLineBean busLineBean = mList.get(position);
        // The title joins the name with the number in full-width brackets. For example, name "A"
        // and number "12" give "A（12）", a number alone gives "（12）", and neither gives an empty
        // title.
        String busNo = busLineBean.busNo;
        String busName = busLineBean.collectionName;
        StringBuffer s = new StringBuffer();
        if (!StringUtils.isEmpty(busName)) {
            s.append(busName);
        }
        if (!StringUtils.isEmpty(busNo)) {
            s.append("（" + busNo + "）");
        }
        holder.mItemBusLineBusNumber.setText(s);

        // The expanded state lives on the bean, not on the holder, so it follows the data when
        // views are recycled.
        boolean isExpand = busLineBean.isExpand;
        holder.mItemBusLineStationExpand.setSelected(isExpand);
        if (isExpand) {
            holder.mItemBusLineStationList.setVisibility(View.VISIBLE);
            holder.mItemBusLineStation.setVisibility(View.GONE);
            // Each bind of an expanded row creates a new inner adapter and fills it with this
            // line's stations.
            InnerRouteListAdapter innerRouteListAdapter = new InnerRouteListAdapter(mContext);
            holder.mItemBusLineStationList.setAdapter(innerRouteListAdapter);
            innerRouteListAdapter.setData(busLineBean.stationList);
        } else {
            holder.mItemBusLineStationList.setVisibility(View.GONE);
            holder.mItemBusLineStation.setVisibility(View.VISIBLE);
            List<BusLineBean.StationListBean> stationList = busLineBean.stationList;
            // The first station fills the start text and the last fills the end text; with one
            // station both show the same name. A null or empty list leaves both texts empty.
            holder.mItemBusLineStartStation.setText("");
            holder.mItemBusLineEndStation.setText("");
            if (stationList != null && stationList.size() > 0) {
                //xxx发出
                BusLineBean.StationListBean beanStart = stationList.get(0);
                if (beanStart != null) {
                    String stationName = beanStart.stationName;
                    if (!TextUtils.isEmpty(stationName) && !TextUtils.equals("", stationName)) {
                        holder.mItemBusLineStartStation.setText(stationName);
                    }
                }

                //到达xxx
                BusLineBean.StationListBean beanEnd = stationList.get(stationList.size() - 1);
                if (beanEnd != null) {
                    String stationName = beanEnd.stationName;
                    if (!TextUtils.isEmpty(stationName) && !TextUtils.equals("", stationName)) {
                        holder.mItemBusLineEndStation.setText(stationName);
                    }
                }
            }
        }

        // The manage button only shows a short toast and does nothing else.
        holder.manage_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext,"功能建设中，敬请期待",Toast.LENGTH_SHORT).show();
            }
        });
        // Flips the flag stored on the bean and rebinds the row at the position captured when this
        // listener was set, which redraws it collapsed or expanded.
        holder.mLlItemBusLineStationExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                busLineBean.isExpand = !busLineBean.isExpand;
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // mList is never null here, but the guard keeps the count at 0 if that ever changes.
        return mList == null ? 0 : mList.size();
    }


    /**
     * A null argument is ignored and the current rows stay. Otherwise the contents are copied, so
     * later changes to the caller's list do not show up here.
     */
    public void setData(List<BusLineBean> data) {
        if (data != null) {
            mList.clear();
            mList.addAll(data);
            notifyDataSetChanged();
        }
    }


    /**
     * The fields are filled by ButterKnife.bind in the constructor, through the matching
     * ViewBinder class.
     */
    static class BusLineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_bus_line_bus_number)
        TextView mItemBusLineBusNumber;
        @BindView(R.id.manage_tv)
        TextView manage_tv;
        @BindView(R.id.item_bus_line_station_list)
        ListViewForScrollView mItemBusLineStationList;
        @BindView(R.id.item_bus_line_start_station)
        TextView mItemBusLineStartStation;
        @BindView(R.id.item_bus_line_end_station)
        TextView mItemBusLineEndStation;
        @BindView(R.id.item_bus_line_station)
        LinearLayout mItemBusLineStation;
        @BindView(R.id.item_bus_line_station_expand)
        ImageView mItemBusLineStationExpand;
        @BindView(R.id.ll_item_bus_line_station_expand)
        RelativeLayout mLlItemBusLineStationExpand;

        BusLineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    /**
     * Non-static so it sits inside BusLineAdapter. It backs the expanded station list, one row per
     * station in order.
     */
    class InnerRouteListAdapter extends BaseAdapter {
        private Context mContext;
        private List<BusLineBean.StationListBean> mData;

        public InnerRouteListAdapter(Context context) {
            mContext = context;
            mData = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return mData == null ? 0 : mData.size();
        }

        @Override
        public Object getItem(int position) {
            // mData is created in the constructor and is never null, so only a position out of
            // range can fail here.
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            InnerViewHolder innerViewHolder;
            if (convertView == null) {
                // Inflating against parent with attachToRoot false keeps the ListView's layout
                // params. The holder goes into the tag so recycled rows can reuse it.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bus_line_inner_layout, parent, false);
                innerViewHolder = new InnerViewHolder(convertView);
                convertView.setTag(innerViewHolder);
            } else {
                innerViewHolder = (InnerViewHolder) convertView.getTag();
            }

            BusLineBean.StationListBean bean = mData.get(position);

            //时间
            String arriveTime = bean.arriveTime;
            // Only the first station gets the " 发车" suffix; for example, "08:00" shows as "08:00
            // 发车". An empty time leaves the text unchanged.
            if (!TextUtils.isEmpty(arriveTime) && !TextUtils.equals("", arriveTime)) {
                if (position == 0) {
                    innerViewHolder.mItemBusLineInnerTime.setText(arriveTime + " 发车");
                } else {
                    innerViewHolder.mItemBusLineInnerTime.setText(arriveTime);
                }

            }

            //站点
            String stationName = bean.stationName;
            if (!TextUtils.isEmpty(stationName) && !TextUtils.equals("", stationName)) {
                innerViewHolder.mItemBusLineInnerStation.setText(stationName);
            }

            //首站、末站和中间站的连线与状态
            if (position == 0) {
                innerViewHolder.mItemBusLineInnerUpLine.setVisibility(View.INVISIBLE);
                innerViewHolder.mItemBusLineInnerDownLine.setVisibility(View.VISIBLE);
                innerViewHolder.mItemBusLineInnerStationState.setSelected(true);
                innerViewHolder.mItemBusLineInnerStationState.setEnabled(false);
            } else if (position == getCount() - 1) {
                innerViewHolder.mItemBusLineInnerUpLine.setVisibility(View.VISIBLE);
                innerViewHolder.mItemBusLineInnerDownLine.setVisibility(View.INVISIBLE);
                innerViewHolder.mItemBusLineInnerStationState.setSelected(false);
                innerViewHolder.mItemBusLineInnerStationState.setEnabled(false);
            } else {
                innerViewHolder.mItemBusLineInnerUpLine.setVisibility(View.VISIBLE);
                innerViewHolder.mItemBusLineInnerDownLine.setVisibility(View.VISIBLE);
                innerViewHolder.mItemBusLineInnerStationState.setEnabled(true);
                innerViewHolder.mItemBusLineInnerStationState.setSelected(true);
            }
            return convertView;
        }


        /**
         * A null argument is ignored. Otherwise the stations are copied into this adapter's own
         * list and the ListView redraws.
         */
        public void setData(List<BusLineBean.StationListBean> data) {
            if (data != null) {
                mData.clear();
                mData.addAll(data);
                notifyDataSetChanged();
            }
        }

        /**
         * A plain holder kept in the row's tag, not a RecyclerView holder. Its fields are bound
         * through Butter Knife in the constructor.
         */
        class InnerViewHolder {
            @BindView(R.id.item_bus_line_inner_up_line)
            View mItemBusLineInnerUpLine;
            @BindView(R.id.item_bus_line_inner_station_state)
            ImageButton mItemBusLineInnerStationState;
            @BindView(R.id.item_bus_line_inner_down_line)
            View mItemBusLineInnerDownLine;
            @BindView(R.id.item_bus_line_inner_station)
            TextView mItemBusLineInnerStation;
            @BindView(R.id.item_bus_line_inner_time)
            TextView mItemBusLineInnerTime;

            InnerViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
            }

        }
    }
}
