package com.bralevo.shop.mobile.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.tap;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.activity.order.PkOrderDetailsActivity;
import com.bralevo.shop.mobile.yd.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** HomeActivity's 拼课订单 page of the manager of organisation 20001: three tabs by order state, and an order's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PingkeOrderFragmentTest {
	private HomeActivity home;

	/** Logs in as the manager and opens the home tab with this id. */
	static HomeActivity homeTab(int tab) throws Exception {
		Screens.backend();
		opened = Robolectric.buildActivity(HomeActivity.class, LoginActivityTest.logInAndWait("13800000001", "manager01"))
				.setup();
		HomeActivity home = opened.get();
		tap(home.findViewById(tab));
		return home;
	}

	private static ActivityController<HomeActivity> opened;

	/** Closes the home screen, so that a page still loading doesn't lay its rows out during the next test. */
	static void closeHome() {
		opened.pause().stop().destroy();
	}

	@After
	public void tearDown() {
		closeHome();
	}

	/** The order list of the pager's page (created once the pager shows it), in its order tab's own fragments. */
	static RecyclerView list(HomeActivity home, int pager, int page) {
		int tab = pager == R.id.pk_order_vp ? HomeActivity.FLAG_PK_ORDER : HomeActivity.FLAG_YK_ORDER;
		return home.getSupportFragmentManager().findFragmentByTag("page" + tab).getChildFragmentManager()
				.findFragmentByTag("android:switcher:" + pager + ":" + page).getView().findViewById(R.id.order_recyclerView);
	}

	/** A view's text in the list's row (row 0 is the first order, under the refresh header). */
	static String text(RecyclerView list, int row, int id) {
		RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row + 1);
		// while a page loads the row may still be the list's footer, which has no such view
		TextView view = holder == null ? null : (TextView) holder.itemView.findViewById(id);
		return view == null ? "" : view.getText().toString();
	}

	/** Scrolls to the list's end, where the next page loads. */
	static void scrollToEnd(RecyclerView list) {
		list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
	}

	@Before
	public void setUp() throws Exception {
		home = homeTab(R.id.home_tab_pk_order);
	}

	@Test
	public void tabsListOrdersByStateAndTheFirstPagesOn() throws Exception {
		RecyclerView noDeposit = list(home, R.id.pk_order_vp, 0);
		waitFor("the first page", () -> "陈静".equals(text(noDeposit, 0, R.id.item_order_name)));
		assertEquals(20, noDeposit.getAdapter().getItemCount() - 2);
		assertEquals("待付定金", text(noDeposit, 0, R.id.item_order_state));
		assertEquals("一对一", text(noDeposit, 0, R.id.item_order_biaoqian_tv));
		scrollToEnd(noDeposit);
		waitFor("the second page", () -> noDeposit.getAdapter().getItemCount() - 2 == 21);
		assertEquals("王芳", text(noDeposit, 20, R.id.item_order_name));

		tap(home.findViewById(R.id.pk_order_tab_2));
		RecyclerView deposit = list(home, R.id.pk_order_vp, 1);
		waitFor("deposit paid", () -> "已结束".equals(text(deposit, 1, R.id.item_order_state)));
		assertEquals(3, deposit.getAdapter().getItemCount() - 2);
		assertEquals("总金额:请前往ERP查看", text(deposit, 0, R.id.item_order_zongjine));
		assertEquals("待授课", text(deposit, 2, R.id.item_order_state));
		assertEquals("总金额:¥2400", text(deposit, 2, R.id.item_order_zongjine));

		tap(home.findViewById(R.id.pk_order_tab_3));
		RecyclerView cancelled = list(home, R.id.pk_order_vp, 2);
		waitFor("cancelled", () -> "王芳".equals(text(cancelled, 1, R.id.item_order_name)));
		assertEquals(2, cancelled.getAdapter().getItemCount() - 2);
		assertEquals("已取消", text(cancelled, 0, R.id.item_order_state));
	}

	@Test
	public void viewShowsTheOrdersDetail() throws Exception {
		tap(home.findViewById(R.id.pk_order_tab_2));
		RecyclerView deposit = list(home, R.id.pk_order_vp, 1);
		waitFor("deposit paid", () -> "杨敏".equals(text(deposit, 2, R.id.item_order_name)));
		deposit.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.chakan_tv).performClick();
		Intent open = shadowOf(home).getNextStartedActivity();
		assertEquals("81022", open.getStringExtra("dingDanId"));

		PkOrderDetailsActivity detail = Robolectric.buildActivity(PkOrderDetailsActivity.class, open).setup().get();
		TextView grade = detail.findViewById(R.id.order_text_grade);
		waitFor("the order", () -> "小学四年级".equals(grade.getText().toString()));
		assertEquals("待授课", ((TextView) detail.findViewById(R.id.tv_top_orderState)).getText().toString());
		assertEquals("订单金额：￥2400", ((TextView) detail.findViewById(R.id.order_text_total_price)).getText().toString());
		assertEquals("杨睿", ((TextView) detail.findViewById(R.id.order_text_name)).getText().toString());
		assertEquals("语文", ((TextView) detail.findViewById(R.id.order_text_fudaoObject)).getText().toString());
		assertEquals("陈默", ((TextView) detail.findViewById(R.id.order_text_teacher_name)).getText().toString());
		assertEquals("PK2025012281022", ((TextView) detail.findViewById(R.id.order_text_order_num)).getText().toString());
		assertEquals("￥100.00", ((TextView) detail.findViewById(R.id.order_text_order_voucher)).getText().toString());
		assertEquals("￥2300.00", ((TextView) detail.findViewById(R.id.order_text_zhifu_price)).getText().toString());
	}
}
