/*
 * Data class with a default for every field, so it can be built with no arguments.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

data class ResHomeExclusiveCoach(
        val helpedReduceFatNum: Float = 0f,
        val nickName: String = "",
        val imageUrl: String = "",
        val helpedNum: Int = 0,
        /**
         * 是否是优质教练
         */
        val isVqualifed: Int = 0,
        /**
         *  用户Id
         */
        val userId: Int = 0,
        val unTreated: Boolean = false,
        val imId: String = ""
) {
    companion object {
        /**
         * All fields hold their defaults: zeros, empty strings and unTreated set to false.
         */
        fun mock(): ResHomeExclusiveCoach {
            return ResHomeExclusiveCoach()
        }
    }
}
