/*
 * Click handler that requests an invite from homViewModel and shares or toasts the outcome.
 */
package com.ixdelix.app.activity.fragment

import com.ixdelix.app.app.mine.function.MineItem

internal class InviteFriendsAction(private val fragment: MineFragment) : (MineItem) -> Unit {

    override fun invoke(it: MineItem) {
            fragment.showLoading()
            fragment.homViewModel.invite({
                fragment.hideLoading()
                // it is the success value, not the clicked MineItem.
                fragment.mPresenter.share(it)
            },{
                fragment.hideLoading()
                fragment.showToast(it)
            })
    }
}
