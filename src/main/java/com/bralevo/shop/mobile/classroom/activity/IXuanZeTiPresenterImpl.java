package com.bralevo.shop.mobile.classroom.activity;

/**
 * Forwards both calls straight to the view. initModel creates the XuanZeTiModel during
 * construction.
 */
public class IXuanZeTiPresenterImpl implements IXuanZeTiPresenter {

    XuanZeTiModel mXuanZeTiModel;
    IXuanZeTiView mIXuanZeTiView;

    public IXuanZeTiPresenterImpl(IXuanZeTiView iXuanZeTiView){
        mIXuanZeTiView = iXuanZeTiView;
        initModel();
    }
    @Override
    public void webViewSettring() {
            mIXuanZeTiView.initWebViewSetting();
    }

    @Override
    public void loadData() {
        mIXuanZeTiView.loadData();
    }

    private void initModel(){
        mXuanZeTiModel = new XuanZeTiModel();

    }

}
