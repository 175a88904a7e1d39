package com.ixdelix.dataserviceslibrary

@Deprecated("老接口")
enum class DataState {
    //没有数据
    NO_DATA_STATE,

    //有数据
    HAVE_DATA_STATE,

    //数据异常
    DATA_ERROR_STATE,

    //网络异常
    NET_ERROR_STATE
}
