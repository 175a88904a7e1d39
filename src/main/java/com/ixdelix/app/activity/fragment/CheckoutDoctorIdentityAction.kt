/*
 * Handles an item click by fetching change info inside MainScope while a loading dialog shows,
 * then routes to the bind-account screen or, with the fetched data, the checkout-account screen.
 */
package com.ixdelix.app.activity.fragment

import com.ixdelix.app.app.mine.function.MineItem
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.dratavan.android.dialog.utils.LoadingDialogUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class CheckoutDoctorIdentityAction(private val fragment: MineFragment) : (MineItem) -> Unit {

    override fun invoke(it: MineItem) {
        MainScope().launch {
            try {
                fragment.activity?.let { LoadingDialogUtils.show(it, "") }
                val data = MicroApi.getMicroNetApi().getChangeInfo().checkData()
                fragment.activity?.let { LoadingDialogUtils.dismiss(it) }
                // A null result counts as unbound too, because data?.changeType is then null.
                if (data?.changeType == -1 || data?.changeType == null) {//未绑定
                    BRouters.navigationWrapActivity(BRouters.DoctorBindAccount)
                } else {//已经绑定
                    // The whole fetched object travels to the checkout screen under the
                    // DOCTOR_CHECKOUT_INFO key.
                    BRouters.navigationWrapActivity(
                        BRouters.DoctorCheckoutAccount,
                        mapOf("DOCTOR_CHECKOUT_INFO" to data)
                    )
                }
            } catch (e: Throwable) {
                // Any failure, including from the request, only dismisses the dialog; no
                // navigation or message follows.
                fragment.activity?.let { LoadingDialogUtils.dismiss(it) }
            }
        }
    }
}
