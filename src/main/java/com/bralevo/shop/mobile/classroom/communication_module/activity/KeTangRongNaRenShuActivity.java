/*
 * Only passes constructor arguments for classroom capacity, with type code 4. Every behaviour is
 * inherited from XianZhiJiaoShiXiuGaiActivity.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import com.bralevo.shop.mobile.yd.R;

/**
 * 闲置教室的容纳人数：改好后保存（修改闲置教室信息，leiXing 为 4），
 * 成功后把新的人数以 "jiaoShiRongLiang" 带回
 */
public class KeTangRongNaRenShuActivity extends XianZhiJiaoShiXiuGaiActivity {

    public KeTangRongNaRenShuActivity() {
        super(R.layout.activity_ketang_rongnarenshu, "教室容纳人数", R.id.et_renshu, "jiaoShiRongLiang",
                "请输入容纳人数", 4, "rongNaRenShu", "jiaoShiRongLiang");
    }
}
