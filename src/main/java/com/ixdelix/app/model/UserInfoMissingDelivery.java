/*
 * Runnable posted through App.runOnMainThread that reports "user info null" through onFailure when
 * no current user could be loaded.
 */
package com.ixdelix.app.model;

class UserInfoMissingDelivery implements Runnable {
    final UserInfoLoader owner;

    UserInfoMissingDelivery(UserInfoLoader owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.callback.onFailure("user info null");
    }
}
