/*
 * Keeps only the orders whose status is exactly 20 and returns them as a new list; an empty input,
 * or no match, gives an empty list.
 */
package com.ixdelix.dataserviceslibrary.repositories.contacts

import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import io.reactivex.functions.Function

internal object ActiveConsultFilter : Function<List<OrderTakingListBean>, List<OrderTakingListBean>> {
    override fun apply(it: List<OrderTakingListBean>): List<OrderTakingListBean> {
        return it.filter { it.status == 20 }
    }
}
