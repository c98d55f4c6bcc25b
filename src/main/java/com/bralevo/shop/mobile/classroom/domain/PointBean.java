package com.bralevo.shop.mobile.classroom.domain;

/**
 * 课堂时景 / 家校圈的成长点（ApiService.getShijingPoint、getMomentPoint 的返回）。
 * 目前只有 ApiService 的接口声明用到它，没有页面读取其中的字段。
 */
public class PointBean {
}
