// Stand-in for MPAndroidChart 3.0.x's ViewPortHandler (not served): the drawing area, passed to value formatters.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
