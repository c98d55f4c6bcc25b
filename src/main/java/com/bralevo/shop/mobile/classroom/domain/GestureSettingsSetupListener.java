/*
 * Callback whose single method receives a GestureView so the implementer can configure its
 * settings.
 */
package com.bralevo.shop.mobile.classroom.domain;

import com.alexvasilkov.gestures.views.interfaces.GestureView;

/**
 * Gesture View settings configurator
 */
public interface GestureSettingsSetupListener {
    void onSetupGestureView(GestureView view);
}
