/*
 * Shows one day's calories as an hourly bar chart. Changes to the selected date in the shared
 * calendar view model trigger a fetch in a coroutine. The result is published to the shared sport
 * view model, which the layout binds to, and is then plotted. The page wrapper switches between
 * loading, content and error states, and its retry repeats the fetch.
 */
package com.ixdelix.peripheral.wristbandmodule.ui.sport.calories

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.band.CalorieListItem
import com.ixdelix.peripheral.wristbandmodule.R
import com.ixdelix.peripheral.wristbandmodule.databinding.BandFragmentCaloriesBinding
import com.ixdelix.peripheral.wristbandmodule.ui.BandCalendarViewModel
import com.ixdelix.peripheral.wristbandmodule.ui.sport.BandSportViewModel
import com.ixdelix.peripheral.wristbandmodule.util.RoundUtils
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.dratavan.android.lib.extension.lastAndFirstOfDay
import kotlinx.coroutines.launch
import unnamed.checkData

class BandCaloriesFragment : MBaseFragment<BandFragmentCaloriesBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.band_fragment_calories
    }

    /**
     * Scoped to the host activity under a fixed key, so other screens in the same activity get
     * this same instance; activity!! throws if the fragment is not attached.
     */
    private val sportVm: BandSportViewModel by lazy {
        ViewModelProviders.of(activity!!).get("BandSportViewModel",BandSportViewModel::class.java)
    }

    private val calendarVm: BandCalendarViewModel by lazy {
        ViewModelProviders.of(activity!!).get("BandCalendarViewModel", BandCalendarViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        sportVm.setupCaloriesChart(binding.barChart)
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // Each new selected date reloads the chart, and LiveData also delivers the current value
        // when observation starts.
        calendarVm.selectedDate.observe(this, Observer<String> {
            loadData()
        })
    }

    override fun loadData() {
        pageWrapper.showLoading()
        launch {
            try {
                // Any exception from the request, await or checkData is caught below and shows the
                // error state.
                val result = MicroApi.getApi().getCalorieDetail(
                    calendarVm.selectedDate.value.lastAndFirstOfDay(),
                    calendarVm.studentId
                ).await().checkData()
                pageWrapper.showContent()
                // A null result keeps the previous shared value, yet the chart is still cleared by
                // showCalories(null).
                if (result != null) {
                    sportVm.caloriesLiveData.value = result
                }
                showCalories(result?.listData)
            } catch (e: Throwable) {
                pageWrapper.showError()
            }
        }
    }

    override fun setUpBinding(dataBinding: BandFragmentCaloriesBinding?) {
        super.setUpBinding(dataBinding)
        dataBinding?.setViewModel(sportVm)
        dataBinding?.setCalendarViewModel(calendarVm)
    }

    /**
     * Built on first use, which in practice is the first loadData call.
     */
    private val pageWrapper: PageWrapper by lazy {
        PageWrapper.wrap(binding.scroll).apply {
            retry {
                loadData()
            }
        }.build()
    }

    fun showCalories(listData: List<CalorieListItem>?) {
        binding.barChart.apply {
            // return@apply leaves only the apply block, so an empty or null list just blanks the
            // chart.
            if (listData.isNullOrEmpty()) {
                clear()
                return@apply
            }

            // X is the hour of end_time, read as Unix seconds and formatted "HH"; an item ending
            // at 14:30 becomes x = 14.
            val entries = listData.map { CalorieListItem ->
                BarEntry(
                    CommonUtils.formatUnixSeconds(
                        CalorieListItem.end_time.toLong(),
                        "HH"
                    ).toFloat(),
                    CalorieListItem.calorie
                )
            }

            // Zero-calorie hours are dropped; if all are zero, the max below is skipped and the
            // axis keeps its earlier maximum.
            val entriesSet = entries.filter { it.y != 0f }

            // y轴最大值：最大热量按50取整后+1
            entriesSet.maxByOrNull { it.y }?.let { entry ->
                val maxY = RoundUtils.roundUpToMultiple(entry.y, 50) + 1f

                binding.barChart.axisLeft.axisMaximum = maxY
            }
            axisLeft.axisMinimum = 0f
            val barDataSet = BarDataSet(entriesSet, "")

            barDataSet.setDrawValues(false)
            barDataSet.setDrawIcons(false)
            barDataSet.color = resources.getColor(R.color.line)
            val barData = BarData(barDataSet)

            // Each hour spans one x unit, so 0.6 leaves a gap between neighbouring bars.
            barData.barWidth = 0.6f

            legend.isEnabled = false

            setData(barData)
            invalidate() // 刷新图表
        }
    }


}
