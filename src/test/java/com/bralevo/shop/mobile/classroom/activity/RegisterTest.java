/*
 * Checks registration flows against the backend that Screens sets up before each test. The tests
 * cover the two-step sign-up, where the phone and SMS code come first and the password second,
 * followed by a successful login. They also cover the refusal of an already registered phone, the
 * agreement link, and ZhuceActivity's links that leave the app. Robolectric records intents
 * instead of launching them, so each test reads the next started intent and builds the following
 * activity from it by hand.
 */
package com.bralevo.shop.mobile.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.type;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.activity.my.DealActivity;
import com.bralevo.shop.mobile.yd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
	/**
	 * The number the first test registers. The other tests don't use it.
	 */
	private static final String PHONE = "13900000009";

	@Before
	public void setUp() {
		Screens.backend();
	}

	@Test
	public void codeThenPasswordThenLogIn() throws Exception {
		RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(reg, R.id.register_edit_mobile, PHONE);
		reg.findViewById(R.id.register_linear_code).performClick();
		// Any toast shows that the code request got its answer. Backend.smsCode then reads the
		// code the backend issued for this phone.
		waitFor("the code answer", () -> ShadowToast.getLatestToast() != null);
		type(reg, R.id.register_edit_code, Backend.smsCode(PHONE));

		// the agreement must be ticked first
		reg.findViewById(R.id.register_linear_next).performClick();
		// Without the agreement ticked, tapping next only shows this toast and the screen stays
		// open.
		assertEquals("请阅读用户服务协议并同意", ShadowToast.getTextOfLatestToast());
		reg.findViewById(R.id.iv_agreeornot).performClick();
		reg.findViewById(R.id.register_linear_next).performClick();
		// The first step finishes its activity once the code is accepted, and only then is the
		// next intent available.
		waitFor("the password step", reg::isFinishing);
		Intent next = shadowOf(reg).getNextStartedActivity();
		assertEquals(Register2Activity.class.getName(), next.getComponent().getClassName());

		// Building from the captured intent passes on whatever extras the first step put in it.
		Register2Activity reg2 = Robolectric.buildActivity(Register2Activity.class, next).setup().get();
		type(reg2, R.id.register2_edit_pwd, "123456");
		reg2.findViewById(R.id.complete_reg_ll).performClick();
		// A password made only of digits is refused with this toast.
		assertEquals("密码必须是字母+数字组合", ShadowToast.getTextOfLatestToast());
		type(reg2, R.id.register2_edit_pwd, "study2026");
		reg2.findViewById(R.id.complete_reg_ll).performClick();
		waitFor("registration", reg2::isFinishing);

		// logInAndWait gives back the intent of the screen that follows login. HomeActivity shows
		// that the new account and password work.
		Intent home = LoginActivityTest.logInAndWait(PHONE, "study2026");
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
	}

	@Test
	public void aRegisteredPhoneGetsNoCode() throws Exception {
		RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(reg, R.id.register_edit_mobile, "13800000001");
		reg.findViewById(R.id.register_linear_code).performClick();
		waitFor("the code answer", () -> ShadowToast.getLatestToast() != null);
		// No code has been typed for this phone, so tapping next must show the toget_code toast,
		// leave the screen open and start nothing.
		reg.findViewById(R.id.register_linear_next).performClick();
		assertEquals(reg.getString(R.string.toget_code), ShadowToast.getTextOfLatestToast());
		assertFalse(reg.isFinishing());
		assertNull(shadowOf(reg).getNextStartedActivity());
	}

	@Test
	public void agreementLinkShowsTheAgreement() {
		RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		// The agreement link starts DealActivity. Its title shows which text is displayed.
		reg.findViewById(R.id.tv_deal).performClick();
		Intent next = shadowOf(reg).getNextStartedActivity();
		DealActivity deal = Robolectric.buildActivity(DealActivity.class, next).setup().get();
		assertEquals("用户服务协议", ((TextView) deal.findViewById(R.id.title_textView)).getText().toString());
	}

	@Test
	public void registerPageSendsToTheWebRegistration() {
		ZhuceActivity zhuce = Robolectric.buildActivity(ZhuceActivity.class).setup().get();
		// This link sends a VIEW intent to the web registration page.
		zhuce.findViewById(R.id.btn_link).performClick();
		Intent web = shadowOf(zhuce).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals(Uri.parse("http://register.example/web/register/"), web.getData());
		// The phone label dials the kf_tell number through a tel: URI.
		zhuce.findViewById(R.id.tv_phone).performClick();
		assertEquals(Uri.parse("tel:" + zhuce.getString(R.string.kf_tell)), shadowOf(zhuce).getNextStartedActivity().getData());
	}
}
