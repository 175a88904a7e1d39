/*
 * Lets the user add one sleep record from three picker rows: date, duration and quality. Each
 * picker writes its choice into the right-hand text of its row, and those texts are the only state
 * shared between the pickers, the upload check and submitRecord. submitRecord parses the texts
 * back into total minutes, a hyphen-separated date and a quality index, then sends them through
 * MicroApi. On success it closes the host activity, posts an event and opens the list screen
 * unless this screen was started from the list. Requests run in a main-thread scope that onDestroy
 * cancels.
 */
package com.ixdelix.app.app.recordsleep

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import com.ixdelix.app.R
import com.ixdelix.app.widget.SelectTimeRulerDialog
import com.ixdelix.app.widget.SelectTimeSlotRulerDialog
import com.ixdelix.app.widget.UnlimitedDatePickerPopWindow
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.extension.getBooleanOrDefault
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.dratavan.android.lib.app.LBaseActivity
import java.util.Calendar
import kotlinx.android.synthetic.main.fragment_record_sleep_edit.*
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@SuppressLint("SetTextI18n")
class RecordSleepEditFragment : BLBaseFragment() {

    /**
     * Read lazily from the FROM_LIST argument, falling back to false when it is missing; it
     * decides whether the list screen is opened after a save.
     */
    private val fromList by lazy {
        arguments?.getBoolean("FROM_LIST").getBooleanOrDefault(false)
    }
    /**
     * Owns the upload coroutine, so cancelling it in onDestroy also stops a request that is still
     * running.
     */
    private val uiScope = MainScope()

    companion object {
        // Opens this fragment inside IxdelixCupertinoTitleActivity and passes fromList under the
        // FROM_LIST key that the lazy property reads back.
        @JvmStatic
        fun start(fragment: Fragment, fromList: Boolean = false) {
            LBaseActivity.start(
                fragment,
                RecordSleepEditFragment::class.java,
                IxdelixCupertinoTitleActivity::class.java,
                hashMapOf("FROM_LIST" to fromList)
            )
        }
    }

    /**
     * Opens the date picker at the date currently shown in the row, or at today when the row is
     * empty or still shows the placeholder.
     */
    private fun showDatePicker() {
        val etDate = sl_time_date.rightTextView()
        val currentText = etDate.text.toString().trim()

        val year: Int
        val month: Int
        val day: Int

        // The parsing relies on the year, month and day markers written by initView and by the
        // picker callback below, so their order must stay the same.
        if (currentText.isNotEmpty() && currentText != "请选择") {
            year = currentText.substring(0, currentText.indexOf("年")).trim().toInt()
            month = currentText.substring(
                currentText.indexOf("年") + 1,
                currentText.indexOf("月")
            ).trim().toInt()
            day = currentText.substring(
                currentText.indexOf("月") + 1,
                currentText.indexOf("日")
            ).trim().toInt()
        } else {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            year = calendar.get(Calendar.YEAR)
            month = calendar.get(Calendar.MONTH) + 1
            day = calendar.get(Calendar.DAY_OF_MONTH)
        }

        UnlimitedDatePickerPopWindow(requireContext(), year, month, day,
            object : UnlimitedDatePickerPopWindow.DateSelectListener {
                override fun onDateSelected(selectedYear: Int, selectedMonth: Int, selectedDay: Int) {
                    sl_time_date.rightTextView().text = "${selectedYear}年${selectedMonth}月${selectedDay}日"
                }
            }).show()
    }

    private fun showSleepTimeDialog() {
        SelectTimeRulerDialog(
            requireContext(),
            "睡眠时长"
        ) { hours, minutes ->
            sl_sleep_time_length.rightTextView().text = "${hours}小时${minutes}分"
        }.show()
    }

    /**
     * The order here matches the options list in showSleepQualityDialog, so the index sent to the
     * server equals the option's position; unknown text maps to 0.
     */
    private fun qualityToIndex(q: String): Int = when (q) {
        "比较差" -> 0
        "一般" -> 1
        "良好" -> 2
        "特别好" -> 3
        else -> 0
    }

    private fun showSleepQualityDialog() {
        val options = listOf("比较差", "一般", "良好", "特别好")
        // This is -1 when the row still shows the placeholder rather than one of the options.
        val currentSelection = options.indexOf(sl_sleep_quality.rightTextView().text.toString().trim())

        SelectTimeSlotRulerDialog(
            requireContext(),
            "睡眠质量",
            currentSelection,
            options
        ) { result ->
            sl_sleep_quality.rightTextView().text = result
        }.show()
    }

    override fun initView() {
        super.initView()
        setTitle("添加睡眠")

        // Date field
        sl_time_date.setOnClickListener {
            showDatePicker()
        }

        // Initialize with current date
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH) + 1
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        sl_time_date.rightTextView().text = "${currentYear}年${currentMonth}月${currentDay}日"

        // Sleep time length field
        sl_sleep_time_length.setOnClickListener {
            showSleepTimeDialog()
        }

        // Sleep quality field
        sl_sleep_quality.setOnClickListener {
            showSleepQualityDialog()
        }

        btn_upload.setOnClickListener {
            val date = sl_time_date.rightTextView().text.toString().trim()
            val timeLength = sl_sleep_time_length.rightTextView().text.toString().trim()
            val quality = sl_sleep_quality.rightTextView().text.toString().trim()

            // All three rows must differ from the placeholder before anything is sent; the first
            // failing row shows its own toast and stops the handler.
            if (date.isEmpty() || date == "请选择") {
                showToast("请选择日期")
                return@setOnClickListener
            }

            if (timeLength.isEmpty() || timeLength == "请选择") {
                showToast("请选择时间段")
                return@setOnClickListener
            }

            if (quality.isEmpty() || quality == "请选择") {
                showToast("请选择睡眠质量")
                return@setOnClickListener
            }

            submitRecord(date, timeLength, quality)
        }
    }

    private fun submitRecord(date: String, timeLength: String, sleepQuality: String) {
        uiScope.launch {
            // Parsing runs inside runCatching, so text that does not match the expected format
            // ends in the failure toast rather than a crash.
            kotlin.runCatching {
                // The hour marker is two characters long, hence the +2. For "7小时30分" this gives 7
                // and 30, so totalMinutes is 7 * 60 + 30 = 450.
                val hours = timeLength.substring(0, timeLength.indexOf("小时")).trim().toInt()
                val minutes = timeLength.substring(timeLength.indexOf("小时") + 2, timeLength.indexOf("分")).trim().toInt()
                val totalMinutes = hours * 60 + minutes

                showLoading()
                val map = hashMapOf<String, Any>(
                    "minutes" to totalMinutes,
                    "time" to date.replace("年", "-").replace("月", "-").replace("日", ""),
                    "sleepQuality" to qualityToIndex(sleepQuality)
                )
                MicroApi.getMicroNetApi().addSleep(map)
                showToast("添加成功")
                hideLoading()
                // The activity is finished before the event is posted and the list is launched, so
                // the list opens in place of this screen.
                activity?.finish()
                BEvents.addSleepQualityRecord.postEvent()
                if (!fromList) {
                    RecordSleepListFragment.launchFromFragment(this@RecordSleepEditFragment, null)
                }
            }.onFailure {
                // runCatching also catches coroutine cancellation; it is rethrown so that
                // cancelling the scope in onDestroy does not show the failure toast.
                if (it is CancellationException) throw it
                hideLoading()
                showToast("添加失败")
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_record_sleep_edit
    }

    override fun onDestroy() {
        // The scope is cancelled before the base class tears down, which stops any pending upload
        // from touching views after the fragment is gone.
        uiScope.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
