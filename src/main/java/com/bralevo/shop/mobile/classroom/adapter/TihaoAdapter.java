/*
 * Shows one circular button per question in a grid and reports taps on those buttons by their
 * position. getView styles each button by shiJuanZhuangTai. In state 0 it shows the question
 * number and marks answered items through isChecked. States 1 and 2 color the button by how the
 * summed sub-question scores compare with the question's total, and show that sum as the text.
 * caculateManFenOrZerofen both classifies the item and writes the sum back into it, so the score
 * text must be read after that call. Taps pass through a per-row listener to the
 * IOnButtonClickListener registered with setOnButtonClickListener.
 */
package com.bralevo.shop.mobile.classroom.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.bralevo.shop.mobile.classroom.activity.RegularUtil;
import com.bralevo.shop.mobile.classroom.domain.ShiJuanTiMuInfo;
import com.bralevo.shop.mobile.classroom.domain.SubTopicListEntity;
import com.bralevo.shop.mobile.classroom.utils.IOnButtonClickListener;
import com.bralevo.shop.mobile.yd.R;

import java.util.List;

public class TihaoAdapter extends BaseAdapter {
    Context mContext;
    List<ShiJuanTiMuInfo> mDatas;
    public int shiJuanZhuangTai = 0;//综合卷里，试卷状态，为0作答界面，为1 分析界面，为2 分析界面-》分析界面
    /**
     * Result codes of caculateManFenOrZerofen; they are nonzero so that its 0 return can mean that
     * no category matched.
     */
    private final int MANFEN = 3;
    private final int BUMANFEN = 4;
    private final int LINGFEN = 5;

    /**
     * Sets only the display state and leaves the item list null, so refresh must supply a list
     * before the adapter is attached, because getCount calls size() on it directly.
     */
    public TihaoAdapter(Context context, int shiJuanZhuangTai) {
        mContext = context;
        this.shiJuanZhuangTai = shiJuanZhuangTai;
    }

    /**
     * Leaves shiJuanZhuangTai at 0, the answering state.
     */
    public TihaoAdapter(Context context, List<ShiJuanTiMuInfo> datas) {
        mContext = context;
        mDatas = datas;
    }

