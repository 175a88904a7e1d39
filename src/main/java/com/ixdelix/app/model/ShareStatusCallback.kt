/*
 * Decides share status from data.source alone: only source 2 calls onSuccess, and any other value,
 * for example 1, calls onError. Neither callback receives data, and the response code is not read
 * here.
 */
package com.ixdelix.app.model

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CanUserShareActivityBean
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import io.reactivex.functions.Consumer

internal class ShareStatusCallback(
    private val onSuccess: (() -> Unit)?,
    private val onError: (() -> Unit)?,
) : Consumer<MicroBaseEntity<CanUserShareActivityBean>> {
    override fun accept(entity: MicroBaseEntity<CanUserShareActivityBean>) {
        if (entity.data.source != 2) {
            onError?.invoke()
        } else {
            onSuccess?.invoke()
        }
    }
}
