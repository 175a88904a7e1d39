/*
 * Handles a successful coach-binding response by closing the loading dialog, starting an IM login
 * through the provider, showing a toast and finishing the host activity.
 */
package com.ixdelix.app.model

import android.view.View
import com.ixdelix.commonlibrary.util.ToastUtils2
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.dratavan.android.dialog.utils.LoadingDialogUtils
import com.dratavan.android.lib.extension.findActivity
import io.reactivex.functions.Consumer

internal class BindCoachSuccessConsumer(private val view: View) : Consumer<MicroBaseEntity<Any>> {
    override fun accept(baseBean: MicroBaseEntity<Any>) {
        // dismiss the loading dialog
        view.findActivity()?.let {
            LoadingDialogUtils.dismissLoading(it)
        }

        // Skipped when getIxdelixProvider returns null.
        ProviderManager.getIxdelixProvider()?.loginIM(true)
        ToastUtils2.showToast("")
        // Looks the activity up again and does nothing when the view is detached.
        view.findActivity()?.finish()
    }

}
