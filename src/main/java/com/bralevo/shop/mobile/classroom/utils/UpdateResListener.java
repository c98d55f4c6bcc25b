/*
 * Callback that reports a finished update with a file path, or a failure with a description.
 */
package com.bralevo.shop.mobile.classroom.utils;

public interface UpdateResListener {
    void updateSuccess(String filePath);
    void updateFail(String desc);
}
