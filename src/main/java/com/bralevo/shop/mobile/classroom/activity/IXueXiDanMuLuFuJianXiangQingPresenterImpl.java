/*
 * Relays a detail request from the view layer to an interactor and hands the resulting string
 * back. The constructor creates its own interactor and keeps the given view. The request method
 * passes the context and id to the interactor with an anonymous HuoQuXiangQing callback, which
 * calls the view's success or failure method with the same response string.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Context;

public class IXueXiDanMuLuFuJianXiangQingPresenterImpl implements IXueXiDanMuLuFuJianXiangQingPresenter {
    private IXueXiDanMuLuFuJianXiangQingInteractor iXueXiDanMuLuFuJianXiangQingInteractor;
    private IXueXiDanMuLuFuJianXiangQingView iXueXiDanMuLuFuJianXiangQingView;

    public IXueXiDanMuLuFuJianXiangQingPresenterImpl(IXueXiDanMuLuFuJianXiangQingView iXueXiDanMuLuFuJianXiangQingView) {
        // A new interactor is created per presenter instead of being passed in, so each presenter
        // owns one.
        this.iXueXiDanMuLuFuJianXiangQingInteractor = new IXueXiDanMuLuFuJianXiangQingInteractorImpl();
        this.iXueXiDanMuLuFuJianXiangQingView = iXueXiDanMuLuFuJianXiangQingView;

    }


    @Override
    public void huoQuXueXiDanMuLuFuJianXiangQingChuLiH5App(
            Context context ,String xueXiDanMuLuFuJianId) {
        // Nothing is done to the response on the way through; both branches forward it unchanged
        // to the view.
        iXueXiDanMuLuFuJianXiangQingInteractor.huoQuXueXiDanMuLuFuJianXiangQingChuLiH5App(context,xueXiDanMuLuFuJianId, new HuoQuXiangQing() {
            @Override
            public void IXueXiDanMuLuFuJianXiangQingSuccess( String response ) {
                iXueXiDanMuLuFuJianXiangQingView.IXueXiDanMuLuFuJianXiangQingSuccess( response );
            }

            @Override
            public void IXueXiDanMuLuFuJianXiangQingFail( String response ) {
                iXueXiDanMuLuFuJianXiangQingView.IXueXiDanMuLuFuJianXiangQingFail( response );
            }
        } );
    }
}
