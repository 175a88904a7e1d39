/*
 * Delivers a plan response only when code is 1 and data is non-null; a code other than 1, or
 * missing data, sends alertMsg to onFail instead.
 */
package com.ixdelix.app.model

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ReducePlanBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import io.reactivex.functions.Consumer

internal class HealthPlanConsumer(
    private val onSuccess: ((data:ReducePlanBean) -> Unit)?,
    private val onFail: ((String) -> Unit)?
) : Consumer<BaseEntity<ReducePlanBean>> {

    override fun accept(entity: BaseEntity<ReducePlanBean>) {
        if (entity.code != 1) {
            // Either callback may be null, and in that case its outcome is dropped without notice.
            onFail?.invoke(entity.alertMsg)
        } else {
            val data = entity.data
            if (data != null) {
                onSuccess?.invoke(data)
            } else {
                onFail?.invoke(entity.alertMsg)
            }
        }
    }

}
