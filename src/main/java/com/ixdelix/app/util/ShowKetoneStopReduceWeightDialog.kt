/*
 * Shows a notice over the current activity that fat-loss stops, with a green-highlighted title,
 * detailText as its hint, and a single acknowledge button. Because it is an RxJava Action, it can
 * run as a completion callback.
 */
package com.ixdelix.app.util

import android.app.Activity
import android.graphics.Color
import com.ixdelix.app.R
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.extension.tintTextWithOptionalBold
import com.ixdelix.commonlibrary.widget.dialog.DialogHelper
import io.reactivex.functions.Action

internal class ShowKetoneStopReduceWeightDialog(
    private val allTitleText: String,
    private val highlightText: String,
    private val detailText: String
) : Action {
    override fun run() {
        val topActivity: Activity = App.getInstance().currentActivity

        val text = allTitleText.tintTextWithOptionalBold(
            false,
            highlightText to Color.parseColor("#2BD1B0")
        )
        val dialog = DialogHelper.showImgWarningDialog(
            topActivity,
            R.drawable.success,
            text
        )
        // There is one button with one tip and one action, and that action only closes the dialog,
        // so no chat is opened.
        dialog.setButtonCount(1)
        dialog.setTips("我已阅读并同意")
        dialog.setIconMode(1)
        dialog.setHint(detailText)
        dialog.addActions(DismissKetoneStopReduceWeightDialog)
        dialog.setVerticalButtons()
        dialog.show()
    }
}
