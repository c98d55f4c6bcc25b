/*
 * Loads the stored messages of one conversation into a list and sends new text messages through
 * the Easemob chat SDK. onCreate works out the conversation id from the intent, then refresh
 * copies every message of that conversation into the shared messages list that MessageAdapter
 * reads. A send builds a text message, and the SDK callback moves back to the UI thread to clear
 * the input and call refresh again, so a sent message shows only after the SDK reports success.
 * Each row's alignment comes from comparing the message sender with the SDK's current user.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.yd.R;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面：显示与一个用户（chatType 1，userId / yongHuId）或一个群（chatType 2，groupId）的会话，
 * 并发送文字消息。标题取 TeacherName / xianShiMing，都没有时显示对方 id。
 */
public class ChatActivity_Yjj extends UIFragmentActivity {
    /**
     * Values of the "chatType" extra; any value other than CHATTYPE_GROUP is handled as a single
     * chat.
     */
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;

    private ListView listView;
    private EditText et_sendmessage;
    private Button btn_send;

    private int chatType;
    /** 会话对方：单聊为对方的聊天用户名，群聊为群 id */
    private String toChatUsername;
    /**
     * MessageAdapter reads this final list. refresh empties and refills it in place, so the
     * adapter always holds the same reference.
     */
    private final List<EMMessage> messages = new ArrayList<>();
    private MessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_yjj);
        // title_textView and left_button are inherited fields, filled here from this layout.
        title_textView = (TextView) findViewById(R.id.title_textView);
        left_button = (Button) findViewById(R.id.left_button);
        listView = (ListView) findViewById(R.id.list);
        et_sendmessage = (EditText) findViewById(R.id.et_sendmessage);
        btn_send = (Button) findViewById(R.id.btn_send);

        Intent intent = getIntent();
        // A missing extra means single chat.
        chatType = intent.getIntExtra("chatType", CHATTYPE_SINGLE);
        if (chatType == CHATTYPE_GROUP) {
            toChatUsername = intent.getStringExtra("groupId");
        } else {
            // userId takes priority, and yongHuId is read only when userId is null or empty. If
            // both are missing, toChatUsername stays null and refresh shows no messages.
            toChatUsername = intent.getStringExtra("userId");
            if (TextUtils.isEmpty(toChatUsername)) {
                toChatUsername = intent.getStringExtra("yongHuId");
            }
        }
        String name = intent.getStringExtra("TeacherName");
        if (TextUtils.isEmpty(name)) {
            name = intent.getStringExtra("xianShiMing");
        }
        // Example: with no TeacherName and no xianShiMing but userId "u1", the title reads u1.
        title_textView.setText(TextUtils.isEmpty(name) ? toChatUsername : name);

        left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et_sendmessage.getText().toString();
                // Input made only of whitespace is ignored, but any other text is sent as typed,
                // without trimming.
                if (TextUtils.isEmpty(content.trim())) {
                    return;
                }
                sendText(content);
            }
        });
        // This call has to come after setAdapter, because refresh notifies the adapter.
        refresh();
    }

    /**
     * 发送文字消息，成功后清空输入框并刷新会话
     */
    private void sendText(String content) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.addBody(new TextMessageBody(content));
        // Only group chats set a chat type; single chats keep the SDK's default type.
        if (chatType == CHATTYPE_GROUP) {
            // 群聊消息
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        // setReceipt sets the recipient, which is the group id when this is a group chat.
        message.setReceipt(toChatUsername);
        EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
            @Override
            public void onSuccess() {
                // runOnUiThread moves the view updates to the main thread, whatever thread the
                // callback runs on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        et_sendmessage.setText("");
                        refresh();
                    }
                });
            }

            @Override
            public void onError(int code, final String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The input is left as it was after a failure, so the same text can be
                        // sent again.
                        showToast("发送失败：" + error);
                    }
                });
            }

            // Progress reports are ignored.
            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * 从会话重新读取消息并滚到最后一条
     */
    private void refresh() {
        // The list is cleared before the id check, so an empty id leaves the list empty.
        messages.clear();
        if (!TextUtils.isEmpty(toChatUsername)) {
            messages.addAll(EMChatManager.getInstance().getConversation(toChatUsername).getAllMessages());
        }
        adapter.notifyDataSetChanged();
        // Scrolls to the newest message, which is the last one in the list.
        listView.setSelection(messages.size() - 1);
    }

    /**
     * Holds no data of its own; every call reads the activity's messages list.
     */
    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are inflated once and then reused through convertView. Each call sets the
                // text, gravity and background again, so a reused row shows nothing of its
                // previous message.
                convertView = LayoutInflater.from(ChatActivity_Yjj.this).inflate(R.layout.item_chat_text, parent, false);
            }
            EMMessage message = getItem(position);
            TextView tv_chatcontent = (TextView) convertView.findViewById(R.id.tv_chatcontent);
            tv_chatcontent.setText(message.getBody().getMessage());
            // 对方发来的靠左，自己发出的靠右
            String from = message.getFrom();
            // A null sender counts as a message from this user, so that row is aligned to the
            // right.
            boolean received = from != null && !from.equals(EMChatManager.getInstance().getCurrentUser());
            ((LinearLayout) convertView).setGravity(received ? Gravity.LEFT : Gravity.RIGHT);
            tv_chatcontent.setBackgroundResource(received ? R.color.white : R.color.chat_send_bg);
            return convertView;
        }
    }
}
