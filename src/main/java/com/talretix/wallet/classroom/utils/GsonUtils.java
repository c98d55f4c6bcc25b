/*
 * Converts JSON text into an instance of the given class through one shared Gson object.
 */
package com.talretix.wallet.classroom.utils;

import com.google.gson.Gson;

/**
 * Gson解析工具
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    /**
     * json转实体；空串得到null，格式错误时抛出JsonSyntaxException
     */
    public static <T> T json2Bean(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
