/*
 * Builds the styled text pieces for the home page modules: a member badge choice, weight and day
 * counts, a user tag line and a coach help line. Each text builder makes a SpannableString and
 * gives the whole string a small size and a default color through applySizeColorSpans. It then
 * calls applySizeColorToText to enlarge, bolden and recolor the number inside that string.
 * applySizeColorToText only finds the number's range and hands it to applySizeColorSpans, which
 * sets spans in place on the string it is given.
 */
@file:JvmName("HomeModuleSpans")

package com.ixdelix.app.app.homepage.modules

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.annotation.ColorInt

import com.ixdelix.app.app.homepage.PaddedColorSpan
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.extension.tintMatchingText
import com.ixdelix.commonlibrary.extension.tintTextWithOptionalBold
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.MemberInfo
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeExclusiveCoach
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeUserModule
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.dratavan.android.lib.utils.ResourceUtils
import com.hyphenate.easeui.R

import kotlin.math.abs

// 返回会员徽章图标的 drawable 资源 id
fun memberBadgeIconRes(info: MemberInfo?): Int =
    if (info != null && info.isActive) {
        // Active members get a badge chosen by memberId: 10 gives the gold drawable, 20 the silver
        // one, and any other id falls back to gold.
        when (info.memberId) {
            10 -> R.drawable.member_badge_gold
            20 -> R.drawable.member_badge_silver
            else -> R.drawable.member_badge_gold
        }
    } else {
        // A null info and an inactive membership both get the no-badge drawable.
        R.drawable.member_badge_none
    }

/**
 * A null module yields an empty string; otherwise the result is the formatted remaining weight
 * followed by the unit, with the number set larger than the unit.
 */
fun remainedReduceText(module: ResHomeUserModule?): CharSequence {
    if (module == null) return ""
    val kg = WeightFormatter.formatWeight(module.remainedNeedReduce)
    return SpannableString("$kg${WeightFormatter.getUnit()}").apply {
        // The base spans cover the whole text at 13; the number range then gets 25, bold and the
        // gray_l_6 color. The number begins the text, so its first match is at index 0.
        applySizeColorSpans(this@apply, 13)
        applySizeColorToText(
            this@apply,
            25,
            kg,
            ResourceUtils.getColorCompat(App.getInstance(), R.color.b_color_gray_l_6),
            boldOnly = true,
            usePadding = true
        )
    }
}

/**
 * Picks one of four texts: an empty tinted string for a null module, a day count when more than
 * one day has passed without weighing, today's change when weighed today, or an empty spannable
 * otherwise.
 */
fun daysNoWeightText(module: ResHomeUserModule?): SpannableString {
    return if (module == null) {
        "".tintMatchingText()
    } else if (module.daysNoOnWeight > 1) {
        // For example, 3 gives "3天没有上秤了哦" with "3" matched at index 0 and styled at 25.
        val days = module.daysNoOnWeight.toString()
        SpannableString("${days}天没有上秤了哦").apply {
            applySizeColorSpans(this@apply, 13)
            applySizeColorToText(
                this@apply,
                25,
                days,
                ResourceUtils.getColorCompat(App.getInstance(), R.color.b_color_gray_l_6),
                boldOnly = true,
                usePadding = true
            )
        }
    } else {
        // A count of 0 or 1 lands here, so today's weighing result replaces the day count.
        if (module.todayOnWeight) {
            // Zero counts as a non-negative change and is shown in gray.
            if (module.todayWeightReduce >= 0) {
                val kg = WeightFormatter.formatWeight(module.todayWeightReduce).toString()
                SpannableString("$kg${WeightFormatter.getUnit()}").apply {
                    applySizeColorSpans(this@apply, 13)
                    applySizeColorToText(
                        this@apply,
                        25,
                        kg,
                        ResourceUtils.getColorCompat(App.getInstance(), R.color.b_color_gray_l_6),
                        boldOnly = true,
                        usePadding = true
                    )
                }
            } else {
                // A negative change is shown by its absolute value, so -0.4 is formatted from 0.4,
                // and only the red color marks the sign.
                val kg =
                    WeightFormatter.formatWeight(abs(module.todayWeightReduce)).toString()
                SpannableString("$kg${WeightFormatter.getUnit()}").apply {
                    applySizeColorSpans(this@apply, 13)
                    applySizeColorToText(
                        this@apply,
                        25,
                        kg,
                        ResourceUtils.getColorCompat(App.getInstance(), R.color.b_color_red),
                        boldOnly = true,
                        usePadding = true
                    )
                }
            }
        } else {
            SpannableString("").apply {
                applySizeColorSpans(this@apply, 13)
            }
        }
    }
}

