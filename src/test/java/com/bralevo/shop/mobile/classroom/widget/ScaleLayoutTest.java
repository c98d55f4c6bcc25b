/*
 * Checks that ScaleLayout derives its measured height from its measured width and the
 * widthToHeight attribute. The one test builds the view with an attribute set, measures it, and
 * reads the height back.
 */
package com.bralevo.shop.mobile.classroom.widget;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;

import com.bralevo.shop.mobile.yd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The layout that keeps a width/height ratio (the resource pages' 16:9 video and cover boxes). */
@RunWith(RobolectricTestRunner.class)
public class ScaleLayoutTest {

	@Test
	public void heightIsTheWidthDividedByTheRatio() {
		ScaleLayout layout = new ScaleLayout(RuntimeEnvironment.getApplication(),
				Robolectric.buildAttributeSet().addAttribute(R.attr.widthToHeight, "2").build());
		// The width is fixed at 300 EXACTLY and the height is left UNSPECIFIED, so the layout's
		// ratio alone decides the height: 300 / 2 = 150.
		layout.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		assertEquals(150, layout.getMeasuredHeight());
	}
}
