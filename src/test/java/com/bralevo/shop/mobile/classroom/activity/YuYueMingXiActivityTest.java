/*
 * Covers the screens for a parent's appointment, as the organisation's manager: the detail screen
 * opened by appointment id, the follow-up picker and history it links to, and the screen that
 * assigns a service teacher. Before each test, setUp starts the stub backend and logs in. The
 * appointment helper builds the detail screen and holds until its phone field is filled, which the
 * tests take as the sign that the appointment has loaded. Results between screens are passed back
 * by hand through the shadows.
 */
package com.bralevo.shop.mobile.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.open;
import static com.bralevo.shop.mobile.classroom.Screens.shown;
import static com.bralevo.shop.mobile.classroom.Screens.tap;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.activity.ybm.GengjinActivity;
import com.bralevo.shop.mobile.classroom.activity.ybm.HistoryRecordActivity;
import com.bralevo.shop.mobile.yd.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Parents' appointments (seed "intentions") of organisation 20001, as its manager: detail, follow-ups, service teacher. */
@RunWith(RobolectricTestRunner.class)
public class YuYueMingXiActivityTest {

	@Before
	public void logIn() throws Exception {
		Screens.backend();
		Screens.logIn("13800000001", "manager01");
	}

	private static YuYueMingXiActivity appointment(String yiXiangId) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), YuYueMingXiActivity.class).putExtra("yiXiangId", yiXiangId);
		final YuYueMingXiActivity screen = Robolectric.buildActivity(YuYueMingXiActivity.class, intent).setup().get();
		// An empty phone text means the appointment has not loaded yet, and the assertions that
		// follow would read blank fields.
		waitFor("the appointment", () -> text(screen, R.id.yymx_lianxi_dianhua).length() > 0);
		return screen;
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void appointmentShowsTheRequestAndDialsTheParent() throws Exception {
		YuYueMingXiActivity screen = appointment("97001");
		assertEquals("周敏", text(screen, R.id.yymx_jiazhang_name));
		assertEquals("小学", text(screen, R.id.yymx_haizi_xueduan));
		assertEquals("数学", text(screen, R.id.yymx_yixiang_xueke));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.pic_ll).getVisibility());
		tap(screen.findViewById(R.id.yymx_lianxi_dianhua));
		Intent dial = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// The dial intent carries the parent's number as a tel: URI; ACTION_DIAL opens the dialer
		// without placing the call.
		assertEquals("tel:13900075001", dial.getDataString());
	}

	@Test
	public void followUpResultAndNoteShowInTheHistory() throws Exception {
		YuYueMingXiActivity screen = appointment("97002");
		assertEquals("未联系", text(screen, R.id.gengji_tv));
		tap(screen.findViewById(R.id.gengjin_rl));
		// The follow-up screen is started for a result, and the picker is built from that intent.
		// Its choice is handed back with receiveResult, because nothing delivers it on its own
		// here.
		Intent toResult = shadowOf(screen).getNextStartedActivityForResult().intent;
		GengjinActivity result = Robolectric.buildActivity(GengjinActivity.class, toResult).setup().get();
		tap(result.findViewById(R.id.yyx_rl));
		// Tapping an option sets the result and finishes the picker, and that result changes the
		// status text on the detail screen.
		assertTrue(result.isFinishing());
		shadowOf(screen).receiveResult(toResult, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
		assertEquals("有意向", text(screen, R.id.gengji_tv));

		Screens.type(screen, R.id.recode_content_edt, "约了周六上午试听英语");
		tap(screen.findViewById(R.id.save_record_tv));
		// A cleared note field is the sign that the save came back.
		waitFor("the saved note", () -> text(screen, R.id.recode_content_edt).isEmpty());

		final HistoryRecordActivity history = open(screen, screen.findViewById(R.id.history_tv), HistoryRecordActivity.class);
		final ListView list = history.findViewById(R.id.history_lv);
		// Two entries: the note just saved plus one already in the seed data. The newest, at
		// position 0, carries both the note and the chosen status.
		waitFor("the follow-ups", () -> list.getAdapter().getCount() == 2);
		View newest = list.getAdapter().getView(0, null, list);
		assertEquals("约了周六上午试听英语", ((TextView) newest.findViewById(R.id.recode_tv)).getText().toString());
		assertEquals("有意向", ((TextView) newest.findViewById(R.id.recode_state)).getText().toString());
	}

	@Test
	public void assignsTheChosenServiceTeacher() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FenpeiTeacherActivity.class)
				.putExtra("yiXiangId", "97003").putExtra("parentUserName", "p75003").putExtra("daiJinQuanIds", "");
		final FenpeiTeacherActivity assign = Robolectric.buildActivity(FenpeiTeacherActivity.class, intent).setup().get();
		final ListView teachers = assign.findViewById(R.id.laoshi_lv);
		waitFor("the teachers", () -> shown(teachers, "陈默") != null);
		// shown finds the view with the teacher's name; its parent is the row, which takes the
		// selection tap.
		tap((View) shown(teachers, "陈默").getParent());
		tap(assign.findViewById(R.id.fenpei_queding_tv));
		waitFor("the assignment", assign::isFinishing);
		JsonObject stored = Screens.stored("intentions", "yiXiangId", "97003");
		assertEquals("chenmo", stored.get("agentUserName").getAsString());
		assertEquals("陈默", stored.get("agentName").getAsString());
	}
}
