/*
 * Checks HomeActivity's market page, using CourseFragmentTest's helpers to open the home tab, read
 * list rows and reach popups. setUp opens the tab, takes the list header that holds the banner,
 * filter bar and search, and waits for the five courses. tearDown destroys the home screen
 * afterwards. The tests filter through header popups and compare the exact list of names, search
 * through SearchShichangActivity, and open a course detail where applying to screen the course
 * stores an entry in the backend.
 */
package com.bralevo.shop.mobile.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.tap;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static com.bralevo.shop.mobile.classroom.activity.CourseFragmentTest.popup;
import static com.bralevo.shop.mobile.classroom.activity.CourseFragmentTest.row;
import static com.bralevo.shop.mobile.classroom.activity.CourseFragmentTest.text;
import static com.bralevo.shop.mobile.classroom.activity.CourseFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.activity.course.SearchShichangActivity;
import com.bralevo.shop.mobile.classroom.fragment.FragmentDetailAll;
import com.bralevo.shop.mobile.classroom.fragment.FragmentDetailMulu;
import com.bralevo.shop.mobile.yd.R;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** HomeActivity's 精品课市场 page: banner, filters, search; a course's detail and the organisation's intent to screen it. */
@RunWith(RobolectricTestRunner.class)
public class ShichangFragmentTest {
	/**
	 * Kept as a controller so that tearDown can run the activity through pause, stop and destroy.
	 */
	private ActivityController<HomeActivity> home;
	private ListView list;
	/** The list's header: banner, filter bar and search. */
	private View head;

	@Before
	public void setUp() throws Exception {
		home = CourseFragmentTest.home(HomeActivity.FLAG_SHICHANG);
		list = home.get().findViewById(R.id.shichang_lv);
		// Position 1 of the header adapter gives the header view the list itself holds, so taps on
		// views found in it act on the live screen.
		head = ((HeaderViewListAdapter) list.getAdapter()).getView(1, null, list);
		// The unfiltered market shows five courses.
		waitFor("the market", () -> texts(list, R.id.sc_course_name_tv).size() == 5);
	}

	@After
	public void tearDown() {
		home.pause().stop().destroy();
	}

	private void waitForCourses(String... names) throws Exception {
		// Compares the whole list for equality, so both the set of courses and their order must
		// match.
		waitFor(Arrays.toString(names), () -> texts(list, R.id.sc_course_name_tv).equals(Arrays.asList(names)));
	}

	@Test
	public void showsTheBannerAndFiltersTheMarket() throws Exception {
		assertEquals(Arrays.asList("少儿科学探索营", "高中化学冲刺营", "初中物理实验营", "少儿英语自然拼读营", "小学数学思维营"),
				texts(list, R.id.sc_course_name_tv));
		assertEquals("出自: 卓越教育", text(row(list, 1), R.id.sc_from_tv));
		assertEquals("(家长¥2680/套)", text(row(list, 1), R.id.sc_item_jiazhang_tv));

		ViewPager banner = head.findViewById(R.id.banner);
		waitFor("the banner", () -> banner.getAdapter() != null);
		((View) banner.getAdapter().instantiateItem(banner, 3)).performClick();
		assertEquals("90001", shadowOf(home.get()).getNextStartedActivity().getStringExtra("classId"));

		tap(head.findViewById(R.id.select_xueduan_tv));
		ListView sections = popup().findViewById(R.id.xueduan_left_lv);
		waitFor("the sections", () -> sections.getAdapter().getCount() == 4);
		// Picks the section at position 2. Its grades then load into the right-hand list of the
		// same popup.
		sections.performItemClick(null, 2, 2);
		ListView grades = popup().findViewById(R.id.xueduan_right_lv);
		waitFor("the grades", () -> texts(grades, R.id.item_jingxuan_quyu_right_text).contains("八年级"));
		// The position is looked up by text, so the test doesn't depend on the order of the
		// grades.
		grades.performItemClick(null, texts(grades, R.id.item_jingxuan_quyu_right_text).indexOf("八年级"), 0);
		waitForCourses("初中物理实验营");

		tap(head.findViewById(R.id.select_sub_tv));
		ListView subjects = popup().findViewById(R.id.jx_pop_subject_listview);
		subjects.performItemClick(null, texts(subjects, R.id.item_jingxuan_leixing_text).indexOf("英语"), 0);
		waitForCourses("少儿英语自然拼读营");

		tap(head.findViewById(R.id.zuixin_tv));
		ListView sorts = popup().findViewById(R.id.jx_pop_leixing_listview);
		sorts.performItemClick(null, texts(sorts, R.id.item_jingxuan_leixing_text).indexOf("报名最多"), 0);
		// Sorting by most enrolled keeps all five courses and reorders them. The first row shows
		// 42 sign-ups.
		waitForCourses("小学数学思维营", "少儿英语自然拼读营", "初中物理实验营", "高中化学冲刺营", "少儿科学探索营");
		assertEquals("42人", text(row(list, 0), R.id.shichang_bm_num_tv));
	}

