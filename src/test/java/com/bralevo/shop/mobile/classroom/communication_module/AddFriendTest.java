/*
 * Tests the add-friend screens while logged in as a teacher: finding a user by phone number and
 * sending a request, the length limit of the request text, listing the device's contacts with
 * their friend status, and inviting a contact found by number. A fake contacts provider stands in
 * for the address book. start() prepares the backend, logs in and registers that provider before
 * building the activity. Sent requests are checked against the stub backend's stored records,
 * which come back as JSON text.
 */
package com.bralevo.shop.mobile.classroom.communication_module;

import static com.bralevo.shop.mobile.classroom.Screens.open;
import static com.bralevo.shop.mobile.classroom.Screens.tap;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static com.bralevo.shop.mobile.classroom.communication_module.MessageActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.communication_module.activity.AddFriendActivity;
import com.bralevo.shop.mobile.classroom.communication_module.activity.AskVerifyActivity;
import com.bralevo.shop.mobile.classroom.communication_module.activity.AskVerify_phoneActivity;
import com.bralevo.shop.mobile.classroom.communication_module.activity.PhoneCantactsActivity;
import com.bralevo.shop.mobile.classroom.communication_module.activity.SearchPhoneActivity;
import com.bralevo.shop.mobile.yd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class AddFriendTest {

	/** The device's address book: 王芳 (a friend), 孙燕 (uses the app), 张老师 (does not). */
	public static class Contacts extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			// The cursor takes the caller's projection, but each row has exactly two values, name
			// then number. MatrixCursor.addRow throws IllegalArgumentException when the projection
			// has a different column count.
			MatrixCursor c = new MatrixCursor(projection);
			// The numbers are written with spaces, a +86 prefix and dashes; the contacts test
			// expects them shown as bare digits, so the prefix and separators must be stripped.
			c.addRow(new Object[]{"王芳", "139 0007 4001"});
			c.addRow(new Object[]{"孙燕", "+86 13900074008"});
			c.addRow(new Object[]{"张老师", "137-0000-1111"});
			return c;
		}

		@Override
		public String getType(Uri uri) {
			// Only query is used by the screens under test, so the other provider operations do
			// nothing.
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private static <T extends Activity> T start(Class<T> type) throws Exception {
		Screens.backend();
		Screens.logIn("13800000003", "teacher03");
		// Registering under ContactsContract.AUTHORITY sends contact queries from the app to the
		// fake provider above.
		ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new Contacts());
		return Robolectric.buildActivity(type).setup().get();
	}

	/** Searches 13900074006 on the add-friend screen and taps 添加: the request screen. */
	private static AskVerifyActivity askVerify() throws Exception {
		AddFriendActivity add = start(AddFriendActivity.class);
		Screens.type(add, R.id.et_phone_search, "13900074006");
		// The search entry for a new friend has to be visible once a number is typed; tapping it
		// starts the server search.
		assertTrue(add.findViewById(R.id.search_new_friend).isShown());
		tap(add.findViewById(R.id.search_new_friend));
		ListView found = add.findViewById(R.id.listView);
		waitFor("the user", () -> found.getCount() == 1);
		assertEquals("13900074006", text(found, 0, R.id.name).getText().toString());

		View row = found.getAdapter().getView(0, null, found);
		// Tapping the row's add button has to open the request screen, which is returned to the
		// caller.
		return open(add, row.findViewById(R.id.add), AskVerifyActivity.class);
	}

	@Test
	public void findAUserByPhoneAndSendAFriendRequest() throws Exception {
		AskVerifyActivity verify = askVerify();
		// The request text starts with a default line before the user edits it.
		assertEquals("我是青禾教育艺术培训中心", ((TextView) verify.findViewById(R.id.content_edit)).getText().toString());
		Screens.type(verify, R.id.content_edit, "我是陈默老师");
		tap(verify.findViewById(R.id.send_content_add_newfriend));
		waitFor("the request", verify::isFinishing);
		String request = Backend.record("chatFriendRequests", "beiShenQingRen", "p74006");
		// The record is passed as the failure message, so a mismatch shows the whole stored
		// request.
		assertTrue(request, request.contains("\"shenQingRen\":\"chenmo\"") && request.contains("我是陈默老师"));
	}

	@Test
	public void typingInsideAFullRequestMessageKeepsTheMessage() throws Exception {
		AskVerifyActivity verify = askVerify();
		EditText message = verify.findViewById(R.id.content_edit);
		// Types a message that fills the field to its limit.
		Screens.type(verify, R.id.content_edit, "我是青禾教育艺术培训中心的陈默老师，你好");
		message.setSelection(5);
		// Inserting one more character in the middle must be rejected as a whole; the assertion
		// confirms the tail is not dropped to make room.
		message.getText().insert(5, "好");
		assertEquals("我是青禾教育艺术培训中心的陈默老师，你好", message.getText().toString());
	}

	@Test
	public void phoneContactsShowWhoIsAFriend() throws Exception {
		PhoneCantactsActivity phone = start(PhoneCantactsActivity.class);
		ListView list = phone.findViewById(R.id.listView);
		waitFor("contacts", () -> list.getCount() == 3);
		// Each row holds name, normalised number and button label. The expected order differs from
		// the provider's row order, so the screen reorders contacts.
		String[][] rows = {{"孙燕", "13900074008", "添加"}, {"王芳", "13900074001", "已添加"}, {"张老师", "13700001111", "添加"}};
		for (int i = 0; i < rows.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.tv_xianshiming)).getText().toString());
			assertEquals(rows[i][1], ((TextView) row.findViewById(R.id.tv_neiRong)).getText().toString());
			// 添加 is read from the accept button; any other label is read from the already-added
			// text view.
			TextView shown = row.findViewById(rows[i][2].equals("添加") ? R.id.btn_jieshou : R.id.tv_yitianjia);
			assertEquals(View.VISIBLE, shown.getVisibility());
			assertEquals(rows[i][2], shown.getText().toString());
		}
	}

	@Test
	public void searchAPhoneContactAndInviteThem() throws Exception {
		SearchPhoneActivity search = start(SearchPhoneActivity.class);
		Screens.type(search, R.id.et_phone_search, "13900074008");
		ListView list = search.findViewById(R.id.listView);
		// Enter searches once the address book is read
		waitFor("the contact", () -> {
			// The toast is cleared before each press, so only a toast raised by this press counts
			// as a failure.
			ShadowToast.reset();
			search.findViewById(R.id.et_phone_search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
			// Idling the main looper runs the work queued by the Enter key before the toast is
			// checked.
			shadowOf(Looper.getMainLooper()).idle();
			return ShadowToast.getLatestToast() == null;
		});
		waitFor("孙燕", () -> list.getCount() == 1);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("孙燕", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

		AskVerify_phoneActivity verify = open(search, row.findViewById(R.id.btn_add), AskVerify_phoneActivity.class);
		assertEquals("我是陈默", ((TextView) verify.findViewById(R.id.et_verify_content)).getText().toString());
		tap(verify.findViewById(R.id.fl_right));
		// Polls until the latest dialog is the confirmation that has a content text view.
		waitFor("sent", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
		TextView sent = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
		assertEquals("好友请求已发送", sent.getText().toString());
		// Advances the main looper's clock by two seconds so the screen's delayed close can run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(verify.isFinishing());
		// The result intent must carry the invited number under "shouJiHaoMa".
		assertEquals("13900074008", shadowOf(verify).getResultIntent().getStringExtra("shouJiHaoMa"));
		assertTrue(Backend.record("chatFriendRequests", "beiShenQingRen", "p74008").contains("\"shenQingRen\":\"chenmo\""));
	}
}
