/*
 * Exercises the home screen's page of running prime courses through Robolectric. setUp opens
 * HomeActivity on that page and waits until both running rows are loaded, so each test starts from
 * a filled list; tearDown takes the controller down in pause, stop, destroy order. Each test
 * clicks a view, takes the intent that click started from the shadow and builds the next activity
 * from it by hand. The paths covered are the ended list, a course's registrations with one
 * registration's detail, and a teacher's profile with its tabs.
 */
package com.bralevo.shop.mobile.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static com.bralevo.shop.mobile.classroom.activity.CourseFragmentTest.row;
import static com.bralevo.shop.mobile.classroom.activity.CourseFragmentTest.text;
import static com.bralevo.shop.mobile.classroom.activity.CourseFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;

import com.bralevo.shop.mobile.yd.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** HomeActivity's 营课 page of organisation 20001: its running and ended prime courses, and who registered. */
@RunWith(RobolectricTestRunner.class)
public class YingkeFragmentTest {
	/**
	 * Kept as a controller rather than the activity, so tearDown can drive the lifecycle down.
	 */
	private ActivityController<HomeActivity> home;
	private ListView list;

	@Before
	public void setUp() throws Exception {
		home = CourseFragmentTest.home(HomeActivity.FLAG_YINGKE);
		list = home.get().findViewById(R.id.yingke_lv);
		waitFor("the running courses", () -> texts(list, R.id.yk_name_tv).size() == 2);
	}

	@After
	public void tearDown() {
		home.pause().stop().destroy();
	}

	@Test
	public void listsTheRunningCoursesAndTheEndedOnes() throws Exception {
		assertEquals(Arrays.asList("少儿英语自然拼读营", "小学数学思维营"), texts(list, R.id.yk_name_tv));
		View english = row(list, 0);
		// The leading spaces belong to the expected text: the success count and its limit are
		// shown in two views, here 5 and 15.
		assertEquals(" 5", text(english, R.id.yk_success_tv1));
		assertEquals(" / 15", text(english, R.id.yk_success_tv2));
		assertEquals("6人报名", text(english, R.id.yk_bm_num_tv));
		assertEquals("7人报名", text(row(list, 1), R.id.yk_bm_num_tv));

		// The list carries extra views, so its adapter is the wrapping HeaderViewListAdapter, and
		// the view at its last position holds the link to the ended courses.
		HeaderViewListAdapter all = (HeaderViewListAdapter) list.getAdapter();
		// getView with a null convert view builds that view afresh, so the click works whether or
		// not it is laid out on screen.
		all.getView(all.getCount() - 1, null, list).findViewById(R.id.jieshu_tv).performClick();
		Intent open = shadowOf(home.get()).getNextStartedActivity();
		EndYkActivity ended = Robolectric.buildActivity(EndYkActivity.class, open).setup().get();
		ListView endedList = ended.findViewById(R.id.end_yk_lv);
		waitFor("the ended courses", () -> endedList.getAdapter().getCount() == 2);
		assertEquals(Arrays.asList("初中英语听说营", "小学语文阅读营"), texts(endedList, R.id.yk_name_tv));
	}

