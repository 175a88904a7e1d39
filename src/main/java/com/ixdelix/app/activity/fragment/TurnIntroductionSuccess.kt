/*
 * Success callback that hides loading and has the presenter open the introduction with the
 * returned string.
 */
package com.ixdelix.app.activity.fragment


internal class TurnIntroductionSuccess(private val parent: TurnIntroductionClick) : Function1<String, Unit> {
    override fun invoke(it: String) {
        parent.fragment.hideLoading()
        parent.fragment.mPresenter.openIntroduction(it)
    }
}
