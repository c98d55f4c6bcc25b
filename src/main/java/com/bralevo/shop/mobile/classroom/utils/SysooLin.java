package com.bralevo.shop.mobile.classroom.utils;

/**
 * 调试输出（即 LogUtils）
 */
public class SysooLin extends LogUtils {
}
