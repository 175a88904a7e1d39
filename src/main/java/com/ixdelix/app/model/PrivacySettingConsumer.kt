/*
 * Code 1 sends the server's alertMsg to onSuccess and any other code sends it to onFail; a null
 * callback drops its result.
 */
package com.ixdelix.app.model

import com.ixdelix.dataserviceslibrary.domain.BaseCodeBean
import io.reactivex.functions.Consumer

internal class PrivacySettingConsumer(
    private val onSuccess: ((String) -> Unit)?,
    private val onFail: ((String) -> Unit)?
) : Consumer<BaseCodeBean> {
    override fun accept(entity: BaseCodeBean) {
        if (entity.code != 1) {
            onFail?.invoke(entity.alertMsg)
        } else {
            onSuccess?.invoke(entity.alertMsg)
        }
    }
}
