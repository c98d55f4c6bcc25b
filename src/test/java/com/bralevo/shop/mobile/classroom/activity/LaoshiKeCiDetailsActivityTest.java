/*
 * Marks attendance on LaoshiKeCiDetailsActivity for a group lesson with three students. For each
 * row in turn, the test ticks it, picks 出勤, 请假 or 旷课, supplies a reason where the screen asks for
 * one, and waits for the row's state label to change before the next step. The static helpers read
 * rows by adapter position and read the backend's lessonStudents records. The final checks compare
 * the stored state and reason with what the screen reports.
 */
package com.bralevo.shop.mobile.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.tap;
import static com.bralevo.shop.mobile.classroom.Screens.type;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.yd.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class LaoshiKeCiDetailsActivityTest {

	/** The row of the i-th student in the screen's list (null until it is laid out). */
	static View row(LaoshiKeCiDetailsActivity screen, int i) {
		RecyclerView list = screen.findViewById(R.id.keci_details_cyclerview);
		RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
		return holder == null ? null : holder.itemView;
	}

	static String state(LaoshiKeCiDetailsActivity screen, int i) {
		View row = row(screen, i);
		// An unbound row yields an empty string, so a waitFor comparing against a state word
		// simply stays false until the row appears.
		return row == null ? "" : ((TextView) row.findViewById(R.id.item_keci_details_state)).getText().toString();
	}

	/** The stand-in's record of a student on a lesson. */
	static JsonObject student(String keCiId) {
		// Parses the backend's JSON text for the student on this keCiId, so any field of the
		// record can be read.
		return new JsonParser().parse(Backend.record("lessonStudents", "keCiId", keCiId)).getAsJsonObject();
	}

	@Test
	public void teacherMarksStudentsPresentOnLeaveAndAbsent() throws Exception {
		Screens.backend();
		LoginActivityTest.logInAndWait("13800000002", "teacher02");
		// as DayKebiaoAdapter2 opens yesterday's group lesson of the teacher
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaoshiKeCiDetailsActivity.class)
				.putExtra("keCiId", "71101").putExtra("erpDaKeBiaoKeCiUuid", "erp-71101")
				.putExtra("dingDanLaiYuan", 1).putExtra("yeWuLeiXing", 1);
		LaoshiKeCiDetailsActivity screen = Robolectric.buildActivity(LaoshiKeCiDetailsActivity.class, intent).setup().get();
		// Waiting on the third row's 待确认 label means at least three rows are bound and still
		// unconfirmed before any is ticked.
		waitFor("three students", () -> "待确认".equals(state(screen, 2)));

		// present: tick the first student, 出勤, confirm
		row(screen, 0).findViewById(R.id.item_keci_details_check).performClick();
		tap(screen.findViewById(R.id.keci_details_chuqin));
		// 出勤 is confirmed in a dialog, while 请假 and 旷课 below take a typed reason and btn_chuli
		// instead.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_kebiao_details_submit).performClick();
		waitFor("出勤 shown", () -> "出勤".equals(state(screen, 0)));

		// on leave: tick the second, 请假, give the reason
		row(screen, 1).findViewById(R.id.item_keci_details_check).performClick();
		tap(screen.findViewById(R.id.keci_details_qingjia));
		type(screen, R.id.ll_chuli_yuanyou_edittext, "发烧请假一次");
		tap(screen.findViewById(R.id.btn_chuli));
		waitFor("请假 shown", () -> "请假".equals(state(screen, 1)));

		// absent: tick the third, 旷课, explain
		row(screen, 2).findViewById(R.id.item_keci_details_check).performClick();
		tap(screen.findViewById(R.id.keci_details_kuangke));
		type(screen, R.id.ll_chuli_yuanyou_edittext, "未到课，联系不上家长");
		tap(screen.findViewById(R.id.btn_chuli));
		waitFor("旷课 shown", () -> "旷课".equals(state(screen, 2)));

		// Students 72101, 72102 and 72103 are the first, second and third rows, so their stored
		// keCiZhuangTai must read 4, 2 and 3 in that order.
		assertEquals(4, student("72101").get("keCiZhuangTai").getAsInt());
		assertEquals(2, student("72102").get("keCiZhuangTai").getAsInt());
		assertEquals("发烧请假一次", student("72102").get("qingJiaShiYou").getAsString());
		assertEquals(3, student("72103").get("keCiZhuangTai").getAsInt());
		// Only the one student marked 出勤 counts toward the 1/3 summary.
		assertEquals("出勤情况：1/3人", ((TextView) screen.findViewById(R.id.keci_details_student_news)).getText().toString());
	}
}
