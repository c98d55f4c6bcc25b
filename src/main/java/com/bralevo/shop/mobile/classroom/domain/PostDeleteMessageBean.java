package com.bralevo.shop.mobile.classroom.domain;

/**
 * 删除聊天消息、清空最近联系人消息时提交的请求体（ApiService.getDeleteMessage、postClearMessage）。
 * 目前只有 ApiService 的接口声明用到它，没有页面读取其中的字段。
 */
public class PostDeleteMessageBean {
}
