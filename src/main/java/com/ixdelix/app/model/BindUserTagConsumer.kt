/*
 * Routes a tag-binding response to one of two callbacks: code 1 counts as success and hands the
 * payload to onSuccess, and any other code hands the server's alertMsg to onFail.
 */
package com.ixdelix.app.model

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.BindUserTagBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import io.reactivex.functions.Consumer

internal class BindUserTagConsumer(
    private val onSuccess: (BindUserTagBean) -> Unit,
    private val onFail: (String) -> Unit
) : Consumer<BaseEntity<BindUserTagBean>> {

    override fun accept(entity: BaseEntity<BindUserTagBean>) {
        if (entity.code != 1) {
            onFail(entity.alertMsg)
        } else {
            onSuccess(entity.data)
        }
    }

}
