/*
 * Shows one day's records for a chosen date: blood readings, medication, calorie groups, a weight
 * chart and band data, either for the signed-in user or, in customer mode, for the user passed in
 * the arguments. initVariable reads the arguments into fields, onResume calls
 * viewModel.loadDailyData with those fields, and the view model answers through the callback
 * lambdas set in initViewModelCallback, which fill the binding and the views. Entry taps open
 * record screens only outside customer mode and only for today. A calendar popup changes
 * requestDate and reloads, and the activity-scoped BandHomeCardViewModel is given the same date,
 * user id and bracelet data.
 */
package com.ixdelix.app.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.R
import com.ixdelix.app.activity.bloodPressure.BindAndManualEntryActivity
import com.ixdelix.app.app.recordfeel.RecordFeelEditFragment
import com.ixdelix.app.app.recordmood.RecordMoodEditFragment
import com.ixdelix.app.app.recordsleep.RecordSleepEditFragment
import com.ixdelix.app.databinding.ActivityDailyDataBinding
import com.ixdelix.app.model.DailyDataViewModel
import com.ixdelix.app.widget.CalendarPopupWindow
import com.ixdelix.caloriemodule.view.activity.CalorieAddFoodRecordActivity
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.extension.getBooleanOrDefault
import com.ixdelix.commonlibrary.extension.getIntOrDefault
import com.ixdelix.commonlibrary.extension.orDefault
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.util.AppSysDateMgr
import com.ixdelix.commonlibrary.util.MealTimeHelper
import com.ixdelix.commonlibrary.util.StatusBarUtils
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.bloodsuger.DateBloodInfo
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.TangbaUserInfo
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.UserBloodDataVO
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.peripheral.wristbandmodule.ui.home.BandHomeCardViewModel
import com.ixdelix.tangba.activity.RecordActivity
import com.dratavan.android.lib.extension.isToday
import com.dratavan.android.lib.ktx.toDate

@Route(path = "/ixdelix/app/activity/DailyDataFragment")
class DailyDataFragment : MBaseFragment<ActivityDailyDataBinding>() {
    /**
     * Built in initView from the starting date and kept for the fragment's life; each tap on the
     * calendar icon re-registers its selection handler.
     */
    private var dailyDataSelectTimerPop: CalendarPopupWindow? = null
    /**
     * Read from ACCESS_CHANNEL; when true, no entry listeners are set, dark status icons are
     * skipped and band syncing is switched off.
     */
    private var isCustomer = false
    private var userInfo: TangbaUserInfo? = null
    /**
     * Always held as "yyyy-MM-dd"; starts at the system date, is replaced by ARG_DATE and later by
     * calendar picks, and is both the load key and the value checked by every today-only gate.
     */
    private var requestDate: String = AppSysDateMgr.getSysDate()
    /**
     * Stays -1 only until initVariable sets it from REQUEST_USER_ID in customer mode or from the
     * signed-in user's id otherwise.
     */
    private var requestId = -1
    val requestDataFormat = "yyyy-MM-dd"
    /**
     * Never read here beyond being passed to every loadDailyData call; it is taken from
     * USER_WEIGHT through toString, so an argument of any stored type ends up as text.
     */
    private var userWeight = ""

    /**
     * Scoped to the host activity under a fixed key, so other screens of that activity using the
     * same key share this instance; activity!! throws if first touched while detached.
     */
    private val bandVm by lazy {  ViewModelProviders.of(activity!!).get("BandHomeCardViewModel2", BandHomeCardViewModel::class.java) }

    /**
     * Retry reads the fields at the moment it runs, so after a date change it reloads the newly
     * chosen day.
     */
    val pageWrapper by lazy {
        PageWrapper.attach(binding.contentContainerNsv).apply {
            onRetry {
                viewModel.loadDailyData(requestDate, isCustomer, requestId, userInfo, userWeight)
            }
        }.build()
    }

    val viewModel by lazy { ViewModelProviders.of(this).get("DailyDataViewModel", DailyDataViewModel::class.java) }

    /**
     * Argument keys read in initVariable.
     */
    companion object {
        const val ARG_DATE = "ARG_DATE"
        const val ACCESS_CHANNEL = "ACCESS_CHANNEL"
        const val REQUEST_USER_ID = "REQUEST_USER_ID"
        const val USER_BEAN = "USER_BEAN"
        const val USER_WEIGHT="USER_WEIGHT"
    }

