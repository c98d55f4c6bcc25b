/*
 * Generic envelope for server replies, holding a status code, message text and a payload of type
 * T.
 */
package com.bralevo.shop.mobile.classroom.utils;

public class BaseCallModel<T> {
    public String code;
    public T data;
    public String msg;
    public String message;

    public T list;
}
