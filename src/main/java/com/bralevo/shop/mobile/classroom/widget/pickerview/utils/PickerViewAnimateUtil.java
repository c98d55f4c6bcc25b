package com.bralevo.shop.mobile.classroom.widget.pickerview.utils;

import android.view.Gravity;

import com.bralevo.shop.mobile.yd.R;

/**
 * This class is for Popup Animation
 */
public class PickerViewAnimateUtil {
    private static final int INVALID = -1;

    /**
     * Get default animation resource.
     * @param gravity dialog's Gravity.
     * @param isInAnimation if it is enter animation.
     * @return animation resource, return INVALID when Gravity is not bottom.
     */
    public static int getAnimationResource(int gravity, boolean isInAnimation){
        // Matches the exact gravity value, so combined flags like BOTTOM|CENTER_HORIZONTAL fall
        // through to INVALID (-1); callers must check before using it as a resource.
        switch (gravity) {
            case Gravity.BOTTOM:
                return isInAnimation ? R.anim.push_bottom_in : R.anim.push_bottom_out;
        }
        return INVALID;
    }
}
