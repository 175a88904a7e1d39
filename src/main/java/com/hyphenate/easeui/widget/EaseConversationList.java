/*
 * A ListView that keeps its own copy of the conversations and shares it with
 * EaseConversationAdapter, so setData can swap the contents in place and notify the adapter. The
 * helper is stored so it reaches the adapter whether it is set before or after init.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;

import java.util.ArrayList;
import java.util.List;

/** The list of conversations; the helper says how a conversation's last message reads. */
public class EaseConversationList extends ListView {

    public interface EaseConversationListHelper {
        String onSetItemSecondaryText(EMMessage lastMessage);
    }

    /**
     * Owned here: init and setData copy the callers' lists into it rather than keeping them.
     */
    private final List<EMConversation> conversations = new ArrayList<>();
    private EaseConversationAdapter adapter;
    private EaseConversationListHelper helper;

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setConversationListHelper(EaseConversationListHelper helper) {
        this.helper = helper;
        // Before init there is no adapter; init then passes the stored helper on.
        if (adapter != null) {
            adapter.setHelper(helper);
        }
    }

    public void init(List<EMConversation> conversationList) {
        conversations.clear();
        conversations.addAll(conversationList);
        // Each init builds a new adapter over this same list.
        adapter = new EaseConversationAdapter(getContext(), conversations);
        adapter.setHelper(helper);
        setAdapter(adapter);
    }

    public void setData(List<EMConversation> conversationList) {
        conversations.clear();
        // A null list empties the view. If this is called before init, the data is only stored,
        // and init later replaces it.
        if (conversationList != null) {
            conversations.addAll(conversationList);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** The conversation at a position of the list (its header rows counted). */
    public EMConversation getItem(int position) {
        return (EMConversation) getItemAtPosition(position);
    }
}
