package com.ixdelix.dataserviceslibrary.bean.event

object BEvents {
    val addBloodSugar by EventName()
    val editBloodSugar by EventName()
    val deleteBloodSugar by EventName()

    //其他记录添加删除
    val addSymptomRecord by EventName()
    val deleteSymptomRecord by EventName()
    val addMedicationRecord by EventName()

    //血压监测 添加
    val addBloodPressureRecord by EventName()

    //血压监测 删除
    val delBloodPressureRecord by EventName()

    //心情监测 删除
    val delMoodRecord by EventName()

    //身体状态监测 删除
    val delBodyFeelRecord by EventName()

    //身体状态监测 添加
    val addBodyFeelRecord by EventName()

    //心情监测 添加
    val addMoodRecord by EventName()

    //睡眠质量监测 添加
    val addSleepQualityRecord by EventName()

    //睡眠质量监测 删除
    val delSleepQualityRecord by EventName()
    val addTimeSoltStepRecord by EventName()
    val delTimeSoltStepRecord by EventName()
    val addMedicalCareReport by EventName()
    val delMedicalCareReport by EventName()

    //删除服药记录
    val deleteMedicationRecord by EventName()

    //更新抗衰方案
    val updateAntiAgingScheme by EventName()

    //更新抗糖方案
    val updateAntiSugarScheme by EventName()

    //选择了食物
    val selectCalorieItem by EventName()

    //从相机中识别了食物
    val addFoodForPhotoRecognition by EventName()

    //医嘱执行
    val userExecuteDoctorMedicineAdvice by EventName()

    //跳转到客户详情某个指定index
    val jumpToCustomerDetailIndex by EventName()

    //是否已填写过健康信息
    val setUserHasDoneBasicInfo by EventName()

    //预约状态更改/ 消息数量 dot 显示
    val reservationMsgDotShow by EventName()

    //预约成功
    val launchReservationSuccess by EventName()

    //预约开始聊天
    val reservationStartChat by EventName()

    //预约时间结束
    val reservationEndChat by EventName()

    //预约到达回答时间
    val reachReservationAnswerTime by EventName()

    //允许患者被邀请入群
    val groupInvitePermissions by EventName()
}
