/*
 * Shows each state entry as one row: the entry's name goes into the tv_state text view, and its
 * select flag chooses between a highlighted and a plain background drawable and text color.
 */
package com.dalvenor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.communication_module.bean.YbmStateEntity;
import com.bralevo.shop.mobile.yd.R;

public class YbmFilterStateAdapter extends AbsBaseAdapter<YbmStateEntity> {
    public YbmFilterStateAdapter(Context mContext, int res) {
        super(mContext, res);
    }

    @Override
    public void bindDatas(ViewHolder holder, YbmStateEntity data) {
        TextView mTv_state = (TextView) holder.getView(R.id.tv_state);
        mTv_state.setText(data.getName());
        // Both branches set the background and the color, so a reused view keeps nothing from an
        // earlier binding.
        if(data.isSelect()){
            mTv_state.setBackgroundResource(R.drawable.shape_ybm_state_sel);
            mTv_state.setTextColor(Color.parseColor("#008092"));
        }else{
            mTv_state.setBackgroundResource(R.drawable.shape_ybm_state);
            mTv_state.setTextColor(Color.parseColor("#d4d4d4"));
        }
    }
}
