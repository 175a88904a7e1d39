/*
 * A date picker made of year, month and day wheels, inflated from a layout and kept in step with
 * one shared Calendar. XML attributes decide which wheels show. Each setup method then gives its
 * wheel an adapter, a start position read from the Calendar and a selection listener. Every
 * selection goes through setCalendar, which updates the Calendar, rebuilds all wheels so the day
 * count follows the month and year, and reports the date with a one-based month. The month and day
 * wheels loop: their adapter reports a huge count, and positions are mapped back to the list with
 * a modulo.
 */
package com.ixdelix.commonlibrary.widget.wheel

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.R
import java.util.Calendar

class WheelDatePickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private companion object {
        // Middle position of a looping wheel
        private const val LOOP = 536870911
    }

    /**
     * Holds the selected date. It starts at the current time, is changed only by the setCalendar
     * overloads, and is read by initViews to place every wheel.
     */
    private val currentCalendar by lazy {
        Calendar.getInstance()
    }

    /**
     * Defaults, kept when the matching XML attribute is absent or attrs is null.
     */
    private var itemCount = 2
    private var itemSize = 24
    private var textSize = CommonUtils.pxToDp(20)
    private var textColor = Color.parseColor("#FF9F9F9F")
    private var textColorCenter = Color.parseColor("#FF333333")
    private var backgroundColorCenter = Color.GREEN
    private var dividerColor = Color.GREEN
    private var dividerSize = 5
    private var showYear = true
    private var showMonth = true
    private var showDay = true
    private var showHour = false
    private var showMinute = false
    private var showSecond = false
    private var showUnit = true

    init {
        // The layout is inflated inside readAttributes, and initViews then looks the wheels up by
        // id, so this order is required.
        readAttributes(context, attrs)
        initViews()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // attachToRoot is true, so the wheels become children of this FrameLayout and findViewById
        // on this view can reach them.
        LayoutInflater.from(context).inflate(R.layout.common_view_wheel_date_picker_view, this, true)

        attrs?.let {
            // Obtain attributes and set individual configurations
            val typedArray = context.obtainStyledAttributes(it, R.styleable.WheelDatePickerView)

            itemCount = typedArray.getInteger(R.styleable.WheelDatePickerView_wdpvItemCount, itemCount)
            itemSize = typedArray.getInteger(R.styleable.WheelDatePickerView_wdpvItemSize, itemSize)
            textSize = typedArray.getInteger(R.styleable.WheelDatePickerView_wdpvTextSize, textSize)
            textColor = typedArray.getColor(R.styleable.WheelDatePickerView_wdpvTextColor, textColor)
            textColorCenter = typedArray.getColor(R.styleable.WheelDatePickerView_wdpvTextColorCenter, textColorCenter)
            backgroundColorCenter =
                typedArray.getColor(R.styleable.WheelDatePickerView_wdpvBackgroundColorCenter, backgroundColorCenter)
            dividerColor = typedArray.getColor(R.styleable.WheelDatePickerView_wdpvDividerColor, dividerColor)
            dividerSize = typedArray.getInteger(R.styleable.WheelDatePickerView_wdpvDividerSize, dividerSize)
            showYear = typedArray.getBoolean(R.styleable.WheelDatePickerView_wdpvShowYear, showYear)
            showMonth = typedArray.getBoolean(R.styleable.WheelDatePickerView_wdpvShowMonth, showMonth)
            showDay = typedArray.getBoolean(R.styleable.WheelDatePickerView_wdpvShowDay, showDay)
            showHour = typedArray.getBoolean(R.styleable.WheelDatePickerView_wdpvShowHour, showHour)
            showMinute = typedArray.getBoolean(R.styleable.WheelDatePickerView_wdpvShowMin, showMinute)
            showSecond = typedArray.getBoolean(R.styleable.WheelDatePickerView_wdpvShowSecond, showSecond)
            showUnit = typedArray.getBoolean(R.styleable.WheelDatePickerView_wdpvShowUnit, showUnit)
            // Recycle the TypedArray to release resources
            typedArray.recycle()
        }
    }

    /**
     * Called at construction and after every date change; it reassigns adapter, position and
     * listener on all three wheels, so a new month rebuilds the day list with the right length.
     */
    private fun initViews() {
        val wheelYear = findViewById<WheelView>(R.id.common_wv_year)
        val wheelMonth = findViewById<WheelView>(R.id.common_wv_month)
        val wheelDay = findViewById<WheelView>(R.id.common_wv_day)

        wheelYear.visibility = if (showYear) VISIBLE else GONE
        wheelMonth.visibility = if (showMonth) VISIBLE else GONE
        wheelDay.visibility = if (showDay) VISIBLE else GONE

        setupYearWheel(wheelYear, currentCalendar)
        setupMonthWheel(wheelMonth, currentCalendar)
        setupDayWheel(wheelDay, currentCalendar)
    }

    private fun setupYearWheel(wheel: WheelView, calendar: Calendar) {
        // Today's year comes from a fresh Calendar, not currentCalendar, so the range stays fixed
        // whatever date is selected.
        val currentYear = Calendar.getInstance().get(Calendar.YEAR) - 7//不可选择最近七年的日期

        val years = mutableListOf<String>()
        // The inclusive range gives 93 entries; with the current year as Y, the list runs from
        // Y-99 to Y-7.
        for (year in currentYear - 92..currentYear) {
            years.add(year.toString())
        }

        wheel.adapter = ArrayWheelAdapter(years)
        // A selected year outside the list is clamped to the nearest end. For example, a selected
        // year of Y lands at index 92, the entry Y-7, while currentCalendar keeps Y until a year
        // is picked.
        wheel.currentItem = (calendar.get(Calendar.YEAR) - (currentYear - 92)).coerceIn(0, years.lastIndex)
        wheel.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                setCalendar(year = years[index])
            }
        })
    }

    /**
     * Each argument is optional and is applied only if it parses as an integer, so nulls and
     * non-numeric strings leave that field unchanged.
     */
    fun setCalendar(year: String? = null, month: String? = null, day: String? = null) {
        year?.toIntOrNull()?.let {
            currentCalendar.set(Calendar.YEAR, it)
        }
        month?.toIntOrNull()?.let {
            val day = currentCalendar.get(Calendar.DATE)
            // Moving to the 1st first keeps a lenient Calendar from rolling a day like 31 into the
            // next month when the new month is shorter. The saved day is then clamped, so 31
            // January picked as month 2 in a non-leap year becomes 28 February.
            currentCalendar.set(Calendar.DATE, 1)
            // Wheel text is one-based, while Calendar.MONTH is zero-based.
            currentCalendar.set(Calendar.MONTH, it - 1)
            currentCalendar.set(Calendar.DATE, minOf(day, currentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
        }
        day?.toIntOrNull()?.let {
            currentCalendar.set(Calendar.DATE, it)
        }
        // The wheels are rebuilt before the listener is notified, so they already show the new
        // date when it runs.
        initViews()
        dateChangedListener?.invoke(
            currentCalendar.get(Calendar.YEAR),
            currentCalendar.get(Calendar.MONTH) + 1,
            currentCalendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    /**
     * Copies only year, month and day from the given Calendar; the time fields of currentCalendar
     * are left as they were.
     */
    fun setCalendar(calendar: Calendar) {
        currentCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR))
        currentCalendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH))
        currentCalendar.set(Calendar.DATE, calendar.get(Calendar.DATE))
        initViews()
        dateChangedListener?.invoke(
            currentCalendar.get(Calendar.YEAR),
            currentCalendar.get(Calendar.MONTH) + 1,
            currentCalendar.get(Calendar.DAY_OF_MONTH)
        )
    }


    private fun setupMonthWheel(wheel: WheelView, calendar: Calendar) {
        val months = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12")
        val currentMonth = calendar.get(Calendar.MONTH) + 1 // Calendar.MONTH is zero-based

        wheel.adapter = LoopWheelAdapter(months)
        // indexOfLooped picks a position near the centre whose modulo lands on the current month,
        // so the wheel can scroll both ways.
        wheel.currentItem = months.indexOfLooped(currentMonth.toString())
        wheel.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                // index is a position in the looped adapter, so the modulo maps it back into the
                // list, matching LoopWheelAdapter.getItem.
                setCalendar(month = months[index % months.size])
            }
        })
    }

    private fun setupDayWheel(wheel: WheelView, calendar: Calendar) {
        val days = mutableListOf<String>()
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        // The day list length follows the month and year in the Calendar, for example 29 for
        // February in a leap year.
        val maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        for (day in 1..maxDays) {
            days.add(day.toString())
        }

        wheel.adapter = LoopWheelAdapter(days)
        wheel.currentItem = days.indexOfLooped(currentDay.toString())
        wheel.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                setCalendar(day = days[index % days.size])
            }
        })
    }

    /**
     * Returns a position p near LOOP with p % size equal to the element's index. LOOP % size is
     * the index shown at LOOP, so subtracting it and adding the element's index keeps the shift
     * under size. For months, LOOP % 12 is 7; month "3" has index 2, giving LOOP - 5, and (LOOP -
     * 5) % 12 is 2. This relies on unique items; an absent element gives index -1 and lands on the
     * last item.
     */
    private fun List<String>.indexOfLooped(element: String): Int {
        return indexOf(element) - indexOf(get(LOOP % size)) + LOOP
    }

    /**
     * Finite adapter for the year wheel; getItem indexes the list directly.
     */
    private class ArrayWheelAdapter(
        private val items: List<String>,
    ) : WheelView.Adapter() {
        override fun getItem(index: Int): String {
            return items[index]
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    /**
     * Wraps the list endlessly by reducing any position modulo the list size, so items must be
     * non-empty.
     */
    private class LoopWheelAdapter(
        private val items: List<String>,
    ) : WheelView.Adapter() {
        override fun getItem(index: Int): String {
            return items[index % items.size]
        }

        override fun getItemCount(): Int {
            // 2 * LOOP + 1 is 1,073,741,823, which still fits in an Int.
            return LOOP * 2 + 1
        }
    }

    /**
     * Passing null removes the listener. Otherwise it runs with a one-based month after every
     * setCalendar call, including calls from the wheels.
     */
    fun setOnDateChangedListener(listener: ((year: Int, month: Int, day: Int) -> Unit)?) {
        dateChangedListener = listener
    }

    private var dateChangedListener: ((year: Int, month: Int, day: Int) -> Unit)? = null
}
