/*
 * Unwraps the disable-list response. Only code 1 counts as success and passes data.list to
 * onSuccess; any other code, for example 0 or -1, passes the server's alertMsg to onError.
 */
package com.ixdelix.app.model

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ManageBlackBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import io.reactivex.functions.Consumer

internal class DisableListSuccessCallback(
    private val onSuccess: ((ArrayList<ManageBlackBean.BlackBean>) -> Unit)?,
    private val onError: ((String) -> Unit)?,
) : Consumer<BaseEntity<ManageBlackBean>> {
    override fun accept(entity: BaseEntity<ManageBlackBean>) {
        if (entity.code != 1) {
            onError?.invoke(entity.alertMsg)
        } else {
            onSuccess?.invoke(entity.data.list)
        }
    }
}
