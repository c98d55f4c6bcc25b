/*
 * Declares the four pull-to-refresh header states and the callbacks a header gets while dragged,
 * released and finished.
 */
package com.bralevo.shop.mobile.classroom.widget.xrecyclerview;

interface BaseRefreshHeader {

    int STATE_NORMAL = 0; // 常态
    int STATE_RELEASE_TO_REFRESH = 1; // 松手刷新
    int STATE_REFRESHING = 2; // 正在刷新
    int STATE_DONE = 3; // 刷新结束

    void onMove(float delta);

    boolean releaseAction();

    void refreshComplete();
}
