/*
 * Drives a teacher's 调课 of lesson 71102 for all its students through the lesson detail, the time
 * plan and the room picker. Each screen is built by hand from the intent its caller recorded, and
 * results are handed back with receiveResult, so the order tiaoKe, pickTime, finish has to hold.
 * The moved lesson is then read from the stub backend's lessons record and checked for its new
 * day, start time and room. Dates are taken from the current day, so the tests do not depend on a
 * fixed calendar.
 */
package com.bralevo.shop.mobile.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.tap;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static com.bralevo.shop.mobile.classroom.activity.LaoshiKeCiDetailsActivityTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.domain.TiaoKeJiaoShiDetailEntity;
import com.bralevo.shop.mobile.classroom.domain.TiaoKeTeacherTimeDetail;
import com.bralevo.shop.mobile.yd.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class TiaoKeActivityTest {

	/** The intent of the screen that `from` opened last, checked to be of this type. */
	static Intent next(Activity from, Class<?> type) {
		// getNextStartedActivity takes the intent off the shadow's queue, so each call returns the
		// next one started.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup() runs the activity through create, start and resume, like a real launch.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static void pick(Dialog picker, int id, int value) {
		((NumberPicker) picker.findViewById(id)).setValue(value);
	}

	/** Teacher 13800000002's lesson 71102 with all its students, on its 调课 screen. */
	static TiaoKeActivity tiaoKe() throws Exception {
		Screens.backend();
		LoginActivityTest.logInAndWait("13800000002", "teacher02");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaoshiKeCiDetailsActivity.class)
				.putExtra("keCiId", "71102").putExtra("erpDaKeBiaoKeCiUuid", "erp-71102")
				.putExtra("dingDanLaiYuan", 1).putExtra("yeWuLeiXing", 1);
		LaoshiKeCiDetailsActivity detail = Robolectric.buildActivity(LaoshiKeCiDetailsActivity.class, intent).setup().get();
		// Row 1 showing 待确认 is the sign that the lesson's students have loaded.
		waitFor("students", () -> "待确认".equals(state(detail, 1)));

		// all students, 调课, confirm
		tap(detail.findViewById(R.id.keci_details_quanxuan));
		tap(detail.findViewById(R.id.keci_details_tiaoke));
		// The click goes straight to the dialog's submit view, and the detail screen then starts
		// TiaoKeActivity.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_kebiao_details_submit).performClick();
		TiaoKeActivity tiaoKe = start(TiaoKeActivity.class, next(detail, TiaoKeActivity.class));
		// The lesson's address being filled marks that its details have come from the backend.
		waitFor("lesson", () -> tiaoKe.keciDetailsAddress.getText().length() > 0);
		return tiaoKe;
	}

	/** Picks the day at hour:00 in the plan screen's date picker and waits for the teacher's lessons that day. */
	static void pickTime(TiaoKeTimeAdjustPlanActivity plan, LocalDate day, int hour) throws Exception {
		tap(plan.findViewById(R.id.ll_tiaoke_new_time));
		Dialog picker = ShadowDialog.getLatestDialog();
		// Month is set as 1 to 12 from getMonthValue, and minutes are always 0, so the chosen time
		// is hour:00.
		pick(picker, R.id.year_pv, day.getYear());
		pick(picker, R.id.month_pv, day.getMonthValue());
		pick(picker, R.id.day_pv, day.getDayOfMonth());
		pick(picker, R.id.hour_pv, hour);
		pick(picker, R.id.minute_pv, 0);
		picker.findViewById(R.id.tv_select).performClick();
		// Either outcome ends the wait: the no-lessons label for a free day, or at least one
		// lesson row.
		waitFor("the teacher's day", () -> plan.tv_no_kecheng.isShown() || plan.lv_teacher_time.getCount() > 0);
	}

	/** Confirms the plan, picks 美术教室 and confirms the 调课 with no reason. */
	static void finish(TiaoKeActivity tiaoKe, Intent toPlan, TiaoKeTimeAdjustPlanActivity plan) throws Exception {
		tap(plan.findViewById(R.id.title_right_btn));
		// The plan screen finishes only after it has checked the time, so the wait covers that
		// check.
		waitFor("free rooms", plan::isFinishing);
		// RESULT_OK with the plan's result intent gives TiaoKeActivity the chosen time.
		shadowOf(tiaoKe).receiveResult(toPlan, Activity.RESULT_OK, shadowOf(plan).getResultIntent());

		// new room: 美术教室
		tap(tiaoKe.findViewById(R.id.ll_tiaoke_place));
		Intent toPlace = next(tiaoKe, TiaoKePlaceActivity.class);
		TiaoKePlaceActivity place = start(TiaoKePlaceActivity.class, toPlace);
		ListView rooms = place.findViewById(R.id.lv_classroom);
		// Every row named 美术教室 is clicked; with one such room this picks exactly it.
		for (int i = 0; i < rooms.getCount(); i++) {
			if ("美术教室".equals(((TiaoKeJiaoShiDetailEntity) rooms.getItemAtPosition(i)).getJiaoShiMing())) {
				// A null view is passed because the list's click listener is driven only by
				// position and id, both set to i.
				rooms.performItemClick(null, i, i);
			}
		}
		place.findViewById(R.id.title_right_btn).performClick();
		shadowOf(tiaoKe).receiveResult(toPlace, Activity.RESULT_OK, shadowOf(place).getResultIntent());

		// 确认调课, no reason
		tap(tiaoKe.findViewById(R.id.tv_confirm_tiaoke));
		// btn_2 accepts the confirmation without typing a reason.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_2).performClick();
		// TiaoKeActivity finishes once the backend has accepted the move, so the record read after
		// this is already updated.
		waitFor("调课成功", tiaoKe::isFinishing);
	}

	@Test
	public void teacherMovesTheWholeLessonToANewTimeAndRoom() throws Exception {
		TiaoKeActivity tiaoKe = tiaoKe();

		// new time: tomorrow 16:00
		tap(tiaoKe.findViewById(R.id.ll_tiaoke_time));
		Intent toPlan = next(tiaoKe, TiaoKeTimeAdjustPlanActivity.class);
		TiaoKeTimeAdjustPlanActivity plan = start(TiaoKeTimeAdjustPlanActivity.class, toPlan);
		// Tomorrow is taken from the clock, so riQi is checked against the same LocalDate in ISO
		// form.
		LocalDate day = LocalDate.now().plusDays(1);
		pickTime(plan, day, 16);
		finish(tiaoKe, toPlan, plan);

		JsonObject lesson = new JsonParser().parse(Backend.record("lessons", "keCiId", "71102")).getAsJsonObject();
		// LocalDate.toString gives yyyy-MM-dd, the form riQi is stored in.
		assertEquals(day.toString(), lesson.get("riQi").getAsString());
		assertEquals("16:00", lesson.get("qiShiShiJian").getAsString());
		assertEquals("美术教室", lesson.get("jiaoShiMingCheng").getAsString());
	}

	@Test
	public void aTimePickedAfterALessonRowIsTheOneUsed() throws Exception {
		TiaoKeActivity tiaoKe = tiaoKe();
		tap(tiaoKe.findViewById(R.id.ll_tiaoke_time));
		Intent toPlan = next(tiaoKe, TiaoKeTimeAdjustPlanActivity.class);
		TiaoKeTimeAdjustPlanActivity plan = start(TiaoKeTimeAdjustPlanActivity.class, toPlan);

		// tomorrow: the row of the teacher's English group lesson 71201 at 08:00
		pickTime(plan, LocalDate.now().plusDays(1), 16);
		ListView lessons = plan.lv_teacher_time;
		for (int i = 0; i < lessons.getCount(); i++) {
			if ("71201".equals(((TiaoKeTeacherTimeDetail) lessons.getItemAtPosition(i)).getKeCiId())) {
				lessons.performItemClick(null, i, i);
			}
		}
		// Clicking the row copies its 08:00 start into the chosen time; the spaces around it keep
		// it from matching inside another number.
		assertTrue(plan.tv_tiaoke_new_time.getText().toString().contains(" 08:00 "));
		// then the day after tomorrow 16:00 in the picker
		LocalDate day = LocalDate.now().plusDays(2);
		// A later choice in the picker, here two days ahead at 16:00, replaces the time the row
		// set.
		pickTime(plan, day, 16);
		finish(tiaoKe, toPlan, plan);

		JsonObject lesson = new JsonParser().parse(Backend.record("lessons", "keCiId", "71102")).getAsJsonObject();
		// The saved start is 16:00 and not the row's 08:00, so the last choice wins.
		assertEquals(day.toString(), lesson.get("riQi").getAsString());
		assertEquals("16:00", lesson.get("qiShiShiJian").getAsString());
	}
}
