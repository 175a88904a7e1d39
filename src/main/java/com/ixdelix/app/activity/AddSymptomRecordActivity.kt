/*
 * Screen for recording symptoms, filled in with today's date and the current time. The user picks
 * tags from a fixed list in a grid or types free text, and saving posts both to addUserSymptoms.
 * Date picking parses the displayed yyyy-MM-dd text, opens UnlimitedDatePickerPopWindow and writes
 * the zero-padded choice back to the same view. When the server returns code 1, it posts a BEvents
 * event, sets RESULT_OK and closes; otherwise it shows the server message or a generic error
 * toast.
 */
package com.ixdelix.app.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.ixdelix.app.R
import com.ixdelix.app.adapter.AddSymptomRecordAdapter
import com.ixdelix.app.widget.TimePickerPopupWindow
import com.ixdelix.app.widget.UnlimitedDatePickerPopWindow
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.setLightMode
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.dratavan.android.lib.utils.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_add_symptom_record.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap

/**
 * 添加症状记录
 */
class AddSymptomRecordActivity : BaseActivity(), TimePickerPopupWindow.OnTimeSelectedListener {

    /**
     * Built in onCreate with this activity as both the owner and the onTime listener.
     */
    private var mTimePickerPop: TimePickerPopupWindow? = null

    /**
     * Starts as the current H:mm from onCreate and is replaced whenever onTime fires.
     */
    private var mUrineTime: String? = null

    val ADD_SYMPTOM_TYPE = 10086    //新增症状
    val EDIT_SYMPTOM_TYPE = 10000    //编辑症状

    /**
     * This is a val fixed to ADD_SYMPTOM_TYPE, so the save handler always takes the add branch.
     */
    val SymptomType = ADD_SYMPTOM_TYPE //类型

    private var urineTime = ""

    /**
     * These fixed labels fill the selection grid through the adapter.
     */
    private val giveUpList = listOf("腹泻", "起疹子", "头晕", "头疼", "月经不调", "胸闷", "咳嗽", "发烧")

    val evaluateAdapter by lazy {
        AddSymptomRecordAdapter(applicationContext, giveUpList)
    }

    @SuppressLint("SimpleDateFormat")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_symptom_record)
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        add_time_tv!!.text = sdf.format(Date())
        val sdf1 = SimpleDateFormat("HH:mm")
        val currentTime = sdf1.format(Date())
        // Time is captured once here, and the saved created value uses this currentTime.
        mUrineTime = currentTime
        setLightMode()
        mTimePickerPop = TimePickerPopupWindow(this@AddSymptomRecordActivity, this@AddSymptomRecordActivity)

        // Four columns with scrolling off on both axes, so the eight tags fill two rows of four.
        select_tag_rv.layoutManager = object : GridLayoutManager(applicationContext, 4) {
            override fun canScrollHorizontally() = false
            override fun canScrollVertically() = false
        }
        select_tag_rv.adapter = evaluateAdapter

        btn_back.setOnClickListener { finish() }

        save_tv.setOnClickListener {
            when (SymptomType) {
                ADD_SYMPTOM_TYPE -> {
                    val selectTag = evaluateAdapter.getSelectTag()
                    // Saving needs at least one selected tag or non-blank free text; with neither,
                    // a toast is shown and the handler returns early.
                    if (selectTag!!.size <= 0) {
                        if (no_find_tag_input_suggest_et.text.toString().trim().isEmpty()) {
                            showToast("请选择症状再保存")
                            return@setOnClickListener
                        }
                    }
                    showLoading()
                    val paramsMap: HashMap<String, Any> = HashMap()
                    // Joins the date text with the captured time plus seconds; a time of 09:05
                    // adds " 09:05:00".
                    paramsMap["created"] = "${add_time_tv!!.text} $currentTime:00"
                    paramsMap["remark"] = ""
                    // The adapter builds the symptoms value from its selection and the trimmed
                    // free text.
                    paramsMap["symptoms"] = evaluateAdapter.getSymptoms(no_find_tag_input_suggest_et.text.toString().trim())
                    // The request runs on the io scheduler and results arrive on the main thread,
                    // so views and toasts can be used. Loading is hidden on both the success and
                    // error paths.
                    MicroApi.getApi().addUserSymptoms(paramsMap)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                hideLoading()
                                // Code 1 counts as success; any other code shows the server's
                                // alertMsg.
                                if (it.code == 1) {
                                    showToast("保存成功")
                                    BEvents.addSymptomRecord.postEvent()
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                } else {
                                    ToastUtils.showShortToast(it.alertMsg)
                                }
                            }, {
                                hideLoading()
                                ToastUtils.showShortToast("获取数据失败，请稍后重试")
                            })
                }

                EDIT_SYMPTOM_TYPE -> {

                }
            }
        }

        date_container_rl.setOnClickListener { DoDate() }

    }

    /**
     * 选择时间后操作
     * @param h Hour
     * @param m Minute
     */
    override fun onTime(h: Int, m: Int) {
        // Minutes are zero-padded and hours are not: 9 and 5 give "9:05", and 14 and 30 give
        // "14:30".
        mUrineTime = if (m < 10) "$h:0$m" else "$h:$m"
        add_time_tv!!.text = mUrineTime
    }


    /**
     * 选择体检时间
     */
    fun DoDate() {
        var s: String = add_time_tv.text.toString()
        s = s.trim()
        var year: Int
        var month: Int
        var day: Int
        // Non-empty text must have two dashes with numeric parts between them, otherwise substring
        // or toInt throws.
        if (s.isNotEmpty()) {
            run {
                // For yyyy-MM-dd, the first dash is at index 4, so the year is taken from
                // characters 0 to 3. The month runs from index 5 up to the last dash at 7, and the
                // day is everything after index 7.
                var index = s.indexOf("-")
                year = s.substring(0, index).trim { it <= ' ' }.toInt()
                index = s.indexOf("-", 2) + 1
                month = s.substring(index, s.lastIndexOf("-")).trim { it <= ' ' }.toInt()
                index = s.lastIndexOf("-")
                day = s.substring(index + 1).trim { it <= ' ' }.toInt()
            }
        } else {
            val c = Calendar.getInstance()
            c.timeInMillis = System.currentTimeMillis()
            year = c.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12 to match the parsed form.
            month = c.get(Calendar.MONTH) + 1
            day = c.get(Calendar.DAY_OF_MONTH)
        }
        startPopupWindow(year, month, day, root_view)
    }

    /**
     * 选择体检时间
     *
     * @param year  年
     * @param month 月
     * @param day   日
     * @param view  显示位置
     */
    @SuppressLint("SimpleDateFormat")
    private fun startPopupWindow(year: Int, month: Int, day: Int, view: View) {
        UnlimitedDatePickerPopWindow(this@AddSymptomRecordActivity, year, month, day, object : UnlimitedDatePickerPopWindow.DateSelectListener {
            override fun onDateSelected(year: Int, month: Int, date: Int) {
                // Month and day are padded to two digits, so 3 and 7 become "03" and "07". This
                // keeps the yyyy-MM-dd form that DoDate parses.
                setPhysicalTime("$year-${if (month < 10) "0$month" else month.toString()}-${if (date < 10) "0$date" else date}")
            }
        }).show()

    }

    /**
     * 设置体检时间
     *
     * @param physicalTime 日期
     */
    fun setPhysicalTime(physicalTime: String) {
        add_time_tv.text = physicalTime
    }
}
