package com.ixdelix.dataserviceslibrary.bean.band

class SportItemData(
    val client_timestamp: Long = 0,     //时间戳
    val sports_time: Int = 0,           //运动时间
    val step_num: Int = 0,              //步数
    val calorie: Int = 0,               //卡路里
    val heart_rate: Int = 0,            //心率
    val status: Int = 0,                //状态
    val totalStepNum: Int = 0,          //总步数
    val totalCalNum: Int = 0            //总卡路里
)
