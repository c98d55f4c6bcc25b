/*
 * Checks the home screen's page of prime-course orders for an organisation manager. It uses the
 * helpers of the single-lesson order test: homeTab opens the home screen on this tab, and
 * closeHome in tearDown closes it. The pager holds one RecyclerView per status tab, fetched by
 * page index 0, 1 and 2. Each list is checked once its data has arrived, including paging on the
 * paid tab and the detail screen opened from an unpaid order.
 */
package com.bralevo.shop.mobile.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.tap;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static com.bralevo.shop.mobile.classroom.activity.PingkeOrderFragmentTest.list;
import static com.bralevo.shop.mobile.classroom.activity.PingkeOrderFragmentTest.scrollToEnd;
import static com.bralevo.shop.mobile.classroom.activity.PingkeOrderFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.activity.order.OrderDetailsActivity;
import com.bralevo.shop.mobile.yd.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** HomeActivity's 营课订单 page of the manager of organisation 20001: three tabs by order status, and an order's detail. */
@RunWith(RobolectricTestRunner.class)
public class YingkeOrderFragmentTest {
	private HomeActivity home;

	@Before
	public void setUp() throws Exception {
		home = PingkeOrderFragmentTest.homeTab(R.id.home_tab_yk_order);
	}

	@After
	public void tearDown() {
		PingkeOrderFragmentTest.closeHome();
	}

	@Test
	public void tabsListOrdersByStatusAndThePaidPagesOn() throws Exception {
		RecyclerView unpaid = list(home, R.id.yk_order_vp, 0);
		waitFor("unpaid", () -> "赵欣怡".equals(text(unpaid, 1, R.id.item_order_name)));
		// Each list's adapter holds two items more than it has orders, and position 1 holds the
		// first order. So two unpaid orders give an item count of 4.
		assertEquals(2, unpaid.getAdapter().getItemCount() - 2);
		assertEquals("孙嘉懿", text(unpaid, 0, R.id.item_order_name));
		assertEquals("待授课", text(unpaid, 0, R.id.item_order_state));

		tap(home.findViewById(R.id.yk_order_tab_2));
		RecyclerView paid = list(home, R.id.yk_order_vp, 1);
		waitFor("the first page", () -> "杨睿".equals(text(paid, 0, R.id.item_order_name)));
		// A first page of ten orders means an item count of 12. Scrolling to the end fetches the
		// second page, which adds one order: the count minus two becomes 11, and index 10 is that
		// order.
		assertEquals(10, paid.getAdapter().getItemCount() - 2);
		assertEquals("已结束", text(paid, 0, R.id.item_order_state));
		assertEquals(" 剩余 8 课次", text(paid, 0, R.id.shengyu_tv));
		assertEquals("总金额:¥1980", text(paid, 0, R.id.item_order_zongjine));
		scrollToEnd(paid);
		waitFor("the second page", () -> paid.getAdapter().getItemCount() - 2 == 11);
		assertEquals("刘浩然", text(paid, 10, R.id.item_order_name));

		tap(home.findViewById(R.id.yk_order_tab_3));
		RecyclerView refunded = list(home, R.id.yk_order_vp, 2);
		waitFor("refunded", () -> "王小米".equals(text(refunded, 1, R.id.item_order_name)));
		assertEquals(2, refunded.getAdapter().getItemCount() - 2);
		View state = refunded.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_order_state);
		// The first refunded order hides its state label instead of showing a status text.
		assertEquals(View.GONE, state.getVisibility());
	}

	@Test
	public void viewShowsTheOrdersDetail() throws Exception {
		RecyclerView unpaid = list(home, R.id.yk_order_vp, 0);
		waitFor("unpaid", () -> "孙嘉懿".equals(text(unpaid, 0, R.id.item_order_name)));
		// Adapter position 1 is the first order, the same one that index 0 of text reads.
		unpaid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.chakan_tv).performClick();
		Intent open = shadowOf(home).getNextStartedActivity();
		// The order id travels as a string extra, and the detail screen is then built from this
		// same intent.
		assertEquals("82013", open.getStringExtra("dingDanId"));

		OrderDetailsActivity detail = Robolectric.buildActivity(OrderDetailsActivity.class, open).setup().get();
		TextView state = detail.findViewById(R.id.order_details_state_tv);
		waitFor("the order", () -> "未付款".equals(state.getText().toString()));
		assertEquals("孙嘉懿", ((TextView) detail.findViewById(R.id.order_details_name_tv)).getText().toString());
		assertEquals("小学数学思维营", ((TextView) detail.findViewById(R.id.order_details_course_tv)).getText().toString());
		assertEquals("已上 0 课时，剩余 10 课次", ((TextView) detail.findViewById(R.id.order_details_keshi_tv)).getText().toString());
		assertEquals("¥1980", ((TextView) detail.findViewById(R.id.order_details_money_tv)).getText().toString());
		assertEquals("陈默", ((TextView) detail.findViewById(R.id.order_details_zhujiao_tv)).getText().toString());
		assertEquals("YK2025011382013", ((TextView) detail.findViewById(R.id.order_details_no_tv)).getText().toString());
	}
}
