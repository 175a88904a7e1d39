package com.ixdelix.dataserviceslibrary.bean.user

/**
 * @param userId 用户id
 * @param boundary 用户和页面的关系
 * @param event 事件,描述和关联页面描述
 */
data class BuriedPointUserIdentityBean(val userId: Int,
                                       val boundary: String,
                                       val event: String,
                                       val eventId: String)
