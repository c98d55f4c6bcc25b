/*
 * Single-choice version of the exam question: newInstance packs its arguments through
 * withArguments, and addSubTopics builds one SingleOrMultChoice view per sub-topic, giving it that
 * sub-topic's position and this fragment as its listener. When a choice changes, whiecSelect
 * stores the option states in multList, turns the first checked option into a letter and reports
 * it through setZuoDa.
 */
package com.bralevo.shop.mobile.classroom.fragment;

import com.bralevo.shop.mobile.classroom.activity.SingleOrMultChoice;
import com.bralevo.shop.mobile.classroom.domain.RecordIsCheck;
import com.bralevo.shop.mobile.classroom.domain.ShiJuanTiMuInfo;
import com.bralevo.shop.mobile.classroom.domain.SubTopicListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 试卷答题页的单选题：题干（WebView）和每个小题的单选选项（SingleOrMultChoice）。
 * 选择后把全部小题的作答交给答题页（onSingle_Mulit_ShotAnser_Judge）。
 * shiJuanDaTiZhuangTai 为 1、2 时显示答案和作答，hidList（"1" 隐藏）依次为：答案解析、作答信息、批改。
 */
public class ShijuanXuanzetiSingleFragment extends ShijuanTiMuBaseFragment implements SingleOrMultChoice.SingleOrMulTopicListener {

    /**
     * The framework recreates fragments through this public no-argument constructor, which is why
     * the parameters travel in the arguments.
     */
    public ShijuanXuanzetiSingleFragment() {
    }

    public static ShijuanXuanzetiSingleFragment newInstance(ShiJuanTiMuInfo shiJuanTiMuInfo, int timuPosition,
                                                            int zhiYuanLeiXing, boolean isChangeMode,
                                                            int shiJuanDaTiZhuangTai, ArrayList<String> hidList) {
        return withArguments(new ShijuanXuanzetiSingleFragment(), shiJuanTiMuInfo, timuPosition, zhiYuanLeiXing,
                isChangeMode, shiJuanDaTiZhuangTai, hidList);
    }

    @Override
    protected void addSubTopics(List<SubTopicListEntity> subTopics, boolean isSingleSubTopic) {
        int subPosition = 0;
        for (SubTopicListEntity subTopic : subTopics) {
            // Saved option states are reused only when multList has an entry at this position and
            // that entry holds some; otherwise one unchecked record is made per option.
            List<RecordIsCheck> saved = subPosition < multList.size() ? multList.get(subPosition).getRecordIsChecks() : null;
            if (saved != null && saved.size() > 0) {
                subTopic.setCheckList(saved);
            } else {
                List<RecordIsCheck> list = new ArrayList<RecordIsCheck>();
                // getTotalnum gives the option count; zero options leave an empty list.
                for (int i = 0; i < subTopic.getTotalnum(); i++) {
                    list.add(new RecordIsCheck());
                }
                subTopic.setCheckList(list);
            }
            SingleOrMultChoice singleOrMultChoice = new SingleOrMultChoice(getActivity());
            singleOrMultChoice.setChoiceTopic(subTopic, false);
            // This position comes back in whiecSelect and indexes multList there, so it follows
            // the same order as the sub-topic list.
            singleOrMultChoice.setPosition(subPosition);
            singleOrMultChoice.setInterface(this);
            singleOrMultChoice.setShiJuanDaTiZhuangTai(shiJuanDaTiZhuangTai);
            singleOrMultChoice.setTopicTitle(null, subTopic.getSubScore(), true, isSingleSubTopic);
            singleOrMultChoice.setZhuangtai();
            if (shiJuanDaTiZhuangTai == 1 || shiJuanDaTiZhuangTai == 2) {
                singleOrMultChoice.setShowDanAndZuoDaXinXiForZhauntTai(subTopic.getAnswer());
                // Hiding is applied only when hidList has at least two entries; with fewer entries
                // both parts keep the view's default.
                if (hidList != null && hidList.size() >= 2) {
                    singleOrMultChoice.isHindRightAnswer("1".equals(hidList.get(0)));
                    singleOrMultChoice.isHindDoAnswer("1".equals(hidList.get(1)));
                }
            } else if (shiJuanDaTiZhuangTai == 0) {
                // Only state 0 sets up answering with the change-mode flag; a state other than 0,
                // 1 or 2 takes neither branch.
                singleOrMultChoice.setChangeMode(isChangeMode, subTopic.getAnswer());
            }
            rg_xuanzeti_daan.addView(singleOrMultChoice);
            subPosition++;
        }
    }

    @Override
    public void whiecSelect(int position, List<RecordIsCheck> recordIsChecks, boolean isMultChoice) {
        // Storing the option states here is what lets addSubTopics restore them when the view is
        // built again.
        multList.get(position).setRecordIsChecks(recordIsChecks);
        // 选中的选项序号转为字母 A、B、C...，没有选中为 null
        String daan = null;
        for (int i = 0; i < recordIsChecks.size(); i++) {
            if (recordIsChecks.get(i).isCheck()) {
                // 65 is the character code of A, so index 0 gives "A" and index 2 gives "C"; the
                // break keeps only the first checked option.
                daan = "" + (char) (i + 65);
                break;
            }
        }
        setZuoDa(position, daan);
    }
}
