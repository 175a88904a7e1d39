/*
 * Callback that delivers a User whenever that user changes.
 */
package com.ixdelix.peripheral.wristbandmodule.baseview;

import com.ixdelix.peripheral.wristbandmodule.beans.User;

public interface UserCallback {
    void onUserChanged(User user);
}
