/*
 * A callback that receives the item picked in ChangeTeachingPointwindow2.
 */
package com.bralevo.shop.mobile.classroom.ui.popupwindow;

import com.bralevo.shop.mobile.classroom.domain.MyPoint;

public interface PointCallBack {
    void call(MyPoint.DataBean.OListBean point);
}
