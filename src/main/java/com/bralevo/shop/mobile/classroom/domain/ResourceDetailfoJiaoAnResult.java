/*
 * Builds a resource detail result from a JSON object. parseObject reads the scalar fields with
 * org.json, then turns each list element, each reader and the paper object into beans through
 * GsonUtils.json2Bean. Call parseObject before any getter, because until then every field is null.
 */
package com.bralevo.shop.mobile.classroom.domain;

import com.talretix.wallet.classroom.utils.GsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的资源详情接口的返回：资源（list 的第一条）、是否需要从市场更新、已读好友，试卷还带题目(shiJuanList)
 */
public class ResourceDetailfoJiaoAnResult implements Serializable {
    private String code;
    private String message;
    private String shiFouXuYaoGengXin;// 1 需要更新 0 不需要
    private String shiChangZiYuanId;// 对应的市场资源id
    private List<ResourceDetailfoJiaoAnInfo> list;
    private List<HaoYouYiDuJiLuList> haoYouYiDuJiLuList;// 已读好友
    private ShiJuanTiMuList shiJuanList;// 试卷的题目

    /**
     * 从接口返回的 JSON 读出各项（code 为数字时也按文本保存）
     */
    public void parseObject(JSONObject json) throws JSONException {
        // getString throws JSONException when code is missing, so a response without code stops
        // parsing before any other field is set.
        code = json.getString("code");
        // Falls back to msg when message is absent; when both are absent the result is the empty
        // string.
        message = json.optString("message", json.optString("msg"));
        // isNull is true for a missing key as well as for an explicit null, so either case leaves
        // the field null instead of holding the text "null".
        shiFouXuYaoGengXin = json.isNull("shiFouXuYaoGengXin") ? null : json.optString("shiFouXuYaoGengXin");
        shiChangZiYuanId = json.isNull("shiChangZiYuanId") ? null : json.optString("shiChangZiYuanId");
        list = new ArrayList<ResourceDetailfoJiaoAnInfo>();
        JSONArray items = json.optJSONArray("list");
        // A missing or non-array list leaves an empty list, not null.
        for (int i = 0; items != null && i < items.length(); i++) {
            list.add(GsonUtils.json2Bean(items.getJSONObject(i).toString(), ResourceDetailfoJiaoAnInfo.class));
        }
        haoYouYiDuJiLuList = new ArrayList<HaoYouYiDuJiLuList>();
        JSONArray readers = json.optJSONArray("haoYouYiDuJiLuList");
        for (int i = 0; readers != null && i < readers.length(); i++) {
            haoYouYiDuJiLuList.add(GsonUtils.json2Bean(readers.getJSONObject(i).toString(), HaoYouYiDuJiLuList.class));
        }
        JSONObject sj = json.optJSONObject("shiJuanList");
        // Without a shiJuanList object the field keeps its previous value, which is null on a new
        // instance.
        if (sj != null) {
            shiJuanList = GsonUtils.json2Bean(sj.toString(), ShiJuanTiMuList.class);
        }
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getShiFouXuYaoGengXin() {
        return shiFouXuYaoGengXin;
    }

    public String getShiChangZiYuanId() {
        return shiChangZiYuanId;
    }

    public List<ResourceDetailfoJiaoAnInfo> getList() {
        return list;
    }

    public List<HaoYouYiDuJiLuList> getHaoYouYiDuJiLuList() {
        return haoYouYiDuJiLuList;
    }

    public ShiJuanTiMuList getShiJuanList() {
        return shiJuanList;
    }
}
