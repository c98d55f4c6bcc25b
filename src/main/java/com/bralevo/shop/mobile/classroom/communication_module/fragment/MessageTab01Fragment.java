/*
 * Shows the chat conversations stored on this device as a list, with the most recent one on top,
 * and opens the chat screen when a row is tapped. Each time the fragment resumes, refresh() pulls
 * every conversation from the chat SDK, sorts it by the time of its last message and tells the
 * adapter to redraw. The adapter and the click listener both read the shared conversations list by
 * position, so that list is the single source of what the rows show.
 */
package com.bralevo.shop.mobile.classroom.communication_module.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.communication_module.activity.chat.ChatActivity_Yjj;
import com.bralevo.shop.mobile.classroom.fragment.FragmentLin;
import com.bralevo.shop.mobile.yd.R;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 消息页：本机的会话列表（最新的在上），点一条进入聊天
 */
public class MessageTab01Fragment extends FragmentLin {

    private ListView listView;
    private TextView tv_no_message;
    /**
     * Backing list for the adapter and the click handler. Positions index straight into it, so it
     * is only changed inside refresh(), which calls notifyDataSetChanged() right after.
     */
    private final List<EMConversation> conversations = new ArrayList<>();
    private ConversationAdapter adapter;

    @Override
    protected int layoutResId() {
        return R.layout.fragment_message_tab01;
    }

    @Override
    protected void initView() {
        listView = (ListView) layout.findViewById(R.id.listView);
        tv_no_message = (TextView) layout.findViewById(R.id.tv_no_message);
        adapter = new ConversationAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ListView has no header views, so the clicked position is also the index in
                // conversations.
                EMConversation conversation = conversations.get(position);
                Intent intent = new Intent(mContext, ChatActivity_Yjj.class);
                // A group conversation opens the chat in group mode and passes its user name as
                // the groupId. Otherwise only userId is set, and ChatActivity_Yjj uses its own
                // default chat type.
                if (conversation.isGroup()) {
                    // 群聊
                    intent.putExtra("chatType", ChatActivity_Yjj.CHATTYPE_GROUP);
                    intent.putExtra("groupId", conversation.getUserName());
                } else {
                    intent.putExtra("userId", conversation.getUserName());
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从聊天页回来时刷新
        refresh();
    }

    private void refresh() {
        conversations.clear();
        // The list is rebuilt from scratch on each call, so conversations that were deleted
        // elsewhere drop out and new ones appear.
        conversations.addAll(EMChatManager.getInstance().getAllConversations().values());
        Collections.sort(conversations, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation c1, EMConversation c2) {
                // The arguments are swapped to sort newest first. If c1's last message is at 1000
                // and c2's is at 2000, the result is positive, so c2 is placed first.
                // Conversations with no messages count as 0 and sink to the bottom.
                return Long.compare(lastMsgTime(c2), lastMsgTime(c1));
            }
        });
        adapter.notifyDataSetChanged();
        // The "no message" label is shown only when the list is empty, after the adapter has been
        // updated.
        tv_no_message.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static long lastMsgTime(EMConversation conversation) {
        EMMessage last = conversation.getLastMessage();
        // 0 stands for a conversation that has no last message.
        return last == null ? 0 : last.getMsgTime();
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable ids, so the id is just the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused and only inflated when none is supplied. Every field is set
            // again below, so nothing stale from a previous row stays visible.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_conversation, parent, false);
            }
            EMConversation conversation = getItem(position);
            EMMessage last = conversation.getLastMessage();
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(
                    conversation.isGroup() ? "群聊 " + conversation.getUserName() : conversation.getUserName());
            ((TextView) convertView.findViewById(R.id.tv_last_message)).setText(last == null ? "" : last.getBody().getMessage());
            ((TextView) convertView.findViewById(R.id.tv_msg_count)).setText(String.valueOf(conversation.getMsgCount()));
            return convertView;
        }
    }
}
