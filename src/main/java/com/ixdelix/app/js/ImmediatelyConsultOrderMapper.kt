/*
 * Maps an order to (userId, imId), keeping imId only when status is 20 and using null for any
 * other status.
 */
package com.ixdelix.app.js

import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import io.reactivex.functions.Function

internal object ImmediatelyConsultOrderMapper : Function<OrderTakingListBean, Pair<Int, String?>> {

    override fun apply(it: OrderTakingListBean) = it.userId to if (it.status == 20) {
        it.imId
    } else {
        null
    }
}
