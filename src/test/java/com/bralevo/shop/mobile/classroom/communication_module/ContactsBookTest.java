/*
 * Tests the contacts tab of the message screen while logged in as a teacher. contacts() opens the
 * message screen with the "toContactsBook" extra, takes the page of its second fragment and waits
 * for the friends list. One test checks the letter headers and drives the side index with touch
 * events. The other taps a friend, follows the intents to the friend's detail and then to a chat.
 */
package com.bralevo.shop.mobile.classroom.communication_module;

import static com.bralevo.shop.mobile.classroom.Screens.tap;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static com.bralevo.shop.mobile.classroom.communication_module.MessageActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.communication_module.activity.FriendDetailActivity;
import com.bralevo.shop.mobile.classroom.communication_module.activity.MessageActivity;
import com.bralevo.shop.mobile.classroom.communication_module.activity.chat.ChatActivity_Yjj;
import com.bralevo.shop.mobile.classroom.communication_module.widget.SideBar;
import com.bralevo.shop.mobile.yd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactsBookTest {

	/** The contacts tab of the message screen of 陈默, once the friends are in. */
	private static View contacts(MessageActivity[] screen) throws Exception {
		Screens.backend();
		Screens.logIn("13800000003", "teacher03");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class).putExtra("toContactsBook", true);
		screen[0] = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
		// Fragment index 1 holds the contacts page.
		View page = screen[0].fragments.get(1).getView();
		ListView list = page.findViewById(R.id.listView);
		// Waits for at least five friends so that the rows checked below are loaded.
		waitFor("friends", () -> list.getCount() >= 5);
		return page;
	}

	@Test
	public void friendsAreListedByInitialWithTheSideIndex() throws Exception {
		View page = contacts(new MessageActivity[1]);
		ListView list = page.findViewById(R.id.listView);
		// A null letter means the header is hidden because the friend shares the previous row's
		// initial.
		String[][] rows = {{"C", "陈静"}, {"L", "李强"}, {null, "林晓"}, {"W", "王芳"}};
		for (int i = 0; i < rows.length; i++) {
			TextView letter = text(list, i, R.id.tv_lettter);
			assertEquals(rows[i][0] != null, letter.getVisibility() == View.VISIBLE);
			if (rows[i][0] != null) {
				assertEquals(rows[i][0], letter.getText().toString());
			}
			assertEquals(rows[i][1], text(list, i, R.id.tv_xingming).getText().toString());
		}

		// touching W on the side index shows W and selects 王芳's row
		SideBar side = page.findViewById(R.id.sidebar);
		assertEquals(View.VISIBLE, side.getVisibility());
		// The y coordinate falls in the middle of slot 22, counting from zero. For a height h and
		// n letters, y = h × 22.5 / n. The assertions below expect that slot to be W.
		float y = side.getHeight() * (22.5f / SideBar.letters.length);
		long now = SystemClock.uptimeMillis();
		// A press with x = 5 falls inside the bar, and the down event alone must already show the
		// letter and move the selection.
		side.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
		TextView shown = page.findViewById(R.id.tv_dialog);
		assertEquals("W", shown.getText().toString());
		assertEquals(View.VISIBLE, shown.getVisibility());
		// Position 3 is the W row from the table above.
		assertEquals(3, list.getSelectedItemPosition());
		side.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
		// Lifting the finger hides the letter overlay.
		assertFalse(shown.isShown());
	}

	@Test
	public void aFriendsDetailStartsAChat() throws Exception {
		MessageActivity[] screen = new MessageActivity[1];
		ListView list = contacts(screen).findViewById(R.id.listView);
		// The fourth row's friend must be passed to the detail screen as "yongHuMing".
		shadowOf(list).performItemClick(3);
		Intent toDetail = shadowOf(screen[0]).getNextStartedActivity();
		assertEquals("p74001", toDetail.getStringExtra("yongHuMing"));

		// The captured intent is reused to build the detail screen, so the test follows the real
		// navigation.
		FriendDetailActivity detail = Robolectric.buildActivity(FriendDetailActivity.class, toDetail).setup().get();
		TextView name = detail.findViewById(R.id.tv_name_parent);
		waitFor("王芳", () -> name.getText().length() > 0);
		assertEquals("王芳", name.getText().toString());
		assertEquals("13900074001", ((TextView) detail.findViewById(R.id.tv_phone_parent)).getText().toString());
		assertTrue(detail.findViewById(R.id.linearlayout_parent).isShown());
		assertTrue(detail.findViewById(R.id.title_add_newfriends).isShown());

		tap(detail.findViewById(R.id.send_message_parent));
		Intent toChat = shadowOf(detail).getNextStartedActivity();
		// The class name is compared because the intent only names its target and nothing is
		// started.
		assertEquals(ChatActivity_Yjj.class.getName(), toChat.getComponent().getClassName());
		assertEquals("p74001", toChat.getStringExtra("userId"));
		ChatActivity_Yjj chat = Robolectric.buildActivity(ChatActivity_Yjj.class, toChat).setup().get();
		assertEquals("王芳", ((TextView) chat.findViewById(R.id.title_textView)).getText().toString());
	}
}
