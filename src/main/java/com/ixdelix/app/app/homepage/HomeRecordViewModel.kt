/*
 * Loads the home page's record cards and draws two of their charts. Each load method starts one Rx
 * request and, on success, writes the result into its own LiveData from doOnNext. On failure the
 * LiveData is left unchanged. The chart methods take beans that were already loaded and configure
 * MPAndroidChart views: a seven-day step bar chart and a weight line chart with a dashed lead-in.
 * estimateWater derives a drink amount from stored weight or a default by gender. observeStepCount
 * seeds the step count from the running step service and can then follow the service's LiveData.
 */
package com.ixdelix.app.app.homepage

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ixdelix.app.activity.circumference.CircumferenceMangerBean
import com.ixdelix.app.api.ApiRepository
import com.ixdelix.app.databinding.HomeItemRecordSportBinding
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.extension.logWithHint
import com.ixdelix.dataserviceslibrary.api.BaseBeanCheckTransformer
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.api.netError
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.UrineLogBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.LinedataItem
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResDietRecord
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResFatReduceBean
import com.ixdelix.dataserviceslibrary.bean.step.StepBean
import com.ixdelix.dataserviceslibrary.bean.step.StepDayInfoBean
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.domain.healthlog.HealthLogBean
import com.ixdelix.dataserviceslibrary.net.ErrorLogConsumer
import com.ixdelix.dataserviceslibrary.net.NoOpConsumer
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.app.HealthRecordsRepository
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.remmberstepmodule.StepServicesManager
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.dratavan.android.lib.extension.getColorCompat
import com.dratavan.android.lib.extension.safe
import com.dratavan.android.lib.extension.safeString
import com.hyphenate.easeui.R
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date

class HomeRecordViewModel : BaseViewModel() {
    val fatReduce: MutableLiveData<ResFatReduceBean> = MutableLiveData<ResFatReduceBean>()
    val dietRecord: MutableLiveData<ResDietRecord> = MutableLiveData<ResDietRecord>()
    val stepBean: MutableLiveData<StepBean> = MutableLiveData<StepBean>()
    /**
     * Set to true only in loadStep, right after stepBean, and never reset to false in this class.
     */
    val stepLoaded: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val urineLog: MutableLiveData<UrineLogBean> = MutableLiveData<UrineLogBean>()
    /**
     * Holds the latest circumference log only when it was created today; otherwise null.
     */
    val circumference: MutableLiveData<CircumferenceMangerBean.DimensionLogsBean> = MutableLiveData<CircumferenceMangerBean.DimensionLogsBean>()
    /**
     * Written by observeStepCount: first synchronously from the step service, then through
     * postValue for later updates.
     */
    val stepCount: MutableLiveData<Int> = MutableLiveData<Int>()
    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val dietVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val fatVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Filled by bindSportChart with the km and kcal of the last (most recent) day in the chart.
     */
    val sportSummary: MutableLiveData<String> = MutableLiveData<String>()
    val sportEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val ketoneVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>()


    fun loadCircumference() {
        val disposable = ApiRepository.fetchCircumference(UserConfigProvider.getInstance().userId, 0, 1)
            .compose(BaseEntityTransformer<CircumferenceMangerBean>())
            .doOnNext { circumferenceMangerBean ->
                val date = circumferenceMangerBean.data.dimensionLogs.firstOrNull()?.takeIf { it.created?.contains(CommonUtils.formatDate(java.util.Date(), "yyy-MM-dd"))==true }
                // date is the first returned log, but only if its created text contains today's
                // date from CommonUtils.formatDate. Otherwise it is null, which also clears a
                // value from an earlier day.
                circumference.value = date
            }
            .doOnError {
                // 忽略错误
            }
            .subscribe(NoOpConsumer(), ErrorLogConsumer())
        disposable.isDisposed
    }

    /**
     * With BaseBeanCheckTransformer the emitted item is the bean itself, so it is stored as is,
     * unlike the entity-based loads that unwrap .data. The empty doOnError adds nothing, and the
     * error still reaches the ErrorLogConsumer given to subscribe.
     */
    fun loadReduceFat() {
        val disposable = ApiRepository.loadReduceFatProgress(UserConfigProvider.getInstance().userId)
            .compose(BaseBeanCheckTransformer<ResFatReduceBean>())
            .doOnNext {
                fatReduce.value = it
            }
            .doOnError {
                // 忽略错误
            }
            .subscribe(NoOpConsumer(), ErrorLogConsumer())
        disposable.isDisposed
    }

