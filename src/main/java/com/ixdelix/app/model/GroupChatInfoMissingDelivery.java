/*
 * Runnable posted through App.runOnMainThread that tells the loader's callback, by onFailure with
 * "group info is null", that no group record was found.
 */
package com.ixdelix.app.model;

class GroupChatInfoMissingDelivery implements Runnable {
    final GroupChatInfoLoader owner;

    GroupChatInfoMissingDelivery(GroupChatInfoLoader owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.callback.onFailure("group info is null");
    }
}
