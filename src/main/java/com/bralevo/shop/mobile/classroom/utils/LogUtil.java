package com.bralevo.shop.mobile.classroom.utils;

/**
 * 调试日志，统一的 TAG（即 LogUtils）
 */
public class LogUtil extends LogUtils {
}
