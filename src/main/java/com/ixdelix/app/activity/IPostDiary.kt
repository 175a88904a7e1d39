/*
 * View contract for composing a diary post: a presenter reads text, address, body state, symptoms,
 * images and deleted pictures, and pushes back location, initial detail and a no-health-data
 * notice.
 */
package com.ixdelix.app.activity

import com.ixdelix.commonlibrary.base.BaseView
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.LastTopicDetailBean

interface IPostDiary : BaseView {

    val address: String

    val postDiaryText: String

    val bodyState: String

    val otherSymptom: String

    var jurisdiction: Int
    /**
     * 日志的图片
     * */
    val diaryImages: List<String>

    val deletePicList: List<String>

    fun setLocation(location: String,fromUser:Boolean)

    fun showTimePicker()

    fun setInitDada(detail: LastTopicDetailBean)

    fun finish()

    fun startLocation()

    val isChoiceBodyState:Boolean

    fun showNoHealthData()
}
