/*
 * Shows a bottom-sheet dialog with a 24-hour TimePicker that won't accept a time later than the
 * device's current clock time. Every picker change goes through onTimeChanged, which sets the hour
 * or minute back to now and shows a toast. Confirm hands the picked hour and minute to the
 * listener and closes the dialog; cancel only closes it.
 */
package com.ixdelix.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TimePicker
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hyphenate.easeui.R
import java.text.SimpleDateFormat
import java.util.Date

class TimePickerSheetDialog(context: Context, private val listener: OnTimeConfirmListener) :
    BottomSheetDialog(context),
    TimePicker.OnTimeChangedListener,
    View.OnClickListener {
    private val timePicker: TimePicker

    init {
        // The content must be set before the findViewById calls; the cast throws if the layout has
        // no time_picker.
        setContentView(R.layout.dialog_timepicker)
        timePicker = findViewById<View>(R.id.time_picker) as TimePicker
        timePicker.setIs24HourView(true)
        timePicker.setOnTimeChangedListener(this)
        findViewById<View>(R.id.cancel)?.setOnClickListener(this)
        findViewById<View>(R.id.confirm)?.setOnClickListener(this)
    }

    /**
     * Clicks with no view, or from views with other ids, are ignored.
     */
    override fun onClick(v: View?) {
        val vid = v?.id ?: return
        when (vid) {
            R.id.cancel -> dismiss()
            R.id.confirm -> {
                val hour = timePicker.currentHour
                val minute = timePicker.currentMinute
                listener.onTimeConfirmed(hour, minute)
                dismiss()
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    override fun onTimeChanged(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // The current time is read fresh on every change and formatted in the device's default
        // time zone.
        val sdfHour = SimpleDateFormat("HH")

        val strHour = sdfHour.format(Date())
        val sdfMinute = SimpleDateFormat("mm")
        val strMinute = sdfMinute.format(Date())
        // Example: at 14:30, picking hour 16 resets the hour to 14, and picking 14:45 resets the
        // minute to 30. Earlier times pass unchanged.
        if (hourOfDay > strHour.toInt()) {
            view?.setCurrentHour(strHour.toInt())
            ToastUtils.show(App.getApplicationInstance(), "日期不能大于当前哦")
        }
        if (hourOfDay == strHour.toInt() && minute > strMinute.toInt()) {
            view?.setCurrentMinute(strMinute.toInt())
            ToastUtils.show(App.getApplicationInstance(), "日期不能大于当前哦")
        }
    }
    /**
     * Receives the confirmed values from a 24-hour picker, so the hour runs from 0 to 23.
     */
    interface OnTimeConfirmListener {
        fun onTimeConfirmed(hour: Int, minute: Int)
    }
}
