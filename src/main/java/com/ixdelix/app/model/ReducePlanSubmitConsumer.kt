/*
 * Chooses by isSuccess rather than by a code: success passes the whole records object to onSuccess
 * and failure passes errormessage to onFail; a null callback drops its outcome.
 */
package com.ixdelix.app.model

import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords
import io.reactivex.functions.Consumer

internal class ReducePlanSubmitConsumer(
    private val onSuccess: ((data:UserHealthRecords?) -> Unit)?,
    private val onFail: ((String) -> Unit)?
) : Consumer<UserHealthRecords> {

    override fun accept(entity: UserHealthRecords) {
        if (entity.isSuccess) {
            onSuccess?.invoke(entity)
        } else {
            onFail?.invoke(entity.errormessage)
        }
    }

}
