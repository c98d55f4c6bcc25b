/*
 * Covers WeChat sign-in through WXEntryActivity against the stub backend. signIn builds the
 * callback WeChat would send, with an auth code the backend issues for an openid, waits for the
 * entry screen to finish and returns the screen it started. A bound openid goes straight to home,
 * a new one binds a phone by SMS code first, and a cancelled sign-in starts nothing.
 */
package com.bralevo.shop.mobile.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.type;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.yd.R;
import com.bralevo.shop.mobile.yd.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

	@Before
	public void setUp() {
		// Only the backend is set up; each test logs in through WeChat itself.
		Screens.backend();
	}

	/** WeChat's callback after the user allowed the sign-in; returns the screen it opened. */
	private static Intent signIn(String openid) throws Exception {
		// ERR_OK together with an auth code is the callback for a sign-in the user allowed.
		Intent callback = new Intent()
				.putExtra(WXAPIFactory.EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK)
				.putExtra(WXAPIFactory.EXTRA_AUTH_CODE, Backend.wechatAuthCode(openid));
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, callback).setup().get();
		// The entry screen finishes once the backend has answered the auth code.
		waitFor("the sign-in", entry::isFinishing);
		return shadowOf(entry).getNextStartedActivity();
	}

	@Test
	public void boundAccountOpensHome() throws Exception {
		Intent next = signIn("oWx_teacher_zhouning");
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		// The token now belongs to user 10002, the account bound to this openid.
		assertEquals("10002", MyApplication.getInstance().getTokenInfo().getData().getYongHuId());
	}

	@Test
	public void newAccountBindsAPhoneThenOpensHome() throws Exception {
		Intent next = signIn("oWx_guest_chenmo");
		// An openid with no account goes to phone binding and carries the openid along.
		assertEquals(BangdingPhoneActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("oWx_guest_chenmo", next.getStringExtra("openid"));

		BangdingPhoneActivity bind = Robolectric.buildActivity(BangdingPhoneActivity.class, next).setup().get();
		type(bind, R.id.phone_edt, "13800000003");
		bind.findViewById(R.id.huoqu_code_ll).performClick();
		// Any toast counts as the code having been sent; the code itself is then read from the
		// backend.
		waitFor("the code", () -> ShadowToast.getLatestToast() != null);
		type(bind, R.id.code_edt, Backend.smsCode("13800000003"));
		bind.findViewById(R.id.submit_ll).performClick();
		waitFor("HomeActivity", bind::isFinishing);
		assertEquals(HomeActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
		assertEquals("10003", MyApplication.getInstance().getTokenInfo().getData().getYongHuId());
		// The account record for the bound phone now holds the openid.
		assertTrue(Backend.record("accounts", "phone", "13800000003").contains("oWx_guest_chenmo"));
	}

	@Test
	public void cancelledSignInJustCloses() {
		Intent callback = new Intent().putExtra(WXAPIFactory.EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, callback).setup().get();
		// A cancelled callback finishes during setup, so no wait is needed.
		assertTrue(entry.isFinishing());
		// Nothing is started after a cancel.
		assertEquals(null, shadowOf(entry).getNextStartedActivity());
	}
}
