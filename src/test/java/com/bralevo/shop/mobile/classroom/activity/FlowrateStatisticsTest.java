/*
 * Tests FlowrateStatisticsActivity, the statistics menu for organisation 20001 as its manager,
 * against the seeded visitors, vouchers and voucher records. Each test opens a screen from a menu
 * entry with Screens.open. It then reads pager pages through the fragments of their
 * FragmentPagerAdapter and polls with waitFor until each asynchronous answer is shown. The voucher
 * test reaches the bound, received and used screens from one voucher row. From there it follows
 * the month picker and a teacher link.
 */
package com.bralevo.shop.mobile.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.open;
import static com.bralevo.shop.mobile.classroom.Screens.tap;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static com.bralevo.shop.mobile.classroom.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.communication_module.activity.DaiJinQuanTongJiActivity;
import com.bralevo.shop.mobile.classroom.communication_module.activity.FriendDetailActivity;
import com.bralevo.shop.mobile.yd.R;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The data statistics of organisation 20001, as its manager: traffic, conversion of the visitors of a period (seed
 * "statVisitors") and the classroom's vouchers with their monthly bound, received and used counts ("vouchers",
 * "voucherRecords").
 */
@RunWith(RobolectricTestRunner.class)
public class FlowrateStatisticsTest {
	/**
	 * Rebuilt before each test after logging in, so every screen opened from it runs for the
	 * manager's session.
	 */
	private FlowrateStatisticsActivity menu;

	@Before
	public void logIn() throws Exception {
		Screens.backend();
		Screens.logIn("13800000001", "manager01");
		menu = Robolectric.buildActivity(FlowrateStatisticsActivity.class).setup().get();
	}

	/** The root view of page i of the screen's pager. */
	static View page(ViewPager pager, int i) {
		// Relies on getItem yielding the fragment the pager shows; a fragment's getView is null
		// until its view has been created.
		return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
	}

	static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void trafficTabsAndConversionPerPeriodAndTeachingPoint() throws Exception {
		StatisticsActivity traffic = open(menu, menu.findViewById(R.id.statics_ll1), StatisticsActivity.class);
		ViewPager trafficPages = traffic.findViewById(R.id.sta_pager);
		tap(shown(traffic.findViewById(R.id.navitationLayout), "预付费金额"));
		// Tapping the tab labelled "预付费金额" must move the pager to index 3, the fourth page.
		assertEquals(3, trafficPages.getCurrentItem());

		ZhuanhuaActivity conversion = open(menu, menu.findViewById(R.id.statics_ll2), ZhuanhuaActivity.class);
		ViewPager pages = conversion.findViewById(R.id.sta_pager);
		// Page 0 holds the period of last week; it is ready once its visitor count reads "4".
		waitFor("last week's visitors", () -> text(page(pages, 0), R.id.fengke_num_tv).equals("4"));
		assertEquals("2", text(page(pages, 0), R.id.ybm_num_tv));
		// The rate is the prebooked over the visitors with two decimals: 2 / 4 = 50.00%.
		assertEquals("50.00%", text(page(pages, 0), R.id.zhuanhualv_tv));
		assertEquals("700.00", text(page(pages, 0), R.id.jine_tv));
		tap(shown(conversion.findViewById(R.id.navitationLayout), "累计"));
		assertEquals(2, pages.getCurrentItem());
		waitFor("all visitors", () -> text(page(pages, 2), R.id.fengke_num_tv).equals("10"));
		// The cumulative page shows 10 visitors at 60.00%, so 6 of them prebooked.
		assertEquals("60.00%", text(page(pages, 2), R.id.zhuanhualv_tv));
		assertEquals("3400.00", text(page(pages, 2), R.id.jine_tv));
		// page 1 asked for its month when the screen opened: its answer may come after the total's
		waitFor("last month's visitors", () -> !text(page(pages, 1), R.id.zhuanhualv_tv).isEmpty());
		assertEquals("62.50%", text(page(pages, 1), R.id.zhuanhualv_tv));

		// the teaching points of the manager: his organisation, already chosen
		tap(conversion.findViewById(R.id.title_right_btn));
		// The teaching-point list opens as a popup window whose content holds the list and its
		// confirm button.
		PopupWindow points = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView list = points.getContentView().findViewById(R.id.sort_subject_lv);
		waitFor("the teaching points", () -> shown(list, "青禾教育艺术培训中心") != null);
		tap(points.getContentView().findViewById(R.id.point_pop_sureBtn));
		// Confirming with the manager's own organisation already selected must close the popup.
		assertFalse(points.isShowing());
	}

