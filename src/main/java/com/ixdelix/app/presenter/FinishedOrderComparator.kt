/*
 * Sorts rows by consultId, largest first. The arguments must be OrderTakingListBean, or the cast
 * throws.
 */
package com.ixdelix.app.presenter

import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean

import java.util.Comparator

class FinishedOrderComparator<T>:Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as OrderTakingListBean).consultId, (o1 as OrderTakingListBean).consultId)

    }

}
