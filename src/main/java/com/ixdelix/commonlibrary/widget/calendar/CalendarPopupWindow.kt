/*
 * Shows a full-screen popup, placed at the bottom of the anchor view, that holds a month calendar,
 * a date label and arrow buttons. The constructor inflates the layout, scrolls the calendar to the
 * passed Calendar and wires up the listeners. A month change rewrites the shared calendar
 * property's year and month, keeping the day where it fits, and refreshes the label. Picking a day
 * refreshes the label and forwards the event to selectListener. Callers then call show, optionally
 * with a date to scroll to first.
 */
package com.ixdelix.commonlibrary.widget.calendar

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.R
import com.ixdelix.commonlibrary.databinding.CommonCalendarLayoutBinding
import com.dratavan.android.lib.ktx.day
import com.dratavan.android.lib.ktx.month
import com.dratavan.android.lib.ktx.year
import com.haibin.calendarview.CalendarView
import java.util.Calendar

class CalendarPopupWindow(
    private val anchorView: View,
    val calendar: Calendar = Calendar.getInstance(),
    format: String = "yyyy/MM/dd"
) : PopupWindow() {

    val calendarView: CalendarView
    /**
     * Optional receiver of the forwarded select and out-of-range events; the calls are skipped
     * while it is null.
     */
    private var selectListener: CalendarView.OnCalendarSelectListener? = null

    init {
        val binding:CommonCalendarLayoutBinding=
            DataBindingUtil.inflate(LayoutInflater.from(anchorView.context),R.layout.common_calendar_layout,anchorView as? ViewGroup,false)
        contentView = binding.root
        calendarView = binding.calendarView
        // Relies on the calendarView field assigned just above, so that assignment must stay
        // before this call.
        scrollToDate(calendar)
        binding.calendarView.setOnMonthChangeListener(object : CalendarView.OnMonthChangeListener {
            override fun onMonthChange(year: Int, month: Int) {
                // The old day is kept so it can be restored after the move; the day is set to 1
                // first so that a lenient set cannot roll into the next month. For example, from
                // 31 March to library month 2 (1-based, hence month - 1) in a non-leap year, the
                // day becomes min(31, 28) = 28.
                val dayOfMonth = calendar.day
                calendar[year, month - 1] = 1
                calendar[Calendar.DAY_OF_MONTH] = minOf(dayOfMonth, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                binding.tvDate.text = CommonUtils.formatDate(calendar.time, format)
            }
        })
        //设置日期选择监听
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            //单击 单击选择日期后回调该方法
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
                // The parameter shadows the popup's calendar property, so the label shows the
                // tapped day while the property is left unchanged here.
                binding.tvDate.text = CommonUtils.formatMillis(calendar?.timeInMillis, format)
                selectListener?.onCalendarSelect(calendar, isClick)
            }

            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
                selectListener?.onCalendarOutOfRange(calendar)
            }
        })
        // Both arrows scroll the calendar by one page with animation.
        binding.ivArrowLeft.setOnClickListener(PrevClickListener(binding))
        binding.ivArrowRight.setOnClickListener(NextClickListener(binding))
        binding.ivRight.setOnClickListener (object :View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }
        })
        // The root fills the screen because of MATCH_PARENT, so a tap anywhere on it closes the
        // popup.
        binding.root.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }
        })
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        animationStyle = R.style.AnimationBottomFade
    }

    private class PrevClickListener(private val binding: CommonCalendarLayoutBinding) :
            View.OnClickListener {
        override fun onClick(v: View?) {

            binding.calendarView.scrollToPre(true)
        }
    }

    private class NextClickListener(private val binding: CommonCalendarLayoutBinding) :
            View.OnClickListener {
        override fun onClick(v: View?) {
            binding.calendarView.scrollToNext(true)
        }
    }

    /**
     * Without an argument, the calendar keeps whatever month it last showed.
     */
    fun show(calendarData: Calendar? = null) {
        if (calendarData != null) {
            scrollToDate(calendarData)
        }
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0)
    }


    fun scrollToDate(calendarData: Calendar) {
        // This only moves the view; the label and the calendar property change only through the
        // listeners registered in init.
        calendarView.scrollToCalendar(calendarData.year, calendarData.month, calendarData.day)
    }

}