    /**
     * Called from setUpBinding. Every entry listener compares isToday with true, so past days and
     * a date that yields null both ignore taps.
     */
    private fun initEvent() {
        binding.iconTwelfth.setOnClickListener { activity!!.finish() }
        if (!isCustomer) {
            binding.bloodNoDataShow.setOnClickListener {
                if (requestDate.isToday(requestDataFormat) == true) {
                    RecordActivity.launcher.start(
                            activity!!, DateBloodInfo(timeStatus = MealTimeHelper.instance.currentMealTime()))
                }
            }
            binding.linearLayoutBottomRight.setOnClickListener {
                if (requestDate.isToday(requestDataFormat) == true) {
                    startActivity(Intent(activity, BindAndManualEntryActivity::class.java))
                }
            }
            binding.linearLayoutSecond.setOnClickListener { //跳体重
                if (requestDate.isToday(requestDataFormat) == true) {
                    startActivity(Intent(activity, WeightRecordActivity::class.java))
                }
            }
            binding.linearLayoutSixth.setOnClickListener { //跳用药
                if (requestDate.isToday(requestDataFormat) == true) {
                    viewModel.openAddMedicationRecord(this)
                }
            }
            binding.linearLayoutTwelfth.setOnClickListener { //跳症状
                if (requestDate.isToday(requestDataFormat) == true) {
                    // Started for a result with request code 10086.
                    startActivityForResult(Intent(activity, AddSymptomRecordActivity::class.java), 10086)
                }
            }

            binding.linearLayoutThirteenth.setOnClickListener { //跳尿酮检测
                if (requestDate.isToday(requestDataFormat) == true) {
                    val intent = Intent(activity, UrineKetoneAddActivity::class.java)
                    // Marks the urine ketone screen as entered from a task with the flag set to
                    // true.
                    intent.putExtra(UrineKetoneAddActivity.ARG_IS_TASK_ENTER_FLAG,
                            true)
                    startActivity(intent)
                }
            }
            binding.linearLayoutNinth.setOnClickListener {
                if (requestDate.isToday(requestDataFormat) == true) {
                    RecordSleepEditFragment.start(this)
                }
            }
            binding.linearLayoutSeventh.setOnClickListener {
                if (requestDate.isToday(requestDataFormat) == true) {
                    RecordMoodEditFragment.launch(this)
                }
            }
            binding.linearLayoutThird.setOnClickListener {
                if (requestDate.isToday(requestDataFormat) == true) {
                    RecordFeelEditFragment.launch(this)
                }
            }
        }
        // Picking a day that formats to the current requestDate returns early and leaves the popup
        // open; any other day dismisses it, shows loading, sets the title in yyyy/MM/dd form,
        // stores the yyyy-MM-dd form and reloads.
        binding.iconThirteenth.setOnClickListener {
            dailyDataSelectTimerPop?.showAtLocation(binding.linearLayoutEighth, Gravity.TOP, 0, 0)
            dailyDataSelectTimerPop?.setOnSelect {
                if (CommonUtils.formatDate(it, "yyyy-MM-dd") == requestDate) return@setOnSelect
                dailyDataSelectTimerPop?.dismiss()
                pageWrapper.showLoading()
                binding.topTitleTv.text = CommonUtils.formatDate(it, "yyyy/MM/dd")
                requestDate = CommonUtils.formatDate(it, "yyyy-MM-dd")
                viewModel.loadDailyData(requestDate, isCustomer, requestId, userInfo, userWeight)
            }
        }
    }

