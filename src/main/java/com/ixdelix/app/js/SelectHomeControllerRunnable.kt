/*
 * Switches the HomePage tab for a numeric index. Each case changes the page, then marks the same
 * layout ID as selected in toolsBarFragment.
 */
package com.ixdelix.app.js

import android.app.Activity
import com.ixdelix.app.R
import com.ixdelix.app.activity.HomePage

/**
 * currentActivity must be a HomePage for index 0, 1, 2 or 4, because the cast throws
 * ClassCastException otherwise. Any other index, including 3, does nothing and performs no cast.
 */
class SelectHomeControllerRunnable(private val index: Int, private val currentActivity: Activity) : Runnable {
    override fun run() {
        when (index) {
            0 -> {
                (currentActivity as HomePage).onChangePage(R.id.home_page_layout)
                // The cast on the line above smart-casts currentActivity, so toolsBarFragment is
                // read without a second cast. A null fragment skips the selection while the page
                // still changes.
                currentActivity.toolsBarFragment?.setSelected(R.id.home_page_layout)
            }
            1 -> {
                (currentActivity as HomePage).onChangePage(R.id.monitor_layout)
                currentActivity.toolsBarFragment?.setSelected(R.id.monitor_layout)
            }
            2 -> {
                (currentActivity as HomePage).onChangePage(R.id.community_layout)
                currentActivity.toolsBarFragment?.setSelected(R.id.community_layout)
            }
            4 -> {
                (currentActivity as HomePage).onChangePage(R.id.tools_layout)
                currentActivity.toolsBarFragment?.setSelected(R.id.tools_layout)
            }
        }
    }
}
