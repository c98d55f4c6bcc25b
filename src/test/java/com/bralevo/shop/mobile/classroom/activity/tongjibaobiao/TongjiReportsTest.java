/*
 * Drives the statistics menu and its four reports as the organisation's manager; each test starts
 * from a freshly built menu after a login on the stub backend. Each report is opened from its menu
 * row and checked after its data has loaded: the attendance of a day picked in a calendar popup, a
 * month's performance ranking with one teacher's detail, two bar charts of a month's content, and
 * the liveness figures of parents and teachers. The helpers read a text view, flatten a chart's
 * first data set into a string and pick a month in the month dialog that the reports share.
 */
package com.bralevo.shop.mobile.classroom.activity.tongjibaobiao;

import static com.bralevo.shop.mobile.classroom.Screens.open;
import static com.bralevo.shop.mobile.classroom.Screens.shown;
import static com.bralevo.shop.mobile.classroom.Screens.tap;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.activity.tongjibaobiao.huoyuedu.HuoyueduActivity;
import com.bralevo.shop.mobile.classroom.activity.tongjibaobiao.huoyuedu.TeacherJihuoActivity;
import com.bralevo.shop.mobile.yd.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The reports menu of organisation 20001, as its manager: attendance of a day (last month's 15th: lessons 71301-71303),
 * the performance ranking and content of a month (seed "statActions"), the liveness of parents and teachers
 * ("statAppUsage").
 */
@RunWith(RobolectricTestRunner.class)
public class TongjiReportsTest {
	private TongjiActivity menu;

	@Before
	public void logIn() throws Exception {
		Screens.backend();
		Screens.logIn("13800000001", "manager01");
		menu = Robolectric.buildActivity(TongjiActivity.class).setup().get();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The bar values of a chart, e.g. "4,5,1". */
	static String bars(BarChart chart) {
		// Only the first data set is read, and each Y value is cut to an int, so bars of 4.0, 5.0
		// and 1.0 give "4,5,1". Callers wait for the chart's data before calling.
		IBarDataSet set = chart.getData().getDataSetByIndex(0);
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < set.getEntryCount(); i++) {
			out.append(i == 0 ? "" : ",").append((int) set.getEntryForIndex(i).getY());
		}
		return out.toString();
	}

	/** Picks the entry of the month list (0 this month, 1 last month) that DialogHelper2 shows. */
	static void pickMonth(int index) {
		ListView months = ShadowDialog.getLatestDialog().findViewById(R.id.yuefen_lv);
		// The child view at the index is passed along with the position and id, so the click
		// listener gets the same index three ways; this relies on the rows already being laid out.
		months.performItemClick(months.getChildAt(index), index, index);
	}

	@Test
	public void menuOpensEachReport() {
		// The rows and report classes are parallel arrays, matched by index.
		int[] rows = {R.id.chuqin_rl, R.id.neirong_rl, R.id.jixiao_rl, R.id.huoyue_rl};
		Class<?>[] reports = {ChuqinActivity.class, NeirongActivity.class, JixiaoActivity.class, HuoyueduActivity.class};
		for (int i = 0; i < rows.length; i++) {
			tap(menu.findViewById(rows[i]));
			// getNextStartedActivity takes each started intent off the queue, so every pass reads
			// the one that its own tap just started.
			assertEquals(reports[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void attendanceOfADayPickedInTheCalendar() throws Exception {
		ChuqinActivity chuqin = open(menu, menu.findViewById(R.id.chuqin_rl), ChuqinActivity.class);
		waitFor("today's attendance", () -> text(chuqin, R.id.haizi_chuqinlv_tv).endsWith("%"));

		tap(chuqin.findViewById(R.id.title_data_rl));
		// The calendar opens as a popup window, found through the application shadow rather than
		// the activity.
		View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		tap(picker.findViewById(R.id.btn_premonth));
		tap(shown(picker.findViewById(R.id.calendarViewTwo), "15"));
		tap(picker.findViewById(R.id.calendar_sure));

		LocalDate day = LocalDate.now().minusMonths(1).withDayOfMonth(15);
		// The month is padded to two digits, so a last month of March gives 03 in the title.
		assertEquals(String.format("%d年%02d月15日", day.getYear(), day.getMonthValue()), text(chuqin, R.id.chuqin_date_tv));
		// Children: 2 present of 3 expected gives 66.67%. Teachers: 1 of 2 gives 50.00%. Both
		// match the counts asserted on the row and tab below.
		waitFor("that day's attendance", () -> text(chuqin, R.id.haizi_chuqinlv_tv).equals("66.67%"));
		assertEquals("50.00%", text(chuqin, R.id.laoshi_chuqinlv_tv));
		// children tab: one row per lesson of the day
		View haizi = chuqin.findViewById(R.id.haizi_lv);
		waitFor("the lessons' rows", () -> shown(haizi, "小学三年级数学小组课 09:00") != null);
		ViewGroup row = (ViewGroup) shown(haizi, "小学三年级数学小组课 09:00").getParent();
		assertEquals("2", ((TextView) row.findViewById(R.id.shidao_number)).getText().toString());
		assertEquals("66.67%", ((TextView) row.findViewById(R.id.baifenbi_tv)).getText().toString());
		// teachers tab
		tap(chuqin.findViewById(R.id.laoshi_tv));
		assertEquals("2", text(chuqin, R.id.laoshi_yingdao_tv));
		assertEquals("1", text(chuqin, R.id.laoshi_shidao_tv));
		tap(chuqin.findViewById(R.id.left_button));
	}

	@Test
	public void performanceRankingOfAMonthOpensATeachersDetail() throws Exception {
		JixiaoActivity jixiao = open(menu, menu.findViewById(R.id.jixiao_rl), JixiaoActivity.class);
		View list = jixiao.findViewById(R.id.jixiao_xlv);
		waitFor("this month's ranking", () -> shown(list, "56") != null);
		// A row is found by its score text, and that view's parent is the whole row, which carries
		// the name.
		assertEquals("周宁", ((TextView) ((View) shown(list, "56").getParent()).findViewById(R.id.jx_name_tv)).getText().toString());

		tap(jixiao.findViewById(R.id.xuanzeyuefen_ll));
		pickMonth(1);
		// The wait is on a score from last month's data, since the list view itself is reused.
		waitFor("last month's ranking", () -> shown(list, "72") != null);
		View first = (View) shown(list, "72").getParent();
		assertEquals("1", ((TextView) first.findViewById(R.id.jx_position_tv)).getText().toString());
		assertEquals("陈默", ((TextView) first.findViewById(R.id.jx_name_tv)).getText().toString());

		JixiaoDetailActivity detail = open(jixiao, first, JixiaoDetailActivity.class);
		// Each count carries its unit suffix from the screen, so the texts compare as whole
		// strings.
		waitFor("his counts", () -> text(detail, R.id.detail_denglu).equals("15次"));
		assertEquals("72", text(detail, R.id.detail_jixiaozhi));
		assertEquals("9条", text(detail, R.id.detail_jcsj));
		assertEquals("3条", text(detail, R.id.detail_bjgg));
		assertEquals("6条", text(detail, R.id.detail_bjzy));
		assertEquals("5条", text(detail, R.id.detail_zydp));
		open(detail, detail.findViewById(R.id.title_right_btn), JixiaoGuizeActivity.class);
		tap(jixiao.findViewById(R.id.left_button));
	}

	@Test
	public void contentOfAMonthInTwoBarCharts() throws Exception {
		NeirongActivity neirong = open(menu, menu.findViewById(R.id.neirong_rl), NeirongActivity.class);
		BarChart yuanzhang = neirong.findViewById(R.id.yuanzhang_barchart);
		BarChart laoshi = neirong.findViewById(R.id.laoshi_barchart);
		// The wait checks only the teachers' chart, and the other chart is asserted right after
		// it.
		waitFor("this month's charts", () -> laoshi.getData() != null);
		assertEquals("4,3,2", bars(yuanzhang));
		assertEquals("8,6,7", bars(laoshi));

		tap(neirong.findViewById(R.id.neirong_xuanzeyuefen_ll));
		pickMonth(1);
		waitFor("last month's charts", () -> bars(laoshi).equals("15,11,9"));
		assertEquals("4,5,1", bars(yuanzhang));
		// The x-axis formatter turns index 0 into the first content category's label.
		assertEquals("一周食谱", yuanzhang.getXAxis().getValueFormatter().getFormattedValue(0));
		tap(neirong.findViewById(R.id.left_button));
	}

	@Test
	public void livenessOfParentsAndTeachersOpensTheirLists() throws Exception {
		HuoyueduActivity huoyuedu = open(menu, menu.findViewById(R.id.huoyue_rl), HuoyueduActivity.class);
		waitFor("liveness", () -> text(huoyuedu, R.id.jiazhang_pb1_tv).endsWith("%"));
		// 5 of the 8 parents used the app, 3 of them today
		assertEquals("5", text(huoyuedu, R.id.jiazhang_jihuo_count1_tv));
		assertEquals("/8人", text(huoyuedu, R.id.jiazhang_jihuo_count2_tv));
		// Parents: 5 of 8 gives 62.50%, and 3 of those 5 today gives 60.00%; the progress bar
		// holds the same 60 as an int.
		assertEquals("62.50%", text(huoyuedu, R.id.jiazhang_pb1_tv));
		assertEquals("3", text(huoyuedu, R.id.jiazhang_jihuo_count3_tv));
		assertEquals("60.00%", text(huoyuedu, R.id.jiazhang_pb2_tv));
		assertEquals(60, ((android.widget.ProgressBar) huoyuedu.findViewById(R.id.jiazhang_pb2)).getProgress());
		// Teachers show the same kind of counts on their own views: 2 active, 1 of them today.
		assertEquals("2", text(huoyuedu, R.id.laoshi_jihuo_count1_tv));
		assertEquals("1", text(huoyuedu, R.id.laoshi_jihuo_count3_tv));

		TeacherJihuoActivity teachers = open(huoyuedu, huoyuedu.findViewById(R.id.laoshi_detail), TeacherJihuoActivity.class);
		View rows = teachers.findViewById(R.id.jihuo_lv);
		waitFor("the teachers", () -> shown(rows, "陈默") != null);
		assertEquals("已激活", ((TextView) ((View) shown(rows, "陈默").getParent()).findViewById(R.id.jihuo_state_tv)).getText().toString());
		tap(huoyuedu.findViewById(R.id.jiazhang_detail));
		Intent parents = shadowOf(huoyuedu).getNextStartedActivity();
		// The -1 default makes an intent without the flag fail, so the extra must be present and
		// set to 0.
		assertEquals(0, parents.getIntExtra("flag", -1));
	}
}
