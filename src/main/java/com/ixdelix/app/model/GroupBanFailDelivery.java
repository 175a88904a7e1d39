/*
 * Runnable posted through App.runOnMainThread that reports the fixed text "set fail" to the owning
 * callback's ResultCallback.
 */
package com.ixdelix.app.model;

class GroupBanFailDelivery implements Runnable {
    final GroupBanCallback owner;

    GroupBanFailDelivery(GroupBanCallback owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.callback.onFailure("set fail");
    }
}
