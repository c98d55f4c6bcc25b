/*
 * Lets a popup decide whether and when dismissal proceeds.
 */
package com.bralevo.shop.mobile.classroom.utils;

interface PopupController {

    /**
     * 返回true，则dismiss()马上执行，controller做对应的处理操作
     */
    boolean callDismissAtOnce();

    boolean onBeforeDismiss();
}
