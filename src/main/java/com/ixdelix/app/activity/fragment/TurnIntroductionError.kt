/*
 * Error callback that hides loading and shows the received message as a toast.
 */
package com.ixdelix.app.activity.fragment


internal class TurnIntroductionError(private val parent: TurnIntroductionClick) : Function1<String, Unit> {
    override fun invoke(it: String) {
        parent.fragment.hideLoading()
        parent.fragment.showToast(it)
    }
}
