/*
 * Backs a screen that shows one day's health record. loadDailyData stores the date and user
 * arguments, fetches that day's record off the main thread, keeps it in _data and hands each
 * section to whichever callbacks the screen has set. The click handlers read the stored record and
 * user id: when the record is marked as a customer's, most of them open that user's screens with
 * the stored id, and otherwise they open the signed-in user's own screens, often only when the
 * relevant section exists. The render and colour helpers turn record pieces into chart data,
 * grouped meal views and colours, so handlers and helpers only behave as intended after a load has
 * finished.
 */
package com.ixdelix.app.model

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.ixdelix.app.R
import com.ixdelix.app.activity.DailyDataFragment
import com.ixdelix.app.activity.SymptomRecordActivity
import com.ixdelix.app.activity.UrineKetoneActivity
import com.ixdelix.app.activity.bloodPressure.BindAndManualEntryActivity
import com.ixdelix.app.activity.healthReport.CustomerHealthReportActivity
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.app.homepage.WeightLineRenderer
import com.ixdelix.app.app.recordfeel.RecordFeelListFragment
import com.ixdelix.app.app.recordmood.RecordMoodListFragment
import com.ixdelix.app.app.recordsleep.RecordSleepListFragment
import com.ixdelix.caloriemodule.bean.CalorieDetailGroupBean
import com.ixdelix.caloriemodule.databinding.CalorieItemDailyRecordDetailBinding
import com.ixdelix.caloriemodule.databinding.CalorieItemRecordDailyBinding
import com.ixdelix.caloriemodule.view.activity.DayCalorieDetailActivity
import com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.commonlibrary.extension.keepDecimal
import com.ixdelix.commonlibrary.map
import com.ixdelix.commonlibrary.util.MealTimeHelper
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.TangbaUserInfo
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport.HealthReportUserBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.BraceletVO
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DailyDataBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.SugarLoadVO
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.UserBloodDataVO
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.UserMedicineRecordVO
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.WeightInfoVO
import com.ixdelix.dataserviceslibrary.bean.caloria.AbsFoodRecordBean
import com.ixdelix.dataserviceslibrary.bean.step.StepUserInfo
import com.ixdelix.dataserviceslibrary.imageviewer.SeeFoodPicActivity
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls
import com.ixdelix.tangba.activity.AddMedicationRecordActivity
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.dratavan.android.lib.extension.check
import com.dratavan.android.lib.extension.format
import com.dratavan.android.lib.extension.getActivity
import com.dratavan.android.lib.extension.isBeforeToday
import com.dratavan.android.lib.extension.isToday
import com.dratavan.android.lib.extension.logE
import com.dratavan.android.lib.extension.safe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.math.roundToInt

class DailyDataViewModel : BaseViewModel() {

    /**
     * Holds the last successful response. Every click handler and createGroupView read it, so
     * before the first load finishes they all see null.
     */
    private val _data = MutableLiveData<DailyDataBean>()
    private val dateLive = MutableLiveData<String>()
    private val userId = MutableLiveData<Int>()
    private val userInfo = MutableLiveData<TangbaUserInfo?>()
    private val userWeight = MutableLiveData<String>()
    private val clickHandler = FoodAdvice.create()
    /**
     * Recomputed each time dateLive is set. loadDailyData sets dateLive before the request
     * returns, so the isCustomer check reads whichever record _data held at that moment. Otherwise
     * a past date gives true, and today gives true only from hour 20 onward: today at 21:xx shows
     * the report, today at 19:xx does not.
     */
    val dailyReportShow: LiveData<Boolean> = dateLive.map {
        return@map if (_data.value?.isCustomer.check(true)) {
            false
        } else
            it.isBeforeToday("yyyy-MM-dd").check() || (it.isToday("yyyy-MM-dd").check() && CommonUtils.formatMillis(System.currentTimeMillis(), "HH").toInt() >= 20)
    }

