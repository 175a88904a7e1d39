/*
 * Splits the phone change-status response three ways by code: 1 passes entity.data to onSuccess, 0
 * calls onNoChange with no argument, and any other value, such as 2 or -1, passes alertMsg to
 * onError. A null callback for the chosen case is skipped.
 */
package com.ixdelix.app.model

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CoachChangeStatusBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import io.reactivex.functions.Consumer

internal class PhoneStatusCallback(
    private val onSuccess: ((CoachChangeStatusBean) -> Unit)?,
    private val onNoChange: (() -> Unit)?,
    private val onError: ((String) -> Unit)?,
) : Consumer<BaseEntity<CoachChangeStatusBean>> {
    override fun accept(entity: BaseEntity<CoachChangeStatusBean>) {
        when (entity.code) {
            1 -> {
                onSuccess?.invoke(entity.data)
            }
            0 -> {
                onNoChange?.invoke()
            }
            else -> {
                onError?.invoke(entity.alertMsg)
            }
        }
    }
}