    /**
     * Stores the data field of the response. Errors are logged through netError().logWithHint()
     * before they reach the subscriber's error consumer.
     */
    fun loadDietRecord() {
        val disposable = ApiRepository.fetchHomeDietRecords()
            .compose(BaseEntityTransformer<ResDietRecord>())
            .doOnNext {
                dietRecord.value = it.data

            }
            .doOnError {
                it.netError().logWithHint()
            }
            .subscribe(NoOpConsumer(), ErrorLogConsumer())
        disposable.isDisposed
    }

    /**
     * Reads steps from the step repository with no response transformer. stepBean is set before
     * stepLoaded, so an observer reacting to stepLoaded already finds stepBean filled.
     */
    fun loadStep() {
        val disposable = RepositoryFactory.stepRepository.getSteps()
            .doOnNext {
                stepBean.value = it
                stepLoaded.value = true
            }
            .doOnError {
                it.netError().logWithHint()
            }
            .subscribe(NoOpConsumer(), ErrorLogConsumer())
        disposable.isDisposed
    }

    fun loadUrine(){
        val disposable = ApiRepository.fetchUrineKetoneLog(0, 1)
            .compose(BaseBeanCheckTransformer<UrineLogBean>())
            .doOnNext {
                urineLog.value=it
            }
            .doOnError {
                // 忽略错误
            }
            .subscribe(NoOpConsumer(), ErrorLogConsumer())
        disposable.isDisposed
    }

    fun refreshSportEnabled() {
        sportEnabled.value = AppLocalData.enableSport
    }

    /**
     * Sorts the days by dateCode and pads them to seven bars, then binds one bar per day at x =
     * index, with the last bar treated as today and highlighted. For example, 4 days give 3 zero
     * placeholders at x 0–2 and the real days at x 3–6. More than 7 days are not trimmed.
     */
    fun bindSportChart(it: StepBean, sportBind: HomeItemRecordSportBinding) {
        // Works on a copy so that sorting and padding don't change it.dayInfo.
        val days = ArrayList(it.dayInfo)
        // compareValues orders dateCode strings lexically, with null first. For equal-length
        // yyyyMMdd codes this is chronological.
        if (days.size > 1) Collections.sort<StepDayInfoBean>(days, DateCodeComparator())
        val add: MutableList<StepDayInfoBean> = days
        if (add.size < 7) {
            for (i in 0 until 7 - add.size) {
                // Placeholders go in at index 0, so the real days stay at the right end and the
                // newest is always last.
                add.add(0, StepDayInfoBean("0",  null, "0", "0"))
            }
        }

        val barEntryList = ArrayList<BarEntry>(add.size)

        // stepNumber is text, and String.toFloat throws NumberFormatException if it isn't numeric.
        add.forEachIndexed { index, stepDayInfoBean ->
            barEntryList.add(BarEntry(index.toFloat(), stepDayInfoBean.stepNumber.toFloat()))
        }

        val barDataSet = BarDataSet(barEntryList, "")
        barDataSet.color = App.getInstance().getColorCompat(R.color.b_color_primary_60)
        barDataSet.setDrawValues(false)
        barDataSet.highLightColor = App.getInstance().getColorCompat(top.dratavan.stethomodule.R.color.b_color_primary)
        barDataSet.highLightAlpha = 255
        sportBind.apply {
            // add has at least seven items after padding, so this block always runs and shows the
            // newest day's steps.
            add.lastOrNull()?.apply {
                tvNum.text = stepNumber
                sportSummary.value = "${this.km}公里 / ${this.cal}千卡"
            }

            barChart.apply {
                val extraBottomOffset = 5f
                setExtraBottomOffset(extraBottomOffset)
                val dpFloatToPxFloat: Float = 7.5f
                val dpFloatToPxFloat1: Float = dpFloatToPxFloat
                // Rounded bar corners of 7.5dp, converted to pixels.
                renderer = RoundedBarRenderer(this, animator, viewPortHandler).apply { cornerRadius = CommonUtils.dpFloatToPxFloat(dpFloatToPxFloat1) }
                setXAxisRenderer(HighlightXAxisRenderer(viewPortHandler,xAxis,getTransformer(YAxis.AxisDependency.LEFT)).apply {
                    // Marks the last x label, which is the "today" label from DateAxisFormatter.
                    highlightIndex=barEntryList.size-1
                })
                setData(BarData(barDataSet).apply {
                    // Each bar takes a third of one x unit, leaving gaps between the seven days.
                    barWidth = 0.333f
                })
                axisLeft.isEnabled = false
                // Setting the minimum to 0 makes bars grow from zero rather than from the smallest
                // step count.
                axisLeft.axisMinimum = 0f
                axisRight.isEnabled = false
                xAxis.apply {
                    setDrawAxisLine(false)
                    position = XAxis.XAxisPosition.BOTTOM
                    setDrawGridLines(false)
                    valueFormatter = DateAxisFormatter(barEntryList, barDataSet, add)
                }
                // Shows at most 7 x units at a time.
                setVisibleXRange(0f, 7f)
                xAxis.textColor = App.getInstance().getColorCompat(R.color.b_color_gray_l_4)
                xAxis.textSize = 12f
                description = null
                isDragEnabled = false
                legend.isEnabled = false
                setAutoScaleMinMaxEnabled(false)
                setDoubleTapToZoomEnabled(false)
                setPinchZoom(false)
                setTouchEnabled(false)
                // barEntryList is never empty after padding. Highlighting its last entry draws
                // today's bar in highLightColor at full alpha.
                highlightValue(barEntryList.last().x, 0)
            }
        }
    }

