/*
 * Tests the chat-group screens while logged in as a teacher: the group list and its chat intent,
 * and the group details screen. On the details screen the tests check members, message blocking,
 * clearing history and leaving a group. details() opens a group by id and waits until the progress
 * bar is hidden. confirm() taps a control and then the confirm button of the dialog it raises.
 * Results are checked in the chat SDK managers and in the stub backend's records.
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
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.communication_module.MessageActivityTest.NoCallBack;
import com.bralevo.shop.mobile.classroom.communication_module.activity.GroupsActivity;
import com.bralevo.shop.mobile.classroom.communication_module.activity.chat.GroupDetailsActivity;
import com.bralevo.shop.mobile.yd.R;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class GroupsTest {

	/** 陈默's details screen of this group, once its members are in. */
	private static GroupDetailsActivity details(String qunId) throws Exception {
		Screens.backend();
		Screens.logIn("13800000003", "teacher03");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupDetailsActivity.class).putExtra("groupId", qunId);
		GroupDetailsActivity screen = Robolectric.buildActivity(GroupDetailsActivity.class, intent).setup().get();
		waitFor("members", () -> !screen.findViewById(R.id.progressBar).isShown());
		return screen;
	}

	/** Taps the confirm button of the dialog that the view opens. */
	private static void confirm(View view) {
		tap(view);
		// btn_2 is taken to be the confirm button of the most recent dialog, so the tap on the
		// view must be what raised it.
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_2));
	}

	@Test
	public void groupsAreListedAndOpenTheirChat() throws Exception {
		Screens.backend();
		Screens.logIn("13800000003", "teacher03");
		GroupsActivity groups = Robolectric.buildActivity(GroupsActivity.class).setup().get();
		ListView list = groups.findViewById(R.id.list);
		// At least three groups are expected; the first three are checked by position below.
		waitFor("groups", () -> list.getCount() >= 3);
		// the team first, then the groups 陈默 made, then those he joined
		assertEquals("青禾教研组", text(list, 0, R.id.name).getText().toString());
		assertEquals("三年级家长群", text(list, 1, R.id.name).getText().toString());
		assertEquals("美术班家长群", text(list, 2, R.id.name).getText().toString());

		// Row 1 must open a chat with chatType 2 and that group's id. getIntExtra falls back to 0
		// when the extra is missing, so a missing type fails.
		shadowOf(list).performItemClick(1);
		Intent toChat = shadowOf(groups).getNextStartedActivity();
		assertEquals(2, toChat.getIntExtra("chatType", 0));
		assertEquals("91001", toChat.getStringExtra("groupId"));
	}

	@Test
	public void membersBlockingAndClearingTheHistory() throws Exception {
		// A group message is sent before the screen opens, so clearing the history has a message
		// to remove.
		EMMessage earlier = EMMessage.createSendMessage(EMMessage.Type.TXT);
		earlier.addBody(new TextMessageBody("下周美术课带水彩笔"));
		earlier.setChatType(EMMessage.ChatType.GroupChat);
		earlier.setReceipt("91002");
		EMChatManager.getInstance().sendMessage(earlier, new NoCallBack());
		GroupDetailsActivity screen = details("91002");

		// The group name is shown followed by the member count in brackets.
		assertEquals("美术班家长群(4人)", ((TextView) screen.findViewById(R.id.group_name)).getText().toString());
		GridView members = screen.findViewById(R.id.gridview);
		assertEquals(4, members.getCount());
		assertEquals("周宁", text(members, 3, R.id.tv_name).getText().toString());
		// Only the plain exit button is shown for this group, not the exit-and-delete one.
		assertTrue(screen.findViewById(R.id.btn_exit_grp).isShown());
		assertFalse(screen.findViewById(R.id.btn_exitdel_grp).isShown());

		confirm(screen.findViewById(R.id.rl_switch_block_groupmsg));
		waitFor("blocked", () -> screen.findViewById(R.id.iv_switch_block_groupmsg).isShown());
		// Besides the screen's switch icon, the blocked flag is checked on the group that the SDK
		// fetches from the server.
		assertTrue(EMGroupManager.getInstance().getGroupFromServer("91002").getMsgBlocked());

		confirm(screen.findViewById(R.id.clear_all_history));
		// No waitFor is used, so the conversation must already be empty once the confirm tap
		// returns.
		assertEquals(0, EMChatManager.getInstance().getConversation("91002").getMsgCount());
	}

	@Test
	public void leaveAGroup() throws Exception {
		GroupDetailsActivity screen = details("91003");
		confirm(screen.findViewById(R.id.btn_exit_grp));
		// Leaving closes the screen, and then the group's stored record must no longer contain the
		// user.
		waitFor("left", screen::isFinishing);
		assertFalse(Backend.record("chatGroups", "qunId", "91003").contains("chenmo"));
	}
}
