/*
 * One block of a paper, carrying its ShiJuanTiMuInfo questions in xuanXiang and serializable along
 * with them. paperBlocksScore is the only field with a setter; the rest are read-only.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 试卷的一个大题（模块）：名称、总分、得分和其中的题目
 */
public class ShiJuanTiMuListDetail implements Serializable {
    /** 模块名称，如“一、单选题” */
    private String paperBlocksName;
    /** 模块总分 */
    private Double totalScore;
    /** 模块得分（已批阅） */
    private double moKuaiDeFen;
    /** 按题目分数累加的模块分数（本地计算） */
    private double paperBlocksScore;
    /** 模块内的题目 */
    private List<ShiJuanTiMuInfo> xuanXiang;

    public String getPaperBlocksName() {
        return paperBlocksName;
    }

    /**
     * Boxed Double, so it is null when absent, and unboxing it into a double then throws
     * NullPointerException.
     */
    public Double getTotalScore() {
        return totalScore;
    }

    public double getMoKuaiDeFen() {
        return moKuaiDeFen;
    }

    public void setPaperBlocksScore(double paperBlocksScore) {
        this.paperBlocksScore = paperBlocksScore;
    }

    public List<ShiJuanTiMuInfo> getXuanXiang() {
        return xuanXiang;
    }
}
