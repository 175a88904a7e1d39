/*
 * Sleep record for one day; derived getters split the stored minutes into whole hours and leftover
 * minutes.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

data class SleepQualityRecordListItemBean(

        val dayTime: String,

        val id: String,

        val minutes: Int,
        val sleepQuality: String

){

    /**
     * Truncates: 135 minutes gives 2.25 hours, shown as "2", while sleepMin gives "15".
     */
    val sleepHour: String
        get() = (minutes / 60.0).toInt().toString()

    /*不能精确到秒 */
    val sleepMin: String
        get() = (minutes % 60).toString()

}
