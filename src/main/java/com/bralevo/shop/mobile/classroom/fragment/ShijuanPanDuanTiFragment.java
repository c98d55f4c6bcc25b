/*
 * Builds the true/false question page by adding one JudgeTopic view per sub-question to
 * rg_xuanzeti_daan, each numbered by its position. In answering states the view restores the saved
 * pick from multList and reports new picks through selectPostionAndResutl, which turns them into
 * the text stored via setZuoDa.
 */
package com.bralevo.shop.mobile.classroom.fragment;

import com.bralevo.shop.mobile.classroom.activity.JudgeTopic;
import com.bralevo.shop.mobile.classroom.domain.ShiJuanTiMuInfo;
import com.bralevo.shop.mobile.classroom.domain.SubTopicListEntity;

import java.util.List;

/**
 * 试卷答题页的判断题：题干（WebView）和每个小题的“正确/错误”（JudgeTopic）。
 * 选择后把全部小题的作答（“正确”或“错误”）交给答题页（onSingle_Mulit_ShotAnser_Judge）。
 * shiJuanDaTiZhuangTai 为 1、2 时显示对错，不能再选。
 */
public class ShijuanPanDuanTiFragment extends ShijuanTiMuBaseFragment implements JudgeTopic.JudgeSelect {

    public ShijuanPanDuanTiFragment() {
    }

    public static ShijuanPanDuanTiFragment newInstance(ShiJuanTiMuInfo shiJuanTiMuInfo, int timuPosition,
                                                       int zhiYuanLeiXing, boolean isChangeMode,
                                                       int shiJuanDaTiZhuangTai) {
        // Passes a null hidList, so this page has no hide settings.
        return withArguments(new ShijuanPanDuanTiFragment(), shiJuanTiMuInfo, timuPosition, zhiYuanLeiXing,
                isChangeMode, shiJuanDaTiZhuangTai, null);
    }

    @Override
    protected void addSubTopics(List<SubTopicListEntity> subTopics, boolean isSingleSubTopic) {
        int subPosition = 0;
        for (SubTopicListEntity subTopic : subTopics) {
            JudgeTopic judgeTopic = new JudgeTopic(getActivity());
            judgeTopic.setPosition(subPosition);
            judgeTopic.setShiJuanDatiZhuangtai(shiJuanDaTiZhuangTai);
            judgeTopic.setTopicTitle(null, subTopic.getSubScore(), true, isSingleSubTopic);
            // States 1 and 2 show the marking and attach no listener, so no answer can change in
            // those states.
            if (shiJuanDaTiZhuangTai == 1 || shiJuanDaTiZhuangTai == 2) {
                judgeTopic.showRightOrError(subTopic);
            } else {
                // 恢复保存的作答，再接收新的选择
                if (subPosition < multList.size()) {
                    // The bounds check skips the restore when multList is shorter than the
                    // sub-question list, leaving that view without a restored pick.
                    judgeTopic.setCheckTrueOrFalse(multList.get(subPosition).getZiTiZuoDaNeiRong());
                }
                judgeTopic.setIsChange(subTopic.getAnswer(), isChangeMode);
                // Set after the restore, so the listener is not yet attached while the saved pick
                // is applied.
                judgeTopic.setInterface(this);
            }
            rg_xuanzeti_daan.addView(judgeTopic);
            subPosition++;
        }
    }

    /**
     * @param result 0 正确，1 错误
     */
    @Override
    public void selectPostionAndResutl(int position, int result) {
        // Any result other than 0 is stored as "错误"; for example, a result of 1 stores "错误" at
        // that sub-question's index.
        setZuoDa(position, result == 0 ? "正确" : "错误");
    }
}
