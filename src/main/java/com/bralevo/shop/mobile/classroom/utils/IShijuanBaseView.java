/*
 * Two callbacks receive a string result and three report errors; baoCunShiJuanTiZuoDaError exists
 * both with and without a message.
 */
package com.bralevo.shop.mobile.classroom.utils;

public interface IShijuanBaseView {
    void baoCunShiTiZuoDaError(String msg);

    void baoCunShiTiZuoDaResult(String s);

    void baoCunShiJuanZuoDaResult(String s);

    void baoCunShiJuanTiZuoDaError(String msg);

    void baoCunShiJuanTiZuoDaError();
}
