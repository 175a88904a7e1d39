/*
 * Describes one sleep duration and formats it for display: the percent as a labelled string or a
 * dash placeholder, and the minutes as hour and minute parts followed by smaller unit labels.
 */
package com.ixdelix.dataserviceslibrary.bean.band

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan

import com.ixdelix.commonlibrary.CommonUtils

data class SleepDuration(
    val minutes: Int?,
    val status: Int,
    @Transient
    var sleepType: Int,
    val percent: Int? = null
) {

    fun getPercentStr(): String {
        return if (percent == null) "- -" else "占比$percent%"
    }

    fun getTimeStr(): SpannableStringBuilder {
        val ts = SpannableStringBuilder()
        ts.append(" ${BandUnitHelper.getHourFormat(minutes)} ")
        ts.append(hintStr("小时"))
        ts.append(" ${BandUnitHelper.getMinuteFormat(minutes)} ")
        ts.append(hintStr("分"))

        return ts
    }
}

private fun hintStr(s: String): SpannableString {
    val ks = SpannableString(s)
    // Sizes the whole label to 13 dp, converted to pixels, so the unit labels render at a fixed
    // size apart from the numbers.
    ks.setSpan(AbsoluteSizeSpan(CommonUtils.dpToPx(13)), 0, s.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return ks
}