	@Test
	public void searchFindsMarketCoursesByName() throws Exception {
		SearchShichangActivity search = Screens.open(home.get(), head.findViewById(R.id.shichang_search_iv), SearchShichangActivity.class);
		Screens.type(search, R.id.search_shichang_edt, "物理");
		((EditText) search.findViewById(R.id.search_shichang_edt)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(true, search.isFinishing());
		waitForCourses("初中物理实验营");
	}

	@Test
	public void detailShowsTheCourseAndRecordsTheIntentToScreenIt() throws Exception {
		// The second row opens course 90004's detail through the classId extra.
		row(list, 1).findViewById(R.id.shichang_item_ll).performClick();
		Intent open = shadowOf(home.get()).getNextStartedActivity();
		assertEquals("90004", open.getStringExtra("classId"));
		YingKeDetailActivity detail = Robolectric.buildActivity(YingKeDetailActivity.class, open).setup().get();
		View screen = detail.getWindow().getDecorView();
		// The price appearing is the sign that the course detail has loaded.
		waitFor("the course", () -> "¥299".equals(text(screen, R.id.detail_course_price_tv)));
		View all = null;
		View mulu = null;
		// Takes the view of each detail fragment type. If more than one fragment matches a type,
		// the last one in the list wins.
		for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
			all = f instanceof FragmentDetailAll ? f.getView() : all;
			mulu = f instanceof FragmentDetailMulu ? f.getView() : mulu;
		}
		assertEquals("高中化学冲刺营", text(all, R.id.detail_course_name_tv));
		assertEquals("相关科目: 化学", text(all, R.id.detail_course_subject_tv));
		assertEquals("赵静", text(row((ListView) all.findViewById(R.id.lv_laoshi_container), 0), R.id.all_tea_name_iv));
		ListView lessons = mulu.findViewById(R.id.mulu_lv);
		assertEquals(5, lessons.getAdapter().getCount());
		assertEquals("化学平衡", text(row(lessons, 1), R.id.mulu_item_name_tv));

		// The first dialog explains the missing permission. Its apply link opens a second dialog,
		// and confirming that one sends the request.
		tap(screen.findViewById(R.id.shangying_tv));
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.no_permission_apply_tv));
		// Clears earlier toasts so that the wait below reacts only to the backend's answer.
		ShadowToast.reset();
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.apply_sure_tv));
		waitFor("the answer", () -> ShadowToast.getLatestToast() != null);
		assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
		// The stored request must link course 90004 to organisation 20001, with reviewState 0.
		JsonObject intent = Screens.stored("primeCourseIntents", "classId", "90004");
		assertEquals("20001", intent.get("orgId").getAsString());
		assertEquals(0, intent.get("reviewState").getAsInt());
		// A second tap answers at once with a toast saying the request was already made, and no
		// dialog is checked.
		tap(screen.findViewById(R.id.shangying_tv));
		assertEquals("你已申请过，请耐心等待", ShadowToast.getTextOfLatestToast());
	}
}
