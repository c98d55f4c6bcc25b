package com.bralevo.shop.mobile.classroom.domain;

/**
 * 地址. MyApplication only keeps it (getAddress/setAddress); nothing reads its fields.
 */
public class Address {
}
