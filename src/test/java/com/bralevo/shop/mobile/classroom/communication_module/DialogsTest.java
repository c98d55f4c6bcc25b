/*
 * Tests the two dialog classes on a bare Activity: each dialog is shown, its message and button
 * text are set, and a button is tapped. The tests then check which listeners ran and whether the
 * dialog closed.
 */
package com.bralevo.shop.mobile.classroom.communication_module;

import static com.bralevo.shop.mobile.classroom.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.communication_module.bean.OneButtonDialog;
import com.bralevo.shop.mobile.classroom.communication_module.bean.SimpleDialog;
import com.bralevo.shop.mobile.yd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

	@Test
	public void oneButtonDialogShowsItsMessageAndAnswersItsButton() {
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		List<String> answers = new ArrayList<>();
		OneButtonDialog dialog = new OneButtonDialog(screen, R.style.auth_dialog);
		dialog.setOnOKClickListener(() -> answers.add("ok"));
		dialog.show();
		// The title and button text are set after show(), and the message view must still reflect
		// them.
		dialog.setTitle("您已成功删除好友！");
		dialog.setYes_bind("好的");
		assertEquals("您已成功删除好友！", ((TextView) dialog.findViewById(R.id.tv_tishiyu)).getText().toString());
		tap(dialog.findViewById(R.id.yes_bind));
		// The OK listener must run exactly once, and the tap must also dismiss the dialog.
		assertEquals("[ok]", answers.toString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void simpleDialogShowsItsMessageAndAnswersEachButton() {
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		List<String> answers = new ArrayList<>();
		SimpleDialog dialog = new SimpleDialog(screen, R.style.auth_dialog, "确定要删除此好友吗？");
		dialog.setOnOKClickListener(() -> answers.add("yes"));
		dialog.setOnNOClickListener(() -> answers.add("no"));
		dialog.show();
		dialog.setNoText("我意已决");
		assertEquals("确定要删除此好友吗？", ((TextView) dialog.findViewById(R.id.tv_tishiyu)).getText().toString());
		assertEquals("我意已决", ((TextView) dialog.findViewById(R.id.no_bind)).getText().toString());
		tap(dialog.findViewById(R.id.no_bind));
		assertFalse(dialog.isShowing());
		// The dialog is shown again after "no" dismissed it, so that "yes" can be tapped.
		dialog.show();
		tap(dialog.findViewById(R.id.yes_bind));
		// Both listeners must run once each, in the order their buttons were tapped.
		assertEquals("[no, yes]", answers.toString());
	}
}
