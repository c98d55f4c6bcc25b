/*
 * Binds per-session student rows in a RecyclerView, each showing an avatar, the student's name, an
 * attendance state tag and, when present, an absence or leave reason. When buttons are shown and
 * the adapter's order source is 1, rows whose session state is 0, 2 or 9 expose a check image.
 * Toggling it flips the entry's checked flag and reports the running selection count to the
 * OnKeBiaoDetailsOnclick callback. The owner resets that count with setSelectedNUm and switches
 * check images with setIsShowBtn and setDingDanLaiYuan, which take effect only at the next rebind.
 * Tapping a row with a user id sends a lookup request for its user name.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.domain.HuoQuYongHuXiangQingResult;
import com.bralevo.shop.mobile.classroom.domain.KeciDetails;
import com.bralevo.shop.mobile.classroom.domain.UserInfo;
import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.OnKeBiaoDetailsOnclick;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONObject;

public class KeCiDetailsAdapter extends RecyclerView.Adapter<KeCiDetailsAdapter.ViewHolder> {
    Context context;
    List<KeciDetails.ListEntity> mList;
    int type;
    /**
     * 订单状态
     */
    private String[] stateStr = new String[]{
            "待接单",
            "待家长支付",
            "订单已取消",
            "家长申诉中",
            "待授课",
            "待确认",
            "待家长确认",
            "已结课",
            "申诉成功",
            "确认超时",
            "申诉失败",
            "已取消需求",
            "取消需求",
            "授课中",
            "订单已取消"};
    /**
     * Adapter-wide order source that, together with isShowBtn, gates the check image; it is
     * separate from each entry's own getDingDanLaiYuan, which gates the state tag.
     */
    int dingDanLaiYuan;
    /**
     * 课程状态, 按 keCiZhuangTai 取值
     */
    String[] kcState = new String[]{"待确认", "待家长确认", "请假", "旷课", "出勤", "待调课", "已调课", "出勤", "旷课", "请假"};
    boolean isShowBtn;
    /**
     * Running count of checked rows, moved by one per tap and reported to the callback; it is kept
     * here rather than recounted from the entries, so when checked flags change outside the
     * adapter the owner has to set it through setSelectedNUm to keep it in step.
     */
    int selectedNUm = 0;
    OnKeBiaoDetailsOnclick onKeBiaoDetailsOnclick;

    public KeCiDetailsAdapter(Context context, List<KeciDetails.ListEntity> mList, int type, int dingDanLaiYuan, boolean isShowBtn, OnKeBiaoDetailsOnclick onKeBiaoDetailsOnclick) {
        this.context = context;
        this.mList = mList;
        this.type = type;
        this.dingDanLaiYuan = dingDanLaiYuan;
        this.isShowBtn = isShowBtn;
        this.onKeBiaoDetailsOnclick = onKeBiaoDetailsOnclick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_keci_details, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Only stores the value; rows change at their next bind, so the caller has to trigger a
     * refresh.
     */
    public void setDingDanLaiYuan(int dingDanLaiYuan) {
        this.dingDanLaiYuan = dingDanLaiYuan;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final KeciDetails.ListEntity item = mList.get(position);
        // Showing the check image needs both isShowBtn and an order source of 1, and only states
        // 0, 2 and 9 qualify; for example a row in state 4 keeps it invisible.
        if (isShowBtn) {//显示     判断条件订单来源
            if (dingDanLaiYuan == 1 && (item.getKeCiZhuangTai() == 0 || item.getKeCiZhuangTai() == 2 || item.getKeCiZhuangTai() == 9)) {
                holder.item_keci_details_check.setVisibility(View.VISIBLE);
                holder.item_keci_details_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The view's selected flag is the visible check and the entry's isChecked
                        // flag keeps it across rebinds; both are flipped together before the new
                        // count is reported.
                        ImageView checkView = (ImageView) v;
                        if (checkView.isSelected()) {
                            checkView.setSelected(false);
                            item.setIsChecked(false);
                            selectedNUm--;
                            onKeBiaoDetailsOnclick.selected(selectedNUm);
                        } else {
                            checkView.setSelected(true);
                            item.setIsChecked(true);
                            selectedNUm++;
                            onKeBiaoDetailsOnclick.selected(selectedNUm);
                        }
                    }
                });
            } else {
                // The listener is cleared so a holder recycled from a checkable row cannot change
                // the count for this row, and INVISIBLE keeps the image's space so rows stay
                // aligned.
                holder.item_keci_details_check.setVisibility(View.INVISIBLE);
                holder.item_keci_details_check.setOnClickListener(null);
            }
        } else {
            holder.item_keci_details_check.setVisibility(View.INVISIBLE);
            holder.item_keci_details_check.setOnClickListener(null);
        }

        // The same drawable is shown while loading and replaces a failed load.
        Picasso.with(context).load(item.getTouXiangUrl())
                .placeholder(R.drawable.icon_demo2).error(R.drawable.icon_demo2).into(holder.circleImageView);
        holder.item_keci_details_student_name.setText(item.getZhenShiXingMing());

        // The state tag follows the entry's own order source; for any source other than 1 it is
        // cleared and removed from layout.
        if (item.getDingDanLaiYuan() == 1) {
            // Each branch sets text, color and background together so a recycled holder carries
            // nothing over; for example state 8 shows the label at index 8 with #EE5C42 text and
            // the zhuangtai4 background.
            if (item.getKeCiZhuangTai() == 0) {
                holder.item_keci_details_state.setText(kcState[item.getKeCiZhuangTai()]);
                holder.item_keci_details_state.setVisibility(View.VISIBLE);
                holder.item_keci_details_state.setTextColor(Color.parseColor("#666666"));
                holder.item_keci_details_state.setBackgroundResource(R.drawable.zhuangtai);

            } else if (item.getKeCiZhuangTai() == 2 || item.getKeCiZhuangTai() == 9) {//请假
                holder.item_keci_details_state.setText(kcState[item.getKeCiZhuangTai()]);
                holder.item_keci_details_state.setVisibility(View.VISIBLE);
                holder.item_keci_details_state.setTextColor(Color.parseColor("#DAA520"));
                holder.item_keci_details_state.setBackgroundResource(R.drawable.zhuangtai2);
            } else if (item.getKeCiZhuangTai() == 4 || item.getKeCiZhuangTai() == 7) {//出勤
                holder.item_keci_details_state.setText(kcState[item.getKeCiZhuangTai()]);
                holder.item_keci_details_state.setVisibility(View.VISIBLE);
                holder.item_keci_details_state.setTextColor(Color.parseColor("#38c56d"));
                holder.item_keci_details_state.setBackgroundResource(R.drawable.zhuangtai3);
            } else if (item.getKeCiZhuangTai() == 3 || item.getKeCiZhuangTai() == 8) {//旷课
                holder.item_keci_details_state.setText(kcState[item.getKeCiZhuangTai()]);
                holder.item_keci_details_state.setVisibility(View.VISIBLE);
                holder.item_keci_details_state.setTextColor(Color.parseColor("#EE5C42"));
                holder.item_keci_details_state.setBackgroundResource(R.drawable.zhuangtai4);
            } else if (item.getKeCiZhuangTai() == 6) {
                holder.item_keci_details_state.setText(kcState[item.getKeCiZhuangTai()]);
                holder.item_keci_details_state.setVisibility(View.VISIBLE);
                holder.item_keci_details_state.setTextColor(Color.parseColor("#29B3F1"));
                holder.item_keci_details_state.setBackgroundResource(R.drawable.zhuangtai5);
            } else {
                holder.item_keci_details_state.setText(kcState[item.getKeCiZhuangTai()]);
                holder.item_keci_details_state.setVisibility(View.VISIBLE);
                holder.item_keci_details_state.setTextColor(Color.parseColor("#666666"));
                holder.item_keci_details_state.setBackgroundResource(R.drawable.zhuangtai);
            }

        } else {
            holder.item_keci_details_state.setText("");
            holder.item_keci_details_state.setVisibility(View.GONE);
        }

        // The absence reason wins over the leave reason when both are set; with neither, the view
        // is emptied and hidden.
        if (TextUtils.isEmpty(item.getKuangKeYuanYin()) && TextUtils.isEmpty(item.getQingJiaShiYou())) {
            holder.item_keci_details_yuanyin.setText("");
            holder.item_keci_details_yuanyin.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(item.getKuangKeYuanYin())) {
                holder.item_keci_details_yuanyin.setText(item.getKuangKeYuanYin());
            } else if (!TextUtils.isEmpty(item.getQingJiaShiYou())) {
                holder.item_keci_details_yuanyin.setText(item.getQingJiaShiYou());
            } else {
                holder.item_keci_details_yuanyin.setVisibility(View.GONE);
            }

            // Once text is set, the entry's isShowYuanYou flag alone decides whether the reason is
            // visible.
            if (item.isShowYuanYou()) {
                holder.item_keci_details_yuanyin.setVisibility(View.VISIBLE);
            } else {
                holder.item_keci_details_yuanyin.setVisibility(View.GONE);
            }
        }

        // Restores the check image from the entry's flag, since holders are reused for other
        // positions.
        if (item.isChecked()) {
            holder.item_keci_details_check.setSelected(true);
        } else {
            holder.item_keci_details_check.setSelected(false);
        }

        // A tap on a row whose user id is empty does nothing.
        holder.item_keci_details_onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.getYongHuId())) {
                    getYongHuId(item);
                }

            }
        });
    }

    /**
     * Sends the current token's user id and the entry's user name to the user-lookup endpoint, and
     * parses a successful response into HuoQuYongHuXiangQingResult; nothing is sent when the user
     * name is empty.
     */
    public void getYongHuId(final KeciDetails.ListEntity item) {
        if (!TextUtils.isEmpty(item.getYongHuMing())) {
            RequestParams params = new RequestParams();
            params.put("yongHuId", MyApplication.getInstance().getTokenInfo().getData().getYongHuId());
            params.put("yongHuMings", item.getYongHuMing());
            HttpUtil.startHttp(context,
                    HttpUtil.huoQuYiZuYongHuXinXiByYongHuMings, params,
                    new HttpUtil.HttpCallBack() {

                        @Override
                        public void onOk(JSONObject obj) {
                            HuoQuYongHuXiangQingResult result = JSON.parseObject(obj.toString(), HuoQuYongHuXiangQingResult.class);
                            List<UserInfo> list = result.getList();
                            if (list != null && !list.isEmpty() && list.get(0) != null && !TextUtils.isEmpty(list.get(0).getYongHuId())) {
                            }
                        }

                        @Override
                        public void onFail() {

                        }

                    });
        }

    }

    @Override
    public int getItemCount() {
        // mList must be non-null; the adapter keeps the same list object it was given, so outside
        // changes to it appear after a notify call.
        return mList.size();
    }

    /**
     * Resets the count that check taps report and rebinds every row; this is the only method here
     * that refreshes the list.
     */
    public void setSelectedNUm(int selectedNUm) {
        this.selectedNUm = selectedNUm;
        notifyDataSetChanged();
    }

    /**
     * Stored without a refresh, so rows keep their old check images until something rebinds them,
     * such as setSelectedNUm.
     */
    public void setIsShowBtn(boolean isShowBtn) {
        this.isShowBtn = isShowBtn;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_keci_details_onclick;
        ImageView item_keci_details_check;
        CircleImageView circleImageView;
        TextView item_keci_details_student_name;
        TextView item_keci_details_state;
        TextView item_keci_details_yuanyin;

        public ViewHolder(View itemView) {
            super(itemView);
            item_keci_details_onclick = (LinearLayout) itemView.findViewById(R.id.item_keci_details_onclick);
            circleImageView = (CircleImageView) itemView.findViewById(R.id.item_keci_details_touxiang);
            item_keci_details_student_name = (TextView) itemView.findViewById(R.id.item_keci_details_student_name);
            item_keci_details_state = (TextView) itemView.findViewById(R.id.item_keci_details_state);
            item_keci_details_yuanyin = (TextView) itemView.findViewById(R.id.item_keci_details_yuanyin);
            item_keci_details_check = (ImageView) itemView.findViewById(R.id.item_keci_details_check);
        }
    }
}
