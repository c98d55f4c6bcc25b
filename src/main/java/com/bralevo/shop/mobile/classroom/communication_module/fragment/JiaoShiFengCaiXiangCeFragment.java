/*
 * All behavior comes from BaseKeTangXiangCeFragment. This subclass only supplies the
 * xiangCeLeiXing value.
 */
package com.bralevo.shop.mobile.classroom.communication_module.fragment;

/**
 * 教师风采相册页面，相册类型为1
 */
public class JiaoShiFengCaiXiangCeFragment extends BaseKeTangXiangCeFragment {


    @Override
    protected int xiangCeLeiXing() {
        return 1;
    }
}
