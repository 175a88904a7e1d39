/*
 * Runnable posted through App.runOnMainThread that passes the non-null current user from
 * UserInfoLoader to that loader's callback through onSuccess.
 */
package com.ixdelix.app.model;

import com.ixdelix.dataserviceslibrary.domain.UserBean;

class UserInfoDelivery implements Runnable {
    final UserInfoLoader owner;
    final UserBean user;

    UserInfoDelivery(UserInfoLoader owner, UserBean user) {
        super();
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void run() {
        owner.callback.onSuccess(user);
    }
}
