/*
 * Pairs a manually entered step count with a time value.
 */
package com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage

data class SportManualVO(
        val step:Int,
        val time:Int

)
