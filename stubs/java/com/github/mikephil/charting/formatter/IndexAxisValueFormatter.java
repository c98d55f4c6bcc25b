// Stand-in for MPAndroidChart 3.0.x's IndexAxisValueFormatter (not served): labels[x] for a whole x inside the
// array, "" otherwise.
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter {
    private final String[] mValues;

    public IndexAxisValueFormatter(String[] values) {
        mValues = values == null ? new String[0] : values;
    }

    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= mValues.length || index != (int) value) {
            return "";
        }
        return mValues[index];
    }
}
