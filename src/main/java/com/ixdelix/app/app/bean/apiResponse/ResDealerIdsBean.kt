package com.ixdelix.app.app.bean.apiResponse

/**
 * @param onlineNum 在线数量
 * @param imgs 头像
 */
data class ResDealerIdsBean(
    var onlineNum: Int,
    var imgs: ArrayList<String>
)
