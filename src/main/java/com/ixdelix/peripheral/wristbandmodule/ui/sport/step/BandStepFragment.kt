/*
 * Shows one day's sport details: a bar chart of steps by hour and a list of sport sessions, each
 * with status badges for duration, calories and heart rate. Two activity-scoped ViewModels are
 * shared with the layout and other screens. Each change of the calendar's selected date triggers
 * getData. getData fetches the day's detail and then feeds the sport ViewModel, the chart and the
 * list adapter. initView must run before any load, because it creates the lateinit adapter that
 * getData fills.
 */
package com.ixdelix.peripheral.wristbandmodule.ui.sport.step

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.extension.BindingViewHolder
import com.ixdelix.commonlibrary.extension.setupQuickAdapter
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.band.BandStepBean
import com.ixdelix.dataserviceslibrary.bean.band.SportCaloriesBean
import com.ixdelix.peripheral.wristbandmodule.R
import com.ixdelix.peripheral.wristbandmodule.databinding.BandFragmentSportBinding
import com.ixdelix.peripheral.wristbandmodule.databinding.BandSportItemListBinding
import com.ixdelix.peripheral.wristbandmodule.ui.BandCalendarViewModel
import com.ixdelix.peripheral.wristbandmodule.ui.sport.BandSportViewModel
import com.ixdelix.peripheral.wristbandmodule.util.RoundUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.dratavan.android.lib.extension.getColorCompat
import com.dratavan.android.lib.extension.log
import com.dratavan.android.lib.extension.safe
import kotlinx.coroutines.launch
import unnamed.checkData

class BandStepFragment : MBaseFragment<BandFragmentSportBinding>() {

    /**
     * Scoped to the host activity under a fixed key, so every fragment asking with the same key
     * gets the same instance; activity!! throws if the fragment is not attached.
     */
    private val calendarVm: BandCalendarViewModel by lazy {
        ViewModelProviders.of(activity!!).get("BandCalendarViewModel", BandCalendarViewModel::class.java)
    }

    private val vm: BandSportViewModel by lazy {
        ViewModelProviders.of(activity!!).get("BandSportViewModel", BandSportViewModel::class.java)
    }

    override fun getLayoutResId() = R.layout.band_fragment_sport

    override fun initView() {
        super.initView()

        vm.setupStepChart(binding.barChart)
        mAdapter = binding.recyclerView.setupQuickAdapter(R.layout.band_sport_item_list) { helper, item ->
            (helper.getBinding() as BandSportItemListBinding?)?.let { binding ->
                binding.tvTime.text = String.format(item.start_timestamp, "HH:mm") + "-\n-" + String.format(item.end_timestamp, "HH:mm")
                binding.tvSportDuration.text = item.sports_time.number.toString()
                binding.tvCalories.text = item.calorie.number.toString()
                binding.tvRate.text = item.heart_rate.number.toString()


                // A status of 0 hides the badge. Any other value shows it, and values outside 1–3
                // fall back to the normal colour and the fallback text.
                val sportsTimeStatusColor = getStatusColor(item.sports_time.status)
                with(binding.tvTimeState) {
                    visibility = if (item.sports_time.status == 0) View.GONE else View.VISIBLE
                    setTextColor(sportsTimeStatusColor)
                    delegate.setStrokeColor(sportsTimeStatusColor)
                }

                val caloriesStatusColor = getStatusColor(item.calorie.status)
                with(binding.tvCalorieState) {
                    visibility = if (item.calorie.status == 0) View.GONE else View.VISIBLE
                    setTextColor(caloriesStatusColor)
                    delegate.setStrokeColor(caloriesStatusColor)
                }
                val hrStatusColor = getStatusColor(item.heart_rate.status)

                with(binding.tvRateState) {
                    visibility = if (item.heart_rate.status == 0) View.GONE else View.VISIBLE
                    setTextColor(hrStatusColor)
                    delegate.setStrokeColor(hrStatusColor)
                }


                binding.tvTimeState.text = getSportsTimeStatusText(item.sports_time.status)
                binding.tvCalorieState.text = getCalorieStatusText(item.calorie.status)
                binding.tvRateState.text = getRateStatusText(item.heart_rate.status)

                // Applies the new values at once, so a recycled row never briefly shows the
                // previous item's data.
                binding.executePendingBindings()
            }
        }
        // Built in code and handed to the adapter, which shows it instead of rows whenever the
        // session list is empty.
        val emptyView = TextView(activity)
        emptyView.text = "今日无数据"
        emptyView.setTextColor(App.getInstance().getColorCompat(R.color.b_color_text_caption))
        emptyView.layoutParams =
                ViewGroup.MarginLayoutParams(-1, -2).apply {
                    this.topMargin = CommonUtils.dpToPx(5)
                }
        emptyView.gravity = Gravity.CENTER
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        mAdapter.emptyView = emptyView
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // Observing with the fragment's lifecycle also delivers the current date when the fragment
        // starts, so the first load happens without a separate call.
        calendarVm.selectedDate.observe(this, Observer {
            getData()
        })
    }

