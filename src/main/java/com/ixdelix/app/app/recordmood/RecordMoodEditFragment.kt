/*
 * Shows a form for recording a mood: a date row, a three-column grid of mood labels and a
 * free-text note, which are uploaded together as an emotion record. initView puts today's date
 * into the date row's right text view. That text is the only place the chosen date is kept:
 * showDatePicker parses it to seed the picker and writes the picked date back, and the upload
 * click reads it again. submitRecord sends the request in a main-thread coroutine scope that
 * onDestroy cancels.
 */
package com.ixdelix.app.app.recordmood

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.ixdelix.app.R
import com.ixdelix.app.adapter.AddSymptomRecordAdapter
import com.ixdelix.app.widget.UnlimitedDatePickerPopWindow
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.extension.getBooleanOrDefault
import com.ixdelix.commonlibrary.extension.orDefault
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.bean.event.EventBean
import com.dratavan.android.lib.app.LBaseActivity
import kotlinx.android.synthetic.main.frag_record_mood_edit.*
import java.util.Calendar
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class RecordMoodEditFragment : BLBaseFragment() {
    companion object {
        @JvmStatic
        fun launch(fragment: Fragment, isFromList: Boolean = false) {
            // Opens this fragment inside the title activity and passes the FROM_LIST flag as an
            // argument, which fromList reads back.
            LBaseActivity.intentTo(
                fragment,
                RecordMoodEditFragment::class.java,
                IxdelixCupertinoTitleActivity::class.java,
                hashMapOf("FROM_LIST" to isFromList)
            )
        }
    }

    /**
     * False when there are no arguments. When it is true, a successful submit does not open the
     * list screen.
     */
    private val fromList: Boolean by lazy {
        getBooleanOrDefault(arguments?.getBoolean("FROM_LIST"), false)
    }
    /**
     * Runs submitRecord on the main thread. It is cancelled in onDestroy so that a pending upload
     * stops with the fragment.
     */
    private val uiScope = MainScope()

    override fun getLayoutResId() = R.layout.frag_record_mood_edit

    override fun onDestroy() {
        uiScope.cancel()
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        setTitle("录入情绪")

        sl_time_date.setOnClickListener {
            showDatePicker()
        }
        val curDate = Calendar.getInstance()
        curDate.timeInMillis = System.currentTimeMillis()
        val year = curDate.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so March comes back as 2 and is shown as 3月.
        val month = curDate.get(Calendar.MONTH) + 1
        val day: Int = curDate.get(Calendar.DAY_OF_MONTH)
        // The year年month月day日 format, with no zero padding, must stay as it is, because
        // showDatePicker and submitRecord both parse it by these markers.
        sl_time_date.rightTextView().text = "${year}年$month" + "月" + "${day}日"

        btn_upload.setOnClickListener {
            val date = sl_time_date.rightTextView().text.toString().trim()
            // "请选择" is the placeholder text, so it is treated the same as an empty date.
            if (date.isEmpty() || date == "请选择") {
                showToast("请选择日期")
                return@setOnClickListener
            }
            // Only the first selected label is sent as the tag.
            val tag = (evaluateAdapter.getSelectTag()?.firstOrNull()).orDefault()
            val desc = et_other_record.text.toString().trim()

            // A mood label alone or a note alone is enough to submit; only when both are empty is
            // the upload refused.
            if (desc.isEmpty() && tag.isEmpty()) {
                showToast("请选择情绪，或者记录情绪")
                return@setOnClickListener
            }
            submitRecord(desc, tag, date)
        }

        // Three columns, so the three mood labels fit in one row. The grid cannot scroll inside
        // the page.
        val mgr: GridLayoutManager = object : GridLayoutManager(getContext(), 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }  //禁止滑动

            override fun canScrollHorizontally(): Boolean { //禁止滑动
                return false
            }
        }

        rv_mood_item.layoutManager = mgr
        rv_mood_item.adapter = evaluateAdapter
        et_other_record.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The counter counts the trimmed text, so leading and trailing spaces are not
                // counted.
                font_count.text = "${s?.toString().orDefault().trim().length}/10字"
            }
        })
    }

    /**
     * The list order sets the grid order, and each string is what is sent as the tag.
     */
    private val moodLabels = listOf("稳定", "激动烦躁", "沮丧或压抑")

    private val evaluateAdapter: AddSymptomRecordAdapter by lazy {
        AddSymptomRecordAdapter(context, moodLabels, false)
    }

    @SuppressLint("SetTextI18n")
    private fun showDatePicker() {
        // 解析已显示的日期，未选择时取当天
        val curYear: Int
        val curMonth: Int
        val curDay: Int
        val curDate = sl_time_date.rightTextView().text.toString().trim()
        if (curDate.isEmpty() || curDate == "请选择") {
            val curDate1 = Calendar.getInstance()
            curDate1.timeInMillis = System.currentTimeMillis()
            curYear = curDate1.get(Calendar.YEAR)
            curMonth = curDate1.get(Calendar.MONTH) + 1
            curDay = curDate1.get(Calendar.DAY_OF_MONTH)
        } else {
            // The parts between the markers are read as numbers, so "Y年M月D日" gives year Y, month M
            // and day D.
            val yearIndex = curDate.indexOf("年")
            val monthIndex = curDate.indexOf("月")
            val dayIndex = curDate.indexOf("日")
            curYear = curDate.substring(0, yearIndex).trim().toInt()
            curMonth = curDate.substring(yearIndex + 1, monthIndex).trim().toInt()
            curDay = curDate.substring(monthIndex + 1, dayIndex).trim().toInt()
        }

        val datePopWindow = UnlimitedDatePickerPopWindow(
            requireContext(),
            curYear,
            curMonth,
            curDay,
            object : UnlimitedDatePickerPopWindow.DateSelectListener {
                override fun onDateSelected(year: Int, month: Int, dayOfMonth: Int) {
                    // Writes the date back in the same format, so the next parse and the upload
                    // can read it.
                    sl_time_date.rightTextView().text = "${year}年$month" + "月" + "${dayOfMonth}日"
                }
            })
        datePopWindow.show()
    }

    @SuppressLint("CheckResult")
    private fun submitRecord(desc: String, tag: String, date: String) {
        uiScope.launch {
            try {
                showLoading()
                val parameterMap = HashMap<String, String>()
                //描述
                parameterMap["description"] = desc
                parameterMap["tag"] = tag
                //时间
                val recordDate = date.replace("年", "-").replace("月", "-").replace("日", "")
                parameterMap["time"] = recordDate
                // Suspends until the request returns. Any thrown error skips the success steps and
                // goes to the catch block.
                MicroApi.getMicroNetApi().addEmotion(parameterMap)
                hideLoading()
                showToast("添加成功")
                activity?.finish()
                // Tells listeners a record was added, so any list showing records can refresh.
                BEvents.addMoodRecord.postEvent()
                // Opens the list only when this screen was not reached from it, which avoids
                // stacking a second list.
                if (!fromList) RecordMoodListFragment.launch(this@RecordMoodEditFragment, null)
            } catch (t: Throwable) {
                // Cancellation is rethrown, so when onDestroy cancels the scope the coroutine ends
                // without a failure toast.
                if (t is CancellationException) throw t
                showToast("添加失败")
                hideLoading()
            }
        }
    }

}
