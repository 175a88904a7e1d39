/*
 * Shows a warning dialog over the current activity telling the user that a coach has made a
 * fat-loss plan. The first of its two stacked buttons opens the chat with userId and the second
 * only closes the dialog. Because it is an RxJava Action, it can run as a completion callback.
 */
package com.ixdelix.app.util

import android.app.Activity
import android.text.SpannableString
import com.ixdelix.app.R
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.widget.dialog.DialogHelper
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import io.reactivex.functions.Action

internal class ShowHealthPlanMadeDialog(private val userId: String) : Action {
    override fun run() {
        val topActivity: Activity = App.getInstance().currentActivity

        val text = SpannableString("管理师根据您评测的身体数据\n已为您定制减脂方案\n赶紧去看看吧")
        val dialog = DialogHelper.showImgWarningDialog(
            topActivity,
            R.drawable.pic_yuyinya_down,
            text
        )
        dialog.setTips("查看减脂方案", "取消")
        dialog.setIconMode(1)
        dialog.addActions({
            // With no provider present the chat is skipped, but the dialog still closes.
            ProviderManager.getIxdelixProvider()?.setCurrentChat(userId)
            it.dismiss()
        }, DismissHealthPlanMadeDialog)
        dialog.setVerticalButtons()
        dialog.show()
    }
}
