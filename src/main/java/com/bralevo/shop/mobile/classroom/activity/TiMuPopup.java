/*
 * Answer-sheet popup that shows every question number and marks the answered ones. The constructor
 * binds a grid adapter to the caller's answer list. showPopupWindow recounts the checked answers
 * and refreshes the grid before it shows the popup. Tapping a number closes the popup and reports
 * the zero-based index to the listener. The list is held by reference, so isChecked changes the
 * caller makes appear the next time the popup opens.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.domain.DatiXiangqingInfo;
import com.bralevo.shop.mobile.yd.R;

import java.util.List;

/**
 * 答题卡弹窗：显示在标题栏下面，列出全部题号（已作答的选中），点题号跳到该题
 */
public class TiMuPopup extends BasePopupWindow {
    private View mAnchor;
    /**
     * Shared with the caller rather than copied; index i is question number i + 1.
     */
    private List<DatiXiangqingInfo> mDaans;
    private TiHaoOnclickListener mListener;
    private TextView tv_dati_count;
    private TiHaoAdapter mAdapter;

    /**
     * @param anchor        弹窗显示在它下面
     * @param daans         各题的作答，按题号顺序
     * @param listener      点题号的回调；为 null 时由实现了 TiHaoOnclickListener 的 context 接收
     * @param ziYuanLeiXing 资源类型（4 试卷）
     */
    public TiMuPopup(Activity context, View anchor, List<DatiXiangqingInfo> daans, TiHaoOnclickListener listener,
                     int ziYuanLeiXing) {
        super(context);
        mAnchor = anchor;
        mDaans = daans;
        // The activity becomes the listener only when no listener is passed and it implements the
        // interface; otherwise mListener can stay null, and a tap then only closes the popup.
        if (listener == null && context instanceof TiHaoOnclickListener) {
            listener = (TiHaoOnclickListener) context;
        }
        mListener = listener;
        tv_dati_count = (TextView) mPopupView.findViewById(R.id.tv_dati_count);
        GridView gv_timu = (GridView) mPopupView.findViewById(R.id.gv_timu);
        mAdapter = new TiHaoAdapter();
        gv_timu.setAdapter(mAdapter);
    }

    /**
     * 按当前的作答刷新后显示在标题栏下面
     */
    @Override
    public void showPopupWindow() {
        // Recounted on every show; for example, 3 checked out of 10 formats dati_count with the
        // arguments (3, 10).
        int yiDa = 0;
        for (DatiXiangqingInfo daan : mDaans) {
            if (daan.isChecked()) {
                yiDa++;
            }
        }
        tv_dati_count.setText(mContext.getString(R.string.dati_count, yiDa, mDaans.size()));
        // The grid has to be redrawn because answers may have changed while the list object stayed
        // the same.
        mAdapter.notifyDataSetChanged();
        // Without an anchor, the base class's no-argument show is used instead of placing the
        // popup under a view.
        if (mAnchor != null) {
            showPopupWindow(mAnchor);
        } else {
            super.showPopupWindow();
        }
    }

    @Override
    protected Animation getShowAnimation() {
        return null;
    }

    @Override
    protected View getClickToDismissView() {
        // The whole popup view is handed over as the click-to-dismiss target.
        return mPopupView;
    }

    @Override
    public View getPopupView() {
        return getPopupViewById(R.layout.popup_timu);
    }

    @Override
    public View getAnimaView() {
        return mPopupView.findViewById(R.id.popup_anima);
    }

    /**
     * 点题号的回调
     */
    public interface TiHaoOnclickListener {
        /**
         * Receives the zero-based index, not the one-based number shown on the button.
         */
        void onClickPosition(int positon);
    }

    private class TiHaoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mDaans.size();
        }

        @Override
        public DatiXiangqingInfo getItem(int position) {
            return mDaans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_tihao, parent, false);
            }
            Button btn_tihao = (Button) convertView.findViewById(R.id.btn_tihao);
            // Shows one-based numbers: position 0 shows "1" and position 9 shows "10".
            btn_tihao.setText(String.valueOf(position + 1));
            // Set on every bind because convertView may be recycled from a row whose answer state
            // differs.
            btn_tihao.setSelected(getItem(position).isChecked());
            // A fresh listener on each bind captures this row's position and replaces the one left
            // from the recycled view's earlier position.
            btn_tihao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup closes before the callback runs, so the listener acts with the
                    // popup already gone.
                    dismiss();
                    if (mListener != null) {
                        mListener.onClickPosition(position);
                    }
                }
            });
            return convertView;
        }
    }
}
