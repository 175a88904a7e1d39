package com.ixdelix.dataserviceslibrary.bean.communitymodule

import com.ixdelix.commonlibrary.App
import com.ixdelix.dataserviceslibrary.R
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.ixdelix.dataserviceslibrary.format.formatDouble
import com.dratavan.android.lib.a.a

data class ItemSlimData(
        val before: SlimDataState?,
        val change: SlimDataState?,
        val now: SlimDataState?) {

    fun getUnitStr() = if (now == null) "" else WeightFormatter.getUnit()

    fun getCurrentWeightStr() = formatDouble(now?.weight)

    fun getCurrentPercentStr(): String {
        return now?.run { WeightFormatter.formatWeight(fatPercentage) } ?: "--"
    }

    fun getReduceWeightStr() = formatDouble(change?.weight, "", true)

    fun getChangeUnitStr() = if (change == null) "" else WeightFormatter.getUnit()

    fun getReduceValueColor(it: Double?): Int {
        // a null value counts as 0.0
        return App.get().a(if (it.a() >= 0) R.color.b_color_primary else R.color.b_color_red)
    }

    fun getReduceWeightDescStr() = if (change?.weight.a() >= 0) "" else ""

    fun getReduceFatStr() = formatDouble(change?.fat, "", true)

    fun getReduceFatDescStr() = if (change?.fat.a() >= 0) "" else ""
}
