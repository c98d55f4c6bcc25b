/*
 * Extends IShijuanBaseView with two more pairs of result and error callbacks; one error callback
 * carries a message and the other takes no arguments.
 */
package com.bralevo.shop.mobile.classroom.utils;

import com.bralevo.shop.mobile.classroom.domain.ResourceDetailfoJiaoAnResult;

public interface IShiJuanView extends IShijuanBaseView {
    void huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingError(String msg);

    void huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingResult(ResourceDetailfoJiaoAnResult resourceDetailfoJiaoAnResult);

    void shiTiHuoShiJuanPiGaiResutl(String result);

    void shiTiHuoShiJuanPiGaiError();
}
