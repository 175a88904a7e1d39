/*
 * Completion callback of the step-one request that closes the loading dialog.
 */
package com.ixdelix.dataserviceslibrary.huanxin.helper

import com.ixdelix.commonlibrary.App
import com.dratavan.android.dialog.utils.LoadingDialogUtils
import io.reactivex.functions.Action

/**
 *
 * @desc 发送第一步测试状态
 *
 */
object StepOneDismissAction : Action {
    override fun run() {
        // Uses whichever activity is on top at completion; with none, nothing is dismissed.
        App.getInstance().topActivity?.also {
            LoadingDialogUtils.dismiss(it)
        }
    }

}
