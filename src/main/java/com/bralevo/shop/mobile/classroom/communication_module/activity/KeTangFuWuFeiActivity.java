/*
 * Only passes constructor arguments for the venue service fee, with type code 1. Every behaviour
 * is inherited from XianZhiJiaoShiXiuGaiActivity.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import com.bralevo.shop.mobile.yd.R;

/**
 * 闲置教室的场地服务费（元/课时）：改好后保存（修改闲置教室信息，leiXing 为 1），
 * 成功后把新的服务费以 "ktFuWuFei" 带回
 */
public class KeTangFuWuFeiActivity extends XianZhiJiaoShiXiuGaiActivity {

    public KeTangFuWuFeiActivity() {
        super(R.layout.activity_ketang_fuwufei, "场地服务费", R.id.et_fuwufei, "changDiFuWuFei",
                "请输入场地服务费", 1, "changDiFuWuFei", "ktFuWuFei");
    }
}
