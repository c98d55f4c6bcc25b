/*
 * Covers the classroom's detail screen for group and after-school lessons, logged in as manager01
 * against the stub backend. Each test opens the detail with a keCiId and its erpDuuId and waits
 * until the list has drawn the expected number of student rows. Signing in goes through
 * QianDaoDialog, and the result is checked on screen, in the rows' status text, and in the
 * backend's lessonStudents and lessons records. A student marked 已调课 opens
 * TuoguanKeciDetailActivity2 for the lesson they were moved to. Two tests use lesson 71003, and
 * one of them signs it in, so they depend on the run order given below.
 */
package com.bralevo.shop.mobile.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.yd.R;
import com.dalvenor.activity.TuoguanKeciDetailActivity;
import com.dalvenor.activity.TuoguanKeciDetailActivity2;
import com.dalvenor.widget.QianDaoDialog;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Backend;

/** The classroom's detail of a group / after-school lesson: sign-in through QianDaoDialog, and a moved student. */
@RunWith(RobolectricTestRunner.class)
public class TuoguanKeciDetailActivityTest {

	/**
	 * Each test starts from a fresh backend and a fresh login as the manager.
	 */
	@Before
	public void setUp() throws Exception {
		Screens.backend();
		LoginActivityTest.logInAndWait("13800000001", "manager01");
	}

	/** Opens the detail as DayKebiaoAdapter does and waits for its students. */
	private static TuoguanKeciDetailActivity open(String keCiId, final int students) throws Exception {
		// The erpDuuId is built as "erp-" plus the keCiId, matching the pairs the stub backend
		// holds.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TuoguanKeciDetailActivity.class)
				.putExtra("keCiId", keCiId).putExtra("erpDuuId", "erp-" + keCiId);
		TuoguanKeciDetailActivity screen = Robolectric.buildActivity(TuoguanKeciDetailActivity.class, intent).setup().get();
		final ListView list = screen.findViewById(R.id.tuoguan_keci_detail_list);
		// Counts drawn child views rather than adapter items, so the wait also makes sure the rows
		// exist for getChildAt.
		waitFor("the students", () -> list.getChildCount() == students);
		return screen;
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static String status(ListView list, int row) {
		// Reads the status label of a drawn row; row is a child index, so it only works for rows
		// on screen.
		return ((TextView) list.getChildAt(row).findViewById(R.id.xuesheng_zhuangtai_tv)).getText().toString();
	}

	@Test
	public void signInMarksTheTickedStudentPresent() throws Exception {
		TuoguanKeciDetailActivity screen = open("71003", 3);
		// The header shows all three of the lesson's students.
		assertEquals("3", text(screen, R.id.tuoguan_keci_detail_txt_num));
		final ListView list = screen.findViewById(R.id.tuoguan_keci_detail_list);
		// Ticking the first student raises the checked count from 0 to 1.
		list.getChildAt(0).findViewById(R.id.xuanze_iv).performClick();
		assertEquals("1", text(screen, R.id.tuoguan_keci_detail_checked_num));

		screen.findViewById(R.id.tuoguan_keci_detail_sure).performClick();
		// The latest dialog has to be a QianDaoDialog, which shows the address and the two counts
		// before sign-in.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(QianDaoDialog.class, dialog.getClass());
		assertEquals("青岛市崂山区海口路66号2楼", ((TextView) dialog.findViewById(R.id.qiandao_dialog_address)).getText().toString());
		assertEquals("1", ((TextView) dialog.findViewById(R.id.qiandao_dialog_chuqing)).getText().toString());
		assertEquals("1", ((TextView) dialog.findViewById(R.id.qiandao_dialog_queqing)).getText().toString());
		// Accepting the dialog sends the sign-in, and the list then reloads from the backend.
		dialog.findViewById(R.id.qiandao_dialog_sure).performClick();

		// The wait checks for three rows again because the list is rebuilt, then for the first
		// row's new status.
		waitFor("signed in", () -> list.getChildCount() == 3 && "已出勤".equals(status(list, 0)));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.tuoguan_keci_detail_quanxuan_rl2).getVisibility());
		assertEquals("1", text(screen, R.id.tuoguan_keci_detail_queqing_num));
		// The ticked student's record in lessonStudents, 72005, is read from the backend rather
		// than from the screen.
		assertEquals("4", new JsonParser().parse(Backend.record("lessonStudents", "keCiId", "72005"))
				.getAsJsonObject().get("keCiZhuangTai").getAsString());
		// qianDaoZhuangTai turns to 1 once lesson 71003 is signed in.
		assertEquals("1", new JsonParser().parse(Backend.record("lessons", "keCiId", "71003"))
				.getAsJsonObject().get("qianDaoZhuangTai").getAsString());
	}

	/** JUnit's default order (by the name's hash) runs this before signInMarksTheTickedStudentPresent signs 71003. */
	@Test
	public void onlyAStudentOnLeaveTickedAsksForAStudent() throws Exception {
		TuoguanKeciDetailActivity screen = open("71003", 3);
		final ListView list = screen.findViewById(R.id.tuoguan_keci_detail_list);
		// The row is found by its text 已请假, so the student ticked is the one on leave, wherever
		// that row sits.
		Screens.row(list, "已请假").findViewById(R.id.xuanze_iv).performClick();
		assertEquals("1", text(screen, R.id.tuoguan_keci_detail_checked_num));

		screen.findViewById(R.id.tuoguan_keci_detail_sure).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.qiandao_dialog_sure).performClick();

		// A student on leave does not count, so sign-in is refused with a toast asking for a
		// student.
		assertEquals("请至少选中一个学生", ShadowToast.getTextOfLatestToast());
		// The lesson stays at 0, so the refused sign-in was never sent.
		assertEquals("0", new JsonParser().parse(Backend.record("lessons", "keCiId", "71003"))
				.getAsJsonObject().get("qianDaoZhuangTai").getAsString());
	}

	@Test
	public void movedStudentOpensTheLessonItMovedTo() throws Exception {
		TuoguanKeciDetailActivity screen = open("71002", 3);
		ListView list = screen.findViewById(R.id.tuoguan_keci_detail_list);
		// In lesson 71002 the third row is the moved student.
		assertEquals("已调课", status(list, 2));
		// Clicking the row itself, not its tick box, opens the lesson the student moved to.
		list.getChildAt(2).findViewById(R.id.xuesheng_rl).performClick();
		Intent moved = shadowOf(screen).getNextStartedActivity();
		assertEquals(TuoguanKeciDetailActivity2.class.getName(), moved.getComponent().getClassName());

		final TuoguanKeciDetailActivity2 second = Robolectric.buildActivity(TuoguanKeciDetailActivity2.class, moved).setup().get();
		waitFor("the new lesson", () -> "英语".equals(text(second, R.id.tuoguan_kemu_tv)));
		// The date is read from the backend's record for 71005, so the test does not depend on a
		// fixed date.
		String riQi = new JsonParser().parse(Backend.record("lessons", "keCiId", "71005"))
				.getAsJsonObject().get("riQi").getAsString();
		assertEquals(riQi, text(second, R.id.tuoguang_keci_detail_nianyueri));
		assertEquals("14:00-15:30", text(second, R.id.tuoguang_keci_detail_shijiang));
		// The new lesson has one student.
		assertEquals("1", text(second, R.id.tuoguan_keci_detail_txt_num));
	}
}
