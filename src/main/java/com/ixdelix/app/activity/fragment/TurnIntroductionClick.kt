/*
 * Shows the fragment's loading state, then asks the home view model to load the introduction, with
 * the result routed to the success and error callbacks.
 */
package com.ixdelix.app.activity.fragment

import com.ixdelix.app.app.mine.function.MineItem


internal class TurnIntroductionClick(val fragment: MineFragment) : Function1<MineItem, Unit> {
    override fun invoke(it: MineItem) {
        fragment.showLoading()
        fragment.homViewModel.loadIntroduction(TurnIntroductionSuccess(this), TurnIntroductionError(this))
    }
}
