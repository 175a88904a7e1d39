/*
 * Holds a band sport response of calorie and step lists, optional statistics and a suggestion,
 * with helpers that format them for display.
 */
package com.ixdelix.dataserviceslibrary.bean.band

data class ResBandSportBean(
		val sportList: List<SportCaloriesBean>,
		val statistics: Statistics?,
		val stepList: List<BandStepBean>,
		val is_doctor: Int,
		val suggest: String?
) {
	fun getSuggestInString(): String {
		// A null or empty suggest yields an empty string, not a bare label.
		return if (suggest.isNullOrEmpty()) "" else "建议降血糖运动时长：$suggest"
	}

	fun stepHour(): String {
		return BandUnitHelper.getHourFormat(statistics?.total_sport_time)
	}

	fun stepMinute(): String {
		return BandUnitHelper.getMinuteFormat(statistics?.total_sport_time)
	}
}
