/*
 * Holds member details: strings default to empty, isActive to false and memberId to 0, while both
 * nullable list fields have no default and must be passed.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

data class MemberInfo(
        val nativeBackImg: String = "",
        val memberNameWithPrefix: String = "",
        val allLevels: List<AllLevelsItem>?,
        val nativeDesc: String = "",
        val rights: List<String>?,
        val memberName: String = "",
        val memberIcon: String = "",
        val memberHomeUrl: String = "",
        val isActive: Boolean = false,
        val memberId: Int = 0
) {
        companion object {
                /**
                 * Passes empty lists and keeps every other default.
                 */
                fun mock() = MemberInfo(allLevels = listOf(), rights = listOf())
        }
}
