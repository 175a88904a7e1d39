/*
 * Maps glucose meal-time codes (10 to 80 in steps of 10) and readings to names, colors, drawables
 * and status text. currentMealTime derives a code from the clock. The glucose methods share one
 * band split: codes 10, 20, 40, 60 and 80 cap normal at 6.99, while codes 30, 50 and 70 cap it at
 * 9.99. Readings count only from 1.1 up. Values in gaps, outside the bands, or with unknown codes
 * fall back to a default.
 */
package com.ixdelix.commonlibrary.util

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.R
import com.dratavan.android.lib.extension.getDrawableCompat

object MealTimeHelper {
  /** 供写作 MealTimeHelper.instance 的调用方 */
  val instance: MealTimeHelper
    get() = this

  /**
   * Mutable map returned as is by mealTimeName, so a change through either is seen by both.
   */
  val mealTimeNames =
      hashMapOf(10 to "凌晨", 20 to "空腹", 30 to "早餐后", 40 to "午餐前", 50 to "午餐后", 60 to "晚餐前",
          70 to "晚餐后", 80 to "睡前")

  val mealTimeName: HashMap<Int, String>
    get() = mealTimeNames

  val currentMealTime: Int
    get() {
      // The string comparisons below follow clock order only if this text is zero-padded 24-hour
      // time, e.g. "13:05" lies between "12:00" and "14:00" and gives 50.
      val time = CommonUtils.formatMillis(System.currentTimeMillis(), "HH:mm") //当前时间

      return when {
        time.compareTo("00:00") >= 0 && time.compareTo("06:00") < 0 -> 10
        time.compareTo("06:00") >= 0 && time.compareTo("08:00") < 0 -> 20
        time.compareTo("08:00") >= 0 && time.compareTo("10:00") < 0 -> 30
        time.compareTo("10:00") >= 0 && time.compareTo("12:00") < 0 -> 40
        time.compareTo("12:00") >= 0 && time.compareTo("14:00") < 0 -> 50
        time.compareTo("14:00") >= 0 && time.compareTo("18:00") < 0 -> 60
        time.compareTo("18:00") >= 0 && time.compareTo("20:00") < 0 -> 70
        time.compareTo("20:00") >= 0 || time.compareTo("24:00") < 0 -> 80
        else -> 10
      }
    }

  fun currentMealTime() = currentMealTime

  fun getDangerTextColor(status: Int): Int {
    return Color.parseColor(
        when (status) {
          // Statuses 2, 3 and 4 get the highlight color; every other value gets the default.
          2, 3, 4 -> "#FA5F74"
          else -> "#333333"
        }
    )
  }

  /**
   * Trends 1 and 2 get their own colors; every other trend is black.
   */
  fun getTrendColor(trend: Int): Int {
    return when (trend) {
      1 -> Color.parseColor("#00CB84")
      2 -> Color.parseColor("#E29CA5")
      else -> Color.BLACK
    }
  }

  fun getIndicatorBgColor(level: Int): Int {
    return Color.parseColor(
        when (level) {
          // These eight-digit strings carry an alpha byte, which parseColor reads as #AARRGGBB.
          0 -> "#FFE9A968"
          1 -> "#FF75C9A9"
          2 -> "#FFFF4D60"
          else -> "#EFEFEF"
        }
    )
  }

  /**
   * Only codes 10, 20 and 30 have distinct colors; all other codes share the fallback.
   */
  fun getMealTimeColor(timeType: Int): Int {
    return Color.parseColor(
        when (timeType) {
          10 -> "#E9A968"
          20 -> "#00CB84"
          30 -> "#C54C5E"
          else -> "#06CC86"
        }
    )
  }

  fun getLevelColor(level: Int): Int {
    return Color.parseColor(
        when (level) {
          1 -> "#EAC95F"
          2 -> "#00CB84"
          3 -> "#95D365"
          4 -> "#F2BE77"
          5 -> "#F28751"
          6 -> "#EA6074"
          7 -> "#AD515E"
          8 -> "#A84A90"
          else -> "#06CC86"
        }
    )
  }