    /**
     * 对UI的操作
     */
    override fun initView() {
        super.initView()
        // Pads the header below the status bar before content is shown.
        StatusBarUtils.setTopPadding(activity, binding.constraintLayoutFifth)
        if (!isCustomer)
            StatusBarUtils.setDarkIcons(activity)
        // Loading stays visible until requestError or requestSuccess calls showContent.
        pageWrapper.showLoading()
        // Swaps each dash for a slash so the first title matches the yyyy/MM/dd form set after a
        // calendar pick.
        binding.topTitleTv.text = requestDate.replace("-", "/")
        // activity!! requires the fragment to be attached when this runs.
        dailyDataSelectTimerPop = CalendarPopupWindow(activity!!, requestDate.toDate("yyyy-MM-dd"), isCustomer)
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // Both outcomes end the loading state; an error keeps the last bound data and only toasts
        // the message.
        viewModel.requestError = {
            showToast(it)
            pageWrapper.showContent()
        }
        // Syncing uses != false, so a null isToday result counts as today here, unlike the click
        // gates. isCustomer is copied onto the result before it is bound so the layout sees the
        // mode.
        viewModel.requestSuccess = {
            pageWrapper.showContent()
            bandVm.bracelet.setValue(it.braceletVO)
            bandVm.syncing.setValue(!isCustomer && requestDate.isToday(requestDataFormat) != false)
            bandVm.date = requestDate
            it.isCustomer = isCustomer
            binding.dailyData = it
        }
        viewModel.weightCallback = {
            viewModel.renderWeightChart(it, binding.chartWeight)
        }
        viewModel.sugarLoadCallback = {
            viewModel.renderCalorieGroups(binding.llCalorieRecordContainer, it, "CALORIE_RECORD_MAIN_DATA_DATE", false, UserConfigProvider.getInstance().userId)
        }
        // Maps the breakfast, lunch and dinner labels to food record types 1, 3 and 5; any other
        // label does nothing.
        viewModel.alertCallback = {
            when (it) {
                "早餐" -> {
                    startAddFood(1)
                }
                "午餐" -> {
                    startAddFood(3)
                }
                "晚餐" -> {
                    startAddFood(5)
                }
            }
        }
        // Visibility counts only entries whose testTime is non-null, so an entry with an empty
        // testTime still shows the data panel while its bar is later set to zero.
        viewModel.bloodDataCallback = {
            val datas = arrayListOf<UserBloodDataVO>()
            it.forEach {
                if (it.testTime != null) {
                    datas.add(it)
                }
            }
            if (datas.isEmpty()) {
                binding.bloodHasDataShow.visibility = View.GONE
                binding.goBloodDetailIv.visibility = View.GONE
                binding.bloodNoDataShow.visibility = View.VISIBLE
            } else {
                binding.bloodHasDataShow.visibility = View.VISIBLE
                binding.goBloodDetailIv.visibility = View.VISIBLE
                binding.bloodNoDataShow.visibility = View.GONE
            }
            it.removeAt(0)
            it.forEach {
                when (it.timeStatus) {
                    20 -> {
                        setBloodStatus(it, binding.progress1)
                    }
                    30 -> {
                        setBloodStatus(it, binding.progress2)
                    }
                    40 -> {
                        setBloodStatus(it, binding.progress3)
                    }
                    50 -> {
                        setBloodStatus(it, binding.progress4)
                    }
                    60 -> {
                        setBloodStatus(it, binding.progress5)
                    }
                    70 -> {
                        setBloodStatus(it, binding.progress6)
                    }
                    80 -> {
                        setBloodStatus(it, binding.progress7)
                    }
                }
            }
        }
        // Rebuilds the medication list from scratch on each callback. Each group adds one row per
        // medicine and then one remark row, and only the last group's remark hides its bottom
        // line.
        viewModel.medicineCallback = {

            binding.linearLayoutFifth.removeAllViews()
            it.forEachIndexed { index, item ->
                item.userMedicineList.forEach { medicine ->
                    val view =LayoutInflater.from(activity).inflate(
                            R.layout.item_daily_medicine_record, binding.linearLayoutFifth, false)
                    view.findViewById<TextView>(R.id.name_tv).text = medicine.name
                    val timeTV = view.findViewById<TextView>(R.id.medication_time_tv)
                    // Status 1 to 4 choose the morning, noon, evening and before-sleep labels, and
                    // any other value falls back to the morning label. The time is reformatted
                    // from "yyyy-MM-dd HH:mm" to "HH:mm".
                    when(item.timeStatus){
                        1 -> {
                            timeTV.text = "早上 ${AppSysDateMgr.formatTime(item.medicationTime,"yyyy-MM-dd HH:mm","HH:mm")}"
                        }
                        2 -> {
                            timeTV.text = "中午 ${AppSysDateMgr.formatTime(item.medicationTime,"yyyy-MM-dd HH:mm","HH:mm")}"
                        }
                        3 -> {
                            timeTV.text = "晚上 ${AppSysDateMgr.formatTime(item.medicationTime,"yyyy-MM-dd HH:mm","HH:mm")}"
                        }
                        4 -> {
                            timeTV.text = "睡前 ${AppSysDateMgr.formatTime(item.medicationTime,"yyyy-MM-dd HH:mm","HH:mm")}"
                        }
                        else->{
                            timeTV.text = "早上 ${AppSysDateMgr.formatTime(item.medicationTime,"yyyy-MM-dd HH:mm","HH:mm")}"
                        }
                    }
                    view.findViewById<TextView>(R.id.amount_tv).text = medicine.amount
                    binding.linearLayoutFifth.addView(view)
                }
                val remarkView =LayoutInflater.from(activity).inflate(
                        R.layout.item_daily_medicine_remark, binding.linearLayoutFifth, false)
                remarkView.findViewById<TextView>(R.id.remark_tv).text = item.remark
                if (index == it.lastIndex) {
                    remarkView.findViewById<View>(R.id.bottom_line).visibility = View.GONE
                } else {
                    remarkView.findViewById<View>(R.id.bottom_line).visibility = View.VISIBLE
                }
                binding.linearLayoutFifth.addView(remarkView)
            }
        }
    }

