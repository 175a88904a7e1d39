/*
 * Describes one home-page module by a type string and a numeric pageType, and keeps a table from
 * each known type string to its pageType so mock can build a bean from the type alone.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

import com.dratavan.android.lib.extension.of

data class  HomeModuleBean(
        val pageType: Int = 0,
        val count: Int = 0, val type: String = "", val hasTitle: Int = 0) {

        companion object {
                val userInfoModule = "userInfoModule"
                val toolsModule = "toolsModule"
                val bannersModule = "bannersModule"
                val knowledgeModule = "knowledgeModule"
                val recordModule = "recordModule"
                val coachModule = "coachModule"
                val taskModule = "taskModule"
                val vAuthModule = "vAuthModule"
                val cManagerModule = "cManagerModule"
                val caseModule = "caseModule"
                val similarMod = "similarMod"
                /**
                 * Each type string maps to a distinct number, e.g. taskModule to 27 and similarMod
                 * to 99.
                 */
                val map = mapOf(userInfoModule to 7,
                        toolsModule to 13,
                        bannersModule to 15,
                        knowledgeModule to 33,
                        caseModule to 35,
                        recordModule to 38,
                        coachModule to 41,
                        taskModule to 27,
                        vAuthModule to 29,
                        cManagerModule to 31,
                        similarMod to 99)

                /**
                 * An unknown type gives null from the map, and of() is applied to that nullable
                 * result; only pageType and type are set, so count and hasTitle keep their
                 * defaults.
                 */
                fun mock(type:String) = HomeModuleBean(pageType = map[type].of(),type = type)
        }

        /**
         * The hash uses only pageType, while the generated equals still compares all four fields,
         * so beans differing only in count, type or hasTitle share a hash.
         */
        override fun hashCode() = pageType
}
