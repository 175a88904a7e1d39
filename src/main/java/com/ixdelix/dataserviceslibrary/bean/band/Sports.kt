package com.ixdelix.dataserviceslibrary.bean.band

data class Sports(
    val minutes: Int,           //运动时长（单位： 分钟）
    val step_num: Int           //运动步数
)
