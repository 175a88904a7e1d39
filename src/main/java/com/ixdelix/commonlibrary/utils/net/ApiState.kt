/*
 * Lists request states. The helpers group success, empty and end as success, and group loading
 * with refreshing as requesting.
 */
package com.ixdelix.commonlibrary.utils.net

enum class ApiState{
    ready,refreshing,loading,success,empty,end,error;

    fun isError():Boolean = this == error

    fun isSuccess():Boolean = arrayOf(success,empty,end).contains(this)

    fun onLoadMore():Boolean = this == loading

    fun refreshing():Boolean = this == refreshing

    fun requesting():Boolean = arrayOf(loading,refreshing).contains(this)
}
