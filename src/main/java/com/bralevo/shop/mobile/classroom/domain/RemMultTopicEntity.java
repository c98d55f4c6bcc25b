/*
 * Holds the mutable record of one sub-question: answer text, option states, image and voice paths
 * for the answer and for the marking, the marking text and the score. The two image lists start
 * empty and are public, so paths can be added to them directly. Most other fields are one-sided:
 * the score and the reference answer can only be set. The voice paths, the marking text and the
 * score earned can only be read.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一个小题的作答记录（答题页回传、保存作答和批阅时使用）：作答内容、选项状态、作答图片和语音，
 * 以及批阅的内容、图片、语音和得分
 */
public class RemMultTopicEntity implements Serializable {
    private int subType;
    /** 小题位置 */
    private int subPosition;
    /** 小题分数 */
    private float scroe;
    /** 参考答案 */
    private String ziTiDaAnNeiRong;
    /** 作答内容 */
    private String ziTiZuoDaNeiRong;
    /** 选项状态（选择题） */
    private List<RecordIsCheck> recordIsChecks;
    /** 作答图片（本地路径） */
    public List<String> mImgs = new ArrayList<String>();
    /** 作答语音（本地路径） */
    private String voicePath;
    /** 批阅图片（本地路径） */
    public List<String> mImgs_waite_correct = new ArrayList<String>();
    /** 批阅语音（本地路径） */
    private String voicePath_waite_correct;
    /** 批阅语音时长 */
    private long record_sedond_waite_correct;
    /** 批阅内容 */
    private String ziTiPiYueNeiRong;
    /** 小题得分，未批阅为 null */
    private Float ziTiDeFen;

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getSubPosition() {
        return subPosition;
    }

    public void setSubPosition(int subPosition) {
        this.subPosition = subPosition;
    }

    public void setScroe(float scroe) {
        this.scroe = scroe;
    }

    public void setZiTiDaAnNeiRong(String ziTiDaAnNeiRong) {
        this.ziTiDaAnNeiRong = ziTiDaAnNeiRong;
    }

    public String getZiTiZuoDaNeiRong() {
        return ziTiZuoDaNeiRong;
    }

    public void setZiTiZuoDaNeiRong(String ziTiZuoDaNeiRong) {
        this.ziTiZuoDaNeiRong = ziTiZuoDaNeiRong;
    }

    public List<RecordIsCheck> getRecordIsChecks() {
        return recordIsChecks;
    }

    public void setRecordIsChecks(List<RecordIsCheck> recordIsChecks) {
        this.recordIsChecks = recordIsChecks;
    }

    public List<String> getmImgs() {
        return mImgs;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public List<String> getmImgs_waite_correct() {
        return mImgs_waite_correct;
    }

    public String getVoicePath_waite_correct() {
        return voicePath_waite_correct;
    }

    public long getRecord_sedond_waite_correct() {
        return record_sedond_waite_correct;
    }

    public String getZiTiPiYueNeiRong() {
        return ziTiPiYueNeiRong;
    }

    public Float getZiTiDeFen() {
        return ziTiDeFen;
    }
}
