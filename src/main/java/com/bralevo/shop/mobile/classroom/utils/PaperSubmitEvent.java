package com.bralevo.shop.mobile.classroom.utils;

/**
 * @desc: 试卷提交事件
 */
public class PaperSubmitEvent{
}
