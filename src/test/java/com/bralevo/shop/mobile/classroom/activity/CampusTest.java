/*
 * Drives three campus screens as the manager account logged in by setUp: bus routes with
 * expandable stops, the pickup screen reached from a scanned parent code, and one student's safety
 * record. Each test builds its screen directly with Robolectric and polls with Screens.waitFor
 * until the data appears. Rows are then located by their shown text through Screens.row and
 * Screens.shown, and fields are read with the local text helpers. The pickup test also checks what
 * was stored, through Screens.stored.
 */
package com.bralevo.shop.mobile.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.row;
import static com.bralevo.shop.mobile.classroom.Screens.shown;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.yd.R;
import com.dalvenor.activity.PengResultActivity;
import com.dalvenor.activity.SafetyRecordDetailActivity;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Campus management as the classroom manager: school bus routes, a pickup scan, a student's safety record. */
@RunWith(RobolectricTestRunner.class)
public class CampusTest {

	@Before
	public void setUp() throws Exception {
		Screens.backend();
		Screens.logIn("13800000001", "manager01");
	}

	@Test
	public void busRoutesShowTheirStops() throws Exception {
		YuanquManagerActivity campus = Robolectric.buildActivity(YuanquManagerActivity.class).setup().get();
		// Screens.open taps the bus entry of the campus screen and yields the QueryBusLineActivity
		// it started.
		QueryBusLineActivity lines = Screens.open(campus, campus.findViewById(R.id.xiaoche_rl), QueryBusLineActivity.class);
		RecyclerView routes = lines.findViewById(R.id.rv_query_bus_line);
		waitFor("the routes", () -> shown(routes, "海口路线（鲁B·X3015）") != null);
		// row returns the list item that contains the route title, so the start and end stations
		// are read from that route's item only and never from a neighbouring route.
		View route = row(routes, "海口路线（鲁B·X3015）");
		assertEquals("青禾教育（海口路）", text(route, R.id.item_bus_line_start_station));
		assertEquals("石老人", text(route, R.id.item_bus_line_end_station));
		assertNotNull(shown(routes, "松岭路线（鲁B·X3022）"));

		// The stops load only after the route's expand control is tapped, hence the second wait.
		Screens.tap(route.findViewById(R.id.ll_item_bus_line_station_expand));
		waitFor("the stops", () -> shown(routes, "海口路小学") != null);
		assertNotNull(shown(routes, "16:10 发车"));
		assertNotNull(shown(routes, "16:45"));
	}

	@Test
	public void scannedCodeShowsParentAndChildrenAndConfirmsThePickup() throws Exception {
		// The extras mimic a scan result: a parent id and a type of 2, and the same type 2 is
		// expected on the stored pickup below.
		Intent scanned = new Intent(RuntimeEnvironment.getApplication(), PengResultActivity.class)
				.putExtra("parentId", "75001").putExtra("type", 2);
		PengResultActivity result = Robolectric.buildActivity(PengResultActivity.class, scanned).setup().get();
		ListView children = result.findViewById(R.id.peng_result_child_list);
		waitFor("the children", () -> shown(children, "陈思琪") != null);
		assertEquals("周建国", text(result, R.id.peng_result_parent_name));
		assertEquals("13900075001", text(result, R.id.peng_result_parent_phone));
		assertEquals("外公", text(result, R.id.guanxi_tv));
		assertNotNull(shown(row(children, "张一诺"), "小学四年级英语小组课"));
		assertNotNull(shown(row(children, "陈思琪"), "课后托管"));

		// Only one child is ticked, so a pickup is stored for that child and none for the other,
		// as the null lookup at the end checks.
		Screens.tap(row(children, "陈思琪").findViewById(R.id.result_student_item_isCheck));
		Screens.tap(result.findViewById(R.id.peng_result_btn));
		// Confirming finishes the screen, and that finishing is the signal that the request
		// completed; the toast is read only afterwards.
		waitFor("the pickup", result::isFinishing);
		assertEquals("接送成功！", ShadowToast.getTextOfLatestToast());
		JsonObject pickup = Screens.stored("pickups", "studentId", "73005");
		assertEquals(2, pickup.get("type").getAsInt());
		assertEquals("linxiao", pickup.get("operator").getAsString());
		assertNull(Screens.stored("pickups", "studentId", "73003"));
	}

	@Test
	public void safetyRecordShowsTheDaysLessonsAndRecords() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SafetyRecordDetailActivity.class).putExtra("id", "76001");
		SafetyRecordDetailActivity record = Robolectric.buildActivity(SafetyRecordDetailActivity.class, intent).setup().get();
		ListView lessons = record.findViewById(R.id.safety_record_detail_keci_lv);
		ListView records = record.findViewById(R.id.safety_record_detail_record_lv);
		waitFor("the record", () -> shown(lessons, "小学四年级英语小组课") != null && shown(records, "碰一碰") != null);
		assertEquals("李子轩", text(record, R.id.safety_record_detail_student_name));
		assertEquals("青禾教育艺术培训中心", text(record, R.id.safety_record_detail_class_name));
		// The header date comes from the clock, so the expected string is built the same way: the
		// four-digit year, then the two-digit month and day, each followed by its character.
		LocalDate today = LocalDate.now();
		assertEquals(String.format("%d年%02d月%02d日", today.getYear(), today.getMonthValue(), today.getDayOfMonth()),
				text(record, R.id.safety_record_detail_time_txt));
		View lesson = row(lessons, "小学四年级英语小组课");
		assertEquals("14:00", text(lesson, R.id.safety_detail_start_time_txt));
		View tap = row(records, "碰一碰");
		assertEquals("13:52", text(tap, R.id.safety_detail_jilu_item_time));
		assertEquals("李强", text(tap, R.id.safety_detail_jilu_item_parent));
	}

	/**
	 * Assumes the id names a TextView inside the activity; a missing view gives a
	 * NullPointerException and another view type gives a ClassCastException.
	 */
	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * The same lookup under any view, such as one list row, so that equal ids in other rows are
	 * not reached.
	 */
	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}
}
