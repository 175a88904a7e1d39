/*
 * Shows a form for manually entering one step record (a date, a meal-relative time slot, a step
 * count and an exercise duration) and uploads it. Each form row is a SuperLayout whose right-hand
 * text is both what the user sees and the only stored value. The pickers write formatted text into
 * these rows, and the upload handler reads that same text back and parses it. So the formats
 * written by showDatePicker, showTimeLengthDialog and showTimeSlotDialog must stay in step with
 * the parsing in showDatePicker, getTimeSlotMinutes and submitRecord.
 */
package com.ixdelix.app.app.recordstep

import android.annotation.SuppressLint
import android.text.InputType
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.R
import com.ixdelix.app.widget.SelectTimeRulerDialog
import com.ixdelix.app.widget.SelectTimeSlotRulerDialog
import com.ixdelix.app.widget.UnlimitedDatePickerPopWindow
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.extension.getBooleanOrDefault
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.widget.dialog.InputDialog
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.bean.event.EventBean
import com.dratavan.android.lib.app.LBaseActivity
import com.dratavan.android.lib.widget.SuperLayout
import com.yongchun.library.utils.MaxLengthFilter
import java.util.Calendar
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@SuppressLint("SetTextI18n")
@Route(path = "/ixdelix/app/recordstep/RecordStepEditFragment")
class RecordStepEditFragment : BLBaseFragment() {
    companion object {
        /**
         * Puts the flag under the key "FROM_LIST" in the argument map; fromList reads it back from
         * arguments under the same key.
         */
        @JvmStatic
        fun start(fragment: Fragment, fromList: Boolean) {
            LBaseActivity.start(
                fragment,
                RecordStepEditFragment::class.java,
                IxdelixCupertinoTitleActivity::class.java,
                hashMapOf("FROM_LIST" to fromList)
            )
        }
    }

    /**
     * Lazily read once; falls back to false when there are no arguments, which means a successful
     * save then also opens the record list.
     */
    private val fromList: Boolean by lazy {
        getBooleanOrDefault(
            arguments?.getBoolean("FROM_LIST"),
            false
        )
    }
    /**
     * Coroutines launched here run on the main thread, so they can touch views directly; the scope
     * is cancelled in onDestroy.
     */
    private val uiScope = MainScope()

    /**
     * Opens the picker at the date already shown, or at today when the row holds nothing or its
     * placeholder.
     */
    private fun showDatePicker() {
        // 获取当前选择的日期（如果有）
        val currentText = view!!.findViewById<SuperLayout>(R.id.sl_time_date).rightTextView().text.toString().trim()
        val year: Int
        val month: Int
        val day: Int

        // Splits the text on the year, month and day markers, the same shape that onDateSelected
        // and initView write, so only that format parses.
        if (currentText.isNotEmpty() && currentText != "请选择") {
            year = currentText.substring(0, currentText.indexOf("年")).trim().toInt()
            month = currentText.substring(currentText.indexOf("年") + 1, currentText.indexOf("月")).trim().toInt()
            day = currentText.substring(currentText.indexOf("月") + 1, currentText.indexOf("日")).trim().toInt()
        } else {
            // 使用当前日期作为默认值
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so one is added to match the 1 to 12 month numbers
            // shown in the row.
            month = calendar.get(Calendar.MONTH) + 1
            day = calendar.get(Calendar.DAY_OF_MONTH)
        }

        // 显示自定义无限制日期选择器
        val datePickerPopup = UnlimitedDatePickerPopWindow(
            requireContext(),
            year,
            month,
            day,
            object : UnlimitedDatePickerPopWindow.DateSelectListener {
                @SuppressLint("SetTextI18n")
                override fun onDateSelected(selectedYear: Int, selectedMonth: Int, selectedDay: Int) {
                    // No zero padding, e.g. month 3 is written as "3", which submitRecord then
                    // passes on unchanged.
                    view!!.findViewById<SuperLayout>(R.id.sl_time_date).rightTextView().text =
                        "${selectedYear}年${selectedMonth}月${selectedDay}日"
                }
            }
        )

        datePickerPopup.show()
    }

