// Stand-in for MPAndroidChart 3.0.x's Legend (not served); the stand-in chart draws no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
