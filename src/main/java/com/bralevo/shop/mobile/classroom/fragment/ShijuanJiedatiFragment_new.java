/*
 * Builds the solve-type question page on top of ShijuanTiMuBaseFragment. newInstance packs the
 * arguments through withArguments, and addSubTopics adds one inflated row per sub-question into
 * rg_xuanzeti_daan. In answering state (shiJuanDaTiZhuangTai 0) each row edits the saved answer
 * from multList and reports changes through setZuoDa. In other states the rows are read-only, and
 * hidList decides what is shown.
 */
package com.bralevo.shop.mobile.classroom.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.domain.ShiJuanTiMuInfo;
import com.bralevo.shop.mobile.classroom.domain.SubTopicListEntity;
import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 试卷答题页的解答题：题干（WebView）和每个小题的作答输入框。
 * 输入后把全部小题的作答交给答题页（onSingle_Mulit_ShotAnser_Judge）。
 * 改卷模式（isChangeMode）和 shiJuanDaTiZhuangTai 为 1、2 时显示参考答案，1、2 时作答只读；
 * hidList（"1" 隐藏）依次为：参考答案、作答信息、批改。
 */
public class ShijuanJiedatiFragment_new extends ShijuanTiMuBaseFragment {

    public ShijuanJiedatiFragment_new() {
    }

    public static ShijuanJiedatiFragment_new newInstance(ShiJuanTiMuInfo shiJuanTiMuInfo, int timuPosition,
                                                         int zhiYuanLeiXing, boolean isChangeMode,
                                                         int shiJuanDaTiZhuangTai, ArrayList<String> hidList) {
        return withArguments(new ShijuanJiedatiFragment_new(), shiJuanTiMuInfo, timuPosition, zhiYuanLeiXing,
                isChangeMode, shiJuanDaTiZhuangTai, hidList);
    }

    @Override
    protected void addSubTopics(List<SubTopicListEntity> subTopics, boolean isSingleSubTopic) {
        // Answer visibility: in state 0 it follows isChangeMode. In other states answers are
        // hidden only when hidList's first entry is "1", so state 1 with hidList ["1","0"] hides
        // them, while a null or empty hidList shows them.
        boolean showDaAn = shiJuanDaTiZhuangTai == 0 ? isChangeMode
                : !(hidList != null && hidList.size() >= 1 && "1".equals(hidList.get(0)));
        // Input visibility: the input is always shown in state 0. In other states it is hidden
        // only when the second entry is "1", so in the example above the read-only input stays
        // visible.
        boolean showZuoDa = shiJuanDaTiZhuangTai == 0
                || !(hidList != null && hidList.size() >= 2 && "1".equals(hidList.get(1)));
        for (int i = 0; i < subTopics.size(); i++) {
            SubTopicListEntity subTopic = subTopics.get(i);
            View item = LayoutInflater.from(getActivity()).inflate(R.layout.item_jieda_sub, rg_xuanzeti_daan, false);
            TextView tv_topic_titile = (TextView) item.findViewById(R.id.tv_topic_titile);
            EditText et_zuoda = (EditText) item.findViewById(R.id.et_zuoda);
            LinearLayout ll_danan_jiexi = (LinearLayout) item.findViewById(R.id.ll_danan_jiexi);
            TextView tv_daan_jiexie = (TextView) item.findViewById(R.id.tv_daan_jiexie);
            // With a single sub-question the numbered title is dropped; otherwise titles count
            // from 1, so the second one reads "2、解答题 (" plus its score and ")".
            if (isSingleSubTopic) {
                tv_topic_titile.setVisibility(View.GONE);
            } else {
                tv_topic_titile.setText((i + 1) + "、解答题 (" + subTopic.getSubScore() + ")");
            }
            if (shiJuanDaTiZhuangTai == 0) {
                // State 0 reads the draft from multList at the same index i, so multList must have
                // at least as many entries as subTopics. In change mode the text is shown but
                // cannot be edited.
                et_zuoda.setText(multList.get(i).getZiTiZuoDaNeiRong());
                et_zuoda.setEnabled(!isChangeMode);
                // The watcher is added after setText, so restoring the saved draft is not reported
                // back as a new answer.
                et_zuoda.addTextChangedListener(new ZuoDaWatcher(i));
            } else {
                // Other states show the answer stored on the sub-topic itself rather than the one
                // in multList.
                et_zuoda.setText(subTopic.getZiTiZuoDaNeiRong());
                et_zuoda.setEnabled(false);
                et_zuoda.setVisibility(showZuoDa ? View.VISIBLE : View.GONE);
            }
            // The reference-answer block appears only when the visibility rule allows it and the
            // answer text is non-empty.
            if (showDaAn && !TextUtils.isEmpty(subTopic.getAnswer())) {
                ll_danan_jiexi.setVisibility(View.VISIBLE);
                tv_daan_jiexie.setText(subTopic.getAnswer());
            } else {
                ll_danan_jiexi.setVisibility(View.GONE);
            }
            rg_xuanzeti_daan.addView(item);
        }
    }

    /**
     * 第 position 个小题的作答改变时记下并交给答题页
     */
    private class ZuoDaWatcher implements TextWatcher {
        private final int position;

        ZuoDaWatcher(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Whitespace-only input is reported as null, meaning unanswered. Other input is passed
            // on untrimmed, so " x " stays " x ".
            setZuoDa(position, s.toString().trim().length() > 0 ? s.toString() : null);
        }
    }
}
