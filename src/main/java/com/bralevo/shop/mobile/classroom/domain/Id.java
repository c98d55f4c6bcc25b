package com.bralevo.shop.mobile.classroom.domain;

/**
 * The user's id. MyApplication only keeps it (getId/setId); nothing reads its fields.
 */
public class Id {
}
