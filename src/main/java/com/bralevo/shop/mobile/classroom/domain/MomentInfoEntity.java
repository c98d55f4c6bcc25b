package com.bralevo.shop.mobile.classroom.domain;

import java.io.Serializable;

/**
 * 课堂时景 / 家校圈列表（MomentsList.timeScene）里的一条；随 MomentsList 一起序列化，所以实现 Serializable。
 * 目前没有页面读取其中的字段。
 */
public class MomentInfoEntity implements Serializable {
}
