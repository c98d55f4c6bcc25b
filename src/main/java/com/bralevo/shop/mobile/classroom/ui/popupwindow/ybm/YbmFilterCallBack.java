/*
 * Callback that receives the filter choices from a filter popup as one ResultEntity.
 */
package com.bralevo.shop.mobile.classroom.ui.popupwindow.ybm;

import com.bralevo.shop.mobile.classroom.communication_module.bean.ResultEntity;

public interface YbmFilterCallBack {
    void filterCall(ResultEntity resultEntity);
}
