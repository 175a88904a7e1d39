package com.ixdelix.dataserviceslibrary.bean.band

/**
 * 说明:手表记录的久坐时长
 */
data class Total(
        val minutes: Int,
        val status: Int
)
