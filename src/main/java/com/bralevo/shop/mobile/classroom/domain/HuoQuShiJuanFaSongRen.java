/*
 * Callback pair for fetching the sender: success passes a String and failure passes nothing.
 */
package com.bralevo.shop.mobile.classroom.domain;

public  interface HuoQuShiJuanFaSongRen {
    void huoQuShiJuanFaSongRenSuccess(String s);
    void huoQuShiJuanFaSongRenFail();
}
