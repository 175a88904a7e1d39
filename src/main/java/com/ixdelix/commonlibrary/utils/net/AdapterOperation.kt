/*
 * Names the four list changes that an OperationBean tells an adapter to apply.
 */
package com.ixdelix.commonlibrary.utils.net

enum class AdapterOperation{
    delete,addAll,insert,newData
}
