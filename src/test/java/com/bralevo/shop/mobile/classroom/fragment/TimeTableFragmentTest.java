/*
 * Logs in through the real login screen, builds the HomeActivity it starts, and checks its
 * timetable page. The tests cover today's lessons for a teacher and a manager, the detail screen
 * each lesson type opens, moving to the next month, choosing a day by touching the month grid, and
 * the grid's height for months with different numbers of rows. The h1200dp qualifier gives the
 * screen a tall window. month() reaches the grid on show through the timetable fragment's child
 * fragments and the ViewPager's page tags. top() and the cell arithmetic in the tests work out
 * grid positions from the grid's width, so touches land on chosen cells.
 */
package com.bralevo.shop.mobile.classroom.fragment;

import static com.bralevo.shop.mobile.classroom.Screens.type;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.activity.HomeActivity;
import com.bralevo.shop.mobile.classroom.activity.KeCiDetailActivity;
import com.bralevo.shop.mobile.classroom.activity.LaoshiKeCiDetailsActivity;
import com.bralevo.shop.mobile.classroom.activity.LoginActivity;
import com.bralevo.shop.mobile.classroom.utils.StringLinUtils;
import com.bralevo.shop.mobile.classroom.widget.MonthRiLiView;
import com.bralevo.shop.mobile.yd.R;
import com.dalvenor.activity.TuoguanKeciDetailActivity;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import stubs.server.Backend;

