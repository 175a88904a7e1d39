package com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach

/**
 * 教练分页Bean
 * */
data class CustomerManagePageBean<T>(
    val current: Int = 0,
    val total: Int = 0,
    val pages: Int = 0,
    val size: Int = 0,
    val records: List<T>?
)
