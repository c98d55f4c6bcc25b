/*
 * Sends xueXiDanMuLuFuJianId to the huoQuXueXiDanMuLuFuJianXiangQingChuLiH5App URL through
 * HttpUtil and relays the outcome to the caller's HuoQuXiangQing callback. The method returns at
 * once, and the result comes later through that callback.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Context;

import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

public class IXueXiDanMuLuFuJianXiangQingInteractorImpl implements IXueXiDanMuLuFuJianXiangQingInteractor {

    /**
     * Success passes the whole reply as text. Failure is reported through
     * IXueXiDanMuLuFuJianXiangQingFail.
     */
    @Override
    public void huoQuXueXiDanMuLuFuJianXiangQingChuLiH5App(Context context, String xueXiDanMuLuFuJianId, final IXueXiDanMuLuFuJianXiangQingPresenter.HuoQuXiangQing huoQuXiangQing) {
        RequestParams params = new RequestParams();
        params.put("xueXiDanMuLuFuJianId", xueXiDanMuLuFuJianId);
        // huoQuXiangQing is declared final so that this anonymous callback can use it after the
        // method returns.
        HttpUtil.startHttp(context, HttpUtil.huoQuXueXiDanMuLuFuJianXiangQingChuLiH5App, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject json) {
            huoQuXiangQing.IXueXiDanMuLuFuJianXiangQingSuccess(json.toString());
            }

            @Override
            public void onFail() {
            // Failure always carries an empty string, never a reason.
            huoQuXiangQing.IXueXiDanMuLuFuJianXiangQingFail("");
            }
        });
    }
}
