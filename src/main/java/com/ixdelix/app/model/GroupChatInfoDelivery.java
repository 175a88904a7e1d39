/*
 * Runnable posted through App.runOnMainThread that hands the non-null group info found by
 * GroupChatInfoLoader to that loader's callback through onSuccess.
 */
package com.ixdelix.app.model;

import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData;

class GroupChatInfoDelivery implements Runnable {
    final GroupChatInfoLoader owner;
    final GroupChatInfoData info;

    GroupChatInfoDelivery(GroupChatInfoLoader owner, GroupChatInfoData info) {
        super();
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void run() {
        owner.callback.onSuccess(info);
    }
}
