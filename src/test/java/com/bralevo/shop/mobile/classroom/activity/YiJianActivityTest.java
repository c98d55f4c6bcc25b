/*
 * Drives the feedback screen against the stub backend after a teacher login. A submit with only a
 * contact filled in must be refused with the empty-text toast and store nothing. A submit with
 * text must then show the thanks toast and store a record that holds the type of the second radio
 * button and the expected userName.
 */
package com.bralevo.shop.mobile.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.tap;
import static com.bralevo.shop.mobile.classroom.Screens.type;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.activity.my.YiJianActivity;
import com.bralevo.shop.mobile.yd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class YiJianActivityTest {

	@Test
	public void sendsFeedbackAndRefusesAnEmptyText() throws Exception {
		Screens.backend();
		LoginActivityTest.logInAndWait("13800000013", "teacher13");

		YiJianActivity yiJian = Robolectric.buildActivity(YiJianActivity.class).setup().get();
		tap(yiJian.findViewById(R.id.radioButton2));
		type(yiJian, R.id.phone_or_email, "13800000013");
		tap(yiJian.findViewById(R.id.submit_feedback));
		assertEquals(yiJian.getString(R.string.yijian_isnull), ShadowToast.getTextOfLatestToast());
		// Looks the record up by the contact just typed; null shows that the refused submit never
		// reached the backend.
		assertNull(Backend.record("feedback", "contact", "13800000013"));

		type(yiJian, R.id.yijian_edit, "课表页希望能按周查看");
		tap(yiJian.findViewById(R.id.submit_feedback));
		waitFor("the answer", () -> "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
		String stored = Backend.record("feedback", "content", "课表页希望能按周查看");
		// The stored record is also the assertion message, so a failure prints what was saved.
		assertTrue(stored, stored.contains("\"type\":\"2\"") && stored.contains("\"userName\":\"heqing\""));
	}
}
