/*
 * Presenter contract with one fetch call, plus the HuoQuXiangQing callback through which the
 * interactor reports the reply text or a failure.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Context;

public interface IXueXiDanMuLuFuJianXiangQingPresenter {
    void huoQuXueXiDanMuLuFuJianXiangQingChuLiH5App(Context context, String xueXiDanMuLuFuJianId);
    interface HuoQuXiangQing{
        void IXueXiDanMuLuFuJianXiangQingSuccess(String result);

        void IXueXiDanMuLuFuJianXiangQingFail(String result);
    }
}
