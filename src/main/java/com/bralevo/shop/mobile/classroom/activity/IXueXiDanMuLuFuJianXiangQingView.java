/*
 * Callbacks by which a presenter gives a view the success or failure response string.
 */
package com.bralevo.shop.mobile.classroom.activity;

public interface IXueXiDanMuLuFuJianXiangQingView {
    void IXueXiDanMuLuFuJianXiangQingSuccess( String response );
    void IXueXiDanMuLuFuJianXiangQingFail( String response );
}
