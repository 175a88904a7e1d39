/*
 * Carries one adapter change: its kind, new items, start index and count.
 */
package com.ixdelix.commonlibrary.utils.net

data class OperationBean<T>(
    val op: AdapterOperation = AdapterOperation.delete,
    val opData:List<T>? = null,
    val index: Int = 0,
    val count: Int = 0
)
