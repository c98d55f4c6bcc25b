package com.bralevo.shop.mobile.classroom.domain;

/**
 * 直播课可用的代金券（ApiService.getLiveDaiJinQuan 的返回）。
 * 目前只有 ApiService 的接口声明用到它，没有页面读取其中的字段。
 */
public class DaiJinQunNewsBean {
}
