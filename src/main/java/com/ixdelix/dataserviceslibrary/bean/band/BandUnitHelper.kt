/*
 * Splits a nullable minute total into two-digit hour and minute strings, with null treated as 0;
 * for example 135 gives "02" and "15".
 */
package com.ixdelix.dataserviceslibrary.bean.band

import com.dratavan.android.lib.extension.orZero

object BandUnitHelper {

    fun getHourFormat(integer: Int?): String {
        return (integer.orZero() / 60).toString().padStart(2, '0');
    }

    fun getMinuteFormat(integer: Int?): String {
        return (integer.orZero() % 60).toString().padStart(2, '0')
    }


}
