/*
 * Passes the inviteHistory link to goToFullScreenWeb with no parameters whenever a mine-screen
 * item is clicked.
 */
package com.ixdelix.app.activity.fragment

import com.ixdelix.app.app.mine.function.MineItem
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls

internal object InviteHistoryAction : (MineItem) -> Unit {

    override fun invoke(it: MineItem) {
        H5Urls.inviteHistory.goToFullScreenWeb()
    }
}
