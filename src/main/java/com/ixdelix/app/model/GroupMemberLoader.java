/*
 * Background task that looks up one member of one group in the DataServiceManager singleton and
 * posts the result through App.runOnMainThread. A found record goes through GroupMemberDelivery,
 * and a null lookup result goes through GroupMemberMissingDelivery.
 */
package com.ixdelix.app.model;

import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.base.ResultCallback;
import com.ixdelix.dataserviceslibrary.domain.GroupContactsInfoData;
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager;

class GroupMemberLoader implements Runnable {
    final String userId;
    final String groupId;
    final ResultCallback callback;

    GroupMemberLoader(GroupChatModel model, String userId, String groupId, ResultCallback callback) {
        super();
        this.userId = userId;
        this.groupId = groupId;
        this.callback = callback;
    }

    @Override
    public void run() {
        DataServiceManager.Companion companion = DataServiceManager.Companion;
        DataServiceManager dataServiceManager = companion.getInstance();
        // The string id is converted with Long.valueOf, so "1024" becomes 1024L. A null or
        // non-numeric id throws NumberFormatException before any delivery is posted, and the
        // callback is then never called.
        GroupContactsInfoData groupContact =
        dataServiceManager.getGroupContactByIxdelixIdAndGroup(Long.valueOf(userId).longValue(), groupId);
        if (groupContact != null) {
            App.runOnMainThread(new GroupMemberDelivery(this, groupContact));
        } else {
            App.runOnMainThread(new GroupMemberMissingDelivery(this));
        }
    }
}
