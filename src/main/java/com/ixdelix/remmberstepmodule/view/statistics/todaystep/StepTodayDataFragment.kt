/*
 * Shows today's step counts as a 48-bar chart with one bar per half-hour slot, and keeps the
 * shared statistics view model's total text and selected-slot details in step with it. When the
 * viewed user differs from the logged-in user, loadData fetches the 48 slot values from the
 * network once, behind the page wrapper's loading, content and error states. For the logged-in
 * user it reads the running step service's history instead and polls it every five seconds. The
 * polling starts in loadData and onResume and stops in onPause. Both paths feed renderChart, and a
 * bar tap publishes that slot's details through the listener set in bindChart.
 */
package com.ixdelix.remmberstepmodule.view.statistics.todaystep

import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.StepStatisticsItem
import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.StepStatisticsViewModel
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.parseFloatOrZero
import com.ixdelix.commonlibrary.extension.toArrayList
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.bean.step.StepDetailBean
import com.ixdelix.dataserviceslibrary.bean.step.sortBy48Item
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.remmberstepmodule.R
import com.ixdelix.remmberstepmodule.StepServicesManager
import com.ixdelix.remmberstepmodule.api.StepApi
import com.ixdelix.remmberstepmodule.databinding.StepFragmentTodayDataBinding
import com.ixdelix.remmberstepmodule.step.TodayStepData
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dratavan.android.lib.extension.getColorCompat
import com.dratavan.android.lib.extension.getHour
import com.dratavan.android.lib.extension.getMinute
import com.dratavan.android.lib.extension.getTimeString
import com.dratavan.android.lib.extension.log
import com.dratavan.android.lib.extension.toast
import com.dratavan.android.lib.extension.withAlpha
import com.dratavan.android.lib.ktx.toDateString
import kotlinx.android.synthetic.main.step_fragment_today_data.*
import java.util.Date
import java.util.Timer
import kotlin.concurrent.schedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Route(path = "/remmberstepmodule/statistics/StepTodayData")
class StepTodayDataFragment : MBaseFragment<StepFragmentTodayDataBinding>(){
    /**
     * Polling timer for the local path, replaced on each start and cancelled on pause.
     */
    private var refreshTimer: Timer? = null

    /**
     * Scoped to the host activity under a fixed key, so other screens in the same activity share
     * this instance; the `activity!!` means it must first be read while attached.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(activity!!).get("StepStatisticsViewModel", StepStatisticsViewModel::class.java)
    }

    /**
     * Retry re-runs the full load with the refresh flag set.
     */
    val pageWrapper: PageWrapper by lazy {
        PageWrapper.with(binding.clContainer).onRetry {
            loadData(true)

        }.build()
    }

    /**
     * Index of the half-hour slot containing the current time, 0..47, recomputed on each load and
     * used for the current-slot axis label and the initial scroll.
     */
    var currentSlot = 0

    private fun startTimer() {
        // Cancelling first keeps a single timer even when loadData and onResume both start one.
        refreshTimer?.cancel()
        refreshTimer = Timer()
        // First tick after five seconds, then every five seconds; the task runs on the timer
        // thread, so the chart work is sent to the main dispatcher.
        refreshTimer?.schedule(5000, 5000) {
            launch(Dispatchers.Main) { loadLocalSteps() }
        }

    }

    override fun setUpBinding(binding: StepFragmentTodayDataBinding?) {
        super.setUpBinding(binding)
        binding?.viewModel = viewModel
    }

    override fun initView() {
        super.initView()
        bindChart(binding.barChart)
    }

    private fun scrollToCurrentSlot() {
        bar_chart.let { chart ->
            chart.centerViewTo(currentSlot.toFloat(), 0f, YAxis.AxisDependency.LEFT)
            // Highlights the bar on data set 0, which should also fire the listener from bindChart
            // and publish that slot's details.
            chart.highlightValue(currentSlot.toFloat(), 0)
        }
    }

    override fun getLayoutResId(): Int = R.layout.step_fragment_today_data

    override fun loadData(isRefresh: Boolean) {
        super.loadData(isRefresh)

        // For example, at 14:45 the slot is 14*2+1 = 29.
        val now = Date()
        // two half-hour slots per hour
        currentSlot = now.getHour().toInt()*2+if(now.getMinute().toInt()>=30) 1 else 0

        launch(Dispatchers.Main) {
            val dateCode = System.currentTimeMillis().toDateString("yyyyMMdd")
            // A null userInfo also takes this branch; its `!!` then throws inside runCatching and
            // ends on the error page.
            if(viewModel.userInfo?.userId !=UserConfigProvider.get().userId){
                runCatching {
                    pageWrapper.showLoading()
                    val stepResult = StepApi.getNetApi().load48HourStep(
                        hashMapOf("dateCode" to dateCode, "userId" to viewModel.userInfo!!.userId)
                    ).await()

                    val map = stepResult.checkData()

                    pageWrapper.showContent()

                    // Slot values come from keys stepNumber1 to stepNumber48, so list index 0
                    // holds stepNumber1.
                    val stepList = (1..48).map { map?.get("stepNumber$it").parseFloatOrZero() }
                    val stepStr = stepList.sumBy { it.toInt() }.toString()
                    // The total is the sum of the slots, and the chart is rebuilt only when that
                    // text changes.
                    if (viewModel.stepText.value != stepStr) {
                        viewModel.stepText.value = stepStr
                        renderChart(stepList)
                    }

                }.onFailure { e ->
                    pageWrapper.showError()
                    e.message.toast()
                    e.printStackTrace()
                }
            }else{
                loadLocalSteps()
                startTimer()
            }
            // Runs after either branch has finished, so on the network path the chart already
            // holds the fetched data.
            scrollToCurrentSlot()
        }
    }

