/*
 * Contract for a fetch keyed by xueXiDanMuLuFuJianId whose outcome arrives asynchronously through
 * HuoQuXiangQing.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Context;

public interface IXueXiDanMuLuFuJianXiangQingInteractor {
    void huoQuXueXiDanMuLuFuJianXiangQingChuLiH5App(Context context, String xueXiDanMuLuFuJianId, IXueXiDanMuLuFuJianXiangQingPresenter.HuoQuXiangQing huoQuXiangQing);
}