	@Test
	public void showsTheRegisteredStudentsAndOneOfThem() throws Exception {
		row(list, 1).findViewById(R.id.yk_bm_num_tv).performClick();
		Intent open = shadowOf(home.get()).getNextStartedActivity();
		// The second row's course id travels as a string extra, and the registration screen is
		// then built from this same intent.
		assertEquals("91001", open.getStringExtra("courseId"));
		YingkeBmActivity registered = Robolectric.buildActivity(YingkeBmActivity.class, open).setup().get();
		View screen = registered.getWindow().getDecorView();
		waitFor("the registrations", () -> "7".equals(text(screen, R.id.bmrs_tv)));
		assertEquals("小学数学思维营", text(screen, R.id.title_textView));
		assertEquals("¥11880", text(screen, R.id.zongjine_tv));
		ListView students = registered.findViewById(R.id.ykbm_lv);
		assertEquals("孙燕", text(row(students, 0), R.id.ykbm_name_tv));
		assertEquals("¥1980", text(row(students, 0), R.id.ykbm_money_tv));

		// A null view is enough here: the item click is driven by position 0, the first
		// registration.
		students.performItemClick(null, 0, 0);
		YkbmDetailActivity detail = Robolectric.buildActivity(YkbmDetailActivity.class,
				shadowOf(registered).getNextStartedActivity()).setup().get();
		View shown = detail.getWindow().getDecorView();
		waitFor("the registration", () -> "孙燕".equals(text(shown, R.id.ykbm_jiazhang_tv)));
		assertEquals("小学数学思维营", text(shown, R.id.ykbm_course_name_tv));
		assertEquals("1980", text(shown, R.id.ykbm_jinge_tv));
		assertEquals("2025-01-13 14:00:00", text(shown, R.id.ykbm_shijian_tv));
		ListView lessons = detail.findViewById(R.id.ykbm_keci_lv);
		assertEquals(8, lessons.getAdapter().getCount());
		assertEquals("周明", text(row(lessons, 0), R.id.detail_item_laoshi_tv));
	}

	@Test
	public void aCourseTeacherShowsProfileCoursesByTeachingModeAndCases() throws Exception {
		Screens.locateDevice();
		row(list, 1).findViewById(R.id.yingke_item_rl).performClick();
		YingKeDetailActivity course = Robolectric.buildActivity(YingKeDetailActivity.class,
				shadowOf(home.get()).getNextStartedActivity()).setup().get();
		ListView teachers = course.findViewById(R.id.lv_laoshi_container);
		// The null checks keep the condition false, rather than throwing, while the list or its
		// adapter is not there yet.
		waitFor("the teachers", () -> teachers != null && teachers.getAdapter() != null && teachers.getAdapter().getCount() == 1);
		TeacherDetailActivity teacher = Screens.open(course, row(teachers, 0).findViewById(R.id.detail_all_tea_ll), TeacherDetailActivity.class);
		waitFor("the profile", () -> "周明".equals(text(teacher.getWindow().getDecorView(), R.id.ziliao_zhanghao)));
		assertEquals("10年以上教龄", text(teacher.getWindow().getDecorView(), R.id.text_jiaoling));

		// no teaching point, live lessons allowed: home lessons and video lessons
		Screens.tap(teacher.findViewById(R.id.ll_kecheng));
		ViewGroup courses = teacher.findViewById(R.id.kecheng_container);
		waitFor("the courses", () -> courses.getChildCount() == 4);
		// Children 0 and 2 of the four in the container hold the two mode labels.
		assertEquals("老师上门", ((TextView) courses.getChildAt(0)).getText().toString());
		assertEquals("视频辅导", ((TextView) courses.getChildAt(2)).getText().toString());

		// turning the device rebuilds the screen, and its courses tab keeps the teacher's modes
		ActivityController<TeacherDetailActivity> turned = Robolectric.buildActivity(TeacherDetailActivity.class,
				teacher.getIntent()).setup();
		// The second controller is built from the first screen's intent, so the recreate below
		// replays a rotation on a screen that shows the same teacher. Four children again means
		// the courses tab and its modes survived.
		waitFor("the profile again", () -> "周明".equals(text(turned.get().getWindow().getDecorView(), R.id.ziliao_zhanghao)));
		Screens.tap(turned.get().findViewById(R.id.ll_kecheng));
		turned.recreate();
		ViewGroup again = turned.get().findViewById(R.id.kecheng_container);
		waitFor("the courses again", () -> again.getChildCount() == 4);

		// This goes back to the first screen, which is still alive, for the cases tab.
		Screens.tap(teacher.findViewById(R.id.ll_anli));
		waitFor("the cases", () -> teacher.findViewById(R.id.lvl_jingLi) != null
				&& ((ListView) teacher.findViewById(R.id.lvl_jingLi)).getAdapter().getCount() == 1);
		assertEquals("北京师范大学数学专业，12年教龄", text(row(teacher.findViewById(R.id.lvl_jingLi), 0), R.id.tv_msg));
	}
}
