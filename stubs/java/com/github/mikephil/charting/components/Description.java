// Stand-in for MPAndroidChart 3.0.x's Description (not served): the chart's caption text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
