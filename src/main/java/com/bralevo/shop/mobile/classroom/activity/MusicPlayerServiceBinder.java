/*
 * Binder returned by MyMuicPlayService.onBind. Passing a callback to getService registers it on
 * the service, replacing any earlier one, and returns the service instance itself.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.os.Binder;

/**
 * MyMuicPlayService 的 Binder：绑定的界面通过 getService 拿到服务并登记播放状态的回调
 */
public class MusicPlayerServiceBinder extends Binder {
    private final MyMuicPlayService mService;

    public MusicPlayerServiceBinder(MyMuicPlayService service) {
        mService = service;
    }

    /**
     * @param callBack 播放时长、进度和播放/暂停图标的回调
     */
    public MyMuicPlayService getService(MusicPlayerServiceBinderCallBack callBack) {
        mService.setCallBack(callBack);
        return mService;
    }
}
