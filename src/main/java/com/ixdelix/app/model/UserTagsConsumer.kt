/*
 * Code 1 hands the tags payload to onSuccess, and any other code hands the server's alertMsg to
 * onFail. Both callbacks are non-null functions.
 */
package com.ixdelix.app.model

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.UserTagsBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import io.reactivex.functions.Consumer

internal class UserTagsConsumer(
    private val onSuccess: (UserTagsBean) -> Unit,
    private val onFail: (String) -> Unit
) : Consumer<BaseEntity<UserTagsBean>> {

    override fun accept(entity: BaseEntity<UserTagsBean>) {
        if (entity.code != 1) {
            onFail(entity.alertMsg)
        } else {
            onSuccess(entity.data)
        }
    }

}
