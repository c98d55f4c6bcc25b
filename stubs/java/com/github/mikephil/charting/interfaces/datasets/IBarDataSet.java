// Stand-in for MPAndroidChart 3.0.x's IBarDataSet (not served): what the stand-in chart reads to draw a set of bars.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;

public interface IBarDataSet {
    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    int getColor();

    int getValueTextColor();

    IValueFormatter getValueFormatter();
}
