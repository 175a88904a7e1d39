/*
 * Pins the rounding, fallback and formatting rules of the common utilities under a fixed xhdpi
 * screen. The rules covered are date conversion between patterns, duration formatting, dp/px
 * conversion, decimal formatting, integer parsing, pinyin contact search and phone masking.
 */
package com.ixdelix.commonlibrary

import org.robolectric.RuntimeEnvironment
import com.ixdelix.commonlibrary.util.DateFormatUtils
import com.ixdelix.commonlibrary.util.DensityUtils
import com.ixdelix.commonlibrary.util.TextFormatUtils
import com.ixdelix.commonlibrary.util.pinyin.StepSummary
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class, qualifiers = "xhdpi")
class UtilRulesTest {

    @Test
    fun datesConvertBetweenPatternsOrFallBackToTheDefault() {
        // When parsing succeeds the empty default is ignored. A date that does not fit the input
        // pattern, or a null date, yields the given default.
        assertEquals("05/01", DateFormatUtils.convertDateFormat("", "yyyy-MM-dd", "MM/dd", "2023-05-01"))
        assertEquals("--/--", DateFormatUtils.convertDateFormat("--/--", "yyyy-MM-dd", "MM/dd", "2023/05/01"))
        assertEquals("--/--", DateFormatUtils.convertDateFormat("--/--", "yyyy-MM-dd", "MM/dd", null))
        assertEquals("1990 年 03 月 09 日", DateFormatUtils.toChineseDate("", "yyyy-MM-dd", "1990-03-09"))
        assertEquals("1990-03-09", DateFormatUtils.convertFormat("", "yyyy 年 MM 月 dd 日", "1990 年 03 月 09 日"))
        // 65 s is 1 min 5 s, giving 01:05 with no hour field. 3725 s is 1 h 2 min 5 s, giving
        // 01:02:05.
        assertEquals("01:05", DateFormatUtils.formatTime(65L))
        assertEquals("01:02:05", DateFormatUtils.formatTime(3725L))
    }

    @Test
    fun densityRoundsToTheNearestPixelAndDpToPxRoundsUp() {
        val context = RuntimeEnvironment.getApplication()
        // 1.2 dp × 2.0 = 2.4 px: dp2px rounds to the nearest value, 2, while dpToPx rounds up to
        // 3. Going the other way, 5 px / 2.0 = 2.5 dp rounds to 3, and 10 dp gives 20 px.
        assertEquals(2, DensityUtils.dp2px(context, 1.2f))
        assertEquals(3, DensityUtils.dpToPx(context, 1.2f))
        assertEquals(3, DensityUtils.px2dip(context, 5f))
        assertEquals(20, CommonUtils.dpToPx(10))
    }

    @Test
    fun numbersRoundHalfUpAndDropAZeroFraction() {
        // 2.25 rounds half up to 2.3, and a null float formats as 0.0. formatDecimal drops a zero
        // fraction, so 3.0 becomes 3. Text with a trailing letter parses to 0 rather than 12.
        assertEquals("2.3", CommonUtils.formatFloat(2.25f, 1))
        assertEquals("0.0", CommonUtils.formatFloat(null, 1))
        assertEquals("3", CommonUtils.formatDecimal(3.0, 1))
        assertEquals("3.1", CommonUtils.formatDecimal(3.14, 1))
        assertEquals(0, CommonUtils.parseIntOrZero("12a"))
    }

    @Test
    fun contactSearchMatchesTextFullPinyinOrInitialsAndPhonesAreMasked() {
        val names = listOf("张三", "李四", "Zoe")
        // zs matches the initials of the first name, LISI matches full pinyin regardless of case,
        // and zo matches the Latin name by its text.
        assertEquals(listOf("张三"), StepSummary.search("zs", names))
        assertEquals(listOf("李四"), StepSummary.search("LISI", names))
        assertEquals(listOf("Zoe"), StepSummary.search("zo", names))
        // An 11-digit number keeps its first three and last four digits with the middle masked,
        // while a 5-digit number is returned unchanged.
        assertEquals("138****5678", TextFormatUtils.formatPhoneNumber("13812345678"))
        assertEquals("12345", TextFormatUtils.formatPhoneNumber("12345"))
    }
}
