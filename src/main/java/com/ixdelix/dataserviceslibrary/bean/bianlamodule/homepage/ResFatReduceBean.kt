/*
 * Gson response bean that extends BaseBean and holds fat-loss figures as strings, in origin and
 * current pairs for weight, fat, visceral fat and fat rate, together with their dates and loss
 * amounts. hasGoal, linedata and dataType have no SerializedName, so Gson matches them by field
 * name.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

import com.ixdelix.dataserviceslibrary.domain.BaseBean
import com.google.gson.annotations.SerializedName

class ResFatReduceBean : BaseBean(){
    // 是否有减脂计划
    var hasGoal = false

    @SerializedName("shareInfo")
    var shareInfo: ShareInfo? = null


    /**
     * todayWeight is the only nullable string here, although it starts out empty.
     */
    @SerializedName("today_weight")
    var todayWeight: String? = ""

    @SerializedName("origin_weight")
    var originWeight: String = ""

    @SerializedName("current_fat")
    var currentFat: String = ""

    @SerializedName("fatloss")
    var fatloss: String = ""

    @SerializedName("current_visceralfat")
    var currentVisceralfat: String = ""

    @SerializedName("origin_visceralfat")
    var originVisceralfat: String = ""

    @SerializedName("origin_date")
    var originDate: String = ""

    @SerializedName("current_date")
    var currentDate: String = ""

    @SerializedName("current_fatrate")
    var currentFatrate: String = ""

    @SerializedName("origin_fatrate")
    var originFatrate: String = ""

    @SerializedName("weightloss")
    var weightloss: String = ""

    @SerializedName("origin_fat")
    var originFat: String = ""


    @SerializedName("current_weight")
    var currentWeight: String = ""


    /**
     * This stays null when the response has no linedata key.
     */
    var linedata: List<LinedataItem>? = null

    /**
     *  体测数据类型
     */
    var dataType: Int = 1

}
