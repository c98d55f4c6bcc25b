/*
 * Callback that receives an object when a dismissal is reported.
 */
package com.bralevo.shop.mobile.classroom.widget.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object obj);
}
