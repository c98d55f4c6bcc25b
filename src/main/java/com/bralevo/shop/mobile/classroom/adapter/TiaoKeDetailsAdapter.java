/*
 * Binds a RecyclerView of per-student session entries. Each card shows an avatar, the real name, a
 * colored session-status label, an absence or leave reason and a selection mark. The status label
 * is picked from kcState by the entry's state value and colored per state, but only under the
 * conditions checked in onBindViewHolder. Tapping a card whose entry has a user id calls
 * getYongHuId, which sends the current user's id and the entry's user name to a user-lookup
 * endpoint through HttpUtil.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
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
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONObject;

/**
 * 调课详情适配器
 */
public class TiaoKeDetailsAdapter extends RecyclerView.Adapter<TiaoKeDetailsAdapter.ViewHolder>{
   /**
    * Read on every bind and by getItemCount, so it must be non-null; entries are not copied.
    */
   List<KeciDetails.ListEntity> mList;
    Context context;
    int type;
    int dingDanLaiYuan;
    /**
     * Changed only through setSelectedNUm, which also rebinds every visible card.
     */
    int selectedNUm=0;
    boolean isShowBtn;
    private String[] stateStr={"待接单","待家长支付","订单已取消","家长申诉中","待授课","待确认","待家长确认","已结课","申诉成功","确认超时","申诉失败","已取消需求","取消需求","授课中","订单已取消"};
    //课次状态文字，按课次状态值索引
    String[] kcState={"待确认","待家长确认","请假","旷课","已出勤","待调课","已调课","已出勤","旷课","请假"};


