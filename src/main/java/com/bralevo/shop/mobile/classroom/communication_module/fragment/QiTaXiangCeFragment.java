/*
 * Specializes BaseKeTangXiangCeFragment by returning 2 from xiangCeLeiXing.
 */
package com.bralevo.shop.mobile.classroom.communication_module.fragment;

/**
 * 其他相册
 */
public class QiTaXiangCeFragment extends BaseKeTangXiangCeFragment {
    @Override
    protected int xiangCeLeiXing() {
        return 2;
    }
}
