/*
 * The four callbacks here each write one debug line through LogUtils with the video URL and leave
 * playback unchanged; the extra objects the player passes are not used.
 */
package com.bralevo.shop.mobile.classroom.ijkplayer;

import com.bralevo.shop.mobile.classroom.utils.LogUtils;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

/**
 * 播放器状态回调的默认实现：只记日志，使用者按需覆盖（RealPlayer 中覆盖后先调用 super）
 */
public class VideoListener implements StandardVideoAllCallBack {

    @Override
    public void onPrepared(String url, Object... objects) {
        LogUtils.d("video prepared: " + url);
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        LogUtils.d("video completed: " + url);
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        LogUtils.d("video quit fullscreen: " + url);
    }

    @Override
    public void onPlayError(String url, Object... objects) {
        LogUtils.d("video play error: " + url);
    }
}
