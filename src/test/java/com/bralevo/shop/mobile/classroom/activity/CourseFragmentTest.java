/*
 * Tests the course page that HomeActivity shows for FLAG_COURSE, as the manager of organisation
 * 20001 against the stub backend. setUp logs in and opens home on that page. It then waits for the
 * first course list, and tearDown destroys the activity after each test. The static helpers read
 * rows straight from a ListView's adapter, leaving out header and footer views. popup() reads the
 * latest popup window, which the subject, sort and filter choices are made in. Results arrive
 * asynchronously, so every check on the list goes through waitFor rather than an immediate
 * assertion.
 */
package com.bralevo.shop.mobile.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.tap;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.activity.course.PreviewCourseActivity;
import com.bralevo.shop.mobile.classroom.activity.course.SearchCourseActivity;
import com.bralevo.shop.mobile.yd.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** HomeActivity's 课程 page of the manager of organisation 20001: the courses, their filters, search, sale and preview. */
@RunWith(RobolectricTestRunner.class)
public class CourseFragmentTest {
	/**
	 * The controller is kept, not just the activity, so tearDown can take home through pause, stop
	 * and destroy.
	 */
	private ActivityController<HomeActivity> home;
	private ListView list;

	/** Logs the manager in and opens home on the page of this flag; lets the page's first requests come back. */
	static ActivityController<HomeActivity> home(int flag) throws Exception {
		Screens.backend();
		// The intent logInAndWait returns is reused to open home, with "flag" choosing the page
		// shown first.
		Intent open = LoginActivityTest.logInAndWait("13800000001", "manager01").putExtra("flag", flag);
		ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, open).setup();
		// Twenty-five rounds of idling the main looper with a 20 ms sleep give about half a
		// second. During it, answers posted back from background requests are run on the main
		// thread.
		for (int i = 0; i < 25; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		return home;
	}

