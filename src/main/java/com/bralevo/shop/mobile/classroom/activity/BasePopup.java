/*
 * Gives a popup's root view and the view that it animates.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.view.View;

public interface BasePopup {
    View getAnimaView();
    View getPopupView();
}
