/*
 * Loads the previous page of chat history for an EaseChatFragment, reading and writing the
 * fragment's loading-state fields directly. It fetches messages older than the first shown message
 * from the local database. It then asks the message list to refresh to them, and marks history as
 * exhausted when a page comes back short. Each of its three exits stops the refresh spinner.
 */
package com.ixdelix.app.app.chat;

import com.ixdelix.commonlibrary.util.ToastUtils2;
import com.hyphenate.easeui.R;

class LoadMoreMessagesTask implements Runnable {
    final EaseChatFragment fragment;

    LoadMoreMessagesTask(EaseChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Loading runs only when the list is scrolled to the top, no load is running and more
        // history is expected; otherwise the user sees a no-more-messages toast.
        if (this.fragment.listView.getFirstVisiblePosition() != 0 || this.fragment.isLoading || !this.fragment.haveMoreData) {
            ToastUtils2.Companion.show(this.fragment.getResources().getString(R.string.no_more_messages));
            this.fragment.swipeRefreshLayout.setRefreshing(false);
            return;
        }
        try {
            if (this.fragment.chatType == 1) {
                // The first list item's message ID anchors the query, which asks for up to
                // pageSize messages older than it.
                this.fragment.moreMessages = this.fragment.conversation.loadMoreMsgFromDB(this.fragment.messageList.getItem(0).getMsgId(), this.fragment.pageSize);
            } else {
                this.fragment.moreMessages = this.fragment.conversation.loadMoreMsgFromDB(this.fragment.messageList.getItem(0).getMsgId(), this.fragment.pageSize);
            }
        } catch (Exception e1) {
            // A failed load only stops the spinner and leaves isLoading and haveMoreData as they
            // were.
            this.fragment.swipeRefreshLayout.setRefreshing(false);
            return;
        }
        if (this.fragment.moreMessages.size() > 0) {
            this.fragment.messageList.refreshSeekTo(this.fragment.moreMessages.size() - 1);
            // A page shorter than pageSize means the history is used up: with pageSize 20 and 7
            // messages returned, haveMoreData turns false.
            if (this.fragment.moreMessages.size() != this.fragment.pageSize) {
                this.fragment.haveMoreData = false;
            }
        } else {
            this.fragment.haveMoreData = false;
        }
        this.fragment.isLoading = false;
        this.fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
