/*
 * Opens the document reader for an attachment, with the logged-in student account, and pages
 * through it by tapping the reader's own buttons, which are found by their visible text. The
 * activity is then taken through pause, stop and destroy, and the saved browse record is read back
 * through Screens.stored after polling for it.
 */
package com.bralevo.shop.mobile.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.shown;
import static com.bralevo.shop.mobile.classroom.Screens.stored;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.yd.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A study sheet's document in the document reader: it is shown, paged, and the furthest page is saved on leaving. */
@RunWith(RobolectricTestRunner.class)
public class BaiDuDocShowActivityTest {

	@Test
	public void showsTheDocumentAndSavesThePageReached() throws Exception {
		Screens.backend();
		LoginActivityTest.logInAndWait("13800000003", "teacher03");
		// as the study sheet opens its document attachment
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaiDuDocShowActivity.class)
				.putExtra(BaiDuDocShowActivity.FUJIANID, "fj-doc-1").putExtra("from", 1);
		ActivityController<BaiDuDocShowActivity> c = Robolectric.buildActivity(BaiDuDocShowActivity.class, intent).setup();
		final BaiDuDocShowActivity screen = c.get();
		waitFor("the document", () -> shown(screen.findViewById(R.id.dv_doc), "第 1 / 3 页") != null);
		assertEquals("生字词表", ((TextView) screen.findViewById(R.id.title_textView)).getText().toString());

		// Next, next, previous moves from page 1 to 3 and back to 2, so the page showing at the
		// end (2) differs from the furthest page reached (3).
		Screens.tap(shown(screen.findViewById(R.id.dv_doc), "下一页"));
		Screens.tap(shown(screen.findViewById(R.id.dv_doc), "下一页"));
		Screens.tap(shown(screen.findViewById(R.id.dv_doc), "上一页"));
		assertEquals("第 2 / 3 页", ((TextView) shown(screen.findViewById(R.id.dv_doc), "第 2 / 3 页")).getText().toString());
		// Leaving the screen is what triggers the save. The record is polled for because it does
		// not exist the moment destroy returns.
		c.pause().stop().destroy();
		waitFor("the saved browse", () -> stored("resourceBrowses", "studentUserName", "chenmo") != null);
		JsonObject browse = stored("resourceBrowses", "studentUserName", "chenmo");
		// The stored end position is the furthest page, 3, not the page showing on leaving, 2;
		// isFinish is expected as 1.
		assertEquals("3", browse.get("browereEndPosition").getAsString());
		assertEquals(1, browse.get("isFinish").getAsInt());
	}
}
