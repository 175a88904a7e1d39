/*
 * Background task that fetches a group's contacts from the DataServiceManager singleton and posts
 * the outcome through App.runOnMainThread. A null list and an empty list are treated alike: both
 * become a failure through GroupContactsEmptyDelivery. onSuccess therefore only sees a list with
 * at least one entry.
 */
package com.ixdelix.app.model;

import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.base.ResultCallback;
import com.ixdelix.dataserviceslibrary.domain.GroupContactsInfoData;
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager;

import java.util.List;

class GroupContactsLoader implements Runnable {
    final String groupId;
    final ResultCallback callback;

    GroupContactsLoader(GroupChatModel model, String groupId, ResultCallback callback) {
        super();
        this.groupId = groupId;
        this.callback = callback;
    }

    @Override
    public void run() {
        DataServiceManager.Companion companion = DataServiceManager.Companion;
        DataServiceManager dataServiceManager = companion.getInstance();
        List<GroupContactsInfoData> contacts = dataServiceManager.getGroupContacts(groupId);
        if (contacts == null || contacts.size() == 0) {
            App.runOnMainThread(new GroupContactsEmptyDelivery(this));
        } else {
            App.runOnMainThread(new GroupContactsDelivery(this, contacts));
        }
    }
}
