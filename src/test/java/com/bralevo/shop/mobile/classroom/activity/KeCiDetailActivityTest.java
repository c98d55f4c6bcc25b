/*
 * Tests KeCiDetailActivity, the detail of one lesson, opened with the extras the timetable's
 * adapter passes. The tests cover the lesson data and a student moved to another lesson. They also
 * cover editing the unit price and how taps behave while the lesson is still loading. open() keeps
 * its controller so a test can pause and resume the screen to reload it. Stored values are read
 * back through Backend.record.
 */
package com.bralevo.shop.mobile.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.type;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.yd.R;
import com.google.gson.JsonParser;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.Backend;

/** The classroom's lesson detail (opened from the timetable), its rescheduled student and the unit price. */
@RunWith(RobolectricTestRunner.class)
public class KeCiDetailActivityTest {

	@Before
	public void setUp() throws Exception {
		Screens.backend();
		LoginActivityTest.logInAndWait("13800000001", "manager01");
	}

	/**
	 * Set by open() and used by the price test to pause and resume the same screen.
	 */
	private ActivityController<KeCiDetailActivity> controller;

	/** Opens the detail as DayKebiaoAdapter does and waits for the subject and the students. */
	private KeCiDetailActivity open(String keCiId, final String subject, final int students) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeCiDetailActivity.class)
				.putExtra("keCiId", keCiId).putExtra("erpDuuId", "erp-" + keCiId);
		controller = Robolectric.buildActivity(KeCiDetailActivity.class, intent).setup();
		final KeCiDetailActivity screen = controller.get();
		final ListView list = screen.findViewById(R.id.xuesheng_lv);
		// Waits for both the subject and the number of student rows, since the lesson and its
		// students may arrive in separate answers.
		waitFor("the lesson", () -> subject.equals(text(screen, R.id.kemu_tv)) && list.getChildCount() == students);
		return screen;
	}

	private static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void rescheduledStudentOpensTheLessonItMovedTo() throws Exception {
		KeCiDetailActivity screen = open("71004", "物理", 2);
		assertEquals("周宁", text(screen, R.id.laoshi_name_tv));
		assertEquals("美术教室", text(screen, R.id.jiaoshi_tv));
		assertEquals("共2位", text(screen, R.id.jiazhang_number));
		ListView students = screen.findViewById(R.id.xuesheng_lv);
		// The second student row is the one marked "已调课"; tapping it opens the lesson it was moved
		// to.
		assertEquals("已调课", ((TextView) students.getChildAt(1).findViewById(R.id.xuesheng_zhuangtai_tv)).getText().toString());

		students.getChildAt(1).findViewById(R.id.xuesheng_rl).performClick();
		Intent moved = shadowOf(screen).getNextStartedActivity();
		assertEquals(KeCiDetailActivity2.class.getName(), moved.getComponent().getClassName());
		final KeCiDetailActivity2 second = Robolectric.buildActivity(KeCiDetailActivity2.class, moved).setup().get();
		waitFor("the new lesson", () -> "物理".equals(text(second, R.id.kemu_tv)));
		// The expected date is taken from the stored lesson 71006 rather than fixed, so the check
		// follows the seed.
		String riQi = new JsonParser().parse(Backend.record("lessons", "keCiId", "71006"))
				.getAsJsonObject().get("riQi").getAsString();
		// keci_time_tv holds a date and a time separated by a space; only the date part is
		// compared.
		assertEquals(riQi, text(second, R.id.keci_time_tv).split(" ")[0]);
		assertEquals("共1位", text(second, R.id.jiazhang_number));
		assertEquals("150元", text(second, R.id.danjia_tv));
	}

	@Test
	public void unitPriceIsChangedAndShownAgain() throws Exception {
		final KeCiDetailActivity screen = open("71001", "数学", 1);
		assertEquals("120元", text(screen, R.id.danjia_tv));
		screen.findViewById(R.id.danjia_ll).performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(DanjiaActivity.class.getName(), next.getComponent().getClassName());

		final DanjiaActivity price = Robolectric.buildActivity(DanjiaActivity.class, next).setup().get();
		type(price, R.id.danjia_edt, "135.50");
		price.findViewById(R.id.title_right_btn).performClick();
		waitFor("saved", price::isFinishing);
		// The typed "135.50" is expected to be stored as "135.5".
		assertEquals("135.5", new JsonParser().parse(Backend.record("lessons", "keCiId", "71001"))
				.getAsJsonObject().get("keShiDanJia").getAsString());

		// Pausing and resuming the kept controller makes the detail show the new price; "135.5元"
		// must appear once it reloads.
		controller.pause().resume();
		waitFor("the new price", () -> "135.5元".equals(text(screen, R.id.danjia_tv)));
	}

	@Test
	public void smsAndPriceOpenNothingBeforeTheLessonHasLoaded() throws Exception {
		// the app's HTTP requests wait until the taps are done
		CountDownLatch held = new CountDownLatch(1);
		// A single-thread pool busy with a task blocked on the latch queues every HTTP request
		// behind it until countDown.
		ExecutorService pool = Executors.newSingleThreadExecutor();
		pool.submit(() -> {
			held.await();
			return null;
		});
		// The app's HTTP client now runs its requests on that pool, so the lesson cannot load
		// before the taps.
		MyApplication.getInstance().asyncHttpClient.setThreadPool(pool);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeCiDetailActivity.class)
				.putExtra("keCiId", "71001").putExtra("erpDuuId", "erp-71001");
		final KeCiDetailActivity screen = Robolectric.buildActivity(KeCiDetailActivity.class, intent).setup().get();
		try {
			screen.findViewById(R.id.laoshi_duanxin_iv).performClick();
			screen.findViewById(R.id.danjia_ll).performClick();
			// Neither the SMS button nor the price row may start an activity while the lesson's
			// data is still missing.
			assertNull(shadowOf(screen).getNextStartedActivity());
		} finally {
			// Released in finally, so the queued requests can run even if an assertion above
			// fails.
			held.countDown();
		}
		// After release the queued request completes and the subject appears, proving the blocked
		// request was only delayed.
		waitFor("the lesson", () -> "数学".equals(text(screen, R.id.kemu_tv)));
		pool.shutdown();
	}
}
