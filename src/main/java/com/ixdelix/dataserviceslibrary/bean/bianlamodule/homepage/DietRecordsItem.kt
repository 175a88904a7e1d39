/*
 * Holds one diet record item; Gson @SerializedName maps the JSON keys advice_calorie,
 * calorie_state and calorie onto camelCase properties.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

import com.google.gson.annotations.SerializedName

/**
 * adviceCalorie and isExist have no default, so every constructor call must pass both.
 */
data class DietRecordsItem(
        @SerializedName("advice_calorie")
        val adviceCalorie: String,
        @SerializedName("name")
        val name: String = "",
        @SerializedName("calorie_state")
        val calorieState: Int = 0,
        @SerializedName("calorie")
        val calorie: Float = 0f,
        val tips: String = "",

        /**
         * 本地添加参数
         * 主要作用,判断本地是否已经存在该条目
         */
        val isExist:Boolean

)