    /**
     * 根据血糖状态设置进度条
     */
    private fun setBloodStatus(it: UserBloodDataVO, bar: ProgressBar) {
        // A null or empty testTime sets progress to 0 and keeps the bar's current drawable.
        if (it.testTime.isNullOrEmpty()) {
            bar.progress = 0
        } else {
            // Progress takes bloodValue through toInt; status 10 and any unlisted status use the
            // normal drawable, 20 the high one and 30 the low one.
            bar.progress = it.bloodValue.toInt()
            when (it.bloodStatus) {
                10 -> {
                    bar.progressDrawable = ContextCompat.getDrawable(activity!!, R.drawable.daily_blood_progress_normal)
                }
                20 -> {
                    bar.progressDrawable = ContextCompat.getDrawable(activity!!, R.drawable.daily_blood_progress_high)
                }
                30 -> {
                    bar.progressDrawable = ContextCompat.getDrawable(activity!!, R.drawable.daily_blood_progress_low)
                }
                else -> {
                    bar.progressDrawable = ContextCompat.getDrawable(activity!!, R.drawable.daily_blood_progress_normal)
                }
            }
        }
    }

    /**
     * 打开添加饮食界面
     */
    private fun startAddFood(type: Int) {
        val intent = Intent(
                activity,
                CalorieAddFoodRecordActivity::class.java
        )
        // The meal type and the displayed date go with the request, so food added there is
        // recorded against the day on screen; request code 112.
        intent.putExtra("CALORIE_ADD_FOOD_RECORD_TYPE", type)
        intent.putExtra("CALORIE_ADD_FOOD_RECORD_DATE", requestDate)
        startActivityForResult(intent, 112)
    }

    /**
     * 变量初始化
     */
    override fun initVariable(savedInstanceState: Bundle?) {
        super.initVariable(savedInstanceState)
        // Each value falls back to its current default when the argument is absent.
        requestDate = arguments?.getString(ARG_DATE).orDefault(requestDate)
        userWeight=arguments?.get(USER_WEIGHT)?.toString().orDefault(userWeight)
        isCustomer = arguments?.getBoolean(ACCESS_CHANNEL).getBooleanOrDefault(isCustomer)
        // Customer mode targets the passed user id; otherwise the signed-in user's id is parsed
        // with parseIntOrZero.
        requestId =
                if (isCustomer) arguments?.getInt(REQUEST_USER_ID).getIntOrDefault(requestId)
                else CommonUtils.parseIntOrZero(UserConfigProvider.getInstance().userId)
        userInfo = arguments?.getParcelable(USER_BEAN)
        // Seeds the band model with the same day and user before the first load.
        bandVm.date = requestDate
        bandVm.studentId = requestId
    }

    override fun onResume() {
        super.onResume()
        // The first load happens here, and each return from a record screen reloads the same day.
        viewModel.loadDailyData(requestDate, isCustomer, requestId, userInfo, userWeight)
    }

    /**
     * 配置layout文件
     */
    override fun getLayoutResId(): Int {
        return R.layout.activity_daily_data
    }

    override fun setUpBinding(binding: ActivityDailyDataBinding?) {
        super.setUpBinding(binding)
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = this
        // isCustomer is read here at call time, so it must already hold the argument value for
        // this flag and for the customer check in initEvent to apply.
        binding?.loading = isCustomer
        // Listeners are attached here because the binding views exist at this point.
        initEvent()
    }

    /**
     * 页面被销毁
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
