/*
 * Error handler that only hides the loading dialog shown before the user detail request; the error
 * itself goes unreported.
 */
package com.ixdelix.app.app.easemob

import android.app.Activity
import com.dratavan.android.dialog.utils.hideLoadingDialog
import io.reactivex.functions.Consumer

internal class LoadingDismissErrorConsumer(val activity: Activity) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        activity.hideLoadingDialog()
    }

}