    /**
     * Swaps the list reference without calling notifyDataSetChanged, so the caller has to trigger
     * the redraw.
     */
    public void refresh(List<ShiJuanTiMuInfo> datas) {
        mDatas = datas;
    }


    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public ShiJuanTiMuInfo getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        // A holder is built once per inflated view and kept in its tag; its click listener is
        // reused, and only the listener's position is updated further down.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_tihao, null);
            viewHolder.btn_tihao = convertView.findViewById(R.id.btn_tihao);
            // Captured right after inflation, before any setTextColor call, so the checked branch
            // can put back the layout's original color list on a recycled button.
            viewHolder.defaultTextColors = viewHolder.btn_tihao.getTextColors();
            viewHolder.onButtonClickListener = new OnButtonClickListener();
            viewHolder.btn_tihao.setOnClickListener(viewHolder.onButtonClickListener);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Answering state: the text is the 1-based number, so position 0 shows "1". Checked items
        // are selected and keep the default colors, and the rest are unselected with gray text.
        // Both branches use the same circle background.
        if (shiJuanZhuangTai == 0) {
            if (getItem(position).isChecked()) {
                viewHolder.btn_tihao.setSelected(true);
                viewHolder.btn_tihao.setTextColor(viewHolder.defaultTextColors);
                viewHolder.btn_tihao.setText(position + 1 + "");
                viewHolder.btn_tihao.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.circle_tihao));
            } else {
                viewHolder.btn_tihao.setText(position + 1 + "");
                viewHolder.btn_tihao.setSelected(false);
                viewHolder.btn_tihao.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.circle_tihao));
                viewHolder.btn_tihao.setTextColor(mContext.getResources().getColor(R.color.textColor_gray));
            }
        } else if (shiJuanZhuangTai == 1) {

            // Analysis state: green for full marks, light green for partial marks, the plain
            // circle for zero; a result of 0 leaves the background and text color as they were.
            switch (caculateManFenOrZerofen(getItem(position))) {
                case MANFEN:
                    viewHolder.btn_tihao.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.circle_tihao_green));
                    viewHolder.btn_tihao.setTextColor(mContext.getResources().getColor(R.color.black_333333));
                    break;
                case BUMANFEN:
                    viewHolder.btn_tihao.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.circle_tihao_qian_green));
                    viewHolder.btn_tihao.setTextColor(mContext.getResources().getColor(R.color.black_333333));
                    break;
                case LINGFEN:
                    viewHolder.btn_tihao.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.circle_tihao));
                    viewHolder.btn_tihao.setTextColor(mContext.getResources().getColor(R.color.black_333333));
                    break;
                default:
                    break;
            }
            // Reads the sum that caculateManFenOrZerofen has just stored on the item, formatted by
            // RegularUtil.removeAfterZero; placed above the switch, it would show whatever value
            // the item held before.
            viewHolder.btn_tihao.setText(RegularUtil.removeAfterZero(getItem(position).getZiTiDeFenNew_() + ""));
        } else if (shiJuanZhuangTai == 2) {

            // Renders exactly like state 1.
            switch (caculateManFenOrZerofen(getItem(position))) {
                case MANFEN:
                    viewHolder.btn_tihao.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.circle_tihao_green));
                    viewHolder.btn_tihao.setTextColor(mContext.getResources().getColor(R.color.black_333333));
                    break;
                case BUMANFEN:
                    viewHolder.btn_tihao.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.circle_tihao_qian_green));
                    viewHolder.btn_tihao.setTextColor(mContext.getResources().getColor(R.color.black_333333));
                    break;
                case LINGFEN:
                    viewHolder.btn_tihao.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.circle_tihao));
                    viewHolder.btn_tihao.setTextColor(mContext.getResources().getColor(R.color.black_333333));
                    break;
                default:
                    break;
            }
            viewHolder.btn_tihao.setText(RegularUtil.removeAfterZero(getItem(position).getZiTiDeFenNew_() + ""));
        }

        // Runs in every state so a recycled button reports the row it now shows, not the row it
        // was created for.
        viewHolder.onButtonClickListener.positionOnGridView = position;

        return convertView;
    }

    /**
     * 判断是不是满分，零分，不满分
     */
    private int caculateManFenOrZerofen(ShiJuanTiMuInfo shiJuanTiMuInfo) {
        // Returns MANFEN, BUMANFEN or LINGFEN, and 0 otherwise. Example with total 10: sub-scores
        // 4 + 3 = 7 gives BUMANFEN, 10 gives MANFEN, 0 gives LINGFEN, 12 gives 0. Equality is
        // tested first, so a total of 0 with a sum of 0 counts as full marks.
        double tatalScore = shiJuanTiMuInfo.getScore();
        double zitiScore = 0;
        // Adds up getZiTiDeFen over the sub-question list; an empty list leaves the sum at 0.
        for (SubTopicListEntity subTopicListEntity : shiJuanTiMuInfo.getCompoundProblemAnswerVoList()) {
            zitiScore += subTopicListEntity.getZiTiDeFen();
        }
        // getView relies on this side effect to display the score.
        shiJuanTiMuInfo.setZiTiDeFenNew_(zitiScore);
        return tatalScore == zitiScore ? MANFEN : (tatalScore > zitiScore) && (zitiScore != 0) ? BUMANFEN : (zitiScore == 0) ? LINGFEN : 0;


    }


    private static class ViewHolder {
        Button btn_tihao;
        ColorStateList defaultTextColors;
        OnButtonClickListener onButtonClickListener;
    }

    /**
     * Until this is called, taps have no effect, because onClick checks the field for null.
     */
    public void setOnButtonClickListener(IOnButtonClickListener onCheckableButtonClickListener) {
        onButtonClickListener = onCheckableButtonClickListener;
    }

    IOnButtonClickListener onButtonClickListener;

    /**
     * Inside onClick, onButtonClickListener resolves to the adapter's IOnButtonClickListener field
     * and not to the same-named ViewHolder field, since this class declares no such member.
     */
    class OnButtonClickListener implements View.OnClickListener {
        int positionOnGridView;

        @Override
        public void onClick(View v) {
            if (onButtonClickListener != null) {
                onButtonClickListener.onButtonClicked(positionOnGridView);
            }
        }
    }
}
