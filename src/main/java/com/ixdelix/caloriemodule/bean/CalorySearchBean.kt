/*
 * Models the food search response: a code-carrying base bean that wraps a list of food items, each
 * of which can scale its calorie and nutrient figures to a chosen amount. Every calculator
 * multiplies by the amount and then divides by 100, so the stored figures are read as per 100 of
 * the item's unit. All three levels implement Serializable, so any field added to them must be
 * Serializable as well.
 */
package com.ixdelix.caloriemodule.bean

import com.ixdelix.dataserviceslibrary.bean.PhotoRecognitionBean
import com.ixdelix.dataserviceslibrary.domain.BaseCodeBean
import com.dratavan.android.lib.extension.format
import com.dratavan.android.lib.extension.orZero
import java.io.Serializable

/**
 * 食物搜索时服务器返回的数据格式
 */
class CalorySearchBean : BaseCodeBean(), Serializable {
    @JvmField
    var data: DataBean? = null

    class DataBean : Serializable {
        @JvmField
        var foodItemList: ArrayList<FoodItemListBean>? = null

        class FoodItemListBean(
                var id: Int = 0
                , itemName: String? = null
                , var calorie: Float = 0f
                , var unit: String? = null

                , var iconUrl: String? = null
                , var isUserCommon: Boolean = false
                , gi: String? = null
                , gl: String? = null
                , extFoods: List<PhotoRecognitionBean>? = null
                , fat: String? = null
                , protein: String? = null
                , carbohydrate: String? = null
        ) : Serializable {
            @JvmField
            var itemName: String? = itemName

            //预计热量
            fun calorieStr(amount: Float) = (calorie * amount / 100).format(2)

            @JvmField
            var gi: String? = gi
            var gl: String? = gl
            var extFoods: List<PhotoRecognitionBean>? = extFoods

            @JvmField
            var fat: String? = fat

            @JvmField
            var protein: String? = protein

            @JvmField
            var carbohydrate: String? = carbohydrate

            //计算后的数值
            fun getProteinStr(amount: Float) = (
                protein?.toFloatOrNull().orZero() * amount / 100
            ).format(2)

            /**
             * Null or unparsable strings fall back through orZero. For example, fat "8.5" with
             * amount 200 gives 8.5 × 200 / 100 = 17 before formatting.
             */
            fun getFatStr(amount: Float) = (
                fat?.toFloatOrNull().orZero() * amount / 100
            ).format(2)

            fun getCarbohydrateStr(amount: Float) = (
                carbohydrate?.toFloatOrNull().orZero() * amount / 100
            ).format(2)
        }
    }
}
