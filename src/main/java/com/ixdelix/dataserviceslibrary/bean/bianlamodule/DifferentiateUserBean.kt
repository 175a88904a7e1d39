package com.ixdelix.dataserviceslibrary.bean.bianlamodule

/**
 *
 *      @Description: 区分用户的条件
 */
data class DifferentiateUserBean(
    // 是否曾经线下购买
    val isSelectedBuyIxdelixOrTangbaOffline: Boolean,
    // 是否选择了已有经销商
    val isSelectedAlreadyHaveDealer: Boolean,
    // 是否曾经线上购买
    val isEveyBuyIxdelixOrTangbaOnline: Boolean,
    // 是否已有经销商
    val isAlreadyHaveDealer: Boolean,
    val isWeightMoreThanTwice: Boolean
)
