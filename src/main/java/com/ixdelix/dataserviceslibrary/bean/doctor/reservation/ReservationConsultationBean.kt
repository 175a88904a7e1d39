package com.ixdelix.dataserviceslibrary.bean.doctor.reservation

data class ReservationConsultationBean(
        val created :String,
        val dealerImId :String,
val  dealerUserId :Int, //醫生ID
val  id :Int, //通話ID
val  imageUrl :String, //頭像Url
val  nickname :String, //暱稱
val  phone :String, //聯系電話
val  planEndTime :String, //期望通話結束時間
val  planStartTime :String,  //期望通話開始時間
val  planTimeDesc :String, //期望通話時間
val  realName :String, //真實姓名
val  userId :Int, //患者ID
val  wechat :String //微信號碼


){
  fun getName()="$nickname($userId) "
}
