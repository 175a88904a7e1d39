/*
 * Carries one code naming a weight view, or a request to refresh the weight list.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

class WeightRecordEvent(var code: WeightEventCode) {

    enum class WeightEventCode {
        WEIGHT_CALENDAR,
        WEIGHT_LIST,  // 体重列表
        WEIGHT_CURVE, // 曲线
        WEIGHT_ALL,
        WEIGHT_REFRESH_LIST   // 刷新体重列表
    }
}
