/*
 * Maps an integer score to one of four bands (0–3, 4–8, 9–12, 13 and above) and returns the
 * matching circle drawable or color for that band. Negative scores fall into the lowest band.
 */
package com.ixdelix.app.app.homepage.modules.tangba.functionsmodule

import android.graphics.Color
import android.graphics.drawable.Drawable

import com.ixdelix.commonlibrary.App
import com.ixdelix.coachmodule.R
import com.dratavan.android.lib.extension.getDrawableCompat

/**
 * 抗糖龄测试工具类
 */

fun getScoreDrawable(score: Int): Drawable? {

    return App.get().getDrawableCompat(when (score) {
        in 0..3 -> R.drawable.coach_bg_coach_antiaging_score_circle
        in 4..8 -> R.drawable.coach_bg_coach_antiaging_score_circle_2
        in 9..12 -> R.drawable.coach_bg_coach_antiaging_score_circle_3
        in 13..Int.MAX_VALUE -> R.drawable.coach_bg_coach_antiaging_score_circle_4
        // 负数按最低档处理
        else -> R.drawable.coach_bg_coach_antiaging_score_circle
    })
}

fun getScoreColor(score: Int): Int {

    // Color.parseColor turns the hex string into an ARGB int. For example, score 10 falls in 9..12
    // and yields #ED6865.
    return Color.parseColor(when (score) {
        in 0..3 -> "#06CC86"
        in 4..8 -> "#E9A968"
        in 9..12 -> "#ED6865"
        in 13..Int.MAX_VALUE -> "#C54C5E"
        // 负数按最低档处理
        else -> "#06CC86"
    })
}
