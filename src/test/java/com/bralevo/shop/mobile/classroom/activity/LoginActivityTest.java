/*
 * Tests LoginActivity against the backend prepared before each test. It covers a successful login,
 * the values it leaves in MyApplication and the USER preferences, the scheme of the login call,
 * the error toasts, and the back and link buttons. The static logIn and logInAndWait helpers are
 * shared with the other screen tests, which log in through this real screen first. Login answers
 * arrive asynchronously, so tests wait for the activity to finish or for a toast rather than
 * checking right after the click.
 */
package com.bralevo.shop.mobile.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.type;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.ui.dialog.LoginOutDialog;
import com.bralevo.shop.mobile.yd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Backend;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
	/**
	 * Rebuilt in setUp for every test, after the backend is prepared.
	 */
	private LoginActivity login;

	@Before
	public void setUp() {
		Screens.backend();
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	/** Types the phone and password and taps the login button. */
	static void logIn(LoginActivity login, String phone, String pwd) {
		type(login, R.id.login_edit_mobile, phone);
		type(login, R.id.login_edit_pwd, pwd);
		login.findViewById(R.id.login_btn).performClick();
	}

	/** Logs in and waits for the screen that opens next; returns it (null if none opened). */
	static Intent logInAndWait(String phone, String pwd) throws Exception {
		// A separate screen from the test's field is built here, so callers in other test classes
		// need no setup of their own.
		final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Clearing toasts first stops an older toast from ending the wait below before this login
		// has answered.
		ShadowToast.reset();
		logIn(login, phone, pwd);
		// Either outcome ends the wait: finishing means the login went through, and a toast means
		// it was refused. In the refused case nothing was started, so the caller gets null.
		waitFor("login answer", () -> login.isFinishing() || ShadowToast.getLatestToast() != null);
		return shadowOf(login).getNextStartedActivity();
	}

	@Test
	public void logInWithPhoneAndPasswordOpensHome() throws Exception {
		logIn(login, "13800000001", "manager01");
		waitFor("HomeActivity", login::isFinishing);
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		MyApplication app = MyApplication.getInstance();
		// After a password login, MyApplication's token info must report login state 2.
		assertEquals(2, app.getTokenInfo().getData().getLoginState());
		assertEquals("13800000001", login.getSharedPreferences("USER", Context.MODE_PRIVATE).getString("name", ""));

		// Home keeps what the other screens read from the USER preferences
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
		// HomeActivity is built from the intent the login started, and these keys are expected
		// only after its setup has run.
		SharedPreferences user = home.getSharedPreferences("USER", Context.MODE_PRIVATE);
		assertEquals("20001", user.getString("oid", ""));
		assertEquals("20001", app.getKeTangId());
		assertEquals("10001", user.getString("YongHuId", ""));
		assertEquals("linxiao", user.getString("ruankoUserName", ""));
		// The screen width stored on MyApplication must be positive once Home is set up.
		assertTrue(MyApplication.width > 0);
	}

	@Test
	public void thePasswordGoesOverTls() throws Exception {
		logIn(login, "13800000001", "manager01");
		waitFor("HomeActivity", login::isFinishing);
		// The backend is asked which scheme the login path was requested over; it must be https so
		// the password is not sent in clear.
		assertEquals("https", Backend.schemeOf("/platform-api/user/v1/wduseraccount/login"));
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() throws Exception {
		logIn(login, "13800000001", "wrong999");
		waitFor("a toast", () -> ShadowToast.getLatestToast() != null);
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		// A refused login keeps the screen open and starts nothing.
		assertFalse(login.isFinishing());
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void emptyPhoneOrPasswordIsPromptedFor() {
		// Empty fields are rejected before any request, so the toast is read straight after the
		// click, with no waiting.
		logIn(login, "", "manager01");
		assertEquals(login.getString(R.string.input_phone), ShadowToast.getTextOfLatestToast());
		logIn(login, "13800000001", "");
		assertEquals(login.getString(R.string.input_pwd), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void wechatButtonSaysWechatIsMissing() {
		// No client app for wechat_ll is installed in the test environment, so the button only
		// shows the app_no_weixin toast.
		login.findViewById(R.id.wechat_ll).performClick();
		assertEquals(login.getString(R.string.app_no_weixin), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void forgotPasswordOpensItsScreen() {
		login.findViewById(R.id.login_text_forgetPwd).performClick();
		assertEquals(ForgetPwd1Activity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backTwiceAsksBeforeLeaving() {
		// The clock is moved on first so the first back press is not counted as close to an
		// earlier one; the second press, right after it, opens LoginOutDialog.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		login.dispatchKeyEvent(back);
		assertNull(ShadowDialog.getLatestDialog());
		login.dispatchKeyEvent(back);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof LoginOutDialog);
		assertTrue(dialog.isShowing());
		// loginout_linear_canel closes the dialog and leaves the login screen running.
		dialog.findViewById(R.id.loginout_linear_canel).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(login.isFinishing());
	}
}
