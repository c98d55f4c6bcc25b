package com.bralevo.shop.mobile.classroom.activity;

import com.bralevo.shop.mobile.classroom.domain.MulChooseEntity;
import com.bralevo.shop.mobile.classroom.domain.RemMultTopicEntity;
import com.bralevo.shop.mobile.classroom.domain.ShiJuanTiMuInfo;

import java.util.List;

/**
 * Callbacks through which the host receives answer results. Each done method also passes the
 * ShiJuanTiMuInfo of the question it concerns.
 */
public interface OnShijuanDatiFragmentInteractionListener {

    void onSingle_Mulit_ShotAnser_Judge(List<RemMultTopicEntity> remMultTopicEntities, int currentPosition);

    void onXuanZeTiMulDone(String timuId, double shijuananwser_timuscore, int i, int i1, List<MulChooseEntity> mulChooseEntities, int currentPosition, ShiJuanTiMuInfo shiJuanTiMuInfo);

    void onXuanZeTiDone(String timuId, double shijuananwser_timuscore, int i, int i1, int currentPosition, String replace, int position, ShiJuanTiMuInfo shiJuanTiMuInfo);

    /**
     * time is a boxed Float and may be null, unlike the primitive score, counts and timebegin.
     */
    void onJieDaDone(String timuId, double shijuananwser_score, int shijuananwser_right_count, int shijuananwser_wrong_count, String shijuanAnwser, List<String> shijuanImgs, String shijuanmobile, ShiJuanTiMuInfo shiJuanTiMuInfo, int paixu, Float time, long timebegin);

}
