/*
 * Two callbacks, one for success and one for failure, each receiving the server's raw JSONObject.
 */
package com.bralevo.shop.mobile.classroom.activity;

import org.json.JSONObject;

public interface XueDanFuJianXiuGaiZiYuanChaKanZhuangTai_View {
    void xiuGaiZiYuanChaKanZhuangTaiSuccess(JSONObject obj);

    void xiuGaiZiYuanChaKanZhuangTaiFail(JSONObject obj);
}