    /**
     * Does nothing when linedata is null. An empty list is replaced by one point holding today's
     * weight. Points are right-aligned at x = 7 − size + index, so 3 weights sit at x 4, 5, 6.
     * With 1–6 weights, a dashed flat line at the first weight runs from x 0 to x 7 − size: for 3
     * weights that is x 0–4, ending on the first real point. With 7 weights there is no dashed
     * line, and with more the x values start below zero.
     */
    fun bindWeightChart(it: ResFatReduceBean, chartWeight: LineChart) {
        it.linedata?.toList()?.toMutableList()?.apply {
            if (isEmpty()) {
                // The placeholder has an empty label and today's weight as text.
                add(LinedataItem("", it.todayWeight.safeString()))//如果当无数据，添加今天的体重数据用于展示
            }
        }?.let { weights ->
            var formatFactor = 7 - weights.size
            val lineEntries = ArrayList<Entry>(weights.size)
            weights.forEachIndexed { index, lineDataItem ->
                lineEntries.add(BarEntry(formatFactor + index.toFloat(), lineDataItem.value.toFloatOrNull().safe()))
            }
            val sets: LineDataSet = LineDataSet(lineEntries, "").apply {
                // Horizontal bezier smoothing at intensity 0.3 curves the line between points.
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                cubicIntensity = 0.3f
                setCircleColor(App.getInstance().getColorCompat(top.dratavan.stethomodule.R.color.b_color_primary))
                color = App.getInstance().getColorCompat(top.dratavan.stethomodule.R.color.b_color_primary)
                lineWidth = 2f
                setDrawValues(false)
                circleRadius = 4f
                circleHoleRadius = 2f
            }

            var predictLineEntries = ArrayList<Entry>()
            if (weights.size in 1..6 ){
                val predictValue = weights[0].value
                for (i in 0..7 - weights.size) {
                    predictLineEntries.add(BarEntry(i.toFloat(), predictValue.toFloatOrNull().safe()))
                }
            }
            val predictSets = LineDataSet(predictLineEntries, "").apply {
                setCircleColor(App.getInstance().getColorCompat(top.dratavan.stethomodule.R.color.b_color_primary))
                color = App.getInstance().getColorCompat(top.dratavan.stethomodule.R.color.b_color_primary)
                lineWidth = 2f
                // A 0.2dp dash with a 4dp gap draws the predicted line as dots.
                enableDashedLine(CommonUtils.dpFloatToPxFloat(0.2f), CommonUtils.dpFloatToPxFloat(4f), 0f)
                setDrawValues(false)
                circleRadius = 4f
                circleHoleRadius = 2f
            }

            chartWeight.apply {
                renderer = WeightLineRenderer(this, animator, viewPortHandler)
                // The predicted data set is added only when it has points, which means 1–6
                // weights.
                if (predictLineEntries.isEmpty()) {
                    setData(LineData(sets))
                } else {
                    setData(LineData(sets, predictSets))
                }
                axisLeft.isEnabled = false
                axisRight.isEnabled = false
                xAxis.isEnabled = false
                description = null
                isDragEnabled = false
                legend.isEnabled = false
                setAutoScaleMinMaxEnabled(false)
                setDoubleTapToZoomEnabled(false)
                setPinchZoom(false)
                setTouchEnabled(false)
            }
        }
    }