/** The timetable page of HomeActivity: month calendar and the chosen day's lessons, for a teacher and a manager. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class TimeTableFragmentTest {
	/**
	 * Set by logIn; month(), tapRow() and the tests read the timetable through it.
	 */
	private HomeActivity home;

	@Before
	public void setUp() {
		Screens.backend();
	}

	/** Logs in on the login screen and opens the HomeActivity it starts (the timetable). */
	private View logIn(String phone, String pwd) throws Exception {
		// Logging in on the login screen finishes it and starts HomeActivity. That intent is taken
		// from the shadow and built, so the home screen opens as it would after a real login.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.login_edit_mobile, phone);
		type(login, R.id.login_edit_pwd, pwd);
		login.findViewById(R.id.login_btn).performClick();
		waitFor("login", login::isFinishing);
		home = Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
		// Returns the day's lesson list; the tests cast it to RecyclerView.
		return home.findViewById(R.id.day_kebiao_recyclerview);
	}

	private static String text(RecyclerView list, int row, int id) {
		// A holder is null for a row that is not laid out; the empty string keeps waitFor
		// conditions false instead of throwing.
		RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
		return holder == null ? "" : ((TextView) holder.itemView.findViewById(id)).getText().toString();
	}

	/** The month grid of the timetable's page on show. */
	private MonthRiLiView month() {
		ViewPager pager = home.findViewById(R.id.mViewpager);
		// "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
		// pages, so the current item selects the month page on show.
		return home.getSupportFragmentManager().findFragmentByTag("page" + HomeActivity.FLAG_TIMETABLE)
				.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.mViewpager + ":" + pager.getCurrentItem())
				.getView().findViewById(R.id.month_rili_view);
	}

	/** Height of the grid's weekday header. */
	private static float top(View month) {
		// The header is 92/750 of the grid's width, scaled by 0.9; at width 750 that is 82.8
		// pixels.
		return 92f * month.getWidth() / 750 * 9 / 10;
	}

	/**
	 * A down and an up at one point, 50 ms apart, make a tap on the grid. This helper is separate
	 * from Screens.tap, which the tests never import here.
	 */
	private static void tap(View month, float x, float y) {
		long t = SystemClock.uptimeMillis();
		month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		month.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	private Intent tapRow(RecyclerView list, int row) {
		// The click goes to the row's clickable layout; the detail screen it starts is taken from
		// the shadow.
		list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.item_day_kebiao_layout_onclick).performClick();
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void teacherSeesTodaysLessonsAndOpensOne() throws Exception {
		final RecyclerView list = (RecyclerView) logIn("13800000002", "teacher02");
		Calendar now = Calendar.getInstance();
		// The title is the year and the 1-based month, since Calendar months count from 0.
		assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月",
				((TextView) home.findViewById(R.id.title_text)).getText().toString());
		// The first row's course name is the sign today's lessons loaded; the rest is read at
		// once.
		waitFor("today's lessons", () -> "小学三年级数学".equals(text(list, 0, R.id.mingcheng_tv)));
		assertEquals("上午", text(list, 0, R.id.tv_show_title));
		assertEquals("一对一", text(list, 0, R.id.biaoqian_tv));
		assertEquals("09:00-10:30", text(list, 0, R.id.shijianduan_tv));
		assertEquals("1人", text(list, 0, R.id.renshu_tv));
		assertEquals("小组课", text(list, 1, R.id.biaoqian_tv));

		// A teacher's lesson opens the teacher detail screen with the lesson id and its erp lesson
		// uuid.
		Intent detail = tapRow(list, 0);
		assertEquals(LaoshiKeCiDetailsActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("71001", detail.getStringExtra("keCiId"));
		assertEquals("erp-71001", detail.getStringExtra("erpDaKeBiaoKeCiUuid"));
	}

	@Test
	public void managerSeesTheClassroomsLessonsAndEachTypeOpensItsDetail() throws Exception {
		final RecyclerView list = (RecyclerView) logIn("13800000001", "manager01");
		// Both the third row's tag and the first row's name must be present, so all rows checked
		// below are bound.
		waitFor("today's lessons", () -> "托管".equals(text(list, 2, R.id.biaoqian_tv))
				&& "小学三年级数学".equals(text(list, 0, R.id.mingcheng_tv)));
		assertEquals("09:00-10:30", text(list, 0, R.id.shijianduan_tv));
		assertEquals("小组课", text(list, 1, R.id.biaoqian_tv));
		assertEquals("3人", text(list, 1, R.id.renshu_tv));
		assertEquals("多科强化班", text(list, 3, R.id.biaoqian_tv));

		// Rows open by lesson type. The one-to-one lesson and the multi-subject class open
		// KeCiDetailActivity, the first with its uuid in erpDuuId. The group lesson and the
		// after-school care open TuoguanKeciDetailActivity.
		Intent oneToOne = tapRow(list, 0);
		assertEquals(KeCiDetailActivity.class.getName(), oneToOne.getComponent().getClassName());
		assertEquals("erp-71001", oneToOne.getStringExtra("erpDuuId"));
		assertEquals(TuoguanKeciDetailActivity.class.getName(), tapRow(list, 1).getComponent().getClassName());
		assertEquals(TuoguanKeciDetailActivity.class.getName(), tapRow(list, 2).getComponent().getClassName());
		assertEquals(KeCiDetailActivity.class.getName(), tapRow(list, 3).getComponent().getClassName());
	}

	@Test
	public void nextMonthShowsItsOwnLessons() throws Exception {
		final RecyclerView list = (RecyclerView) logIn("13800000001", "manager01");
		waitFor("today's lessons", () -> list.getAdapter().getItemCount() > 0);
		ViewPager pager = home.findViewById(R.id.mViewpager);
		// The pager has already made the next month's page; its calendar is awaited before
		// switching so the switch shows a loaded month.
		final MonthFragment nextPage = (MonthFragment) home.getSupportFragmentManager().findFragmentByTag("page" + HomeActivity.FLAG_TIMETABLE)
				.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.mViewpager + ":" + (pager.getCurrentItem() + 1));
		waitFor("next month's calendar", () -> nextPage.mDateList.size() > 0);
		// The next button moves the pager to the following month.
		home.findViewById(R.id.back_next).performClick();
		Calendar next = Calendar.getInstance();
		// Day 1 is set before adding a month, so the title expected is that of the following
		// month.
		next.set(Calendar.DATE, 1);
		next.add(Calendar.MONTH, 1);
		assertEquals(next.get(Calendar.YEAR) + "年" + (next.get(Calendar.MONTH) + 1) + "月",
				((TextView) home.findViewById(R.id.title_text)).getText().toString());
		// day 10 of next month: the one-to-one lesson and the after-school care
		waitFor("next month's lessons", () -> "托管".equals(text(list, 1, R.id.biaoqian_tv)));
		assertEquals("一对一", text(list, 0, R.id.biaoqian_tv));
		// Exactly the two lessons of that day are listed.
		assertEquals(2, list.getAdapter().getItemCount());
	}

	@Test
	public void tappedDayShowsItsOwnLessons() throws Exception {
		final RecyclerView list = (RecyclerView) logIn("13800000001", "manager01");
		waitFor("today's lessons", () -> "小学三年级数学".equals(text(list, 0, R.id.mingcheng_tv)));
		// The day to tap is read from lesson 71007's stored date. Its day-of-month digits start at
		// index 8, as in a yyyy-MM-dd string.
		String riQi = new JsonParser().parse(Backend.record("lessons", "keCiId", "71007"))
				.getAsJsonObject().get("riQi").getAsString();
		MonthRiLiView month = month();
		// the day's cell in the Monday-first grid, tapped near its right edge
		Calendar first = Calendar.getInstance();
		first.set(Calendar.DATE, 1);
		// Cells count from the grid's top-left, and up_date of the month's first day shifts the
		// day into place. For example, day 17 with a shift of 2 gives cell 18, which is column 4
		// and row 2.
		int cell = Integer.parseInt(riQi.substring(8)) - 1 + StringLinUtils.up_date(first);
		// Cell width: a 20-pixel margin on each side, and seven columns.
		float gezi = (month.getWidth() - 40) / 7f;
		// x is 2 pixels inside the cell's right edge; y is the header plus whole rows of 0.9 cell
		// width, plus half a row.
		tap(month, 20 + gezi * (cell % 7 + 1) - 2, top(month) + gezi * 9 / 10 * (cell / 7) + gezi * 9 / 20);

		// The list switches to the tapped day's lesson, so the computed cell was hit.
		waitFor("the day's lessons", () -> "影课·小学阅读与写作".equals(text(list, 0, R.id.mingcheng_tv)));
		assertEquals("影课", text(list, 0, R.id.biaoqian_tv));
		assertEquals("10:00-11:30", text(list, 0, R.id.shijianduan_tv));
	}

	@Test
	public void tapsBesideTheDaysKeepTheChosenDay() throws Exception {
		final RecyclerView list = (RecyclerView) logIn("13800000001", "manager01");
		waitFor("today's lessons", () -> list.getAdapter().getItemCount() > 0);
		MonthRiLiView month = month();
		// the weekday header, then the right border beside the first row: the list keeps today
		tap(month, month.getWidth() / 2f, top(month) / 2);
		tap(month, month.getWidth() - 5, top(month) + 5);
		TimeTableFragment timetable = (TimeTableFragment) home.getSupportFragmentManager().findFragmentByTag("page" + HomeActivity.FLAG_TIMETABLE);
		// riQiStr still holds today's date in yyyy-MM-dd form, so neither touch chose a day.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), timetable.riQiStr);
	}

	@Test
	public void anotherMonthShowsAllItsRows() throws Exception {
		final RecyclerView list = (RecyclerView) logIn("13800000002", "teacher02");
		waitFor("today's lessons", () -> list.getAdapter().getItemCount() > 0);
		final MonthRiLiView month = month();
		final float gezi = (month.getWidth() - 40) / 7f;
		// February 2021 starts on a Monday (4 rows), March 2026 on a Sunday (6 rows)
		for (final int[] m : new int[][]{{2021, Calendar.FEBRUARY, 4}, {2026, Calendar.MARCH, 6}}) {
			Calendar c = Calendar.getInstance();
			c.set(m[0], m[1], 1);
			// Each month is set from its first day, and the grid's height is awaited before the
			// next month.
			month.setCalendar(c);
			// The expected height is rows * 0.9 * cell + header + 1, truncated. At width 440 a
			// cell is 57.14, a row 51.43 and the header 48.58, so four rows give 255.
			waitFor(m[2] + " rows", () -> month.getHeight() == (int) (m[2] * (gezi * 9 / 10) + top(month) + 1));
		}
	}
}
