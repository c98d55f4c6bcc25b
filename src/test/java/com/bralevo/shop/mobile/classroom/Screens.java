package com.bralevo.shop.mobile.classroom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.activity.HomeActivity;
import com.bralevo.shop.mobile.classroom.activity.LoginActivity;
import com.bralevo.shop.mobile.yd.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import de.greenrobot.event.EventBus;

import stubs.server.Backend;

/** Test helpers: the backend stand-in, and a bounded wait that runs the main looper while HTTP answers come in. */
public final class Screens {
	private Screens() {
	}

	public static void backend() {
		Backend.start();
		freshEventBus();
	}

	/**
	 * Screens of earlier tests are never destroyed, so they stay subscribed to EventBus's default bus and would
	 * answer this test's events: each test starts with a new default bus, as a new app process would.
	 */
	private static void freshEventBus() {
		try {
			Field bus = EventBus.class.getDeclaredField("defaultInstance");
			bus.setAccessible(true);
			bus.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Types the text into the screen's field. */
	public static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** Taps the view and runs the main looper (ButterKnife's listeners let one click through until the looper runs). */
	public static void tap(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the view and starts the screen it opens, which must be of this type. */
	public static <T extends Activity> T open(Activity from, View view, Class<T> type) {
		tap(view);
		Intent next = shadowOf(from).getNextStartedActivity();
		Assert.assertEquals(type.getName(), next == null ? null : next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}

	/** The first record of a kind that the stand-in stores (a seed key) whose field has this value, or null. */
	public static JsonObject stored(String kind, String field, String value) {
		String json = Backend.record(kind, field, value);
		return json == null ? null : new JsonParser().parse(json).getAsJsonObject();
	}

	/** Types the six digits into the wallet's pay-password dialog that is showing (it sends them by itself). */
	public static void payPassword(String pwd) {
		((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.psw_input)).setText(pwd);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The view under root that shows exactly this text, or null. */
	public static View shown(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = shown(((ViewGroup) root).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The row of the list (its child view) that shows this text, or null. */
	public static View row(ViewGroup list, String text) {
		View v = shown(list, text);
		while (v != null && v.getParent() != list) {
			v = (View) v.getParent();
		}
		return v;
	}

	/** Idles the main looper until the condition holds; fails after ten seconds. */
	public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
		long end = System.nanoTime() + 10_000_000_000L;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.nanoTime() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			Thread.sleep(20);
		}
	}

	/**
	 * Waits until Picasso has put a picture in the view, other than the layout's default_image. Picasso hands its
	 * pictures to the screen in batches 200 ms apart, so the clock is moved on while waiting.
	 */
	public static void waitForPicture(String what, ImageView view) throws Exception {
		Drawable.ConstantState none = view.getResources().getDrawable(R.drawable.default_image).getConstantState();
		waitFor(what, () -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			return view.getDrawable() != null && view.getDrawable().getConstantState() != none;
		});
	}

	/** Logs in on the login screen and opens the home screen it starts, which keeps the user (USER preferences, chat account). */
	public static HomeActivity logIn(String phone, String pwd) throws Exception {
		final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.login_edit_mobile, phone);
		type(login, R.id.login_edit_pwd, pwd);
		login.findViewById(R.id.login_btn).performClick();
		waitFor("login", login::isFinishing);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
		// lets the home page's own requests come back before the test goes on
		for (int i = 0; i < 25; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		return home;
	}

	/** Waits for the device's position that the home screen takes after a login (MyApplication.getMyLocation). */
	public static void locateDevice() throws Exception {
		waitFor("the device's position", () -> MyApplication.getInstance().getMyLocation() != null);
	}
}
