/*
 * Turns three optional SlimDataState snapshots (before, change and now) into display strings and
 * colors for a weight-loss item. The unit getters return an empty string when their snapshot is
 * null, so no unit shows beside a missing value.
 */
package com.ixdelix.dataserviceslibrary.bean.communitymodule

import com.ixdelix.commonlibrary.App
import com.ixdelix.dataserviceslibrary.R
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.ixdelix.dataserviceslibrary.format.formatDouble
import com.dratavan.android.lib.extension.getColorCompat
import com.dratavan.android.lib.extension.orZero

data class ItemSlimData(
        val before: SlimDataState?,
        val change: SlimDataState?,
        val now: SlimDataState?) {

    fun getUnitStr() = if (now == null) "" else WeightFormatter.getUnit()

    fun getCurrentWeightStr() = now?.weight.formatDouble()

    fun getCurrentPercentStr(): String {
        // Converts FatPercentage to a float and formats it with WeightFormatter.formatWeight.
        // Returns "--" when there is no current snapshot.
        return now?.run { WeightFormatter.formatWeight(FatPercentage.toFloat()) } ?: "--"
    }

    fun getReduceWeightStr() = change?.weight.formatDouble("", true)

    fun getChangeUnitStr() = if (change == null) "" else WeightFormatter.getUnit()

    /**
     * A value of zero or more picks the primary color, and a negative value picks red. For
     * example, -1.5 gives red, while null and 0.0 give primary.
     */
    fun getReduceValueColor(it: Double?): Int {
        // a null value counts as 0.0
        return App.get().getColorCompat(if (it.orZero() >= 0) R.color.b_color_primary else R.color.b_color_red)
    }

    fun getReduceWeightDescStr() = if (change?.weight.orZero() >= 0) "" else ""

    fun getReduceFatStr() = change?.fat.formatDouble("", true)

    fun getReduceFatDescStr() = if (change?.fat.orZero() >= 0) "" else ""
}