    private fun showTimeLengthDialog() {
        // The callback text has the shape "H小时M分", which is exactly what submitRecord splits into
        // hours and minutes.
        val dialog = SelectTimeRulerDialog(requireContext(), "运动时长", 1, 30) { hour, minute ->
            view!!.findViewById<SuperLayout>(R.id.sl_step_time).rightTextView().text = "${hour}小时${minute}分"
        }

        dialog.show()
    }

    private fun showTimeSlotDialog() {
        val list = arrayListOf("早餐后", "午餐后", "晚餐后")
        // 将中文时间段转换为选择器索引
        val currentSlot = view!!.findViewById<SuperLayout>(R.id.sl_time_slot).rightTextView().text.toString()
        // Gives -1 when the row still shows placeholder text or any label outside the list, and
        // that -1 is passed as the dialog's starting index.
        val initialIndex = list.indexOf(currentSlot.trim())

        val dialog =
            SelectTimeSlotRulerDialog(requireContext(), "时段", initialIndex, list) { selectedTimeSlot ->
                view!!.findViewById<SuperLayout>(R.id.sl_time_slot).rightTextView().text = selectedTimeSlot
            }
        dialog.show()
    }
    /**
     * 获取时间段对应的 timeStatus 值
     * "早餐后" -> 10, "午餐后" -> 20, "晚餐后" -> 30
     */
    private fun getTimeSlotMinutes(timeSlot: String): Int {
        // Maps the selected label to the timeStatus number sent to the server; an unrecognised
        // label quietly becomes 10.
        return when (timeSlot) {
            "早餐后" -> 10
            "午餐后" -> 20
            "晚餐后" -> 30
            else -> 10 // 默认值为早餐后
        }
    }

    private fun isFromList(): Boolean {
        return fromList
    }

    private fun showStepNumDialog() {
        val currentText = view!!.findViewById<SuperLayout>(R.id.sl_step_num).rightTextView().text.toString().trim()
        // 如果文本是占位符或为空，则不显示
        val initialValue = if (currentText.isNotEmpty() && currentText != "请输入步数") {
            currentText
        } else {
            ""
        }

        val dialog = InputDialog(requireContext())
        dialog.setTitle("输入步数")
        dialog.setMessageText(initialValue) // 设置初始值
        dialog.setUnit("") // 不显示单位
        dialog.setHorizontalButtons()
        dialog.setButtonTexts(*arrayOf("确定"))
        // An empty entry only shows a toast and leaves the dialog open; otherwise the trimmed text
        // is written to the row, the row text is made visible and the dialog is dismissed.
        dialog.setClickListeners(*arrayOf<(InputDialog) -> Unit>({ dialog ->
            val inputText = dialog.editInput.text.toString().trim()
            if (inputText.isEmpty()) {
                showToast("请输入步数")
            } else {
                view!!.findViewById<SuperLayout>(R.id.sl_step_num).rightTextView().visibility = View.VISIBLE
                view!!.findViewById<SuperLayout>(R.id.sl_step_num).rightTextView().text =
                    dialog.editInput.text.toString().trim()
                dialog.dismiss()
            }
        }))
        dialog.setAutoDismiss(true)
        dialog.show()
        // Input type and filter are applied after show(); nine characters matches the 999999999
        // ceiling named in StepNumFilter's toast.
        dialog.editInput.inputType = InputType.TYPE_CLASS_NUMBER
        dialog.editInput.filters = arrayOf(StepNumFilter(9))

    }

    override fun getLayoutResId() = R.layout.fragment_record_step_edit

