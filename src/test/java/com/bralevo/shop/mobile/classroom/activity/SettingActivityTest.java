/*
 * Checks the settings screen, giving each test its own teacher account so that credential changes
 * in one test don't affect another. Each test logs in, builds SettingActivity, opens a sub-screen
 * or taps an action, and then proves the result. It does this either by logging in again through
 * homeAfterLogIn or by reading the cache label, the files on disk and the USER preferences.
 */
package com.bralevo.shop.mobile.classroom.activity;

import static com.bralevo.shop.mobile.classroom.Screens.open;
import static com.bralevo.shop.mobile.classroom.Screens.tap;
import static com.bralevo.shop.mobile.classroom.Screens.type;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.activity.my.SetUpdatePhoneActivity;
import com.bralevo.shop.mobile.classroom.activity.my.SetUpdatePwdActivity;
import com.bralevo.shop.mobile.classroom.activity.my.SettingActivity;
import com.bralevo.shop.mobile.yd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	@Before
	public void setUp() {
		Screens.backend();
	}

	/**
	 * Logs in first so the app holds this user, then builds the settings screen for that user.
	 */
	private static SettingActivity settings(String phone, String pwd) throws Exception {
		LoginActivityTest.logInAndWait(phone, pwd);
		return Robolectric.buildActivity(SettingActivity.class).setup().get();
	}

	private static String homeAfterLogIn(String phone, String pwd) throws Exception {
		Intent next = LoginActivityTest.logInAndWait(phone, pwd);
		// A null intent means login led to no screen. The phone-change test relies on this for the
		// number that is no longer bound.
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void changePasswordThenLogInWithIt() throws Exception {
		SettingActivity settings = settings("13800000011", "teacher11");
		SetUpdatePwdActivity pwd = open(settings, settings.findViewById(R.id.modify_pwd_rl), SetUpdatePwdActivity.class);
		type(pwd, R.id.et_pwd, "teacher11");
		type(pwd, R.id.et_newpwd, "change11a");
		type(pwd, R.id.et_newpwd2, "change11a");
		tap(pwd.findViewById(R.id.update_pwd_submit));
		// The password screen finishes only after the backend accepts the change.
		waitFor("the change", pwd::isFinishing);
		assertEquals(pwd.getString(R.string.update_new_pwd_success), ShadowToast.getTextOfLatestToast());
		// The new password must open HomeActivity.
		assertEquals(HomeActivity.class.getName(), homeAfterLogIn("13800000011", "change11a"));
	}

	@Test
	public void changeBoundPhoneWithPasswordAndCodeThenLogInWithIt() throws Exception {
		SettingActivity settings = settings("13800000012", "teacher12");
		SetUpdatePhoneActivity phone = open(settings, settings.findViewById(R.id.modify_bangdingshouji_rl),
				SetUpdatePhoneActivity.class);
		type(phone, R.id.et_pwd, "teacher12");
		type(phone, R.id.et_newpwd, "13800000022");
		// Clears earlier toasts so that the wait below reacts only to the code toast.
		ShadowToast.reset();
		tap(phone.findViewById(R.id.register_text_code));
		waitFor("the code", () -> ShadowToast.getLatestToast() != null);
		assertEquals("验证码已发送至13800000022,请注意查收", ShadowToast.getTextOfLatestToast());
		// On this screen the et_newpwd2 field takes the SMS code sent to the new number.
		type(phone, R.id.et_newpwd2, Backend.smsCode("13800000022"));
		tap(phone.findViewById(R.id.update_pwd_submit));
		// peek leaves the intent in place, so the getNextStartedActivity call below still returns
		// it.
		waitFor("the login screen", () -> shadowOf(phone).peekNextStartedActivity() != null);
		assertEquals(LoginActivity.class.getName(), shadowOf(phone).getNextStartedActivity().getComponent().getClassName());
		assertEquals(HomeActivity.class.getName(), homeAfterLogIn("13800000022", "teacher12"));
		// After the change, the old number with the same password no longer logs in.
		assertNull(homeAfterLogIn("13800000012", "teacher12"));
	}

	@Test
	public void clearCacheThenLogOut() throws Exception {
		File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html");
		// A 2048-byte file in the cache directory makes sure the size label starts at something
		// other than 0B.
		Files.write(cached.toPath(), new byte[2048]);
		SettingActivity settings = settings("13800000013", "teacher13");
		TextView size = settings.findViewById(R.id.local_cache_tv);
		assertNotEquals("0B", size.getText().toString());
		tap(settings.findViewById(R.id.clear_local_cache_rl));
		assertEquals("缓存已清空", ShadowToast.getTextOfLatestToast());
		// The label updates during the tap itself, with no wait, and the file must be gone
		// afterwards.
		assertEquals("0B", size.getText().toString());
		assertFalse(cached.exists());

		tap(settings.findViewById(R.id.exit_ll));
		// Logging out needs the confirm dialog's OK button.
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.nifty_ok));
		waitFor("the login screen", settings::isFinishing);
		assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		// Logout leaves YongHuId in USER as an empty string instead of removing it, because a
		// missing key would give null here.
		assertEquals("", settings.getSharedPreferences("USER", Context.MODE_PRIVATE).getString("YongHuId", null));
	}
}