  /**
   * Returns defaultColor for an unknown status or a value in no band, including gaps such as
   * 4.395; parseColor throws IllegalArgumentException if defaultColor cannot be parsed. Example:
   * 8.0 with status 30 falls in 4.4..9.99 and gives #00CB84, but with status 20 it falls in
   * 7..33.3 and gives #C54C5E.
   */
  fun getGlucoseColor(value: Double, bloodGlucoseStatus: Int, defaultColor: String): Int {
    var default = defaultColor
    when (bloodGlucoseStatus) {
      //血糖状态（10-凌晨，20-空腹，30-早餐后，40-午餐前，50-午餐后，60-晚餐前，70-晚餐后，80-睡前）
      10, 20, 40, 60, 80 -> {
        when {//偏低 1.1~4.39 正常 4.4~6.99 偏高 7.0~ 33.3
          value >= 1.1 && value <= 4.39 -> default = "#E9A968"
          value >= 4.4 && value <= 6.99 -> default = "#00CB84"
          value >= 7 && value <= 33.3 -> default = "#C54C5E"
        }
      }
      30, 50, 70 -> {
        when {//1.1~4.39 4.4~9.99 10.0~33.3
          value >= 1.1 && value <= 4.39 -> default = "#E9A968"
          value >= 4.4 && value <= 9.99 -> default = "#00CB84"
          value >= 10 && value <= 33.3 -> default = "#C54C5E"
        }
      }
    }

    return Color.parseColor(default)
  }

  fun getGlucoseDrawable(value: Double, bloodGlucoseStatus: Int): Drawable? {
    val application = App.getInstance()
    // Same bands as getGlucoseColor except the top limit is 33.39, and every unmatched value or
    // status gets the 00cb84 shape.
    val drawableId = when (bloodGlucoseStatus) {
      //血糖状态（10-凌晨，20-空腹，30-早餐后，40-午餐前，50-午餐后，60-晚餐前，70-晚餐后，80-睡前）
      10, 20, 40, 60, 80 -> {//偏低 1.1~4.39 正常 4.4~6.99 偏高 7.0~ 33.39
        when {
          (value >= 1.1 && value <= 4.39) -> R.drawable.common_coach_diabetes_customer_bg_e9a968_shape
          (value >= 4.4 && value <= 6.99) -> R.drawable.common_coach_diabetes_customer_bg_00cb84_shape
          (value >= 7 && value <= 33.39) -> R.drawable.common_coach_diabetes_customer_bg_c54c5e_shape
          else -> R.drawable.common_coach_diabetes_customer_bg_00cb84_shape
        }//1.1~4.39 4.4~9.99 10.0~33.39
      }
      30, 50, 70 -> {
        when {
          (value >= 1.1 && value <= 4.39) -> R.drawable.common_coach_diabetes_customer_bg_e9a968_shape
          (value >= 4.4 && value <= 9.99) -> R.drawable.common_coach_diabetes_customer_bg_00cb84_shape
          (value >= 10 && value <= 33.39) -> R.drawable.common_coach_diabetes_customer_bg_c54c5e_shape
          else -> R.drawable.common_coach_diabetes_customer_bg_00cb84_shape
        }
      }
      else -> R.drawable.common_coach_diabetes_customer_bg_00cb84_shape
    }
    return application.getDrawableCompat(drawableId)
  }

  /**
   * Returns "――" for an unknown status or a value outside the bands, e.g. 0.9 or 40.0.
   */
  fun getGlucoseStatusText(value: Double, bloodGlucoseStatus: Int): String {
    when (bloodGlucoseStatus) {
      //血糖状态（10-凌晨，20-空腹，30-早餐后，40-午餐前，50-午餐后，60-晚餐前，70-晚餐后，80-睡前）
      10, 20, 40, 60, 80 -> {//偏低 1.1~4.39 正常 4.4~6.99 偏高 7.0~ 33.3
        return when {
          value >= 1.1 && value <= 4.39 -> "偏低"
          value >= 4.4 && value <= 6.99 -> "正常"
          value >= 7 && value <= 33.3 -> "偏高"
          else -> "――"
        }
      }//1.1~4.39 4.4~9.99 10.0~33.3

      30, 50, 70 -> {
        return when {
          value >= 1.1 && value <= 4.39 -> "偏低"
          value >= 4.4 && value <= 9.99 -> "正常"
          value >= 10 && value <= 33.3 -> "偏高"
          else -> "――"
        }
      }

      else -> return "――"
    }
  }

  /**
   * -1 gives ±, 0 a single dash, and 1 to 4 that many plus signs; anything else also gives a dash.
   */
  fun getTrendSymbol(targetTrend: Int): String {
    return when (targetTrend) {
      -1 -> "±"
      0 -> "-"
      1 -> "+"
      2 -> "++"
      3 -> "+++"
      4 -> "++++"
      else -> "-"
    }
  }
}
