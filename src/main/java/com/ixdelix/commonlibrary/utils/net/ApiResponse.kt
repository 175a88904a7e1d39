package com.ixdelix.commonlibrary.utils.net

class ApiResponse<T>(
        var state: ApiState = ApiState.ready,
        val data: List<T>? =null,
        // error and message are accepted but not kept
        error: Throwable? = null,
        var operation:OperationBean<T>? = null,
        message: String = ""
)