    /**
     * Optional hooks set by the screen. loadDailyData calls them on the main thread once a
     * response arrives.
     */
    var requestSuccess: ((DailyDataBean) -> Unit)? = null
    private var braceletCallback: ((BraceletVO) -> Unit)? = null
    var medicineCallback: ((List<UserMedicineRecordVO>) -> Unit)? = null
    var weightCallback: ((WeightInfoVO) -> Unit)? = null
    var sugarLoadCallback: ((List<SugarLoadVO>) -> Unit)? = null
    var bloodDataCallback: ((ArrayList<UserBloodDataVO>) -> Unit)? = null
    var requestError: ((String) -> Unit)? = null
    var alertCallback: ((String) -> Unit)? = null

    /**
     * A customer record opens the mood list for the stored user id as a string. Any other record
     * opens it with null, so it shows the signed-in user's own list.
     */
    fun onMoodRecordClick(view: View) {
        if (_data.value?.isCustomer.check(false)) RecordMoodListFragment.Companion.launch(
            view.getActivity()!!,
            userId.value?.toString()
        )
        else RecordMoodListFragment.Companion.launch(
            view.getActivity()!!,
            null
        )
    }

    /**
     * Levels 1 to 8 each get their own colour. Any other value, such as 0, a negative number or 9,
     * falls through to the default colour.
     */
    fun getBloodColor(level: Int): Int {
        return Color.parseColor(
            when (level) {
                1 -> "#EAC95F"
                2 -> "#00CB84"
                3 -> "#95D365"
                4 -> "#F2BE77"
                5 -> "#F28751"
                6 -> "#EA6074"
                7 -> "#AD515E"
                8 -> "#A84A90"
                else -> "#06CC86"
            }
        )
    }

    fun onDailyReportClick(view: View) {
        // The date sent to the web page is the one last passed to loadDailyData, formatted by
        // format().
        H5Urls.blhtml_link_dailyReport.goToFullScreenWeb("date" to dateLive.value.format())
    }

    /**
     * Uses the same customer/own split as onMoodRecordClick.
     */
    fun onSleepRecordClick(view: View) {
        if (_data.value?.isCustomer.check(false)) {
            RecordSleepListFragment.launchFromActivity(
                view.getActivity()!!,
                userId.value?.toString()
            )
        } else {
            RecordSleepListFragment.launchFromActivity(
                view.getActivity()!!,
                null
            )
        }

    }

    /**
     * The isToday check runs first. On today's record the step activity opens through ARouter with
     * request code 100, so the result comes back to the calling activity, and this happens even
     * for a customer. On an earlier customer record the statistics screen opens with a gender of
     * "m" for 0 and "f" for any other value. Otherwise a click does nothing.
     */
    fun onStepClick(view: View) {
        val activity = view.getActivity()!!
        if (_data.value?.isToday.check(false)) {
            ARouter.getInstance().build("/RememberStepModule/STEP_ACTIVITY")
                .navigation(activity, 100)
        } else if (_data.value?.isCustomer.check(false)) {
            BRouters.StepStatisticsTabFragment.navigationWrapActivity(
                mapOf("step_user_info" to
                        StepUserInfo(
                            userInfo.value?.userId.safe().toString(),
                            userWeight.value.format(),
                            if (userInfo.value?.gender == 0) "m" else "f"
                        )), false, "数据统计", -1
            )
        }
    }
    /**
     * A customer record opens their calorie records with the id as a string. The day detail screen
     * opens only when the record has a sugar-load list, which may be empty.
     */
    fun onCalorieClick(view: View) {
        if (_data.value?.isCustomer.check(false)) {
            BRouters.CalorieRecordActivity.navigation(
                bundle = bundleOf("CALORIE_USER_ID" to userId.value.toString())
            )
        } else if (_data.value?.sugarLoadVOs != null) {
            DayCalorieDetailActivity.launch(view.getActivity()!!)
        }
    }

    /**
     * Uses the same customer/own split. For the own record, nothing opens unless a symptom record
     * exists.
     */
    fun onSymptomClick(view: View) {
        if (_data.value?.isCustomer.check(false)) {
            BRouters.go2SymptomRecordActivity.navigation(
                bundle = bundleOf("user_id" to userId.value)
            )
        } else if (_data.value?.symptomsRecordVO != null) {
            SymptomRecordActivity.intentTo(view.getActivity()!!)
        }
    }

