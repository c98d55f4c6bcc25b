/*
 * Drives KetangShijingActivity, which shows either class homework or class moments, against the
 * backend that Screens.backend prepares before each test. Each test first logs in through
 * LoginActivityTest.logInAndWait and then opens the screen with an intent from
 * ClassAttendanceTest.lessonMenu. It then acts through clicks and dialogs and checks both the
 * views and the records stored on the backend. Lists fill in asynchronously, so every row lookup
 * comes after a waitFor on shown for that row's text.
 */
package com.bralevo.shop.mobile.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.type;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static com.bralevo.shop.mobile.classroom.activity.ClassAttendanceTest.lessonMenu;
import static com.bralevo.shop.mobile.classroom.activity.ClassAttendanceTest.next;
import static com.bralevo.shop.mobile.classroom.activity.ClassAttendanceTest.record;
import static com.bralevo.shop.mobile.classroom.activity.ClassAttendanceTest.row;
import static com.bralevo.shop.mobile.classroom.activity.ClassAttendanceTest.shown;
import static com.bralevo.shop.mobile.classroom.activity.ClassAttendanceTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.yd.R;
import com.dalvenor.activity.AddKeTangShijingActivity;
import com.dalvenor.activity.BanjiZuoyeActivity2;
import com.dalvenor.activity.KetangShijingActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.server.Backend;

/** Class moments (精彩瞬间) and class homework (班级作业) of the teacher's lessons 71201 and 71202. */
@RunWith(RobolectricTestRunner.class)
public class KetangShijingTest {

	/**
	 * Runs before every test because the tests rely on seeded records such as m71202-1, and the
	 * withdraw test removes that one.
	 */
	@Before
	public void setUp() {
		Screens.backend();
	}

	@Test
	public void homeworkShowsTheStudentsWorkAndTheTeacherComments() throws Exception {
		// The returned intent is not used; the login only has to complete before the lesson screen
		// is built.
		LoginActivityTest.logInAndWait("13800000002", "teacher02");
		// The same activity serves both lists, and the menu id handed to lessonMenu decides which
		// one is shown: bjzy_ll here, jcsj_ll in the moment tests, as the title assertions
		// confirm.
		KetangShijingActivity homework = Robolectric.buildActivity(KetangShijingActivity.class,
				lessonMenu("71201", R.id.bjzy_ll)).setup().get();
		assertEquals("班级作业", text(homework, R.id.title_textView));
		RecyclerView rows = homework.findViewById(R.id.ketang_shijing_xlv);
		// The homework arrives after a network answer, so the test polls until the row with this
		// text is laid out before looking it up.
		waitFor("the homework", () -> shown(rows, "完成课本第12页的练习，请家长签字。") != null);
		View item = row(rows, "完成课本第12页的练习，请家长签字。");
		// yijiao1_tv holds the count on the homework row, and the next screen's title of 2/3
		// matches it.
		assertEquals("2", ((TextView) item.findViewById(R.id.yijiao1_tv)).getText().toString());
		item.findViewById(R.id.yijiao2_tv).performClick();

		// next picks up the BanjiZuoyeActivity2 that the yijiao2_tv click started.
		BanjiZuoyeActivity2 work = next(homework, BanjiZuoyeActivity2.class);
		assertEquals("学生作业(2/3)", text(work, R.id.title_textView));
		RecyclerView students = work.findViewById(R.id.xuesheng_zuoye_xv2);
		waitFor("the students' homework", () -> shown(students, "第12页已完成，请老师检查。") != null);
		row(students, "第12页已完成，请老师检查。").findViewById(R.id.item_dianping).performClick();
		// The comment box is a dialog, so the latest dialog is the one item_dianping opened; if
		// any other dialog appeared in between, that one would be taken instead.
		Dialog comment = ShadowDialog.getLatestDialog();
		((TextView) comment.findViewById(R.id.et_comment)).setText("完成得很认真，字迹清楚。");
		comment.findViewById(R.id.btn_send).performClick();
		waitFor("the comment", () -> shown(students, "完成得很认真，字迹清楚。") != null);
		// The comment must reach record h71201-1 in homeworkSubmissions as teacherEvaluate, not
		// just the list on screen.
		assertEquals("完成得很认真，字迹清楚。", record("homeworkSubmissions", "id", "h71201-1").get("teacherEvaluate").getAsString());
	}

