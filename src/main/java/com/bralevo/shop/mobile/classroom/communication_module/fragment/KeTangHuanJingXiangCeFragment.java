/*
 * Specializes BaseKeTangXiangCeFragment by returning 0 from xiangCeLeiXing.
 */
package com.bralevo.shop.mobile.classroom.communication_module.fragment;

/**
 * 上课环境
 */

public class KeTangHuanJingXiangCeFragment extends BaseKeTangXiangCeFragment {

    @Override
    protected int xiangCeLeiXing() {
        return 0;
    }
}
