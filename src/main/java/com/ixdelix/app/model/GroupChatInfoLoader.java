/*
 * Background task that reads one group's info from the DataServiceManager singleton and posts the
 * outcome through App.runOnMainThread. A found record goes out through GroupChatInfoDelivery. A
 * null result goes through GroupChatInfoMissingDelivery, which calls onFailure instead, so the
 * callback gets one of the two.
 */
package com.ixdelix.app.model;

import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.base.ResultCallback;
import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData;
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager;

class GroupChatInfoLoader implements Runnable {
    final String groupId;
    final ResultCallback callback;

    GroupChatInfoLoader(GroupChatModel model, String groupId, ResultCallback callback) {
        super();
        this.groupId = groupId;
        this.callback = callback;
    }

    @Override
    public void run() {
        DataServiceManager.Companion companion = DataServiceManager.Companion;
        DataServiceManager dataServiceManager = companion.getInstance();
        // When GroupChatModel.loadGroupChatInfo submits this task, the lookup runs on the
        // ExecutorHelper executor rather than on the caller's thread.
        GroupChatInfoData groupChat = dataServiceManager.getGroupChat(groupId);
        if (groupChat != null) {
            App.runOnMainThread(new GroupChatInfoDelivery(this, groupChat));
        } else {
            App.runOnMainThread(new GroupChatInfoMissingDelivery(this));
        }
    }
}
