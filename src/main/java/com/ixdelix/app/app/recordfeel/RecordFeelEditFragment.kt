/*
 * Shows a form for adding a body-feeling record: the user picks a date, picks one of three feeling
 * tags and can type a note, and the result is posted to the network API. The chosen date lives
 * only as display text in the date row's right TextView, which the picker, the upload check and
 * the upload itself all read. postRecord runs on a MainScope that onDestroy cancels. On success it
 * finishes the host activity, broadcasts an event and, unless opened from the list, opens the list
 * screen.
 */
package com.ixdelix.app.app.recordfeel

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.ixdelix.app.R
import com.ixdelix.app.adapter.AddSymptomRecordAdapter
import com.ixdelix.app.widget.UnlimitedDatePickerPopWindow
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.extension.orDefault
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.dratavan.android.lib.app.LBaseActivity
import java.util.Calendar
import kotlinx.android.synthetic.main.fragment_feel_record.*
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class RecordFeelEditFragment : BLBaseFragment() {
    /**
     * False when there are no arguments or no FROM_LIST key; read lazily so arguments are attached
     * by the time it is used.
     */
    private val fromList by lazy { (arguments?.getBoolean("FROM_LIST") ?: false) }
    private val uiScope = MainScope()

    @SuppressLint("SetTextI18n")
    private fun showDatePicker() {
        val mTimeView: TextView = sl_time_date.rightTextView()
        val dateText = mTimeView.text.toString().trim { it <= ' ' }
        var year: Int
        var month: Int
        var day: Int
        // Parses the displayed text back into numbers: the year is the part before 年, the month
        // lies between 年 and 月, and the day between 月 and 日.
        if (dateText.isNotEmpty() && dateText != "请选择") {
            year = dateText.substring(0, dateText.indexOf("年")).trim { it <= ' ' }.toInt()
            month =
                dateText.substring(dateText.indexOf("年") + 1, dateText.indexOf("月"))
                    .trim { it <= ' ' }.toInt()
            day =
                dateText.substring(dateText.indexOf("月") + 1, dateText.indexOf("日"))
                    .trim { it <= ' ' }.toInt()
        } else {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so one is added to match the one-based month shown in
            // the row.
            month = calendar.get(Calendar.MONTH)
            month += 1
            day = calendar.get(Calendar.DAY_OF_MONTH)
        }
        val popWindow = UnlimitedDatePickerPopWindow(
            requireContext(),
            year, month, day
        ) { year, month, day ->
            val vw: TextView = sl_time_date.rightTextView()
            // Writes the pick back in the same 年/月/日 form that showDatePicker and the upload
            // handler parse.
            vw.text = "" + year + "年" + month + "月" + day + "日"
        }
        popWindow.show()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        setTitle("添加")
        sl_time_date.setOnClickListener { showDatePicker() }
        //获取当前时间
        val calendar = Calendar.getInstance()
        // Today's date is pre-filled, so the row starts with a parseable date rather than the
        // placeholder.
        calendar.timeInMillis = System.currentTimeMillis()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        val vw: TextView = sl_time_date.rightTextView()
        vw.text = "" + year + "年" + month + "月" + day + "日"
        btn_upload.setOnClickListener {
            val mTimeView: TextView = sl_time_date.rightTextView()
            val dateText = mTimeView.text.toString().trim { it <= ' ' }
            if (dateText.isEmpty() || dateText == "请选择") {
                showToast("请选择日期")
                return@setOnClickListener
            }
            // Only the first selected tag is sent; orDefault gives the fallback when the adapter
            // returns null.
            val feel = evaluateAdapter.getSelectTag()?.firstOrNull().orDefault()
            val record = et_other_record.text.toString().trim { it <= ' ' }

            // A record needs at least a tag or non-blank text.
            if (record.isEmpty() && feel.isEmpty()) {
                showToast("请选择情绪，或者记录情绪")
                return@setOnClickListener
            }

            postRecord(record, feel, dateText)
        }
        // symptom options grid
        rv_body_feel_item.layoutManager = object : GridLayoutManager(context, 3) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }

            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        rv_body_feel_item.adapter = evaluateAdapter
        evaluateAdapter.setOnItemClickListener(object : AddSymptomRecordAdapter.OnItemClickListener {
            override fun onItemClick(text: String, position: Int) {
                // The note area is shown only when the 不适 option is tapped and hidden for the
                // others.
                if (text.equals("不适", ignoreCase = true)) {
                    rl_edit_container.visibility = View.VISIBLE
                } else {
                    rl_edit_container.visibility = View.GONE
                }
            }
        })
        et_other_record.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orDefault()
                // Shows the trimmed length against 10; this line only counts and does not block
                // longer input.
                font_count.text = text.trim().length.toString() + "/10字"
            }
        })
    }

    /**
     * feelOptions is set during construction, before initView first touches this lazy adapter.
     */
    private val evaluateAdapter: AddSymptomRecordAdapter by lazy {
        AddSymptomRecordAdapter(context, feelOptions, false)
    }

    private val feelOptions: List<String> = listOf("好", "正常", "不适")

    private fun postRecord(record: String, symtom: String, time: String) {
        uiScope.launch {
            try {
                showLoading()
                MicroApi.microNetApi.addBodyFeeling(
                    hashMapOf(
                        "description" to record,
                        "time" to time.replace("年", "-").replace("月", "-").replace("日", ""),
                        "tag" to symtom
                    )
                )
                hideLoading()
                showToast("添加成功")
                // The activity is finished before the event and the list launch; the list is
                // opened only when this screen was not started from it.
                activity?.finish()
                BEvents.addBodyFeelRecord.postEvent()
                if (!fromList)
                    RecordFeelListFragment.startFromFragment(this@RecordFeelEditFragment, null)
            } catch (error: Throwable) {
                // Cancellation from onDestroy is rethrown so it does not show the failure toast.
                if (error is CancellationException) throw error
                showToast("添加失败")
                hideLoading()
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_feel_record
    }

    override fun onDestroy() {
        // Cancelling first stops any pending upload before the base class tears the fragment down.
        uiScope.cancel()
        super.onDestroy()
    }

    companion object {

        @JvmStatic
        fun launch(fragment: Fragment, fromList: Boolean = false) {
            LBaseActivity.launchFragment(
                fragment, RecordFeelEditFragment::class.java,
                IxdelixCupertinoTitleActivity::class.java,
                hashMapOf("FROM_LIST" to fromList)
            )
        }
    }
}