	/** The row of the list as its adapter draws it (headers and footers of the list left out). */
	static View row(ListView list, int i) {
		ListAdapter a = list.getAdapter();
		// A ListView with headers or footers wraps its adapter in a HeaderViewListAdapter.
		// Unwrapping it makes index 0 the first data row, not a header.
		if (a instanceof HeaderViewListAdapter) {
			a = ((HeaderViewListAdapter) a).getWrappedAdapter();
		}
		// A null convertView makes the adapter inflate a fresh row; it is not the view currently
		// on screen.
		return a.getView(i, null, list);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The texts of this view in every row of the list. */
	static List<String> texts(ListView list, int id) {
		ListAdapter a = list.getAdapter();
		// Counts from the wrapped adapter, so a footer such as "查看更多" is not taken as a course
		// row.
		int n = a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter().getCount() : a.getCount();
		List<String> out = new ArrayList<>();
		for (int i = 0; i < n; i++) {
			out.add(text(row(list, i), id));
		}
		return out;
	}

	static View popup() {
		// Subject, sort and filter choices all open in a PopupWindow; the latest one is the one
		// just opened.
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return pop.getContentView();
	}

	@Before
	public void setUp() throws Exception {
		home = home(HomeActivity.FLAG_COURSE);
		list = home.get().findViewById(R.id.course_lv);
		// The list is ready once "初二数学提高班" appears, which the tests below rely on being in the
		// first page.
		waitFor("the courses", () -> texts(list, R.id.course_name_tv).contains("初二数学提高班"));
	}

	@After
	public void tearDown() {
		home.pause().stop().destroy();
	}

	private void waitForCourses(String... names) throws Exception {
		// Compares the whole list in order, so it checks both which courses are shown and how they
		// are sorted.
		waitFor(Arrays.toString(names), () -> texts(list, R.id.course_name_tv).equals(Arrays.asList(names)));
	}

	@Test
	public void listsCoursesBySubjectSortedAndPutOnSaleLately() throws Exception {
		tap(home.get().findViewById(R.id.xk_ll));
		ListView subjects = popup().findViewById(R.id.sort_subject_lv);
		// Row 0 of the subject list is "所有", so the chosen subject's index comes from the row
		// texts rather than a fixed number.
		assertEquals("所有", ((TextView) row(subjects, 0).findViewById(R.id.sub_item_tv)).getText().toString());
		subjects.performItemClick(null, texts(subjects, R.id.sub_item_tv).indexOf("数学"), 0);
		tap(popup().findViewById(R.id.sub_sure_btn));
		// The three expected names are the math courses of the seed in their default order.
		waitForCourses("初二数学提高班", "五年级奥数思维", "高一数学衔接课");

		tap(home.get().findViewById(R.id.px_ll));
		tap(popup().findViewById(R.id.ybm_sort_rl4));
		// The fourth sort option, ybm_sort_rl4, swaps the first two math courses.
		waitForCourses("五年级奥数思维", "初二数学提高班", "高一数学衔接课");
		View first = row(list, 0);
		assertEquals("¥1600.00", text(first, R.id.jiage_tv));
		// The discounted price is shown as a bare number next to the list price formatted
		// "¥1600.00".
		assertEquals("1440", text(first, R.id.youhui_tv));
		assertEquals("11人", text(first, R.id.ybm_tv));

		tap(home.get().findViewById(R.id.sx_ll));
		// rb_time_week narrows the math courses to those put on sale in the past week, here two of
		// the three.
		tap(popup().findViewById(R.id.rb_time_week));
		tap(popup().findViewById(R.id.ybm_filter_sureBtn));
		waitForCourses("五年级奥数思维", "初二数学提高班");
	}

	@Test
	public void aCriterionChangedAfterTheSecondPageReloadsTheList() throws Exception {
		// The first request returns 10 courses; the "查看更多" footer then loads the next page,
		// bringing the list to 12.
		waitFor("the first page", () -> texts(list, R.id.course_name_tv).size() == 10);
		HeaderViewListAdapter all = (HeaderViewListAdapter) list.getAdapter();
		// The last item of the header-wrapped adapter is the footer, and shown finds its "查看更多"
		// view to tap.
		tap(Screens.shown(all.getView(all.getCount() - 1, null, list), "查看更多"));
		waitFor("the second page", () -> texts(list, R.id.course_name_tv).size() == 12);

		tap(home.get().findViewById(R.id.xk_ll));
		ListView subjects = popup().findViewById(R.id.sort_subject_lv);
		subjects.performItemClick(null, texts(subjects, R.id.sub_item_tv).indexOf("数学"), 0);
		tap(popup().findViewById(R.id.sub_sure_btn));
		// Expecting exactly three courses proves the subject change reloads the list. Appending to
		// the 12 already shown would fail this check.
		waitForCourses("初二数学提高班", "五年级奥数思维", "高一数学衔接课");
	}

	@Test
	public void searchFindsCoursesByName() throws Exception {
		SearchCourseActivity search = Screens.open(home.get(), home.get().findViewById(R.id.search_iv), SearchCourseActivity.class);
		Screens.type(search, R.id.search_course_edt, "英语");
		((EditText) search.findViewById(R.id.search_course_edt)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(true, search.isFinishing());
		waitForCourses("小学英语自然拼读", "初一英语语法");
	}

	@Test
	public void aCourseIsTakenOffSale() throws Exception {
		// The index is found from the row texts, since the course's position depends on the seed's
		// order.
		int i = texts(list, R.id.course_name_tv).indexOf("初二生物实验探究");
		View course = row(list, i);
		assertEquals("下架", text(course, R.id.fabuOrXiajia_tv));
		course.findViewById(R.id.fabuOrXiajia_ll).performClick();
		// Waits on the same row view that was clicked: its label must turn from "下架" to "发布" once
		// the backend answers.
		waitFor("the answer", () -> "发布".equals(text(course, R.id.fabuOrXiajia_tv)));
		assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
		// The stored course 31012 must then have state 0, the off-sale state.
		assertEquals(0, Screens.stored("courses", "id", "31012").get("state").getAsInt());
	}

	@Test
	public void previewShowsTheCourse() throws Exception {
		View course = row(list, texts(list, R.id.course_name_tv).indexOf("初二数学提高班"));
		course.findViewById(R.id.preview_ll).performClick();
		// Robolectric records the started intent without opening it, so the preview is built here
		// from that intent.
		Intent open = shadowOf(home.get()).getNextStartedActivity();
		assertEquals("31001", open.getStringExtra("id"));
		PreviewCourseActivity preview = Robolectric.buildActivity(PreviewCourseActivity.class, open).setup().get();
		// The preview loads the course by its id; the name field stays empty until the answer
		// arrives.
		waitFor("the course", () -> text(preview.getWindow().getDecorView(), R.id.course_detail_name_tv).length() > 0);
		View screen = preview.getWindow().getDecorView();
		assertEquals("初二数学提高班", text(screen, R.id.title_textView));
		assertEquals("￥1800", text(screen, R.id.course_detail_price_tv));
		// Checks the deposit line, which combines the deposit and the amount it offsets against
		// the course fee.
		assertEquals("200元预报名可抵扣课程费用300元", text(screen, R.id.course_detail_info_tv));
		assertEquals("数学", text(screen, R.id.pre_fudao_tv));
		assertEquals("初中八年级", text(screen, R.id.pre_section_tv));
		assertEquals("24", text(screen, R.id.pre_keci_tv));
		assertEquals("适合人群", text(screen, R.id.zidingyi_title1_tv));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.zidingyi_content1_rl).getVisibility());
		// The course has one custom intro section, so the first is visible and the second row is
		// GONE.
		assertEquals(View.GONE, screen.findViewById(R.id.zidingyi_title2_rl).getVisibility());
	}
}
