package com.bralevo.shop.mobile.classroom.activity;

/**
 * Forwards both calls straight to the view. initUser creates the XuanZeTiModel during
 * construction.
 */
public class IXuanZeTiPresenterImpl implements IXuanZeTiPresenter {

    XuanZeTiModel mXuanZeTiModel;
    IXuanZeTiView mIXuanZeTiView;

    public IXuanZeTiPresenterImpl(IXuanZeTiView iXuanZeTiView){
        mIXuanZeTiView = iXuanZeTiView;
        initUser();
    }
    @Override
    public void webViewSettring() {
            mIXuanZeTiView.initWebViewSetting();
    }

    @Override
    public void loadData() {
        mIXuanZeTiView.loadData();
    }

    private void initUser(){
        mXuanZeTiModel = new XuanZeTiModel();

    }

}
