/*
 * Holds one consult entry for an order-taking list, with defaults on every field so an empty
 * instance can be built, and turns the raw age and lastMsgTime strings into display text.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

import com.ixdelix.commonlibrary.util.DateFormatUtils

data class OrderTakingListItem(
        val consultId: Int = 0,
        val nickName: String = "",
        val sex: String = "",
        val weight: Int = 0,
        val hasRelationship: Boolean = false,
        val source: String = "",//来源，渠道
        val isDealRegisted: Boolean = false,
        val userId: Int = 0,
        val imId: String = "",
        val currentTime: String = "",
        val bestWeight: String = "",
        val imageUrl: String = "",
        val region: String = "",
        val lastMsgTime: String = "",
        val age: String = "",
        val status: Int = 0,
        val height: String = "") {
    companion object {
        /**
         * Returns an instance with every field at its default value.
         */
        fun mock(): OrderTakingListItem = OrderTakingListItem()
    }

    fun getAgeUnit(): String {
        // An age of "25" yields "25岁".
        return "${age}岁"
    }

    // lastMsgTime is in seconds; append "000" to get milliseconds
    fun getLastMsgTimeFormat(): String {
        // Non-numeric text in lastMsgTime makes toLong throw NumberFormatException; the formatted
        // date is followed by two spaces and a fixed suffix.
        return DateFormatUtils.format("yy/MM/dd HH:mm", ("${lastMsgTime}000").toLong()) + "  向你咨询"
    }
}
