/*
 * Brings up the login screen under Robolectric, prints each visible text and input field in its
 * view tree, then draws the whole window into a bitmap and writes it out as a PNG.
 * Screens.backend() is called before the activity is built, and the drawing runs only after the
 * view tree has been printed.
 */
package com.bralevo.shop.mobile.classroom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): runs the launcher with the backend stand-in up, prints the texts the screen
 * shows and saves a screenshot as target/start-login.png. Not part of the test run (no "Test" in its name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Screens.backend();
		// setup() takes the activity through create, start and resume, and visible() attaches its
		// window so the decor view gets a real width and height; Bitmap.createBitmap below throws
		// if either is zero.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
		View decor = login.getWindow().getDecorView();
		System.out.println("== " + login.getClass().getSimpleName() + " shows:");
		print(decor);
		Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		// The class-level NATIVE graphics mode is what lets this draw real pixels into the bitmap.
		decor.draw(new Canvas(shot));
		// The path is relative to the working directory, and the target directory must already
		// exist or FileOutputStream throws.
		File png = new File("target/start-login.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// The quality argument of 100 has no effect for PNG, which is lossless.
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== screenshot: " + png.getAbsolutePath());
	}

	/**
	 * Walks the tree depth-first in child order. A view that is not VISIBLE is skipped together
	 * with its whole subtree, because the early return also skips the recursion. A TextView with
	 * empty text prints nothing, but its children are still visited.
	 */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// EditText extends TextView, so it must be tested first; it prints even when empty, as the
		// hint in brackets followed by a space.
		if (view instanceof EditText) {
			System.out.println("[" + ((EditText) view).getHint() + "] " + ((EditText) view).getText());
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
