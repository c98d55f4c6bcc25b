/*
 * Null-safe emptiness test for any Collection: null and size zero both give true.
 */
package com.bralevo.shop.mobile.classroom.utils;

import java.util.Collection;

/**
 * 集合判空
 */
public class ListUtils {

    /**
     * null 或没有元素时为 true
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