    /**
     * Wires each row to its picker and pre-fills the date with today, so only slot, steps and
     * duration start out unset.
     */
    override fun initView() {
        super.initView()
        setTitle("录入步数")
        view!!.findViewById<SuperLayout>(R.id.sl_time_date).setOnClickListener { showDatePicker() }
        // 初始化为当前日期
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        view!!.findViewById<SuperLayout>(R.id.sl_time_date).rightTextView().text = "${year}年${month}月${day}日"
        view!!.findViewById<SuperLayout>(R.id.sl_time_slot).setOnClickListener { showTimeSlotDialog() }
        view!!.findViewById<SuperLayout>(R.id.sl_step_num).setOnClickListener { showStepNumDialog() }
        view!!.findViewById<SuperLayout>(R.id.sl_step_time).setOnClickListener { showTimeLengthDialog() }
        // Checks the fields in screen order and stops at the first one that is empty or still
        // shows its placeholder, so only one toast appears per tap.
        view!!.findViewById<Button>(R.id.btn_upload).setOnClickListener {
            val date = view!!.findViewById<SuperLayout>(R.id.sl_time_date).rightTextView().text.toString().trim()
            val slot = view!!.findViewById<SuperLayout>(R.id.sl_time_slot).rightTextView().text.toString().trim()
            val step = view!!.findViewById<SuperLayout>(R.id.sl_step_num).rightTextView().text.toString().trim()
            val time = view!!.findViewById<SuperLayout>(R.id.sl_step_time).rightTextView().text.toString().trim()

            if (date.isEmpty() || date == "请选择") {
                showToast("请选择日期")
                return@setOnClickListener
            }
            if (slot.isEmpty() || slot == "请选择") {
                showToast("请选择时间段")
                return@setOnClickListener
            }
            if (step.isEmpty() || step == "请输入步数") {
                showToast("请填写步数")
                return@setOnClickListener
            }
            if (time.isEmpty() || time == "请选择运动时长") {
                showToast("请选择运动时长")
                return@setOnClickListener
            }

            submitRecord(date, slot, step,time)
        }
    }

    /**
     * All arguments are raw row text; parsing and unit conversion happen inside the coroutine so
     * that any parse error reaches the catch block.
     */
    private fun submitRecord(date: String, slot: String, step: String,time:String) {
        uiScope.launch {
            try {
                showLoading()

                // 将运动时长转换为分钟
                val hour = time.substring(0, time.indexOf("小时")).trim().toInt()
                // "小时" is two characters, hence +2; for example, "1小时30分" gives hour 1, minute 30,
                // and totalMinutes 90.
                val minute = time.substring(time.indexOf("小时") + 2, time.indexOf("分")).trim().toInt()
                val totalMinutes = hour * 60 + minute

                MicroApi.getMicroNetApi().addStep(
            hashMapOf(
                        "minutes" to totalMinutes,
                "time" to date.replace("年", "-").replace("月", "-").replace("日", ""),
                "step" to step,
                "timeStatus" to getTimeSlotMinutes(slot)
            )
                )

                // After the call returns, the host activity is finished and an event is posted;
                // the list screen is opened only when this screen was not entered from it.
                showToast("添加成功")
                hideLoading()
                activity?.finish()
                BEvents.addTimeSoltStepRecord.postEvent()
                if (!isFromList())
                    RecordStepListFragment.launch(this@RecordStepEditFragment, null)
            } catch (e: Throwable) {
                // Rethrowing keeps cancellation from onDestroy from being reported as a failed
                // save; any other error, including a bad number format, hides the loader and shows
                // the failure toast.
                if (e is CancellationException) throw e
                hideLoading()
                showToast("添加失败")
            }
        }
    }

    override fun onDestroy() {
        // Cancelling before super stops an in-flight upload from resuming against a destroyed
        // fragment.
        uiScope.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Step-count input filter whose only added behaviour is the toast shown when MaxLengthFilter
     * calls onOutOfMax.
     */
    class StepNumFilter(max: Int) : MaxLengthFilter(max) {
        override fun onOutOfMax() {
            showToast("步数请控制在999999999以内")
        }
    }

}
