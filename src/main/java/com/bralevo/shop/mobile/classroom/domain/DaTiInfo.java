/*
 * Collects an answer sheet through setters and turns it, with toStringTwo, into the JSON string
 * sent on save or submit. Each answered question contributes its id, type, score, sub-question
 * flag and sub-question answers. All setters must be called before toStringTwo, because the output
 * reflects only the state at the moment of the call.
 */
package com.bralevo.shop.mobile.classroom.domain;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 试卷作答（保存/交卷时提交的 shiJuanZuoDaJsonStr）：我的资源id、总分、是否全为客观题和已作答的试题
 */
public class DaTiInfo {
    private String woDeZiYuanId;
    private int totalScore;
    /** 1 全部是客观题，0 含解答题 */
    private int shiFouKeGuanTiAll;
    /** 已作答的试题 */
    private List<XuanXiangInfo> shiTiListTwo;

    public void setWoDeZiYuanId(String woDeZiYuanId) {
        this.woDeZiYuanId = woDeZiYuanId;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public void setShiFouKeGuanTiAll(int shiFouKeGuanTiAll) {
        this.shiFouKeGuanTiAll = shiFouKeGuanTiAll;
    }

    public void setShiTiListTwo(List<XuanXiangInfo> shiTiListTwo) {
        this.shiTiListTwo = shiTiListTwo;
    }

    /**
     * 转为提交的 JSON：{woDeZiYuanId, totalScore, shiFouKeGuanTiAll, shiTiList:[{exerciseId, type, score,
     * shiFouYouZiTi, sub:[{xiaoTiBianHao, subType, ziTiZuoDaNeiRong}]}]}
     */
    public String toStringTwo() {
        JSONObject json = new JSONObject();
        try {
            // org.json drops a key whose value is null, so a null woDeZiYuanId leaves the key out
            // of the output instead of writing null.
            json.put("woDeZiYuanId", woDeZiYuanId);
            json.put("totalScore", totalScore);
            json.put("shiFouKeGuanTiAll", shiFouKeGuanTiAll);
            JSONArray shiTiList = new JSONArray();
            // A null question list still yields an empty shiTiList array rather than a missing
            // key, and the same holds for sub when a question has no sub-answers.
            if (shiTiListTwo != null) {
                for (XuanXiangInfo info : shiTiListTwo) {
                    JSONObject shiTi = new JSONObject();
                    shiTi.put("exerciseId", info.getExerciseId());
                    shiTi.put("type", info.getType());
                    shiTi.put("score", info.getScore());
                    shiTi.put("shiFouYouZiTi", info.getShiFouYouZiTi());
                    JSONArray sub = new JSONArray();
                    if (info.getSub() != null) {
                        for (RemMultTopicEntity entity : info.getSub()) {
                            JSONObject ziTi = new JSONObject();
                            // The output key differs from the getter name: the entity's
                            // subPosition is written as xiaoTiBianHao.
                            ziTi.put("xiaoTiBianHao", entity.getSubPosition());
                            ziTi.put("subType", entity.getSubType());
                            ziTi.put("ziTiZuoDaNeiRong", entity.getZiTiZuoDaNeiRong());
                            sub.put(ziTi);
                        }
                    }
                    shiTi.put("sub", sub);
                    shiTiList.put(shiTi);
                }
            }
            json.put("shiTiList", shiTiList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
