/*
 * Click handler that only shows a toast saying the feature is under maintenance.
 */
package com.ixdelix.app.activity

import android.view.View
import com.dratavan.android.lib.extension.toast

/**
 * The private constructor leaves instance as the only way to get one.
 */
internal class MaintenanceClickListener private constructor() : View.OnClickListener {

    override fun onClick(v: View) {
        "该功能正在维护".toast()
    }

    companion object {
        val instance: MaintenanceClickListener by lazy { MaintenanceClickListener() }
    }
}
