/*
 * Robolectric test that the app starts: once the test application has been created, it checks the
 * static channel and version fields and the http client. It then builds LoginActivity through
 * setup and checks that the login button is shown and the mobile field is an EditText.
 */
package com.bralevo.shop.mobile.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.bralevo.shop.mobile.classroom.activity.LoginActivity;
import com.bralevo.shop.mobile.yd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

	@Test
	public void programStartsAtTheLoginForm() {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		// onCreate ran whole: the channel comes from the manifest's meta-data, the version from the package
		assertEquals("HW", MyApplication.quDaoId);
		assertEquals("1.2.1", MyApplication.versionName);
		assertNotNull(app.http);
		// setup takes the activity through create, start and resume and makes it visible, which
		// isShown needs.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertTrue(login.findViewById(R.id.login_btn).isShown());
		assertTrue(login.findViewById(R.id.login_edit_mobile) instanceof EditText);
	}
}
