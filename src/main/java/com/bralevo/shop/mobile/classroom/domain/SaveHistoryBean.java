package com.bralevo.shop.mobile.classroom.domain;

/**
 * 保存最近联系人时提交的请求体（ApiService.postSaveRecentData）。
 * 目前只有 ApiService 的接口声明用到它，没有页面读取其中的字段。
 */
public class SaveHistoryBean {
}
