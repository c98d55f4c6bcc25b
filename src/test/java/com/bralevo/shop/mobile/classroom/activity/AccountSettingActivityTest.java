/*
 * Robolectric tests of the account settings screen: the two binding toggles, then a phone and
 * password change followed by logout and a fresh login with the new credentials. The second test
 * opens the phone and password screens from one account screen through Screens.open, so confirming
 * logout there is expected to finish every screen opened so far. Toasts are the main signal
 * checked, so recorded toasts are reset right after each login.
 */
package com.bralevo.shop.mobile.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.open;
import static com.bralevo.shop.mobile.classroom.Screens.tap;
import static com.bralevo.shop.mobile.classroom.Screens.type;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.activity.my.ChangePhoneActivity;
import com.bralevo.shop.mobile.classroom.communication_module.activity.ChangePswActivity;
import com.bralevo.shop.mobile.yd.R;
import com.zcw.togglebutton.ToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountSettingActivityTest {

	@Before
	public void setUp() {
		Screens.backend();
	}

	/**
	 * Logs in first, then clears recorded toasts so a toast raised during login cannot satisfy a
	 * later toast check.
	 */
	private static AccountSettingActivity account(String phone, String pwd) throws Exception {
		LoginActivityTest.logInAndWait(phone, pwd);
		ShadowToast.reset();
		return Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
	}

	/**
	 * Polls until the most recent toast equals text; an earlier toast with the same text counts
	 * only if nothing has been shown since.
	 */
	private static void waitForToast(String text) throws Exception {
		waitFor(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void showsTheBindingsAndKeepsTheSwitches() throws Exception {
		AccountSettingActivity account = account("13800000013", "teacher13");
		ToggleButton wechat = account.findViewById(R.id.togB_weixinBind);
		ToggleButton qq = account.findViewById(R.id.togB_qqBind);
		// The binding state arrives after setup, so the test waits for the first toggle to turn on
		// before asserting that the second stays off.
		waitFor("the binding state", wechat::isChecked);
		assertFalse(qq.isChecked());

		// Both taps are refused. The bound toggle shows a toast and stays checked, and the unbound
		// one shows a different toast and stays unchecked.
		tap(wechat);
		assertEquals("暂不支持取消绑定", ShadowToast.getTextOfLatestToast());
		assertTrue(wechat.isChecked());
		tap(qq);
		assertEquals("请安装QQ", ShadowToast.getTextOfLatestToast());
		assertFalse(qq.isChecked());
	}

	@Test
	public void changePhoneAndPasswordThenLogOutAndLogInWithThem() throws Exception {
		HomeActivity home = Screens.logIn("13800000014", "teacher14");
		// Cleared after login so that waitForToast below cannot match an older toast.
		ShadowToast.reset();
		AccountSettingActivity account = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
		ChangePhoneActivity phone = open(account, account.findViewById(R.id.ll_changePhone), ChangePhoneActivity.class);
		// a number that another account has is refused, and the screen stays open to change it
		type(phone, R.id.change_phone_edit, "13800000002");
		tap(phone.findViewById(R.id.title_right_btn));
		waitForToast("该手机号已注册");
		assertFalse(phone.isFinishing());
		type(phone, R.id.change_phone_edit, "13800000024");
		tap(phone.findViewById(R.id.title_right_btn));
		waitForToast("修改成功");

		ChangePswActivity psw = open(account, account.findViewById(R.id.ll_changePassword), ChangePswActivity.class);
		type(psw, R.id.et_oldPsw, "teacher14");
		type(psw, R.id.et_NewPsw, "change14b");
		type(psw, R.id.et_NewPsw2, "change14b");
		tap(psw.findViewById(R.id.tv_submit));
		waitForToast("重置密码成功");
		assertTrue(psw.isFinishing());

		tap(account.findViewById(R.id.tv_safetyExit));
		// Logout asks for confirmation in a dialog, and the OK button of the latest dialog
		// confirms it.
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.nifty_ok));
		waitForToast("退出登录成功");
		// After logout the saved password is an empty string rather than a missing key, so the
		// null default is not what comes back.
		assertEquals("", account.getSharedPreferences("loginInfo", Context.MODE_PRIVATE).getString("passwordStr", null));
		// the app's screens are closed
		assertTrue(account.isFinishing());
		assertTrue(home.isFinishing());
		assertTrue(phone.isFinishing());
		// Logging in with the new number and the new password lands on HomeActivity, which shows
		// both changes were stored.
		assertEquals(HomeActivity.class.getName(),
				LoginActivityTest.logInAndWait("13800000024", "change14b").getComponent().getClassName());
	}
}
