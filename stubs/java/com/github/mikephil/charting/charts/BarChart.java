// Stand-in for MPAndroidChart 3.0.x's BarChart (not served; a renderer): a View that keeps the data and settings
// it is given and draws plain bars with their value and x label.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends View {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private BarData mData;
    private boolean mTouchEnabled = true;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(Description d) {
        mDescription = d;
    }

    /**
     * This and the other empty setters do nothing here, unlike MPAndroidChart, where they switch
     * drawing or gesture options.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
    }

    /** No animation: the bars are drawn at once. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    public void animateX(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    /** Drops the data: nothing is drawn until new data is set. */
    public void clear() {
        mData = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSetCount() == 0) {
            return;
        }
        // Only the first data set is drawn, unlike MPAndroidChart, which draws every set in the
        // data.
        IBarDataSet set = mData.getDataSetByIndex(0);
        int n = set.getEntryCount();
        if (n == 0) {
            return;
        }
        // Value text is fixed at 12 sp; the data set's value text size, which MPAndroidChart
        // applies, is ignored here.
        float textSize = 12 * getResources().getDisplayMetrics().scaledDensity;
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        float top = textSize * 1.5f;
        float bottom = getHeight() - textSize * 1.5f;
        // Bars always rise from the bottom edge; the axis minimum is ignored here, unlike
        // MPAndroidChart.
        float max = mAxisLeft.getAxisMaximum();
        if (Float.isNaN(max) || max <= 0) {
            max = 1;
            for (int i = 0; i < n; i++) {
                max = Math.max(max, set.getEntryForIndex(i).getY());
            }
        }
        float slot = getWidth() / (float) n;
        for (int i = 0; i < n; i++) {
            BarEntry e = set.getEntryForIndex(i);
            float cx = slot * (i + 0.5f);
            float half = slot * mData.getBarWidth() / 2f;
            float y = bottom - (bottom - top) * Math.min(e.getY(), max) / max;
            mPaint.setColor(set.getColor());
            canvas.drawRect(cx - half, y, cx + half, bottom, mPaint);
            String value = set.getValueFormatter() == null ? String.valueOf(e.getY())
                    : set.getValueFormatter().getFormattedValue(e.getY(), e, 0, null);
            mPaint.setColor(set.getValueTextColor());
            canvas.drawText(value, cx, y - textSize / 3f, mPaint);
            if (mXAxis.getValueFormatter() != null) {
                mPaint.setColor(Color.DKGRAY);
                canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(e.getX()), cx, getHeight() - textSize / 3f, mPaint);
            }
        }
    }
}
