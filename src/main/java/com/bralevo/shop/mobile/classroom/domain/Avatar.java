package com.bralevo.shop.mobile.classroom.domain;

/**
 * 头像. MyApplication only keeps it (getAvatar/setAvatar); nothing reads its fields.
 */
public class Avatar {
}
