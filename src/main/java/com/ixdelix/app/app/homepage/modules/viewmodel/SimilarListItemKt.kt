/*
 * Formatting helpers that turn a similar item's duration into months and its fat loss into weight
 * text.
 */
package com.ixdelix.app.app.homepage.modules.viewmodel

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.SimilarListItem
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import kotlin.math.ceil

/**
 * 减脂时长：天数按 30 天向上取整为月数
 */
fun SimilarListItem.reduceDayStr(): String {
  val one_month_day = 30.0
  // Rounds days up to 30-day months, for example 45 days gives 45 / 30 = 1.5, which becomes 2.
  val day30Month = ceil(reduceDays / one_month_day).toInt().toString()
  return String.format("", day30Month)
}

/**
 * 减脂重量文本
 */
fun SimilarListItem.reduceNum(): String? {
  return WeightFormatter.formatAbsWeight(totalReduceFat)
}
