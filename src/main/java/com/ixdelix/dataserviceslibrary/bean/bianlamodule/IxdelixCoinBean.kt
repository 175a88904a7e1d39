package com.ixdelix.dataserviceslibrary.bean.bianlamodule

/**
 * ixdelix_coin change
 */
data class IxdelixCoinBean(
    var currentBeanNum: Int = -1,
    var currentChangeNum: Int = 0
)
