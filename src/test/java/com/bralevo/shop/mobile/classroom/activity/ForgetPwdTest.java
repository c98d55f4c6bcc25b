/*
 * Tests the two-step password reset with the stub backend. The first step asks for an SMS code and
 * checks it. The second sets a password that must match its repeat and mix letters with digits.
 * The main test runs both steps on the intent each step starts, then logs in with the new
 * password. The other tests cover a wrong code and the local password checks.
 */
package com.bralevo.shop.mobile.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.type;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.yd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {
	/**
	 * This account is only used by the full reset, which changes its stored password.
	 */
	private static final String PHONE = "13800000004";

	@Before
	public void setUp() {
		// Resetting the backend before each test restores the seeded passwords and codes.
		Screens.backend();
	}

	/** Asks for a code on the first step; returns the screen. */
	private static ForgetPwd1Activity askCode(String phone) throws Exception {
		ForgetPwd1Activity step1 = Robolectric.buildActivity(ForgetPwd1Activity.class).setup().get();
		type(step1, R.id.forgetPwd_edit_mobile, phone);
		step1.findViewById(R.id.forgetPwd_linear_code).performClick();
		// The code is requested over the network, so the helper waits for the toast that answers
		// it.
		waitFor("the code answer", () -> ShadowToast.getLatestToast() != null);
		return step1;
	}

	@Test
	public void codeThenNewPasswordThenLogInWithIt() throws Exception {
		ForgetPwd1Activity step1 = askCode(PHONE);
		assertEquals("验证码已发送至" + PHONE, ShadowToast.getTextOfLatestToast());
		// Backend.smsCode returns the code the stub issued for this phone, as a user would read it
		// from the SMS.
		type(step1, R.id.forgetPwd_edit_code, Backend.smsCode(PHONE));
		step1.findViewById(R.id.forgetPwd_linear_next).performClick();
		// The first step finishes once the code is accepted, and the intent it started is used to
		// build the second step.
		waitFor("the second step", step1::isFinishing);
		Intent next = shadowOf(step1).getNextStartedActivity();
		assertEquals(ForgetPwd2Activity.class.getName(), next.getComponent().getClassName());

		ForgetPwd2Activity step2 = Robolectric.buildActivity(ForgetPwd2Activity.class, next).setup().get();
		type(step2, R.id.forgetPwd2_edit_pwd, "renew2026");
		type(step2, R.id.forgetPwd2_edit_pwd2, "renew2026");
		step2.findViewById(R.id.forgetPwd2_linear_next).performClick();
		waitFor("back to login", step2::isFinishing);
		assertEquals(step2.getString(R.string.update_new_pwd_success), ShadowToast.getTextOfLatestToast());

		// Logging in with the new password and landing on HomeActivity proves the reset was
		// stored.
		Intent home = LoginActivityTest.logInAndWait(PHONE, "renew2026");
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
	}

	@Test
	public void wrongCodeStaysOnTheFirstStep() throws Exception {
		ForgetPwd1Activity step1 = askCode("13800000003");
		String code = Backend.smsCode("13800000003");
		// Picks a code sure to differ from the one issued: "111111" if that code happens to be
		// "000000", otherwise "000000".
		type(step1, R.id.forgetPwd_edit_code, code.equals("000000") ? "111111" : "000000");
		// Clears the toast of the code request, so the wait below stops only on the answer to the
		// check.
		ShadowToast.reset();
		step1.findViewById(R.id.forgetPwd_linear_next).performClick();
		waitFor("the check answer", () -> ShadowToast.getLatestToast() != null);
		assertFalse(step1.isFinishing());
		assertNull(shadowOf(step1).getNextStartedActivity());
	}

	@Test
	public void newPasswordsMustMatchAndMixLettersAndDigits() {
		// The second step is opened directly with the "phone" extra, skipping the code step.
		Intent intent = new Intent().putExtra("phone", PHONE);
		ForgetPwd2Activity step2 = Robolectric.buildActivity(ForgetPwd2Activity.class, intent).setup().get();
		type(step2, R.id.forgetPwd2_edit_pwd, "abc12345");
		type(step2, R.id.forgetPwd2_edit_pwd2, "abc12346");
		step2.findViewById(R.id.forgetPwd2_linear_next).performClick();
		// The toast is read right after the click without waiting, so these two checks are
		// expected to run locally before any request.
		assertEquals("两次输入的密码不一致！", ShadowToast.getTextOfLatestToast());
		// The underscore makes the password fail the letters-and-digits rule even though both
		// entries match.
		type(step2, R.id.forgetPwd2_edit_pwd, "abc_12345");
		type(step2, R.id.forgetPwd2_edit_pwd2, "abc_12345");
		step2.findViewById(R.id.forgetPwd2_linear_next).performClick();
		assertEquals("密码请输入字母和数字组合", ShadowToast.getTextOfLatestToast());
		assertFalse(step2.isFinishing());
	}
}
