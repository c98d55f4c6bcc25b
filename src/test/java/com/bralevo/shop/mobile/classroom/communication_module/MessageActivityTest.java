/*
 * Drives the messaging screens against the stubbed backend as a logged-in teacher. It first sends
 * one text through the chat SDK so a conversation exists, then opens the message list and finds
 * that conversation's row by chat account. Tapping the row leads into the chat screen, where a
 * typed reply is sent and checked both in the list and in the SDK's conversation. The text helper
 * inflates rows straight from the adapter, so it reads any position whether or not the list has
 * been laid out.
 */
package com.bralevo.shop.mobile.classroom.communication_module;

import static com.bralevo.shop.mobile.classroom.Screens.tap;
import static com.bralevo.shop.mobile.classroom.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.Screens;
import com.bralevo.shop.mobile.classroom.communication_module.activity.MessageActivity;
import com.bralevo.shop.mobile.classroom.communication_module.activity.chat.ChatActivity_Yjj;
import com.bralevo.shop.mobile.yd.R;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

	/** The row at this position, laid out by the list. */
	static TextView text(AdapterView<?> list, int position, int id) {
		// A null convertView makes the adapter inflate a fresh row on every call, so reading
		// several positions never reuses one view; the position goes to the adapter unchecked.
		return (TextView) list.getAdapter().getView(position, null, list).findViewById(id);
	}

	@Test
	public void aConversationOpensTheChatWhereASentTextShowsUp() throws Exception {
		Screens.backend();
		Screens.logIn("13800000003", "teacher03");
		// this device talked with 李强 (chat account p74002) before
		EMMessage earlier = EMMessage.createSendMessage(EMMessage.Type.TXT);
		earlier.addBody(new TextMessageBody("周六的课改到下午"));
		earlier.setReceipt("p74002");
		// The message is handed to the chat manager before MessageActivity is built, so the
		// conversation list already holds this conversation when the screen loads it.
		EMChatManager.getInstance().sendMessage(earlier, new NoCallBack());

		MessageActivity messages = Robolectric.buildActivity(MessageActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)).setup().get();
		// The conversations are the first entry of the activity's fragments list, read through its
		// field.
		ListView conversations = messages.fragments.get(0).getView().findViewById(R.id.listView);
		waitFor("conversations", () -> conversations.getCount() > 0);
		int row = -1;
		for (int i = 0; i < conversations.getCount(); i++) {
			// A row's name label shows the chat account, not a display name; the loop keeps the
			// last matching position.
			if ("p74002".equals(text(conversations, i, R.id.tv_name).getText().toString())) {
				row = i;
			}
		}
		assertEquals("周六的课改到下午", text(conversations, row, R.id.tv_last_message).getText().toString());

		// Clicking the row makes MessageActivity start the chat, which the shadow records instead
		// of launching; the account travels in the "userId" extra.
		shadowOf(conversations).performItemClick(row);
		Intent toChat = shadowOf(messages).getNextStartedActivity();
		assertEquals("p74002", toChat.getStringExtra("userId"));
		// Building the chat from the captured intent gives it exactly the extras the list sent.
		ChatActivity_Yjj chat = Robolectric.buildActivity(ChatActivity_Yjj.class, toChat).setup().get();
		ListView list = chat.findViewById(R.id.list);
		// The seeded message is the last row, at before - 1, and a successful send appends one row
		// at index before.
		int before = list.getCount();
		assertEquals("周六的课改到下午", text(list, before - 1, R.id.tv_chatcontent).getText().toString());
		Screens.type(chat, R.id.et_sendmessage, "好的，收到");
		tap(chat.findViewById(R.id.btn_send));
		assertEquals(before + 1, list.getCount());
		assertEquals("好的，收到", text(list, before, R.id.tv_chatcontent).getText().toString());
		// The conversation's newest message is sent from the logged-in teacher's chat account, so
		// the reply reached the SDK and was not only drawn on screen.
		assertEquals("chenmo", EMChatManager.getInstance().getConversation("p74002").getLastMessage().getFrom());
	}

	/** A send whose outcome nobody waits for. */
	static class NoCallBack implements EMCallBack {
		@Override
		public void onSuccess() {
		}

		@Override
		public void onError(int code, String message) {
		}

		@Override
		public void onProgress(int progress, String status) {
		}
	}
}
