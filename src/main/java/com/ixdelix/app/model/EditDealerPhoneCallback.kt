/*
 * Routes the phone-edit response by code. Code 1 sends alertMsg to onSuccess as the message to
 * show; any other code sends alertMsg to onError.
 */
package com.ixdelix.app.model

import com.ixdelix.dataserviceslibrary.domain.BaseCodeBean
import io.reactivex.functions.Consumer

internal class EditDealerPhoneCallback(
    private val onSuccess: ((String) -> Unit)?,
    private val onError: ((String) -> Unit)?,
) : Consumer<BaseCodeBean> {
    override fun accept(bean: BaseCodeBean) {
        if (bean.code != 1) {
            onError?.invoke(bean.alertMsg)
        } else {
            onSuccess?.invoke(bean.alertMsg)
        }
    }
}
