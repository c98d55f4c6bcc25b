/*
 * Opens PhotoStrListViewPagerActivity on three photo URLs at position 1. It checks that the title
 * counts pages from one and follows paging, and that deleting from the popup menu drops the
 * current photo and returns the remaining list as the result.
 */
package com.bralevo.shop.mobile.classroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.bralevo.shop.mobile.yd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PhotoStrListViewPagerActivityTest {
	private static final String A = "http://images.platform.example/album/10002-1.png";
	private static final String B = "http://images.platform.example/album/10002-2.png";
	private static final String C = "http://images.platform.example/album/10002-3.png";

	@Test
	public void pagesThroughThePhotosAndDeletesOne() {
		Intent intent = new Intent().putStringArrayListExtra("urlList", new ArrayList<>(Arrays.asList(A, B, C)))
				.putExtra("position", 1).putExtra("isShowDelect", true);
		PhotoStrListViewPagerActivity photos = Robolectric.buildActivity(PhotoStrListViewPagerActivity.class, intent)
				.setup().get();
		TextView title = photos.findViewById(R.id.tv_Top_Title);
		ViewPager pager = photos.findViewById(R.id.view_pager);
		// Position 1 is the second photo, shown as 2/3 because the title counts from one.
		assertEquals("2/3", title.getText().toString());
		pager.setCurrentItem(2);
		assertEquals("3/3", title.getText().toString());

		photos.findViewById(R.id.ll_Top_Event).performClick();
		assertTrue(photos.popupWindow.isShowing());
		photos.popupWindow.getContentView().findViewById(R.id.ll_del_pic).performClick();
		// Deleting while on page three removes C, which leaves two pages with the last one
		// current, hence 2/2.
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals("2/2", title.getText().toString());
		// The shortened list is handed back under paths to whoever opened the viewer.
		Intent result = shadowOf(photos).getResultIntent();
		assertEquals(Arrays.asList(A, B), result.getStringArrayListExtra("paths"));
	}
}