	@Test
	public void teacherPublishesAMomentWithAPhoto() throws Exception {
		LoginActivityTest.logInAndWait("13800000002", "teacher02");
		ActivityController<KetangShijingActivity> screen = Robolectric.buildActivity(KetangShijingActivity.class,
				lessonMenu("71201", R.id.jcsj_ll)).setup();
		KetangShijingActivity moments = screen.get();
		assertEquals("精彩瞬间", text(moments, R.id.title_textView));

		// take a photo: the camera writes it where the screen asked
		moments.findViewById(R.id.title_more).performClick();
		// take_photo starts the camera for a result; nothing is really photographed, so the test
		// supplies the file itself.
		ShadowDialog.getLatestDialog().findViewById(R.id.take_photo).performClick();
		IntentForResult camera = shadowOf(moments).getNextStartedActivityForResult();
		// The EXTRA_OUTPUT uri names the file the screen will read back. Its directory may not
		// exist yet, so it is created before a bundled drawable is copied there as the photo.
		File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		photo.getParentFile().mkdirs();
		Files.copy(new File("src/main/res/drawable-xhdpi/no_jcsj.png").toPath(), photo.toPath());
		// RESULT_OK is delivered only after the file exists, so when the screen reacts to the
		// result it finds the photo and opens AddKeTangShijingActivity.
		shadowOf(moments).receiveResult(camera.intent, Activity.RESULT_OK, null);

		AddKeTangShijingActivity add = next(moments, AddKeTangShijingActivity.class);
		type(add, R.id.add_shijing_edt, "同学们分组朗读课文。");
		// title_bar_btn_search acts as the publish button here. The add screen finishes once the
		// post is answered, and that is what the wait polls for.
		add.findViewById(R.id.title_bar_btn_search).performClick();
		waitFor("published", add::isFinishing);
		// The moment is found by its text, and it must carry the lesson's erp id, timeSceneType 0
		// and exactly one image.
		JsonObject posted = record("moments", "content", "同学们分组朗读课文。");
		assertEquals("erp-71201", posted.get("erpDaKeCiId").getAsString());
		assertEquals(0, posted.get("timeSceneType").getAsInt());
		assertEquals(1, posted.getAsJsonArray("images").size());

		// back on the list, it shows with the teacher's name
		screen.pause().resume();
		// The list shows the new moment only after the screen is paused and resumed, so the resume
		// must lead to a reload.
		RecyclerView rows = moments.findViewById(R.id.ketang_shijing_xlv);
		waitFor("the new moment", () -> shown(rows, "同学们分组朗读课文。") != null);
		// The row's author name must be the logged-in teacher02 account's name.
		assertEquals("周宁", ((TextView) row(rows, "同学们分组朗读课文。").findViewById(R.id.item_shijing_name)).getText().toString());
	}

	@Test
	public void teacherWithdrawsHerMoment() throws Exception {
		LoginActivityTest.logInAndWait("13800000002", "teacher02");
		KetangShijingActivity moments = Robolectric.buildActivity(KetangShijingActivity.class,
				lessonMenu("71202", R.id.jcsj_ll)).setup().get();
		RecyclerView rows = moments.findViewById(R.id.ketang_shijing_xlv);
		waitFor("the moment", () -> shown(rows, "同学们在课堂上表演了英语短剧。") != null);
		// item_jcsj_cancel asks for confirmation; the negative button is the one that withdraws,
		// as the missing record at the end shows.
		row(rows, "同学们在课堂上表演了英语短剧。").findViewById(R.id.item_jcsj_cancel).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

		// With its moment gone, lesson 71202 has nothing to list, so the screen switches to its
		// empty page.
		waitFor("the empty page", () -> moments.findViewById(R.id.no_jcsj_ll).getVisibility() == View.VISIBLE);
		assertEquals("没有精彩瞬间内容，快去发布吧", text(moments, R.id.no_jcsj_tv));
		// The record must be gone from the backend, not only hidden on screen.
		assertNull(Backend.record("moments", "id", "m71202-1"));
	}

	/** Posts a form to the stand-in's registration service, as the register screens do. */
	private static void register(String step, String form) throws Exception {
		// setDoOutput turns the request into a POST with a form body. A non-200 answer fails the
		// test at once, so the registration steps stop at the first failure.
		HttpURLConnection c = (HttpURLConnection) new URL("https://v.platform.example/app/register/" + step).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
		assertEquals(200, c.getResponseCode());
	}

	@Test
	public void withoutLessonsThisMonthTheScreenLeadsToTheTimetable() throws Exception {
		// a teacher who has just registered: no lessons yet
		String phone = "13900000044";
		// checkCaptcha reads its code from Backend.smsCode for the same phone, so it must come
		// after getCodeforRegister.
		register("getCodeforRegister", "tel=" + phone);
		register("checkCaptcha", "tel=" + phone + "&code=" + Backend.smsCode(phone));
		register("register", "tel=" + phone + "&pwd=study2044&role=1");
		LoginActivityTest.logInAndWait(phone, "study2044");
		// Only nearType 1 is passed and no lesson id, and the new account has no lessons, so the
		// screen offers the timetable link instead of a list.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), KetangShijingActivity.class).putExtra("nearType", 1);
		KetangShijingActivity moments = Robolectric.buildActivity(KetangShijingActivity.class, intent).setup().get();
		waitFor("the timetable link", () -> moments.findViewById(R.id.fabu_tv).getVisibility() == View.VISIBLE);
		assertEquals("没有精彩瞬间内容，\n可前往课表选择课次发布哦", text(moments, R.id.no_jcsj_tv));

		// fabu_tv must start HomeActivity with flag 1; the test takes this as the timetable.
		moments.findViewById(R.id.fabu_tv).performClick();
		Intent timetable = shadowOf(moments).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), timetable.getComponent().getClassName());
		assertEquals(1, timetable.getIntExtra("flag", 0));
	}
}
