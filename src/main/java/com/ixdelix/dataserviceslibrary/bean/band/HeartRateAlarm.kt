/*
 * Float max and min limits, each paired with its own AlarmText value in max_alarm and min_alarm.
 */
package com.ixdelix.dataserviceslibrary.bean.band

data class HeartRateAlarm(val max: Float,
                          val min: Float,
                          val max_alarm: AlarmText,
                          val min_alarm: AlarmText)