    /**
     * The own ketone screen needs both a ketone log and a record that counts as today, so past
     * days do nothing.
     */
    fun onKetoneClick(view: View) {
        if (_data.value?.isCustomer.check(false)) {
            BRouters.CustomerSeeAllKetoneActivity.navigation(
                bundle = bundleOf("user_id" to userId.value)
            )
        } else if (_data.value?.ketoneLogVO != null && _data.value?.isToday.check(false)) {
            UrineKetoneActivity.intentTo(view.getActivity()!!)
        }
    }

    /**
     * The arguments are stored before the request so that click handlers and dailyReportShow use
     * this call's values even while the response is pending. The subscription is added to
     * disposables.
     */
    fun loadDailyData(
        date: String,
        skipToday: Boolean,
        userId: Int,
        userInfo: TangbaUserInfo?,
        userWeight: String,
    ) {
        dateLive.value = date
        this.userId.value = userId
        this.userInfo.value = userInfo
        this.userWeight.value = userWeight
        // The request runs on the io scheduler and the result is observed on the main thread, so
        // LiveData values can be set directly and the callbacks can touch views.
        disposables.add(IxdelixApi.NetApi.Factory.getApi().getTangDaily(date, userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The response body is used only when code equals 1. Any other code sends the
                // server's alert text to requestError.
                if (it.code == 1) {
                    // The date is read again when the response arrives, so a later loadDailyData
                    // call can change it. The check is true when the date is today or dateLive is
                    // null, and skipToday false is also needed. For example, today with skipToday
                    // true gives false.
                    it.data.isToday = (dateLive.value?.isToday("yyyy-MM-dd") != false) && !skipToday
                    _data.value = it.data
                    // requestSuccess always runs before the per-section callbacks. Each section
                    // callback runs only when its part is non-null. Medicine and sugar-load lists
                    // must also be non-empty, but an empty blood list is still delivered.
                    requestSuccess?.invoke(it.data)
                    //手环
                    it.data.braceletVO?.also { bracelet ->
                        braceletCallback?.invoke(bracelet)
                    }
                    //服药
                    it.data.userMedicineRecordVO?.takeIf { !it.isEmpty() }?.also { extra ->
                        medicineCallback?.invoke(extra)
                    }
                    //体重
                    it.data.weightInfoVO?.also { weightInfo ->
                        weightCallback?.invoke(weightInfo)
                    }
                    //碳水负荷
                    it.data.sugarLoadVOs?.takeIf { it.isNotEmpty() }?.also { sugarLoad ->
                        sugarLoadCallback?.invoke(sugarLoad)
                    }
                    //血糖
                    it.data.userBloodDataVOs?.also {
                        bloodDataCallback?.invoke(it)
                    }
                } else {
                    requestError?.invoke(it.alertMsg)
                }
            }, {
                // A failed request is logged. Its message goes to requestError, and a throwable
                // with no message gives the text "null".
                logE(it)
                requestError?.invoke(it.message.toString())
            })
        )
    }

    /**
     * For the own record, the medication screen opens with the signed-in user id from
     * UserConfigProvider rather than the stored id.
     */
    fun onMedicationClick(view: View) {
        if (_data.value?.isCustomer.check(false)) {
            BRouters.MedicationRecordActivity.navigation(
                bundle = bundleOf("user_id" to userId.value)
            )
        } else if (_data.value?.userMedicineRecordVO != null) {
            BRouters.MedicationRecordMainActivity.navigation(
                bundle = bundleOf("user_id" to UserConfigProvider.getInstance().getUserId())
            )
        }
    }


    /**
     * Expects a list that is already filtered to one mealType. An empty list gives null, which
     * lets groupByMeal add a placeholder instead.
     */
    private fun buildCalorieGroup(recordDetailBean: List<SugarLoadVO>): CalorieDetailGroupBean? {
        if (recordDetailBean.isEmpty()) return null
        var calorie = 0f
        var title = ""
        var gl: String? = null
        val result = CalorieDetailGroupBean()
        // Only the first item decides the group. Types 10, 30 and 50 get a "min-max" suggestion
        // string and types 20, 40 and 60 do not. Any other type leaves the title empty and the
        // suggestion null.
        when (recordDetailBean[0].mealType) {
            10 -> {
                title = "早餐"
                gl = recordDetailBean[0].suggestCalorieMin.toString() + "-" +
                        recordDetailBean[0].suggestCalorieMax.toString()
            }
            20 -> {
                title = "早餐后加餐"
            }
            30 -> {
                title = "午餐"
                gl = recordDetailBean[0].suggestCalorieMin.toString() + "-" +
                        recordDetailBean[0].suggestCalorieMax.toString()
            }
            40 -> {
                title = "午餐后加餐"
            }
            50 -> {
                gl = recordDetailBean[0].suggestCalorieMin.toString() + "-" +
                        recordDetailBean[0].suggestCalorieMax.toString()
                title = "晚餐"
            }
            60 -> {
                title = "晚餐后加餐"
            }
        }
        // Every item counts towards the total: items with 300 and 150 calories give 450. The child
        // list and suggested GL, however, come from the first item only.
        for (item in recordDetailBean) {
            calorie += item.calorie
        }
        result.groupName = title
        result.suggestCalorie = gl
        result.groupTotalCalorie = calorie
        result.childCalorieDetailList = recordDetailBean[0].sugarLoadFoodVOs
        result.suggestGl = recordDetailBean[0].suggestGL.toString()
        return result
    }

    /**
     * A customer record opens their record screen with id, name, gender and avatar from the stored
     * user info. For the own record, the health report opens only when weight data exists.
     */
    fun onHealthReportClick(view: View) {
        if (_data.value?.isCustomer.check(false)) {
            BRouters.CustomerRecordActivity.navigation(
                bundle = bundleOf(
                    "user_id" to userId.value,
                    "user_name" to userInfo.value?.name,
                    "user_gender" to userInfo.value?.gender,
                    "user_nick_pic_url" to userInfo.value?.headImageUrl
                )
            )
        } else {
            if (_data.value?.weightInfoVO != null) {
                val context = view.getActivity()!!
                CustomerHealthReportActivity.intentTo(
                    context,
                    _data.value?.weightInfoVO?.logId.toString().format("0"),
                    userInfo.value?.run {
                        HealthReportUserBean(
                            if (gender == 0) 1 else 0,
                            name,
                            userId.toString(),
                            headImageUrl
                        )
                    })
            }
        }

    }


    /**
     * Clears the chart and replaces its data and renderer on every call, so it can be called again
     * for each new weight record.
     */
    fun renderWeightChart(
        it: WeightInfoVO,
        chartWeight: LineChart,
    ) {
        chartWeight.removeAllViews()
        val weightLines = it.lineData.toMutableList()
        // With no history, the current weight alone is plotted as one point.
        if (weightLines.isEmpty()) weightLines.add(it.weight)
        val entries1 = ArrayList<Entry>(10)
        // The offset makes the last value land at x = 6. Three values sit at x = 4, 5 and 6, and
        // seven start at 0. More than seven start at a negative x.
        val initX1 = 7 - weightLines.size
        weightLines.forEachIndexed { i, d ->
            entries1.add(BarEntry((initX1 + i).toFloat(), d.toFloat()))
        }
        val set1 = LineDataSet(entries1, "")
        set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        set1.cubicIntensity = 0.3f
        set1.setCircleColor(Color.parseColor("#75C9A9"))
        set1.color = Color.parseColor("#75C9A9")
        set1.lineWidth = 2f
        set1.setDrawValues(false)
        set1.circleRadius = 4f
        set1.circleHoleRadius = 2f


        val entries2 = ArrayList<Entry>()
        // With 1 to 6 values, a flat line at the first value runs from x = 0 to the first real
        // point. With 3 values, five points at x = 0 to 4 join set1 at x = 4. Seven or more values
        // leave this set empty.
        when (weightLines.size) {
            in 1..6 -> {
                val v1 = weightLines[0]
                val v2 = 7 - weightLines.size
                val weightYut = v1
                (0..v2).forEach {
                    entries2.add(BarEntry(it.toFloat(), weightYut.toFloat()))
                }
            }
        }

        val set2 = LineDataSet(entries2, "")
        set2.setCircleColor(Color.parseColor("#75C9A9"))
        set2.color = Color.parseColor("#75C9A9")
        set2.cubicIntensity = 0.3f
        set2.lineWidth = 2f
        set2.setDrawValues(false)
        set2.circleRadius = 4f
        set2.circleHoleRadius = 2f
        chartWeight.setRenderer(
            WeightLineRenderer(
                chartWeight,
                chartWeight.animator,
                chartWeight.viewPortHandler
            )
        )
        // The empty second set is left out so the chart does not get a data set with no entries.
        val lineData = if (entries2.isEmpty()) {
            LineData(set1)
        } else {
            LineData(set1, set2)
        }

        chartWeight.data = lineData
        chartWeight.axisLeft.isEnabled = false
        chartWeight.axisRight.isEnabled = false
        chartWeight.xAxis.isEnabled = false
        chartWeight.description = null
        chartWeight.setDragEnabled(false)

        //图例
        chartWeight.legend.isEnabled = false

        //坐标轴范围
        chartWeight.setAutoScaleMinMaxEnabled(false)
        //双击放大
        chartWeight.isDoubleTapToZoomEnabled = false
        //双指缩放
        chartWeight.setPinchZoom(false)

        // All interaction is turned off, so the chart only displays data.
        chartWeight.setTouchEnabled(false)

    }

    /**
     * Uses the same customer/own split as the mood and sleep handlers.
     */
    fun onFeelClick(view: View) {
        if (_data.value?.isCustomer.check(false)) {
            RecordFeelListFragment.startFromActivity(
                view.getActivity()!!,
                userId.value?.toString()
            )
        } else {
            RecordFeelListFragment.startFromActivity(
                view.getActivity()!!,
                null
            )
        }

    }

    /**
     * Only a customer record adds studentUserId. Both branches send close = 1.
     */
    fun onFiveDayContrastClick(view: View) {
        if (_data.value?.isCustomer.check(false)) {
            H5Urls.blhtml_link_five_day_contrast_detail.goToFullScreenWeb(
                "close" to 1,
                "studentUserId" to userId.value.safe()
            )
        } else {
            H5Urls.blhtml_link_five_day_contrast_detail.goToFullScreenWeb("close" to 1)
        }
    }

    /**
     * For the own record, the entry screen opens only when a blood-pressure record exists. That
     * record's id is passed as the "Tag_id" extra.
     */
    fun onBloodPressureClick(view: View) {
        if (_data.value?.isCustomer.check(false)) {
            BRouters.BloodPressureListActivity.navigation(
                bundle = bundleOf("user_id" to userId.value)
            )
        } else {
            if (_data.value?.userBloodRecordVO != null) {
                val activity = view.getActivity()!!
                val intent = Intent(activity, BindAndManualEntryActivity::class.java)
                intent.putExtra("Tag_id", _data.value?.userBloodRecordVO?.id)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Level -1 and every value without its own case share the same colour.
     */
    fun getUrineKetoneColor(level: Int): Int {
        return Color.parseColor(
            when (level) {
                -1 -> "#F7E1E4"
                0 -> "#FFF799"
                1 -> "#D9B4D3"
                2 -> "#C78DB9"
                3 -> "#AD5C99"
                4 -> "#4C0061"
                else -> "#F7E1E4"
            }
        )
    }

    /**
     * Removes the old views first, so calling it again for new data does not stack duplicates.
     * Groups are added in the order groupByMeal returns them.
     */
    fun renderCalorieGroups(
        container: LinearLayout,
        recordDetailBean: List<SugarLoadVO>,
        clickUserId: String?, singleMode: Boolean, animator: String?,
    ) {
        container.removeAllViews()
        groupByMeal(recordDetailBean).forEach {
            container.addView(
                createGroupView(
                    container,
                    it,
                    singleMode,
                    animator
                )
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun createGroupView(
        layout: LinearLayout,
        groupBean: CalorieDetailGroupBean,
        singleMode: Boolean,
        clickUserId: String?,
    ): View {
        // A user tag of 2 makes hasScheme required. It throws NullPointerException when no record
        // is loaded or the record's hasScheme is null. Other tags always bind false.
        val userTag = UserConfigProvider.get().userInfo.userTag
        val hasScheme = if (userTag == 2) {
            _data.value?.hasScheme ?: throw NullPointerException()
        } else false
        val _binding =
            DataBindingUtil.inflate<CalorieItemRecordDailyBinding>(
                LayoutInflater.from(layout.context),
                R.layout.calorie_item_record_daily,
                layout,
                false
            )
        _binding.setSugarItem(clickHandler)
        _binding.setGroupBean(groupBean)
        _binding.setChecked(hasScheme)
        val group = _binding.root
        val addIv = group.findViewById<ImageView>(R.id.add_iv)
        // The add icon appears only when the given id matches the signed-in user, singleMode is
        // off, the total rounds to 0 (for example 0.4) and the record counts as today. Only then
        // does the whole group open the day detail. The icon sends the group name to
        // alertCallback.
        if (clickUserId == UserConfigProvider.get().getUserId() && !singleMode) {
            if (groupBean.groupTotalCalorie?.roundToInt().safe() == 0 && _data.value?.isToday.check(
                    true
                )
            ) {
                addIv.visibility = View.VISIBLE
                group.setOnClickListener(CalorieDetailOpener)
                addIv.setOnClickListener {
                    alertCallback?.invoke(groupBean.groupName)
                }
            } else {
                addIv.visibility = View.GONE
            }
        } else {
            addIv.visibility = View.GONE
        }
        val detailContainer = group.findViewById<LinearLayout>(R.id.ll_calorie_item_detail)
        detailContainer.removeAllViews()
        // A null child list leaves the detail area empty, and each child gets its own inflated
        // row.
        groupBean.childCalorieDetailList?.forEach { item ->
            val _detailBinding =
                DataBindingUtil.inflate<CalorieItemDailyRecordDetailBinding>(
                    LayoutInflater.from(detailContainer.context),
                    R.layout.calorie_item_daily_record_detail,
                    detailContainer,
                    false
                ).apply {
                    setRecord(item)
                    setFormatter(clickHandler)
                }
            // Bindings run right away so the row's views are filled before the listeners are
            // attached and the row is added.
            _detailBinding.executePendingBindings()
            // Only items marked enlarge open the picture viewer. The listener is cleared
            // otherwise, so the image does not react.
            if (item != null && item.enlarge) {
                _detailBinding.partContent.imageView.setOnClickListener(
                    FoodImageClickListener(
                        _detailBinding,
                        item
                    )
                )
            } else {
                _detailBinding.partContent.imageView.setOnClickListener(null)
            }
            val swipeRecord = _detailBinding.root
            swipeRecord.setOnClickListener(RecordCalorieDetailOpener)
            detailContainer.addView(swipeRecord)
        }
        return group
    }

    /**
     * Items are filtered by mealType, so any type other than 10 to 60 is dropped. Groups come out
     * in the order 10 to 60.
     */
    private fun groupByMeal(recordDetailBean: List<SugarLoadVO>): List<CalorieDetailGroupBean> {
        return mutableListOf<CalorieDetailGroupBean>().apply {
            val breakfast = buildCalorieGroup(recordDetailBean.filter { it.mealType == 10 })
            val breakfastAfter = buildCalorieGroup(recordDetailBean.filter { it.mealType == 20 })
            val lunch = buildCalorieGroup(recordDetailBean.filter { it.mealType == 30 })
            val lunchAfter = buildCalorieGroup(recordDetailBean.filter { it.mealType == 40 })
            val dinner = buildCalorieGroup(recordDetailBean.filter { it.mealType == 50 })
            val dinnerAfter = buildCalorieGroup(recordDetailBean.filter { it.mealType == 60 })
            // The three main meals always appear, as a placeholder with "0" when missing. Snacks
            // appear only when they have data. Data for type 40 alone gives a breakfast
            // placeholder, a lunch placeholder, the type 40 group and a dinner placeholder.
            if (breakfast != null) add(breakfast)
            else add(CalorieDetailGroupBean("早餐", "0"))
            if (breakfastAfter != null) add(breakfastAfter)
            if (lunch != null) add(lunch)
            else add(CalorieDetailGroupBean("午餐", "0"))
            if (lunchAfter != null) add(lunchAfter)
            if (dinner != null) add(dinner)
            else add(CalorieDetailGroupBean("晚餐", "0"))
            if (dinnerAfter != null) add(dinnerAfter)
        }
    }

    /**
     * A stateless singleton that every group view shares. It finds the activity from whichever
     * view was clicked.
     */
    private object CalorieDetailOpener : View.OnClickListener {
        override fun onClick(v: View) {
            DayCalorieDetailActivity.launch(v.getActivity()!!)
        }
    }

    /**
     * Keeps the row binding and the food record so that a click can open that record's picture in
     * the viewer.
     */
    private class FoodImageClickListener(
        private val binding: CalorieItemDailyRecordDetailBinding,
        private val bean: AbsFoodRecordBean,
    ) : View.OnClickListener {
        /**
         * The activity comes from the bound image view rather than from the clicked view, and the
         * image value goes through format() first.
         */
        override fun onClick(v: View) {
            SeeFoodPicActivity.start(
                binding.partContent.imageView.getActivity()!!,
                bean.image.format()
            )
        }
    }

    /**
     * A stateless singleton shared by every detail row. Like CalorieDetailOpener, it opens the day
     * detail screen.
     */
    private object RecordCalorieDetailOpener : View.OnClickListener {
        override fun onClick(v: View) {
            DayCalorieDetailActivity.launch(v.getActivity()!!)
        }
    }

    /**
     * For the own record, the blood-sugar screen opens only when at least one entry has a non-null
     * testTime. Entries without a time do not count.
     */
    fun onBloodSugarClick(view: View) {
        if (_data.value?.isCustomer.check(false)) {
            BRouters.TangbaBloodSugarRecordActivity.navigation(
                bundle = bundleOf("user_id" to userId.value)
            )
        } else {
            val bloodData = _data.value?.userBloodDataVOs?.filter {
                it.testTime != null
            }
            if (bloodData?.isNotEmpty() == true) {
                BRouters.TangbaBloodSugarRecordActivity.navigation(
                    bundle = bundleOf("user_id" to UserConfigProvider.getInstance().getUserId())
                )
            }
        }
    }

    /**
     * Levels 2 to 4 use the highlight colour. Levels 0 and 1 and every other value use the plain
     * one.
     */
    fun getLevelColor(level: Int): Int {
        return Color.parseColor(
            when (level) {
                0, 1 -> "#333333"
                2, 3, 4 -> "#FA5F74"
                else -> "#333333"
            }
        )
    }

    /**
     * Scales a fraction to a percentage before keepDecimal runs with 1 and false. For example,
     * 0.125 becomes 12.5.
     */
    fun formatPercent(d: Double): String {
        return (d * 100).keepDecimal(1, false).toString()
    }

    fun openAddMedicationRecord(dailyDataActivity: DailyDataFragment) {
        // Does nothing unless the loaded record counts as today, so past days cannot add a
        // medication record.
        if (!_data.value?.isToday.check(false)) return
        val intent = Intent(dailyDataActivity.activity, AddMedicationRecordActivity::class.java)
        val bundle = Bundle()
        // The add screen receives enter_type 1 in its extras and is started from the given
        // fragment.
        bundle.putInt("enter_type", 1)
        intent.putExtras(bundle)
        dailyDataActivity.startActivity(intent)
    }

    fun getLabelText(index: Int): String {
        // Returns whatever MealTimeHelper gives for the index, without checking the index first.
        return MealTimeHelper.getTrendSymbol(index)
    }
}
