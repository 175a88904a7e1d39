/*
 * Shows a warning dialog over the current activity saying a ketone plan changed. The dialog has a
 * green-highlighted title, detailText as its hint, and two stacked buttons: the first opens the
 * chat with userId and the second only closes it. Because it is an RxJava Action, it can run as a
 * completion callback.
 */
package com.ixdelix.app.util

import android.app.Activity
import android.graphics.Color
import com.ixdelix.app.R
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.extension.tintTextWithOptionalBold
import com.ixdelix.commonlibrary.widget.dialog.DialogHelper
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import io.reactivex.functions.Action

internal class ShowKetonePlanChangedDialog(
    private val allTitleText: String,
    private val highlightText: String,
    private val detailText: String,
    private val userId: String
) : Action {
    override fun run() {
        val topActivity: Activity = App.getInstance().currentActivity

        // highlightText is tinted #2BD1B0 inside allTitleText, and false is passed for the
        // optional bold.
        val text = allTitleText.tintTextWithOptionalBold(
            false,
            highlightText to Color.parseColor("#2BD1B0")
        )
        val dialog = DialogHelper.showImgWarningDialog(
            topActivity,
            R.drawable.success,
            text
        )
        dialog.setTips("查看减脂方案", "取消")
        dialog.setIconMode(2)
        dialog.setHint(detailText)
        dialog.addActions({
            // With no provider present the chat is skipped, but the dialog still closes.
            ProviderManager.getIxdelixProvider()?.setCurrentChat(userId)
            it.dismiss()
        }, DismissKetonePlanChangedDialog)
        dialog.setVerticalButtons()

        dialog.show()
    }
}