/**
 * A null module gives an empty string; otherwise the user's userTagStr is directly followed by the
 * day count, with no separator.
 */
fun ixdelixDaysText(module: ResHomeUserModule?): String {
    if (module == null) return ""
    return "${UserConfigProvider.get().userInfo.userTagStr}${module.daysInIxdelix}"
}

fun coachHelpText(coach: ResHomeExclusiveCoach?): SpannableString {
    // A null coach leaves clear empty, so the tint step is skipped and an empty SpannableString is
    // returned.
    val clear = when (coach) {
        null -> ""
        else -> "".format(
            coach.helpedNum,
            WeightFormatter.formatFloatWithUnit(coach.helpedReduceFatNum)
        )
    }
    var text = SpannableString(clear)
    // clear can be non-empty only when coach is non-null, so the !! below cannot throw.
    if (clear.isNotEmpty()) {
        text = clear.tintTextWithOptionalBold(
            true,
            coach!!.helpedNum.toString() to
                ResourceUtils.getColorCompat(
                    App.getInstance(),
                    top.dratavan.stethomodule.R.color.b_color_primary
                ),
            WeightFormatter.formatWeight(coach.helpedReduceFatNum).toString() to
                ResourceUtils.getColorCompat(
                    App.getInstance(),
                    top.dratavan.stethomodule.R.color.b_color_primary
                )
        )
    }
    return text
}

fun applySizeColorToText(
    stringBuilder: SpannableString,
    textSize: Int,
    clearText: String,
    @ColorInt textColor: Int,
    boldOnly: Boolean,
    usePadding: Boolean
): SpannableString = stringBuilder.apply {
    // Only the first occurrence of clearText is styled. If the text is missing, the string is left
    // unchanged; an empty clearText matches at 0 and gives a zero-length range.
    val startIndex = stringBuilder.indexOf(clearText)
    if (startIndex >= 0) {
        applySizeColorSpans(
            stringBuilder,
            textSize,
            startIndex,
            startIndex + clearText.length,
            color = textColor,
            boldOnly = boldOnly,
            usePadding = usePadding
        )
    }
}

/**
 * start and end default to the whole string, and color defaults to gray_l_4.
 */
fun applySizeColorSpans(
    stringBuilder: SpannableString,
    textSize: Int,
    start: Int = 0,
    end: Int = stringBuilder.length,
    @ColorInt color: Int = ResourceUtils.getColorCompat(
        App.getInstance(),
        R.color.b_color_gray_l_4
    ),
    boldOnly: Boolean = false,
    usePadding: Boolean = false
): SpannableString = stringBuilder.apply {
    if (boldOnly) {
        setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    // The true flag makes the size count in dp. INCLUSIVE_EXCLUSIVE lets text inserted at the
    // start join the span, but not text inserted at the end.
    setSpan(AbsoluteSizeSpan(textSize, true), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    // Exactly one color span is set: a PaddedColorSpan built from two 5 dp values converted to
    // pixels, or else a plain ForegroundColorSpan.
    if (usePadding) {
        setSpan(
            PaddedColorSpan(
                CommonUtils.dpToPx(5),
                CommonUtils.dpToPx(5),
                color
            ),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    } else {
        setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}
