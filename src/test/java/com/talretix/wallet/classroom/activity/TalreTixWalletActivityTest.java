/*
 * Tests the wallet home and the screens it leads to, and supplies helpers that the other wallet
 * tests import statically. wallet logs in and opens the home once its balance has loaded, menu
 * taps an item in the home's popup menu, and text reads a TextView's string. The tests check the
 * shown balance against the stored record, that each button starts the expected activity, a
 * transfer from an ERP account into the wallet, and a top-up order that stays unpaid.
 */
package com.talretix.wallet.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.open;
import static com.bralevo.shop.mobile.classroom.Screens.stored;
import static com.bralevo.shop.mobile.classroom.Screens.tap;
import static com.bralevo.shop.mobile.classroom.Screens.type;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.yd.R;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TalreTixWalletActivityTest {

	@Before
	public void setUp() {
		Screens.backend();
	}

	/** Logs in and opens the wallet home, once its balance has come. */
	static TalreTixWalletActivity wallet(String phone, String pwd) throws Exception {
		Screens.logIn(phone, pwd);
		TalreTixWalletActivity home = Robolectric.buildActivity(TalreTixWalletActivity.class).setup().get();
		// An empty balance text means the balance request has not answered yet, so callers get a
		// loaded screen.
		waitFor("the balance", () -> text(home, R.id.tv_balance).length() > 0);
		return home;
	}

	/** Opens the home's top-right menu and taps one of its items. */
	static void menu(TalreTixWalletActivity home, int item) {
		tap(home.findViewById(R.id.title_more));
		// The menu is not part of the activity's views, so it is fetched as the application's most
		// recent popup window.
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		tap(menu.getContentView().findViewById(item));
	}

	static String text(Activity screen, int id) {
		// The cast needs the id to name a TextView or a subclass; an id absent from the screen
		// gives a NullPointerException.
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static String next(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		// Consumes the next started intent and returns its target class name, or null when nothing
		// was started, so each tap is checked on its own.
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void showsTheBalanceAndOpensTheWalletsScreens() throws Exception {
		TalreTixWalletActivity home = wallet("13800000001", "manager01");
		// The stored balance is scaled to two decimals to match the screen's format; 12.5 becomes
		// 12.50.
		String balance = stored("wallets", "walletId", "W50001").get("balance").getAsBigDecimal().setScale(2).toPlainString();
		assertEquals("￥" + balance, text(home, R.id.tv_balance));

		BalanceActivity yue = open(home, home.findViewById(R.id.ll_wallet_yue), BalanceActivity.class);
		assertEquals(balance, text(yue, R.id.tv_zongJinE));
		tap(yue.findViewById(R.id.btn_chongzhi));
		assertEquals(ChooseChongZhiActivity.class.getName(), next(yue));
		tap(yue.findViewById(R.id.btn_tixian));
		assertEquals(MeTiXianActivity.class.getName(), next(yue));

		tap(home.findViewById(R.id.ll_wallet_zhuanzhang));
		assertEquals(NewTransferActivity.class.getName(), next(home));
		menu(home, R.id.item_jiaoyijilu);
		assertEquals(TransactionRecordActivity.class.getName(), next(home));
		menu(home, R.id.item_zhifuguanli);
		assertEquals(PayManagerActivity.class.getName(), next(home));
	}

	@Test
	public void moneyComesInFromAnErpAccountWithThePayPassword() throws Exception {
		TalreTixWalletActivity home = wallet("13800000001", "manager01");
		BigDecimal before = stored("wallets", "walletId", "W50001").get("balance").getAsBigDecimal();
		tap(home.findViewById(R.id.ll_wallet_zhuanru));
		// The home starts the transfer screen only after its ERP accounts check answers; peek
		// leaves the intent for getNextStartedActivity on the next line.
		waitFor("the ERP accounts checked", () -> shadowOf(home).peekNextStartedActivity() != null);
		MoneyIntoActivity into = Robolectric.buildActivity(MoneyIntoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		Spinner accounts = into.findViewById(R.id.sp_student);
		waitFor("the ERP accounts", () -> accounts.getCount() > 0);
		// Only the start of the selected item's text is compared.
		assertTrue(accounts.getSelectedItem().toString().startsWith("王小米-青禾教育艺术培训中心"));

		type(into, R.id.et_money, "100");
		tap(into.findViewById(R.id.btn_zhuanru));
		Screens.payPassword("123456");
		waitFor("the application", () -> shadowOf(into).peekNextStartedActivity() != null);
		assertEquals(ZhuanRuJieGuoDetailsActivity.class.getName(), next(into));
		// compareTo ignores scale, so 100 and 100.00 match where equals would not; by the time the
		// progress screen opens, the wallet must already be credited.
		assertEquals(0, before.add(new BigDecimal("100")).compareTo(stored("wallets", "walletId", "W50001").get("balance").getAsBigDecimal()));
	}

	@Test
	public void aTopUpMakesAnOrderThatStaysUnpaid() throws Exception {
		TalreTixWalletActivity home = wallet("13800000001", "manager01");
		ChooseChongZhiActivity topUp = open(home, home.findViewById(R.id.ll_wallet_chongzhi), ChooseChongZhiActivity.class);
		type(topUp, R.id.et_money, "200");
		tap(topUp.findViewById(R.id.btn_pay));
		waitFor("the order", () -> text(topUp, R.id.tv_order).startsWith("订单号："));
		// The order number is the first line of the text with its four-character label removed; a
		// first line of 订单号：ABC gives ABC.
		String order = text(topUp, R.id.tv_order).split("\n")[0].substring(4);
		assertEquals("200.00", stored("topUpOrders", "dingDanHao", order).get("jinE").getAsString());

		ShadowToast.reset();
		// A second tap on pay checks the order's state; since nothing has paid it, a toast reports
		// it unpaid and the screen stays open.
		tap(topUp.findViewById(R.id.btn_pay));
		waitFor("the order's state", () -> ShadowToast.getLatestToast() != null);
		assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
		assertFalse(topUp.isFinishing());
	}
}
