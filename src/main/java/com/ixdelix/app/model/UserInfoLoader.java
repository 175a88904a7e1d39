/*
 * Background task that reads the current user from UserConfigProvider and posts it through
 * App.runOnMainThread via UserInfoDelivery. When getUserInfo returns null it posts
 * UserInfoMissingDelivery instead, which calls onFailure. The GroupChatModel argument is not kept.
 */
package com.ixdelix.app.model;

import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.base.ResultCallback;
import com.ixdelix.dataserviceslibrary.domain.UserBean;

class UserInfoLoader implements Runnable {
    final ResultCallback callback;

    UserInfoLoader(GroupChatModel model, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider userConfigProvider =
                com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider.getInstanceOrCreate();
        final UserBean userBean = userConfigProvider.getUserInfo();
        if (userBean != null) {
            App.runOnMainThread(new UserInfoDelivery(this, userBean));
        } else {
            App.runOnMainThread(new UserInfoMissingDelivery(this));
        }
    }
}
