/*
 * Passes the whole UserHealthRecords to onSuccess when isSuccess() holds. Otherwise only its
 * errormessage goes to onError, so failure handlers never see the record.
 */
package com.ixdelix.app.model

import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords
import io.reactivex.functions.Consumer

internal class ReducePlanSuccessCallback(
    private val onSuccess: ((UserHealthRecords) -> Unit)?,
    private val onError: ((String) -> Unit)?,
) : Consumer<UserHealthRecords> {
    override fun accept(records: UserHealthRecords) {
        if (records.isSuccess()) {
            onSuccess?.invoke(records)
        } else {
            onError?.invoke(records.errormessage)
        }
    }
}
