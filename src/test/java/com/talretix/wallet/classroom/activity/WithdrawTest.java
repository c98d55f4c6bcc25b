/*
 * Robolectric tests of withdrawing from the manager's wallet W50001 to the bound bank card on two
 * withdraw screens. withdrawScreen() opens MeTiXianActivity with the balance as extras and waits
 * for the card label. balance() reads the stored wallet so each test can compare amounts before
 * and after. The tests check the toasts for an amount that is too large or malformed, then a good
 * amount that lowers the balance. On MeTiXianActivity that amount also opens the detail screen;
 * the older TixianActivity is checked through its own toasts.
 */
package com.talretix.wallet.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.payPassword;
import static com.bralevo.shop.mobile.classroom.Screens.stored;
import static com.bralevo.shop.mobile.classroom.Screens.tap;
import static com.bralevo.shop.mobile.classroom.Screens.type;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static com.talretix.wallet.classroom.activity.TalreTixWalletActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.activity.my.TixianActivity;
import com.bralevo.shop.mobile.yd.R;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

	@Before
	public void setUp() {
		Screens.backend();
	}

	/**
	 * Reads balance from the stored wallets row with this walletId and sets scale 2, because
	 * assertEquals goes through BigDecimal.equals, which compares scale; e.g. a stored 100 gives
	 * 100.00. setScale without a rounding mode throws if the value has more than two decimals.
	 */
	static BigDecimal balance(String walletId) {
		return stored("wallets", "walletId", walletId).get("balance").getAsBigDecimal().setScale(2);
	}

	/** The manager's withdraw screen, opened with this balance as BalanceActivity opens it, once the bound card shows. */
	private static MeTiXianActivity withdrawScreen(BigDecimal balance) throws Exception {
		Intent intent = new Intent(MyApplication.getInstance(), MeTiXianActivity.class)
				.putExtra("zongJinE", balance.toPlainString()).putExtra("keYongYuE", balance.toPlainString());
		MeTiXianActivity withdraw = Robolectric.buildActivity(MeTiXianActivity.class, intent).setup().get();
		waitFor("the bound card", () -> text(withdraw, R.id.tv_yinhang).equals("中国工商银行(1234)"));
		return withdraw;
	}

	@Test
	public void aWithdrawalToTheBoundCardTakesTheAmountButNotMoreThanTheBalance() throws Exception {
		Screens.logIn("13800000001", "manager01");
		BigDecimal before = balance("W50001");
		MeTiXianActivity withdraw = withdrawScreen(before);

		// One more than the balance, e.g. 100.00 becomes 101.00, must be refused with a toast, and
		// the test goes on using the same screen.
		type(withdraw, R.id.et_tixianjine, before.add(BigDecimal.ONE).toPlainString());
		tap(withdraw.findViewById(R.id.btn_next));
		assertEquals("提现金额不能超过可提现金额", ShadowToast.getTextOfLatestToast());

		type(withdraw, R.id.et_tixianjine, "20.5");
		tap(withdraw.findViewById(R.id.btn_next));
		payPassword("123456");
		waitFor("the withdrawal", withdraw::isFinishing);
		// 20.5 typed means 20.50 taken: 100.00 becomes 79.50.
		assertEquals(before.subtract(new BigDecimal("20.50")), balance("W50001"));
		TiXianDetailActivity detail = Robolectric.buildActivity(TiXianDetailActivity.class,
				shadowOf(withdraw).getNextStartedActivity()).setup().get();
		assertEquals("中国工商银行(1234)", text(detail, R.id.tv_yinhang));
		assertEquals("￥20.50", text(detail, R.id.tv_tixianjine));
	}

	@Test
	public void aLoneDotIsRejectedAsAWrongAmount() throws Exception {
		Screens.logIn("13800000001", "manager01");
		MeTiXianActivity withdraw = withdrawScreen(balance("W50001"));

		type(withdraw, R.id.et_tixianjine, ".");
		tap(withdraw.findViewById(R.id.btn_next));
		assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
		assertFalse(withdraw.isFinishing());
	}

	@Test
	public void theOlderWithdrawScreenTakesTheAmountFromTheDefaultCard() throws Exception {
		Screens.logIn("13800000001", "manager01");
		BigDecimal before = balance("W50001");
		TixianActivity withdraw = Robolectric.buildActivity(TixianActivity.class,
				new Intent(MyApplication.getInstance(), TixianActivity.class).putExtra("yue", before.toPlainString())).setup().get();
		waitFor("the default card", () -> text(withdraw, R.id.yinhang_name).equals("中国工商银行  尾号(1234)"));

		type(withdraw, R.id.et_tixian_money, before.add(BigDecimal.TEN).toPlainString());
		tap(withdraw.findViewById(R.id.tixian_btn_next));
		assertEquals("提现金额大于可提现余额", ShadowToast.getTextOfLatestToast());

		type(withdraw, R.id.et_tixian_money, "10");
		tap(withdraw.findViewById(R.id.tixian_btn_next));
		// This screen reports success by toast, and the test types no pay password here.
		waitFor("the withdrawal", () -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(before.subtract(BigDecimal.TEN), balance("W50001"));
		assertTrue(withdraw.isFinishing());
	}
}