    /**
     * 对[com.github.mikephil.charting.charts.BarChart]X轴上的值（X轴表示日期）进行格式化；
     * 将其转换为M/d的格式（如3/6、3/7）并将最后一个item显示为“今天”
     */
    private class DateAxisFormatter(private val entries: MutableList<BarEntry>, dataSet: BarDataSet, private val days: MutableList<StepDayInfoBean>) : IAxisValueFormatter {

        /**
         * Only the last index gets the "今天" (today) label. Any other value indexes days: its
         * dateCode is parsed as yyyyMMdd and shown as M/d, which has no leading zeros. An index
         * out of range or a null dateCode gives an empty label, and a malformed dateCode makes
         * parse throw.
         */
        override fun getFormattedValue(value: Float, axis: AxisBase): String {
            if (value == entries.size - 1f) {
                return "今天"
            }
            return days.getOrNull(value.toInt())?.dateCode?.let { SimpleDateFormat("yyyyMMdd").parse(it) }
                ?.let { CommonUtils.formatDate(it, "M/d") }
                ?: ""
        }
    }

    /**
     * Orders days ascending by dateCode, with null codes first.
     */
    private class DateCodeComparator : Comparator<StepDayInfoBean> {

        override fun compare(o1: StepDayInfoBean, o2: StepDayInfoBean) =
            compareValues(o1.dateCode, o2.dateCode)
    }

    /**
     * 通过用户的体重和[amount]进行饮水计算；
     * 没有体重记录时按性别预估为m 65kg，其他 55kg
     *
     * @param amount 饮水量
     *
     * @return 计算结果（Float形式）;数值已乘以1.036
     */
    fun estimateWater(amount: Int): Float {
        // Result = weight × amount / 1333 × 1.036. For example, a 60 kg weight and an amount of
        // 1333 give 60 × 1 × 1.036 = 62.16.
        var water = 0f
        val records = HealthRecordsRepository.getHealthRecords()
        if (records != null && records.healthLog != null && records.healthLog.size > 0) {
            // Uses only the first health log entry. The !! throws if its weight is null.
            val weight = (records.healthLog[0] as HealthLogBean).weight!!
            water = weight.toFloat() * (amount / 1333f)
        } else if (!UserConfigProvider.getInstance().hasNoUserInfo()) {
            if ("m" == UserConfigProvider.getInstance().userInfo.gender) {
                water = 65f * (amount / 1333f)
            } else {
                water = 55f * (amount / 1333f)
            }
        } else {
            //没有健康记录和用户信息时，将其预估为 65 kg
            water = 65f * (amount / 1333f)
        }
        return water * 1.036f
    }

    fun observeStepCount(owner: LifecycleOwner? = null) {
        sportEnabled.value = AppLocalData.enableSport
        // 0 when no step service is alive.
        stepCount.value = StepServicesManager.getAliveStepService()?.getStepCount() ?: 0

        // The observer is registered only when the seed is 0 and an owner is given. Each such call
        // adds another observer tied to that owner's lifecycle.
        if (stepCount.value == 0)
            owner?.also {
                StepServicesManager.stepsLiveData.observe(it, Observer {
                    "bindSuccessLiveData+$it".logWithHint()
                    // postValue makes the update safe to send from any thread, and it is applied
                    // later on the main thread.
                    stepCount.postValue(it)
                })
            }
    }

}
