/*
 * Builds a full-screen dimmed popup with a month-paged calendar and a date label, wiring all of
 * its behaviour in initView from the constructor. The label starts at the given date or today. It
 * is rewritten when a day is tapped or a page changes, and the arrow buttons step the pager one
 * page back or forward. A tapped day goes to the callback stored by setOnSelect, so setOnSelect
 * must be called before the user can pick a day.
 */
package com.ixdelix.app.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixdelix.app.R
import com.ixdelix.app.view.CalendarPager
import com.dratavan.android.lib.extension.formatDate
import java.util.Calendar
import java.util.Date

class CalendarPopupWindow(context: Context, date: Date?, showMealLayout: Boolean) : PopupWindow(), View.OnClickListener{
    /**
     * Set only through setOnSelect; because it is lateinit, reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onSelect:(date: Date)->Unit

    init {
        initView(context,date,showMealLayout)
    }

    private fun initView(context: Context,date: Date?,showMealLayout: Boolean){
        val rootView:View = LayoutInflater.from(context).inflate(if (showMealLayout) R.layout.select_timer_pop_meal else R.layout.select_timer_pop,null)
        contentView = rootView
        //设置弹框大小
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        //触摸外部可取消弹窗
        isFocusable = true
        //设置弹框背景
        setBackgroundDrawable(ColorDrawable(0x90000000.toInt()))
        //弹框动画
        animationStyle = R.style.AnimationBottomFade
        //日期初始化
        rootView.findViewById<TextView>(R.id.tv_date).text = (date ?: Date()).formatDate("yyyy/MM/dd")
        //设置默认时间
        if (date != null){
            // The current calendar view can only be fetched after layout, so the preset date is
            // applied on the first global layout pass, and the listener then removes itself so it
            // runs only once.
            val listener = object :ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    val calendarView = rootView.findViewById<CalendarPager>(R.id.calendar_pager).getCurrentCalendarView()
                    calendarView?.settime(date)
                    rootView.findViewById<CalendarPager>(R.id.calendar_pager).viewTreeObserver.removeOnGlobalLayoutListener(this)
                }

            }
            rootView.findViewById<CalendarPager>(R.id.calendar_pager).viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
        //触摸时关闭弹窗
        rootView.setOnTouchListener(object :View.OnTouchListener{
            // Any touch that reaches the root view closes the popup; returning false leaves the
            // event unconsumed.
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                if (rootView.isShown){
                    dismiss()
                }
                return false
            }
        })
        rootView.findViewById<CalendarPager>(R.id.calendar_pager).setNeedNet(false)
        rootView.findViewById<CalendarPager>(R.id.calendar_pager).setOnCalenderSelectedDayListener(object :CalendarPager.DaySelectedListener{
            override fun onDaySelected(date: Date?) {
                rootView.findViewById<TextView>(R.id.tv_date).text = (date ?: Date()).formatDate("yyyy/MM/dd")
                onSelect.invoke(date!!)
            }
        })
        rootView.findViewById<CalendarPager>(R.id.calendar_pager).setOnpageSelectedListener(object :CalendarPager.PageSelectedListener{
            override fun onPageSelected(i: Int) {
                // Maps the page index to a month relative to today, with page 300 as the current
                // month: page 302 gives today's day two months ahead and page 299 one month back,
                // and Calendar.add clamps the day to the length of the target month.
                var calendar = Calendar.getInstance()
                calendar.time = Date()
                calendar.add(Calendar.MONTH,i-300)
                val time = calendar.time
                rootView.findViewById<TextView>(R.id.tv_date).text = time.formatDate("yyyy/MM/dd")

            }
        })

        rootView.findViewById<RelativeLayout>(R.id.iv_back_arrow).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                // Each page is one month, so lowering currentItem by one shows the previous month;
                // the go arrow below raises it by one.
                rootView.findViewById<CalendarPager>(R.id.calendar_pager).currentItem = rootView.findViewById<CalendarPager>(R.id.calendar_pager).currentItem -1
            }

        })
        rootView.findViewById<RelativeLayout>(R.id.iv_go_arrow).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                rootView.findViewById<CalendarPager>(R.id.calendar_pager).currentItem = rootView.findViewById<CalendarPager>(R.id.calendar_pager).currentItem +1

            }

        })
    }

    fun setOnSelect(listener:(date:Date)->Unit){
        this.onSelect = listener
    }

    override fun onClick(v: View?) {

    }

}