	@Test
	public void vouchersPerStateOpenTheirMonthlyCounts() throws Exception {
		DaiJinQuanTongJiActivity vouchers = open(menu, menu.findViewById(R.id.statics_ll3), DaiJinQuanTongJiActivity.class);
		ViewPager tabs = vouchers.findViewById(R.id.daijingquan_viewPager);
		RecyclerView inUse = page(tabs, 0).findViewById(R.id.djq_recyclerView);
		// Tab 0 lists the vouchers in use; the 80 yuan summer voucher must only appear on the
		// withdrawn tab.
		waitFor("the vouchers in use", () -> shown(inUse, "新生体验课代金券（50元）") != null);
		assertNull(shown(inUse, "暑期班代金券（80元）"));
		// findContainingItemView climbs from the matched text to its whole row, which holds the
		// three counts read below.
		View row = inUse.findContainingItemView(shown(inUse, "新生体验课代金券（50元）"));
		assertEquals("45", text(row, R.id.bangdingshu_tv));
		assertEquals("4", text(row, R.id.lingqushu_tv));
		assertEquals("2", text(row, R.id.xiaohaoshu_tv));
		tap(vouchers.findViewById(R.id.djq_tv_tab_2));
		RecyclerView withdrawn = page(tabs, 1).findViewById(R.id.djq_recyclerView);
		waitFor("the withdrawn vouchers", () -> shown(withdrawn, "暑期班代金券（80元）") != null);

		// bound this month per teacher, then last month
		BangdingshuActivity bound = open(vouchers, row.findViewById(R.id.bangding_ll), BangdingshuActivity.class);
		waitFor("bound this month", () -> text(bound, R.id.zongbangdingshu_tv).equals("30张"));
		LocalDate now = LocalDate.now();
		// The month label is built from the device clock, so the expected text uses
		// LocalDate.now() rather than a fixed month.
		assertEquals(now.getYear() + "年" + now.getMonthValue() + "月", text(bound, R.id.shijian_tv));
		// The teacher's name view and the count view share a parent, so going up one level reaches
		// the count for that teacher.
		assertEquals("20张", text((View) shown(bound.findViewById(R.id.bangding_lv), "周宁").getParent(), R.id.bangding_number_tv));
		tap(bound.findViewById(R.id.title_data));
		ListView months = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.jx_pop_subject_listview);
		// Picks the second entry of the month list, which the test expects to be last month with
		// 15 bound.
		months.performItemClick(null, 1, 1);
		waitFor("bound last month", () -> text(bound, R.id.zongbangdingshu_tv).equals("15张"));

		// received: the parents, with the teacher who invited them
		LingqushuActivity received = open(vouchers, row.findViewById(R.id.lingqu_ll), LingqushuActivity.class);
		View receivers = received.findViewById(R.id.lingqu_lv);
		waitFor("the parents", () -> shown(receivers, "王芳") != null);
		// The name sits three levels below the view that holds both the amount and the teacher
		// link.
		View parent = (View) shown(receivers, "王芳").getParent().getParent().getParent();
		assertEquals("¥50.00", text(parent, R.id.lingqu_item_money_tv));
		tap(parent.findViewById(R.id.laoshi_ll));
		Intent teacher = shadowOf(received).getNextStartedActivity();
		assertEquals(FriendDetailActivity.class.getName(), teacher.getComponent().getClassName());
		// Opening the teacher passes his user name as "yongHuMing" to FriendDetailActivity.
		assertEquals("zhouning", teacher.getStringExtra("yongHuMing"));

		// used: the parents and the month's total
		XiaohaoshuActivity used = open(vouchers, row.findViewById(R.id.xiaohao_ll), XiaohaoshuActivity.class);
		// The used total is formatted with a single decimal, "¥50.0", unlike the "¥50.00" on the
		// received screen.
		waitFor("used this month", () -> text(used, R.id.xiaohao_zongyingshou_tv).equals("¥50.0"));
		View users = used.findViewById(R.id.xiaohao_lv);
		waitFor("the parent", () -> shown(users, "王芳") != null);
	}
}
