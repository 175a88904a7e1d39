package com.ixdelix.app.presenter

import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean

import java.util.Comparator

class PendingOrderComparator<T> : Comparator<T> {
    override fun compare(o: T, p1: T): Int {
        return compareValues((p1 as OrderTakingListBean).consultId, (o as OrderTakingListBean).consultId)

    }
}
