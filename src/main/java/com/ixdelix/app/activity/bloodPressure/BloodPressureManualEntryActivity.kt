/*
 * Screen where the user types systolic pressure, diastolic pressure and heart rate, picks the
 * measurement date and time, and saves the reading. The date and time rows start at the current
 * moment and are then overwritten by the pickers. Saving validates each field in a fixed order,
 * stops at the first failure with a toast, and only then posts the values. On a response with code
 * 1 the screen broadcasts an event, sets RESULT_OK and closes.
 */
package com.ixdelix.app.activity.bloodPressure

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View

import com.ixdelix.app.R
import com.ixdelix.app.widget.TimePickerPopupWindow
import com.ixdelix.app.widget.UnlimitedDatePickerPopWindow
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.util.ScreenUtils
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.dratavan.android.lib.utils.ToastUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_blood_pressure_manual_entry.*

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class BloodPressureManualEntryActivity : BaseActivity() , TimePickerPopupWindow.OnTimeSelectedListener {

    private var mTimePickerPop: TimePickerPopupWindow? = null

    @SuppressLint("SimpleDateFormat")
    private fun initView() {
        // The activity acts as its own listener, so a chosen time arrives in onTime.
        mTimePickerPop = TimePickerPopupWindow(this, this)
        // These formats match the padded strings that onTime and the date picker write later, and
        // selectDate parses this date text back into numbers.
        measurement_date_sl.rightTextView().text = SimpleDateFormat("yyyy-MM-dd").format(Date())
        measurement_time_sl.rightTextView().text = SimpleDateFormat("HH:mm").format(Date())
    }

    private fun initEvent() {
        btn_back.setOnClickListener { finish() }
        measurement_date_sl.setOnClickListener { selectDate() }
        measurement_time_sl.setOnClickListener { showTimePicker() }
        save_tv.setOnClickListener {
            val high = systolic_pressure_high_pressure_et.text.toString()
            val low = diastolic_blood_pressure_low_pressure_et.text.toString()
            val rate = heart_rate_et.text.toString()
            // Values are parsed before the emptiness checks, but the empty cases return before any
            // parsed number is used.
            val lowInt = CommonUtils.parseIntOrZero(low)
            val highInt = CommonUtils.parseIntOrZero(high)
            val rateInt = CommonUtils.parseIntOrZero(rate)
            if (high.isEmpty()) {
                showToast("请填写收缩压")
                return@setOnClickListener
            }
            if (low.isEmpty()) {
                showToast("请填写舒张压")
                return@setOnClickListener
            }
            if (rate.isEmpty()) {
                showToast("请填写心率")
                return@setOnClickListener
            }
            // Inclusive range 70 to 250, so 250 passes and 251 is rejected.
            if (70 <= highInt && 250 >= highInt) {
            } else {
                showToast("收缩压已超出限制范围")
                return@setOnClickListener
            }
            // Inclusive range 40 to 200, checked after the systolic value so only one message
            // shows at a time.
            if (40 <= lowInt && 200 >= lowInt) {
            } else {
                showToast("舒张压已超出限制范围")
                return@setOnClickListener
            }
            // Equal values pass; for example, 120 over 120 is accepted, while 130 over 120 is
            // rejected.
            if (lowInt > highInt) {
                showToast("舒张压不能大于收缩压")
                return@setOnClickListener
            }
            // Inclusive range 20 to 300 beats.
            if (20 <= rateInt && 300 >= rateInt) {
            } else {
                showToast("心率已超出限制范围")
                return@setOnClickListener
            }
            // The date and time go to the server exactly as displayed, in yyyy-MM-dd and HH:mm
            // form.
            val date = measurement_date_sl.rightTextView().text.toString()
            val time = measurement_time_sl.rightTextView().text.toString()
            postData(highInt, lowInt, rateInt, date, time)
        }
    }

    //提交数据
    @SuppressLint("CheckResult")
    private fun postData(high: Int, low: Int, rate: Int, date: String, time: String) {
        // The loading indicator is hidden in both the success and error handlers.
        showLoading()
        MicroApi.getApi().userEntryBlood(hashMapOf<String, Any>(
                "sbp" to high,
                "dbp" to low,
                "pulse_rate" to rate,
                "date" to date,
                "time" to time))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    hideLoading()
                    if (it.code == 1) {
                        showToast("保存成功")
                        // The event lets other screens add the new record, and the result code
                        // tells the screen that started this one that a save happened.
                        BEvents.addBloodPressureRecord.postEvent()

                        setResult(RESULT_OK)
                        finish()
                    } else {
                        ToastUtils.showShortToast(it.alertMsg)
                    }
                }, Consumer {
                    hideLoading()
                    ToastUtils.showShortToast("获取数据失败，请稍后重试")
                })
    }

    private var mUrineTime: String? = null
    /**
     * Pads each part to two digits; for example, 9 and 5 become "09:05", and 14 and 7 become
     * "14:07".
     */
    override fun onTime(hour: Int, minute: Int) {
        mUrineTime = when {
            hour < 10 && minute < 10 -> {
                "0$hour:0$minute"
            }
            minute < 10 -> {
                "$hour:0$minute"
            }
            hour < 10 -> {
                "0$hour:$minute"
            }
            else -> {
                "$hour:$minute"
            }
        }
        measurement_time_sl.rightTextView().text = mUrineTime
    }

    private fun selectDate() {
        var year: Int
        var month: Int
        var day: Int
        val currDate = measurement_date_sl.rightTextView().text.toString().trim()
        if (currDate.isNotEmpty()) {
            // For text in yyyy-MM-dd form, searching for "-" from index 2 finds the same dash as
            // firstIndex (index 4), so month starts at index 5 and ends at the last dash, and the
            // day begins just after that dash.
            val firstIndex = currDate.indexOf("-", 0)
            year = currDate.substring(0, firstIndex).trim().toInt()
            val secondIndex = currDate.indexOf("-", 2) + 1
            val lastIndex = currDate.lastIndexOf("-")
            month = currDate.substring(secondIndex, lastIndex).trim().toInt()
            val newIndex = currDate.lastIndexOf("-") + 1
            day = currDate.substring(newIndex).trim().toInt()
        } else {
            val cal = Calendar.getInstance()
            cal.timeInMillis = System.currentTimeMillis()
            year = cal.get(Calendar.YEAR)
            // Calendar months are zero-based, so 1 is added to match the 1-based month parsed from
            // the text.
            month = cal.get(Calendar.MONTH) + 1
            day = cal.get(Calendar.DAY_OF_MONTH)
        }
        startPopupWindow(year, month, day, root_container)
    }

    private fun startPopupWindow(year: Int, month: Int, day: Int, layout: View) {
        val datePickerWin = UnlimitedDatePickerPopWindow(this, year, month, day, object : UnlimitedDatePickerPopWindow.DateSelectListener {
            override fun onDateSelected(year: Int, month: Int, day: Int) {
                // The month and day are padded to two digits, so month 3 and day 7 give
                // year-03-07, the same form as the initial text.
                setPhysicalTime("$year${if (month < 10) "-0$month" else "-$month"}${if (day < 10) "-0$day" else "-$day"}")
            }
        })
        datePickerWin.show()
    }

    private fun setPhysicalTime(train_start: String) {
        measurement_date_sl.rightTextView().text = train_start
    }

    private fun showTimePicker() {
        // The picker opens only when it is not already visible, and it is lifted by the navigation
        // bar height so it sits above that bar.
        if (mTimePickerPop != null && !mTimePickerPop!!.isShowing) {
            mTimePickerPop!!.showAtLocation(root_container, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, ScreenUtils.getNavigationBarHeight(this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate. setContentView must run before initView and initEvent,
        // because both reach views through the synthetic layout properties.
        CommonUtils.setLightMode(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blood_pressure_manual_entry )
        initView()
        initEvent()
    }
}
