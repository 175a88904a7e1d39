/*
 * Holds whether a health test was done and the test's URL.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule

data class UserHasDoneHealthBean(
        var hasDoneHealthTest: Boolean = false,
        var healthTestUrl: String = "")
