/*
 * Checks the date extension functions against the device clock and default time zone. Dates made
 * relative to now exercise the today checks and day counting, and a fixed timestamp exercises
 * parsing and formatting.
 */
package com.dratavan.android

import com.dratavan.android.lib.extension.formatDateWithPattern
import com.dratavan.android.lib.extension.isBeforeToday
import com.dratavan.android.lib.extension.isToday
import com.dratavan.android.lib.ktx.differentDays
import com.dratavan.android.lib.ktx.isSameDay
import com.dratavan.android.lib.ktx.minutesOfDay
import com.dratavan.android.lib.ktx.toDate
import com.dratavan.android.lib.ktx.toDateString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateHelpersTest {
    private val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * Moves the current instant back n calendar days, keeping the time of day.
     */
    private fun daysAgo(n: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -n) }

    @Test
    fun dateStringsAreComparedWithToday() {
        val today = day.format(Date())
        val yesterday = day.format(daysAgo(1).time)
        assertTrue(today.isToday("yyyy-MM-dd"))
        assertFalse(today.isBeforeToday("yyyy-MM-dd"))
        assertTrue(yesterday.isBeforeToday("yyyy-MM-dd"))
        assertFalse(yesterday.isToday("yyyy-MM-dd"))
        // Text in another pattern fails to parse and counts as not today.
        assertFalse("2024/01/02".isToday("yyyy-MM-dd"))
        // A null receiver answers false instead of throwing.
        assertFalse((null as String?).isBeforeToday("yyyy-MM-dd"))
    }

    @Test
    fun datesParseFormatAndCountDays() {
        val date = "2023-03-05 08:30:00".toDate("yyyy-MM-dd HH:mm:ss")!!
        assertEquals("2023年03月05日", date.time.toDateString("yyyy年MM月dd日"))
        assertEquals("2023-03-05", date.formatDateWithPattern('-'))
        // 08:30 is 8 × 60 + 30 = 510 minutes after midnight.
        assertEquals(8 * 60 + 30, date.time.minutesOfDay())
        assertNull("5 March".toDate("yyyy-MM-dd"))

        // At 23:00 two days back, less than 48 hours may remain (34 h if now is 09:00), so a
        // result of 2 shows calendar days are counted.
        val twoDaysAgo = daysAgo(2).apply { set(Calendar.HOUR_OF_DAY, 23) }.timeInMillis
        assertEquals(2, twoDaysAgo.differentDays())
        assertTrue(date.time.isSameDay(date.time + 60_000))
        // Adding 24 hours moves from 03-05 to 03-06.
        assertFalse(date.time.isSameDay(date.time + 24 * 3600_000L))
    }
}
