/*
 * Declares four callbacks for reporting an answered item to the implementer; three of them carry
 * the same leixing string, score, current and total counts, timuPosition and ShiJuanTiMuInfo, and
 * differ in the answer payload they add.
 */
package com.bralevo.shop.mobile.classroom.activity;

import com.bralevo.shop.mobile.classroom.domain.MulChooseEntity;
import com.bralevo.shop.mobile.classroom.domain.RemMultTopicEntity;
import com.bralevo.shop.mobile.classroom.domain.ShiJuanTiMuInfo;

import java.util.List;

public interface OnShijuanDatiFragmentInteractionListener {

    /**
     * Unlike the other three, carries no score or counts, only the RemMultTopicEntity list and a
     * position.
     */
    void onSingle_Mulit_ShotAnser_Judge(List<RemMultTopicEntity> remMultTopicEntities, int currentPosition);

    /**
     * Passes the chosen entries as a list of MulChooseEntity rather than a single option index.
     */
    void onXuanZeTiMulDone(String leixing, double score, int current, int total, List<MulChooseEntity> chooses, int timuPosition, ShiJuanTiMuInfo shiJuanTiMuInfo);

    /**
     * Passes one option as the int xuanxiang together with its answer text in daanStr.
     */
    void onXuanZeTiDone(String leixing, double score, int current, int total, int xuanxiang, String daanStr, int timuPosition, ShiJuanTiMuInfo shiJuanTiMuInfo);

    /**
     * piGaiScore is a boxed Float and may be null, unlike the primitive score, counts and
     * recordSecond.
     */
    void onJieDaDone(String leixing, double score, int current, int total, String daanStr, List<String> images, String voicePath, ShiJuanTiMuInfo shiJuanTiMuInfo, int timuPosition, Float piGaiScore, long recordSecond);

}
