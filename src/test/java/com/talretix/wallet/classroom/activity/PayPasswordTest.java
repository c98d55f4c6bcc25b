/*
 * Exercises the three ways a pay password gets set: first use of a wallet that has none, a change
 * that first checks the old password, and a reset after an SMS code. Each path ends on the same
 * setting screen, where enterTwice types the password, moves to the confirmation step and types it
 * again. The stored wallets record is then read back to confirm the new value.
 */
package com.talretix.wallet.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.open;
import static com.bralevo.shop.mobile.classroom.Screens.stored;
import static com.bralevo.shop.mobile.classroom.Screens.tap;
import static com.bralevo.shop.mobile.classroom.Screens.type;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static com.talretix.wallet.classroom.activity.TalreTixWalletActivityTest.menu;
import static com.talretix.wallet.classroom.activity.TalreTixWalletActivityTest.text;
import static com.talretix.wallet.classroom.activity.TalreTixWalletActivityTest.wallet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.yd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {

	@Before
	public void setUp() {
		Screens.backend();
	}

	private static String payPassword(String walletId) {
		// getAsString fails when the field is JSON null, as it is for W50003 until its first
		// password is set.
		return stored("wallets", "walletId", walletId).get("payPassword").getAsString();
	}

	/** Types the new password twice on the setting screen and waits for it to close. */
	private static void enterTwice(SetPayPswActivity screen, String pwd) throws Exception {
		type(screen, R.id.psw_input, pwd);
		tap(screen.findViewById(R.id.btn_tijiao));
		// After the first entry the screen stays open and its title switches to the confirmation
		// prompt; only the second entry finishes it.
		assertEquals("请再次填写以确认密码", text(screen, R.id.tv_title));
		type(screen, R.id.psw_input, pwd);
		tap(screen.findViewById(R.id.btn_tijiao));
		waitFor("the new password", screen::isFinishing);
	}

	@Test
	public void theFirstUseOfTheWalletSetsThePayPassword() throws Exception {
		TalreTixWalletActivity home = wallet("13800000003", "teacher03");
		// The wallet starts with no pay password, and that is what makes tapping the balance show
		// the first-use prompt.
		assertTrue(stored("wallets", "walletId", "W50003").get("payPassword").isJsonNull());
		tap(home.findViewById(R.id.ll_wallet_yue));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("首次使用钱包,请设置支付密码!", ((TextView) ask.findViewById(R.id.dialog_del_friend_title)).getText().toString());
		SetPayPswActivity set = open(home, ask.findViewById(R.id.dialog_del_friend_sure), SetPayPswActivity.class);
		assertEquals("设置支付密码", text(set, R.id.title_textView));
		enterTwice(set, "135790");
		assertEquals("135790", payPassword("W50003"));
		// mimaOk, a static field on the wallet home, is expected to be set once the password is
		// saved.
		assertTrue(TalreTixWalletActivity.mimaOk);
	}

	@Test
	public void aChangeRefusesAWrongOldPasswordThenTakesTheRightOne() throws Exception {
		TalreTixWalletActivity home = wallet("13800000002", "teacher02");
		String old = payPassword("W50002");
		// The new password is picked to differ from the stored one, so the final assertion proves
		// a change; a stored 246802 gives 246813.
		String fresh = old.equals("246802") ? "246813" : "246802";
		menu(home, R.id.item_zhifuguanli);
		PayManagerActivity manager = Robolectric.buildActivity(PayManagerActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		SetPayPswActivity change = open(manager, manager.findViewById(R.id.ll_xiugaimima), SetPayPswActivity.class);

		// The wrong old password is likewise picked so that it can never match the real one.
		type(change, R.id.psw_input, old.equals("000000") ? "999999" : "000000");
		// Clearing old toasts first lets the wait see only the toast that answers this check.
		ShadowToast.reset();
		tap(change.findViewById(R.id.btn_tijiao));
		waitFor("the check", () -> ShadowToast.getLatestToast() != null);
		assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
		// The title stays on the change prompt, so a refused old password keeps the user on this
		// step.
		assertEquals("修改支付密码", text(change, R.id.title_textView));

		type(change, R.id.psw_input, old);
		tap(change.findViewById(R.id.btn_tijiao));
		// A correct old password turns the same screen into the set-password step, which
		// enterTwice then completes.
		waitFor("the old password taken", () -> "设置支付密码".equals(text(change, R.id.title_textView)));
		enterTwice(change, fresh);
		assertEquals(fresh, payPassword("W50002"));
	}

	@Test
	public void aForgottenPasswordIsSetAgainWithThePhonesCode() throws Exception {
		TalreTixWalletActivity home = wallet("13800000002", "teacher02");
		menu(home, R.id.item_zhifuguanli);
		PayManagerActivity manager = Robolectric.buildActivity(PayManagerActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		TestPhoneActivity phone = open(manager, manager.findViewById(R.id.ll_wangjimima), TestPhoneActivity.class);
		assertTrue(text(phone, R.id.tv_title).contains("138****0001"));

		ShadowToast.reset();
		tap(phone.findViewById(R.id.tv_getAuthCode));
		waitFor("the code", () -> ShadowToast.getLatestToast() != null);
		// The code is read from Backend for the phone it is sent to, so the test types the
		// matching code.
		type(phone, R.id.et_msgCode, Backend.smsCode("13800000001"));
		tap(phone.findViewById(R.id.btn_next));
		waitFor("the code checked", () -> shadowOf(phone).peekNextStartedActivity() != null);
		Intent toSet = shadowOf(phone).getNextStartedActivity();
		SetPayPswActivity set = Robolectric.buildActivity(SetPayPswActivity.class, toSet).setup().get();
		enterTwice(set, "975310");
		// Reached through the reset path, the setting screen must report RESULT_OK to its caller.
		assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
		assertEquals("975310", payPassword("W50002"));
	}
}
