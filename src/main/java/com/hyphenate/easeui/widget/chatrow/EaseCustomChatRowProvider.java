package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseMessageDetailBean;

/** Rows a chat screen adds of its own: their number of kinds, the kind of a message (0 when not its own, else
 *  1..count) and the row for it. */
public interface EaseCustomChatRowProvider {
    int getCustomChatRowTypeCount();

    int getCustomChatRowType(EMMessage message);

    EaseChatRow getCustomChatRow(EaseMessageDetailBean message, int position, BaseAdapter adapter);
}
