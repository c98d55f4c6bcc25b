// Stand-in for MPAndroidChart 3.0.x's Easing (not served): only the option the app names.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        Linear
    }
}
