/*
 * Methods the view implements; IXuanZeTiPresenterImpl calls each directly when its matching method
 * runs.
 */
package com.bralevo.shop.mobile.classroom.activity;

public interface IXuanZeTiView {

/*
*显示需要Activity实现的方法
* */
    void loadData();
    void initWebViewSetting();
}
