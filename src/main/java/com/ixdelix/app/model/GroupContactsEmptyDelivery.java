/*
 * Runnable posted through App.runOnMainThread that reports "no group contacts" through onFailure
 * when the lookup returned null or an empty list.
 */
package com.ixdelix.app.model;

class GroupContactsEmptyDelivery implements Runnable {
    final GroupContactsLoader owner;

    GroupContactsEmptyDelivery(GroupContactsLoader owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.callback.onFailure("no group contacts");
    }
}