    override fun onResume() {
        super.onResume()
        //当前的时候，开启计时处理实时数据
        if(viewModel.userInfo?.userId ==UserConfigProvider.get().userId){
            startTimer()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops polling while the fragment is not in the foreground.
        refreshTimer?.cancel()
    }

    private fun loadLocalSteps(){
        StepServicesManager.instance.getAliveStepService()?.getStepHistory()?.let { stepHistoryStr ->
            val dataList = runCatching{ Gson().fromJson<ArrayList<TodayStepData>>(stepHistoryStr, object : TypeToken<ArrayList<TodayStepData>>() {}.type)}.getOrNull()
            // Keeps only entries whose today field equals today's yyyyMMdd string.
            val stepList = dataList?.let {  arrayList ->
                arrayList.filter { it.today == Date().getTimeString("yyyyMMdd")  }.map { StepDetailBean.fromDateAndStep(it.date ,it.step) }.toArrayList() }

            // The largest step value among today's entries becomes the displayed text, not a sum.
            val stepStr = stepList?.maxBy { it.step }?.step?.toString()
            if (viewModel.stepText.value != stepStr) {
                viewModel.stepText.value = stepStr
                // Ordering into 48 items is done by sortBy48Item before the values become bar
                // heights.
                val sorted: ArrayList<StepDetailBean>? = stepList?.sortBy48Item()
                sorted?.map { it.step.toFloat() }?.let { renderChart(it) }
            }
        }
    }

    private fun bindChart(chart: BarChart) {
        viewModel.setupChart(chart)
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onNothingSelected() {
            }

            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (e != null) {
                    // Step count of the tapped bar, truncated to a whole number.
                    val realTime = e.y
                        .toLong().toString()
                    // The x value is the slot index, which formatTime turns into the slot's end
                    // time.
                    viewModel.chartData.postValue(StepStatisticsItem.create(e.x,formatTime(e.x),realTime,viewModel.userInfo!!))
                }
            }
        })
    }

    private fun renderChart(stepList: List<Float>) {
        val chart = bar_chart
        chart.clear()

        val xAxis = chart.getXAxis()
        // One label per slot at most, so labels never fall between bars.
        xAxis.setGranularity(1f);
        xAxis.labelCount = 12+1
        xAxis.valueFormatter = object :IAxisValueFormatter{
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                value.log("IAxisValueFormatter")
                // Labels show for slots 0, 3, 7, 11 and so on, for example 00:30, 02:00 and 04:00;
                // the current slot always shows its fixed label instead.
                val showLabel = value == 0f || (value.toInt()+1)%4==0
                return if(value == currentSlot.toFloat()){
                    "当前"
                }else if(showLabel){
                    formatTime(value)
                }else ""
            }
        }


        val entries = stepList.mapIndexed { index, stepData ->
            BarEntry(index.toFloat(), stepData) }

        val set = BarDataSet(entries, "")
        // Alpha 76 of 255 keeps unselected bars faint, while the highlight below uses full
        // opacity.
        val activeColor = withAlpha(getColorCompat(activity, R.color.b_color_primary),76)
        val inactiveColor = withAlpha(getColorCompat(activity, R.color.b_icon_hint),76)
        // Zero-step slots take the hint color so empty half-hours stand apart.
        val colors = stepList.map {
            if(it==0f){
                inactiveColor
            }else activeColor
        }
        set.colors = colors
        set.setDrawValues(false)

        //点击高亮处理：
        set.setHighLightColor(getColorCompat(activity,
            R.color.b_color_primary))
        set.setHighLightAlpha(255)

        var dataSets = arrayListOf<IBarDataSet>(set)
        val data = BarData(dataSets)

        data.barWidth = 0.5f
        data.setDrawValues(false)

        chart.data = data
        // At most 13 slots are visible at once, so the rest is reached by scrolling, which is why
        // the view is centered on the current slot.
        chart.setVisibleXRange(0f, 13f)
        chart.notifyDataSetChanged()


        //更新点击刷新
        viewModel.chartData.value?.progress?.toInt()?.let { selection->
            val stepNum = stepList[selection]
            // If a slot is selected, its index indexes into the new values and refreshes the shown
            // step count for that slot.
            viewModel.chartData.value = viewModel.chartData.value?.apply { updateStep(stepNum.toLong().toString(), viewModel.userInfo!!) }
        }

    }

    /**
     * Turns a slot index into the end time of that half-hour, formatted as HH:mm.
     */
    private fun formatTime(time : Float):String{
        return buildString {
            val time = time.toInt()
            // For example, slot 0 gives 00:30, slot 29 gives 15:00 and slot 47 gives hour 24,
            // printed as 00:00.
            val hour = (time + 1) / 2
            append((if(hour==24) 0 else hour).toString().padStart(2, '0'))
            append(':')
            // Even slots end on the half hour and odd slots on the full hour.
            append(if(time%2==0) "30" else "00")
        }
    }
}
