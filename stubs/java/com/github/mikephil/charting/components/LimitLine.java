// Stand-in for MPAndroidChart 3.0.x's LimitLine (not served): a marked value on an axis; the stand-in chart does not
// draw it.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class LimitLine extends ComponentBase {
    private final float mLimit;
    private final String mLabel;
    private float mLineWidth = 2f;
    private float mTextSize = 10f;
    private int mLineColor = Color.RED;
    private int mTextColor = Color.BLACK;

    public LimitLine(float limit, String label) {
        mLimit = limit;
        mLabel = label;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public void setLineColor(int color) {
        mLineColor = color;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
