/*
 * Broadcast receiver that calls initArouter on the application instance for every intent it
 * receives, ignoring both the context and the intent.
 */
package com.ixdelix.app.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ixdelix.app.os.IxdelixApplication

internal class InitArouterReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        IxdelixApplication.getApplicationInstance().initArouter()
    }
}
