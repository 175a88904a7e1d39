/*
 * Puts a ListView inside a SwipeRefreshLayout and binds it to one SDK conversation through
 * EaseMessageAdapter. init must run first because it creates the adapter. Until then refresh does
 * nothing, and getItem and the listener setters, which use the adapter directly, need it to exist.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.chatrow.IxdeLixEaseChatRowApply;

/** The messages of a chat, pulled down to load older ones. */
public class EaseChatMessageList extends FrameLayout {
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final ListView listView;
    private EaseMessageAdapter adapter;

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ease_chat_message_list, this);
        swipeRefreshLayout = findViewById(R.id.chat_swipe_layout);
        listView = findViewById(R.id.list);
    }

    /** Shows the conversation with the given user or group (chatType 1 one-to-one, 2 group, else chat room). */
    public void init(String toChatUsername, int chatType, EaseCustomChatRowProvider customChatRowProvider) {
        // Any value other than 1 or 2, such as 0 or 3, falls through to ChatRoom.
        EMConversation.EMConversationType type = chatType == 1 ? EMConversation.EMConversationType.Chat
                : chatType == 2 ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.ChatRoom;
        // The final true makes the SDK create a local conversation when none exists yet for this
        // id and type.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, type, true);
        adapter = new EaseMessageAdapter(getContext(), conversation);
        adapter.setCustomChatRowProvider(customChatRowProvider);
        listView.setAdapter(adapter);
        // Scrolls to the newest message once the adapter is in place.
        refreshSelectLast();
    }

    public void refresh() {
        if (adapter != null) {
            adapter.refresh();
        }
    }

    public void refreshSelectLast() {
        refresh();
        // An empty list has no last row, so selection is skipped. Example: with 30 messages, index
        // 29 is selected.
        if (adapter != null && adapter.getCount() > 0) {
            listView.setSelection(adapter.getCount() - 1);
        }
    }

    /** Shows the list again after older messages came in above, at the given position. */
    public void refreshSeekTo(int position) {
        // Refreshing first means the position refers to the reloaded data.
        refresh();
        listView.setSelection(position);
    }

    public EMMessage getItem(int position) {
        return adapter.getItem(position);
    }

    public ListView getListView() {
        return listView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void setItemClickListener(EaseChatRow.MessageListItemClickListener listener) {
        adapter.setItemClickListener(listener);
    }

    public void setMessageAdapterOnGetView(EaseMessageAdapter.EaseMessageAdapterOnGetView onGetView) {
        adapter.setMessageAdapterOnGetView(onGetView);
    }

    public void setApplyOnclick(IxdeLixEaseChatRowApply.IxdelixApplyOnclick onclick) {
        adapter.setApplyOnclick(onclick);
    }
}
