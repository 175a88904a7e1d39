/*
 * Logout listener for the application whose success and failure callbacks both do nothing.
 */
package com.ixdelix.app.activity

import com.ixdelix.app.os.IxdelixApplication

class LogoutCallback : IxdelixApplication.LogoutListener {
    override fun logoutSuccess() {

    }

    override fun logoutFail(errorCode: Int) {

    }

}
