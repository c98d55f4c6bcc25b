/*
 * Presenter calls that IXuanZeTiPresenterImpl forwards to the view's loadData and
 * initWebViewSetting.
 */
package com.bralevo.shop.mobile.classroom.activity;

public interface IXuanZeTiPresenter {

    void loadData();
    void webViewSettring();
}
