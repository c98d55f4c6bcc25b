/*
 * Wraps a paper's audioPath and its blocks, each a ShiJuanTiMuListDetail with its own questions;
 * both fields are read-only and stay null until filled.
 */
package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 试卷的题目：试卷音频和按大题（模块）分组的题目，试卷详情接口的 shiJuanList
 */
public class ShiJuanTiMuList implements Serializable {
    /** 试卷音频（听力），没有为空 */
    private String audioPath;
    /** 大题列表 */
    private List<ShiJuanTiMuListDetail> list;

    public String getAudioPath() {
        return audioPath;
    }

    public List<ShiJuanTiMuListDetail> getList() {
        return list;
    }
}
