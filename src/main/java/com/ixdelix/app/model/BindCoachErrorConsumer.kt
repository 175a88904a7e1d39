/*
 * Handles a failed coach-binding request by closing the loading dialog on the view's host activity
 * and then toasting the throwable's message.
 */
package com.ixdelix.app.model

import android.view.View
import com.ixdelix.commonlibrary.util.ToastUtils
import com.dratavan.android.dialog.utils.LoadingDialogUtils
import com.dratavan.android.lib.extension.findActivity
import io.reactivex.functions.Consumer

internal class BindCoachErrorConsumer(private val view: View) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        // dismiss the loading dialog
        view.findActivity()?.let {
            // Skipped when the view has no host activity, but the toast below still runs.
            LoadingDialogUtils.dismissLoading(it)
        }

        ToastUtils.showToast(throwable.message)
    }
}