    /**
     * Status 1 and any unrecognised value share the same green, 2 maps to red and 3 to amber.
     */
    fun getStatusColor(status: Int): Int {
        val color = when (status) {
            // normal
            1 -> "#FF00C088"
            // more
            2 -> "#FFFF4D60"
            //less
            3 -> "#FFF4BD59"
            else -> "#FF00C088"
        }
        return Color.parseColor(color)
    }

    private lateinit var mAdapter: BaseQuickAdapter<SportCaloriesBean, BindingViewHolder>
    /**
     * Created on first use by getData, wrapping the scroll view. Its retry action re-runs the
     * whole load.
     */
    private val pageWrapper by lazy {
        val builder = PageWrapper.with(binding.scrollView)
        builder.retry { getData() }
        builder.build()
    }

    fun getData() {
        pageWrapper.showLoading()

        launch {
            try {
                // Any failure, including the network call, await or checkData, lands in the catch
                // block and switches the page to its error state.
                val sport = MicroApi.microNetApi.getSportDetail(calendarVm.selectedDate.value.safe(), calendarVm.studentId).await().checkData()
                pageWrapper.showContent()
                vm.sportLiveData.value = sport
                updateStepChart(sport.stepList)
                mAdapter.setNewData(sport.sportList)
            } catch (e: Throwable) {
                e.log()
                pageWrapper.showError()
            }

        }
    }

    /**
     * Exposes both ViewModels to the layout so its binding expressions can read them directly.
     */
    override fun setUpBinding(binding: BandFragmentSportBinding?) {
        super.setUpBinding(binding)
        binding?.setSportViewModel(vm)
        binding?.setCalendarViewModel(calendarVm)
    }

    fun updateStepChart(referenceValueBeans: List<BandStepBean>?) {
        val barChart = binding.barChart

        // Returns early on a null or empty list without modifying the chart.
        if (referenceValueBeans == null || referenceValueBeans.isEmpty())
            return

        // The x value is the hour of each entry's end time, and entries with zero steps are
        // dropped. For example, an entry ending at 14:xx with 230 steps becomes BarEntry(14f,
        // 230f).
        val barEntries = referenceValueBeans.map { BarEntry(CommonUtils.formatUnixSeconds(it.end_time.toLong(), "HH").toFloat(), it.step_num.toFloat()) }.filter { it.y != 0f }
        // axis top: highest bar rounded up to a multiple of 50
        val maxY = barEntries.maxBy { it.y }?.let { RoundUtils.roundUpToMultiple(it.y, 50) }
        // maxY is null only when every entry was filtered out, and then the axis maximum is not
        // set. Otherwise the extra 1 keeps the top bar just below the axis edge; for example, 230
        // steps rounds to 250 and the axis tops out at 251.
        if (maxY != null) {
            barChart.axisLeft.axisMaximum = maxY + 1f
        }
        barChart.axisLeft.axisMinimum = 0f
        val dataSet = BarDataSet(barEntries, "")
        dataSet.setDrawValues(false)
        dataSet.setDrawIcons(false)
        dataSet.color = resources.getColor(R.color.line)

        val data = BarData(dataSet)
        // Widths are in x-axis units, so each hourly bar fills 0.6 of its hour slot and leaves a
        // gap between neighbours.
        data.barWidth = 0.6f

        barChart.legend.isEnabled = false
        barChart.data = data
        barChart.invalidate()
    }

    /**
     * Codes follow getStatusColor: 1 is normal, 2 is above range and 3 is below range, with a
     * fallback text for anything else.
     */
    fun getCalorieStatusText(status: Int) = when (status) {
        1 -> "正常"
        2 -> "过多"
        3 -> "过少"
        else -> "暂无"
    }

    /**
     * Same code scheme as the calorie text, worded for a fast or slow heart rate.
     */
    fun getRateStatusText(status: Int) = when (status) {
        1 -> "正常"
        2 -> "过快"
        3 -> "过慢"
        else -> "暂无"
    }

    /**
     * Same code scheme, worded for a long or short session duration.
     */
    fun getSportsTimeStatusText(status: Int) = when (status) {
        1 -> "正常"
        2 -> "偏长"
        3 -> "偏短"
        else -> "暂无"
    }
}
