/*
 * Follows one order from the market tab of the home screen, through the course detail and the
 * order confirmation with its required assistant pick, into the payment screen. Screens are
 * chained by reading the intent each one recorded and building the next from it. The assistant
 * picker answers through receiveResult. The trade stored by Backend is checked once it is created
 * and again after a pay tap that leaves both the screen and the stored trade unpaid.
 */
package com.bralevo.shop.mobile.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.tap;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.activity.order.ConfirmOrderActivity;
import com.bralevo.shop.mobile.yd.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {

	/**
	 * Assumes the id names a TextView on the screen; anything else throws.
	 */
	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void confirmWithAnAssistantGoesToPaymentWhichStaysUnpaid() throws Exception {
		// the market tab: 初中物理实验营 (90003), which the organisation may screen
		ActivityController<HomeActivity> home = CourseFragmentTest.home(HomeActivity.FLAG_SHICHANG);
		ListView market = home.get().findViewById(R.id.shichang_lv);
		// Waits until all five market courses are listed, so that the row index below points at a
		// settled list.
		waitFor("the market", () -> CourseFragmentTest.texts(market, R.id.sc_course_name_tv).size() == 5);
		// Index 2 selects the third listed course, whose id 90003 is checked on the trade at the
		// end.
		CourseFragmentTest.row(market, 2).findViewById(R.id.shichang_item_ll).performClick();
		YingKeDetailActivity detail = Robolectric.buildActivity(YingKeDetailActivity.class,
				shadowOf(home.get()).getNextStartedActivity()).setup().get();
		// Home is destroyed once the detail is built from its intent, and the later steps use only
		// the detail and the screens after it.
		home.pause().stop().destroy();
		// The button is tapped only when it shows its final text and has a click listener, so the
		// tap cannot come before the course has loaded.
		waitFor("the course", () -> "我要上映".contentEquals(((TextView) detail.findViewById(R.id.shangying_tv)).getText())
				&& detail.findViewById(R.id.shangying_tv).hasOnClickListeners());
		ConfirmOrderActivity confirm = Screens.open(detail, detail.findViewById(R.id.shangying_tv), ConfirmOrderActivity.class);
		assertEquals("应付金额:¥259", text(confirm, R.id.yingfu_tv));
		// Paying before an assistant is picked is refused with a toast, and no activity is
		// started.
		tap(confirm.findViewById(R.id.zhifu_tv));
		assertEquals("请先选择助教", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(confirm).getNextStartedActivity());

		// pick 陈默 among the organisation's teachers
		tap(confirm.findViewById(R.id.zhujiao_rl));
		ShadowActivity.IntentForResult asked = shadowOf(confirm).getNextStartedActivityForResult();
		ZhujiaoActivity pick = Robolectric.buildActivity(ZhujiaoActivity.class, asked.intent).setup().get();
		ListView assistants = pick.findViewById(R.id.zhujiao_lv);
		// Waits for exactly seven teachers before touching row 1.
		waitFor("the assistants", () -> assistants.getAdapter() != null && assistants.getAdapter().getCount() == 7);
		// getChildAt indexes laid-out children, which match adapter positions here because the
		// list has not been scrolled.
		assertEquals("陈默", ((TextView) assistants.getChildAt(1).findViewById(R.id.zhujiao_name_tv)).getText().toString());
		tap(assistants.getChildAt(1));
		tap(pick.findViewById(R.id.title_right_btn));
		assertTrue(pick.isFinishing());
		// Hands the picker's result back so that the confirm screen shows the chosen name.
		shadowOf(confirm).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
		assertEquals("陈默", text(confirm, R.id.zhujiao_tv));

		tap(confirm.findViewById(R.id.zhifu_tv));
		// With an assistant set, paying starts PayActivity and finishes the confirm screen.
		Intent payIntent = shadowOf(confirm).getNextStartedActivity();
		assertEquals(PayActivity.class.getName(), payIntent.getComponent().getClassName());
		assertTrue(confirm.isFinishing());

		PayActivity pay = Robolectric.buildActivity(PayActivity.class, payIntent).setup().get();
		// The trade number appears only once the trade exists, so its text is polled until
		// non-empty and then used as the key to look the trade up.
		waitFor("the trade", () -> text(pay, R.id.pay_trade_no_tv).length() > 0);
		assertEquals("待支付", text(pay, R.id.pay_state_tv));
		String tradeNo = text(pay, R.id.pay_trade_no_tv);
		JsonObject trade = new JsonParser().parse(Backend.record("trades", "tradeNo", tradeNo)).getAsJsonObject();
		// The stored trade carries the picked assistant's id and the chosen course's id.
		assertEquals("10003", trade.get("assistTeacherId").getAsString());
		assertEquals("90003", trade.get("classId").getAsString());

		// the billing service has not confirmed a payment: the order stays unpaid
		ShadowToast.reset();
		tap(pay.findViewById(R.id.pay_tv));
		waitFor("the payment state", () -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("待支付", text(pay, R.id.pay_state_tv));
		trade = new JsonParser().parse(Backend.record("trades", "tradeNo", tradeNo)).getAsJsonObject();
		// A payState of 0 in storage matches the unpaid state shown on screen.
		assertEquals(0, trade.get("payState").getAsInt());
	}
}
