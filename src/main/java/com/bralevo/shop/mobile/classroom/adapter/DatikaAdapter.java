/*
 * Lists the sections of a paper. Each row shows a heading, a section total and a grid of question
 * numbers driven by its own TihaoAdapter. The state value given at construction decides whether
 * the heading shows a question count or a summed score. For state 1 it also decides whether the
 * total or a not-yet-graded message appears. Clicks in a row's grid reach a per-row listener,
 * which turns the grid index into a paper-wide index with getPreCount and forwards all three
 * values to the listener set through setOnButtonClickListener.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.activity.ScrollViewWithGridView;
import com.bralevo.shop.mobile.classroom.domain.ShiJuanTiMuInfo;
import com.bralevo.shop.mobile.classroom.domain.ShiJuanTiMuListDetail;
import com.bralevo.shop.mobile.classroom.domain.SubTopicListEntity;
import com.bralevo.shop.mobile.classroom.utils.IOnButtonClickListener;
import com.bralevo.shop.mobile.classroom.utils.StringLinUtils;
import com.bralevo.shop.mobile.yd.R;

import java.util.List;

public class DatikaAdapter extends BaseAdapter {
    
    Context mContext;
    List<ShiJuanTiMuListDetail> mDatas;
    /**
     * Shared across calls: each getView call overwrites it with the holder of the row being bound.
     */
    ViewHolder holder = null;
 
    /**
     * getView formats the values 0, 1 and 2, and this value is also copied into each row's
     * TihaoAdapter.
     */
    int shiJuanZhuangTai = 0;
    IOnButtonClickListener onButtonClickListener;

    public DatikaAdapter(Context context) {
        mContext = context;
    }
    
    public DatikaAdapter(Context context, List<ShiJuanTiMuListDetail> shiJuanList, int shiJuanZhuangTai) {
        this(context);
        mDatas = shiJuanList;
        this.shiJuanZhuangTai = shiJuanZhuangTai;
    }

    @Override
    public int getCount() {
        // Relies on the list passed to the three-argument constructor; the one-argument
        // constructor leaves it null.
        return mDatas.size();
    }

    @Override
    public ShiJuanTiMuListDetail getItem(int position) {
        return mDatas.get(position);
    }
    
    /**
     * 获取题目在整张试卷中的位置（加上前面分区的题数）
     */
    public int getPreCount(int positionOfListview, int positionOnGridView) {
        
        // A negative section index resets the grid index to 0, and section 0 needs no offset.
        if(positionOfListview < 0) {
            positionOnGridView = 0;
        } else if(positionOfListview == 0) {
            // 分区题号正确;
        } else {
            //所在分区题号的前面的题数
            int precount = 0;
            // Adds the question counts of every earlier section; e.g. sizes 5 and 3 before section
            // 2 with grid index 1 give 5 + 3 + 1 = 9.
            for(int i = 0; i < positionOfListview; i++) {
                precount += getItem(i).getXuanXiang().size();
            }
            
            positionOnGridView += precount;
        }
        
        return positionOnGridView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShiJuanTiMuListDetail item = getItem(position);
        if (convertView == null) {
            holder = new ViewHolder();
             convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shijuan_datika, null);
             holder.tv_timu_leixing = (TextView) convertView.findViewById(R.id.tv_timu_leixing);
             holder.tv_timu_total = (TextView) convertView.findViewById(R.id.tv_timu_total);
             holder.textviw = (TextView) convertView.findViewById(R.id.textviw);
             holder.gv_tihao = (ScrollViewWithGridView) convertView.findViewById(R.id.gv_tihao);
             holder.tihaoAdapter = new TihaoAdapter(mContext,shiJuanZhuangTai);
             holder.onButtonClickListener = new OnButtonClickListenerImpl();
             convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        // 将所在的列表的位置设置给监听
        holder.onButtonClickListener.position = position;
        // Recycled rows keep their listener object, so updating its position here is what makes a
        // click report the section now shown.
        holder.tihaoAdapter.setOnButtonClickListener(holder.onButtonClickListener);
        
        // State 0 shows the question count, e.g. "(4题)" for four questions; states 1 and 2 show
        // the summed per-question scores.
        if (shiJuanZhuangTai==0){
            holder.tv_timu_leixing.setText(item.getPaperBlocksName() + "(" + item.getXuanXiang().size() + "题)");
        } else if (shiJuanZhuangTai==1) {
            holder.tv_timu_leixing.setText(item.getPaperBlocksName() + "(" + calculateTotalScore(item.getXuanXiang()) + "分)");
        } else if (shiJuanZhuangTai==2) {
            holder.tv_timu_leixing.setText(item.getPaperBlocksName() + "(" + calculateTotalScore(item.getXuanXiang()) + "分)");
        }
        
        // 当试卷的状态为1  并且模块内列表有内容
        if (shiJuanZhuangTai == 1 && getItem(position).getXuanXiang()!=null && getItem(position).getXuanXiang().size()>0 && getItem(position).getXuanXiang().get(0)!=null) {

            // 默认全是客观题
            boolean isKeGuanTi = true;
            float ziTiDeFen=0;
            // 判断如果全是客观题则显示总分 否则 显示在判
            for (ShiJuanTiMuInfo shiJuanTiMuInfo:getItem(position).getXuanXiang()) {
                for (SubTopicListEntity subTopicListEntity:shiJuanTiMuInfo.getCompoundProblemAnswerVoList()) {
                    if(subTopicListEntity.getSubType() != 3) {
                        ziTiDeFen = ziTiDeFen + subTopicListEntity.getZiTiDeFen();
                    } else {
                        isKeGuanTi = false;
                        break;
                    }
                }
            }
            // A subType 3 entry anywhere in the section replaces the total with the not-graded
            // string and hides the extra label.
            if (!isKeGuanTi) {
                holder.tv_timu_total.setText(mContext.getResources().getString(R.string.wei_wancheng_pigai));
                holder.textviw.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_timu_total.setText(ziTiDeFen+"分");
                holder.textviw.setVisibility(View.VISIBLE);
            }
        }else if (shiJuanZhuangTai==0){
            // A null total is shown as 0.0分.
            holder.tv_timu_total.setText((item.getTotalScore()==null?0.0:item.getTotalScore()) + "分");
            holder.textviw.setVisibility(View.VISIBLE);
        }else if (shiJuanZhuangTai==2){
            holder.tv_timu_total.setText(item.getMoKuaiDeFen() + "分");
            holder.textviw.setVisibility(View.VISIBLE);
        }
        
        // The nested adapter gets the section's questions and the state before it is attached, so
        // the grid draws with current data.
        holder.tihaoAdapter.refresh(item.getXuanXiang());
        holder.tihaoAdapter.shiJuanZhuangTai = shiJuanZhuangTai;
        holder.gv_tihao.setAdapter(holder.tihaoAdapter);
        return convertView;
    }

    private static class ViewHolder {
        TextView tv_timu_leixing;
        TextView tv_timu_total;
        TextView textviw;
        ScrollViewWithGridView gv_tihao;
        TihaoAdapter tihaoAdapter;
        OnButtonClickListenerImpl onButtonClickListener;
    }
    
    class OnButtonClickListenerImpl implements IOnButtonClickListener {

        /**
         * Section index of the row this listener serves, refreshed on each bind.
         */
        int position;

        @Override
        public void onButtonClicked(int positionOnListView, int positionOnGridView, int totalPosition) {}

        @Override
        public void onButtonClicked(int positionOnGridView) {
            // Clicks are ignored until an outer listener has been set.
            if (onButtonClickListener != null) {
                int totalPosition = getPreCount(position, positionOnGridView);
                onButtonClickListener.onButtonClicked(position, positionOnGridView, totalPosition);
            }
        }
    }
    
    public void setOnButtonClickListener(IOnButtonClickListener onCheckableButtonClickListener) {
        this.onButtonClickListener = onCheckableButtonClickListener;
    }

    /**
     * Sums each question's score, so an empty list gives 0; the for-each throws on a null list.
     */
    public String calculateTotalScore(List<ShiJuanTiMuInfo> shiJuanTiMuInfos) {
        double score = 0;
        for (ShiJuanTiMuInfo shiJuanTiMuInfo:shiJuanTiMuInfos) {
            score = score+shiJuanTiMuInfo.getScore();
        }
        return StringLinUtils.doubleTrans1(score);
    }
}