    /**
     * Stores the list by reference along with the type, the order source and the button flag;
     * nothing is bound until the RecyclerView asks for it.
     */
    public TiaoKeDetailsAdapter(Context context, List<KeciDetails.ListEntity> mList, int type,int dingDanLaiYuan, boolean isShowBtn){
        this.context=context;
        this.mList=mList;
        this.type=type;
        this.dingDanLaiYuan=dingDanLaiYuan;
        this.isShowBtn=isShowBtn;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the layout's root params resolve against the
        // RecyclerView, while the RecyclerView attaches the view itself.
        View view= LayoutInflater.from(context).inflate(R.layout.item_tiaoke_details,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Final so the click listener set at the end of this method captures the entry at this
        // position.
        final KeciDetails.ListEntity item = mList.get(position);

        // The same drawable serves as both placeholder and error image, so a missing or failing
        // avatar URL still shows the default picture.
        Picasso.with(context)
                .load(item.getTouXiangUrl())
                .placeholder(R.drawable.icon_demo2)
                .error(R.drawable.icon_demo2)
                .into(holder.circleImageView);

        holder.item_keci_details_student_name.setText(item.getZhenShiXingMing());

        // Checks the entry's own order source, not the adapter's dingDanLaiYuan field. The state
        // must be below 10 because kcState holds indexes 0 to 9, and state 1 is excluded, so its
        // label never appears here.
        if (item.getDingDanLaiYuan()==1){
            if (item.getShangKeBiaoZhi()==1&&item.getKeCiZhuangTai()<10&&item.getKeCiZhuangTai()!=1){
                // Colors by state: 0 and 5 grey; 2 and 9 (leave) red; 4 and 7 (attended) green; 3
                // and 8 (absent) red; 6 (rescheduled) red. For example, state 7 shows kcState[7],
                // 已出勤, in green.
                if (item.getKeCiZhuangTai()==0){
                    holder.item_keci_details_state.setText(kcState[item.getKeCiZhuangTai()]);
                    holder.item_keci_details_state.setVisibility(View.VISIBLE);
                    holder.item_keci_details_state.setTextColor(context.getResources().getColor(R.color.black_666666));

                }else if (item.getKeCiZhuangTai()==2||item.getKeCiZhuangTai()==9){
                    holder.item_keci_details_state.setText(kcState[item.getKeCiZhuangTai()]);
                    holder.item_keci_details_state.setVisibility(View.VISIBLE);
                    holder.item_keci_details_state.setTextColor(context.getResources().getColor(R.color.red_fe4f49));
                }else if (item.getKeCiZhuangTai()==4||item.getKeCiZhuangTai()==7) {
                    holder.item_keci_details_state.setText(kcState[item.getKeCiZhuangTai()]);
                    holder.item_keci_details_state.setVisibility(View.VISIBLE);
                    holder.item_keci_details_state.setTextColor(context.getResources().getColor(R.color.green_38c56d));
                }else if (item.getKeCiZhuangTai()==3||item.getKeCiZhuangTai()==8){
                    holder.item_keci_details_state.setText(kcState[item.getKeCiZhuangTai()]);
                    holder.item_keci_details_state.setVisibility(View.VISIBLE);
                    holder.item_keci_details_state.setTextColor(context.getResources().getColor(R.color.red_fe4f49));
                }else if(item.getKeCiZhuangTai()==6){
                    holder.item_keci_details_state.setText(kcState[item.getKeCiZhuangTai()]);
                    holder.item_keci_details_state.setVisibility(View.VISIBLE);
                    holder.item_keci_details_state.setTextColor(context.getResources().getColor(R.color.red_fe4f49));
                }else {
                    holder.item_keci_details_state.setText(kcState[item.getKeCiZhuangTai()]);
                    holder.item_keci_details_state.setVisibility(View.VISIBLE);
                    holder.item_keci_details_state.setTextColor(context.getResources().getColor(R.color.black_666666));
                }

            }else {
                // Text and visibility are both reset in every hidden case, so a recycled holder
                // never shows the previous entry's label.
                holder.item_keci_details_state.setText("");
                holder.item_keci_details_state.setVisibility(View.GONE);
            }

        }else {
            holder.item_keci_details_state.setText("");
            holder.item_keci_details_state.setVisibility(View.GONE);
        }

        // When both reasons are present, the KuangKeYuanYin text is shown and QingJiaShiYou is
        // ignored.
        if (!TextUtils.isEmpty(item.getKuangKeYuanYin())||!TextUtils.isEmpty( item.getQingJiaShiYou())){
        if (!TextUtils.isEmpty(item.getKuangKeYuanYin())){
            holder.item_keci_details_yuanyin.setText(item.getKuangKeYuanYin());

        }else if(!TextUtils.isEmpty(item.getQingJiaShiYou())){
                holder.item_keci_details_yuanyin.setText(item.getQingJiaShiYou());
            }else {
                holder.item_keci_details_yuanyin.setText("");
        }

            // The reason text is always set here, but only entries whose isShowYuanYou is true
            // make it visible. Other entries keep it GONE until that flag changes and the card is
            // rebound.
            if (item.isShowYuanYou()){
                holder.item_keci_details_yuanyin.setVisibility(View.VISIBLE);
            }else {
                holder.item_keci_details_yuanyin.setVisibility(View.GONE);
            }

        }else {
            holder.item_keci_details_yuanyin.setText("");
            holder.item_keci_details_yuanyin.setVisibility(View.GONE);
        }

        // The check image shows isChecked through its selected state, which is set on each bind so
        // recycled holders do not keep an old mark.
        if (item.isChecked()){
            holder.item_keci_details_check.setSelected(true);
        }else {
            holder.item_keci_details_check.setSelected(false);
        }

        // A new listener is set on each bind; for entries with an empty user id the click does
        // nothing.
        holder.item_keci_details_onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.getYongHuId())){
                    getYongHuId(item);

                }
            }
        });

    }

    //查询用户ID
    public void getYongHuId(final KeciDetails.ListEntity entity){
        // Nothing is sent when the entry has no user name. The request carries the logged-in
        // user's id from the application's token info as yongHuId, and this entry's single user
        // name as yongHuMings.
        if (!TextUtils.isEmpty(entity.getYongHuMing())){
            RequestParams params=new RequestParams();
            params.put("yongHuId",  MyApplication.getInstance().getTokenInfo().getData().getRuankoUserId());
            params.put("yongHuMings",entity.getYongHuMing());
            HttpUtil.startHttp(context, HttpUtil.huoQuYiZuYongHuXinXiByYongHuMings, params, new HttpUtil.HttpCallBack() {
                @Override
                public void onOk(JSONObject obj) {
                    // fastjson maps the whole response into HuoQuYongHuXiangQingResult, and the
                    // code then checks whether the list has a first user with a non-empty id. A
                    // failed request goes to onFail and leaves the adapter unchanged.
                    HuoQuYongHuXiangQingResult result= JSON.parseObject(obj.toString(),HuoQuYongHuXiangQingResult.class);
                    List<UserInfo> userInfos=result.getList();
                    if (userInfos!=null&&!userInfos.isEmpty()&&userInfos.get(0)!=null&&!TextUtils.isEmpty(userInfos.get(0).getYongHuId())){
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
        // Every list entry is one card; there are no header or footer rows.
        return mList.size();
    }

  /**
   * Looks up the card's views once, when onCreateViewHolder builds the holder, so each bind only
   * sets content.
   */
  class ViewHolder extends RecyclerView.ViewHolder{

        LinearLayout item_keci_details_onclick;
        CircleImageView circleImageView;
        TextView item_keci_details_student_name,item_keci_details_state,item_keci_details_yuanyin;
        ImageView item_keci_details_check;

        public ViewHolder(View itemView) {
            super(itemView);
            item_keci_details_onclick= (LinearLayout) itemView.findViewById(R.id.item_keci_details_onclick);
            circleImageView= (CircleImageView) itemView.findViewById(R.id.item_keci_details_touxiang);
            item_keci_details_student_name= (TextView) itemView.findViewById(R.id.item_keci_details_student_name);
            item_keci_details_state= (TextView) itemView.findViewById(R.id.item_keci_details_state);
            item_keci_details_yuanyin= (TextView) itemView.findViewById(R.id.item_keci_details_yuanyin);
            item_keci_details_check= (ImageView) itemView.findViewById(R.id.item_keci_details_check);
            
        }
    }
    
    /**
     * Stores the count and calls notifyDataSetChanged, which rebinds every card.
     */
    public void setSelectedNUm(int num){
        selectedNUm=num;
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag; unlike setSelectedNUm, it triggers no rebind.
     */
    public void setIsShowBtn(boolean isShow){
        isShowBtn=isShow;
    }

}
