/*
 * Fetches one day's heart-rate samples for the date and student held in the shared calendar view
 * model, and plots them. Each change of the selected date calls loadData. loadData awaits the
 * request, stores the response in BandRateViewModel for data binding and passes its list to
 * drawHeartRates. drawHeartRates maps timestamps to minutes of the day and draws each run of
 * non-zero rates as a separate line.
 */
package com.ixdelix.peripheral.wristbandmodule.ui.sport.rate

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.band.HeartRateData
import com.ixdelix.peripheral.wristbandmodule.R
import com.ixdelix.peripheral.wristbandmodule.beans.RateInfo
import com.ixdelix.peripheral.wristbandmodule.databinding.BandFragmentRateBinding
import com.ixdelix.peripheral.wristbandmodule.ui.BandCalendarViewModel
import com.ixdelix.peripheral.wristbandmodule.util.RoundUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.dratavan.android.lib.extension.logError
import com.dratavan.android.lib.extension.safe
import com.dratavan.android.lib.ktx.toDate
import kotlinx.coroutines.launch
import unnamed.checkData

class BandRateFragment : MBaseFragment<BandFragmentRateBinding>() {

    private var lineChart: LineChart? = null

    /**
     * Both view models come from the activity under fixed keys, so other fragments of the same
     * activity that use these keys get the same instances.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(activity!!).get("BandRateFragment", BandRateViewModel::class.java)
    }

    private val calendarViewModel by lazy {
        ViewModelProviders.of(activity!!)
            .get("BandCalendarViewModel", BandCalendarViewModel::class.java)
    }


    private val pageWrapper by lazy {
        PageWrapper.forView(binding.scroll).let {
            it.onRetry { loadData() }
            it.build()
        }
    }

    //去掉首尾心率为0的数据
    private fun List<Entry>.trimZeroEntries() = ArrayList<Entry>().let {
        // Drops leading zero readings, then trailing ones: heart rates [0, 0, 5, 7, 0] give [5, 7,
        // 0] after the first pass and [5, 7] after the second.
        var start = false
        this.forEach { entry ->
            if (start) {
                it.add(entry)
            } else if (entry.y != 0f) {
                it.add(entry)
                start = true
            }
        }
        it
    }?.let {
        it.listIterator(it.size).apply {
            while (hasPrevious()) {
                val e = previous()
                if (e.y != 0f) {
                    // After previous(), nextIndex() is the index of e, so take keeps everything up
                    // to and including the last non-zero entry; if no entry is non-zero, the let
                    // yields null and the elvis gives an empty list.
                    return@let it.take(nextIndex() + 1)
                }
            }
        }
        null
    } ?: emptyList()


    override fun getLayoutResId(): Int = R.layout.band_fragment_rate

    override fun initView() {
        super.initView()
        lineChart = binding.lineChart
        viewModel.setupChart(binding.lineChart)
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        calendarViewModel.selectedDate.observe(this, Observer<String> {
            loadData()
        })
    }

    override fun loadData() {
        pageWrapper.showLoading()
        // Any failure in the request, await or checkData is logged and shows the error page;
        // content is shown even when the checked result is null, and then nothing is drawn.
        launch {
            try {
                val beam = MicroApi.getMicroNetApi()
                    .getHeartRateDetail(calendarViewModel.selectedDate.value.safe(), calendarViewModel.studentId)
                    .await()
                    .checkData()
                pageWrapper.showContent()
                if (beam != null) {
                    viewModel.beamLiveData.value = beam
                    drawHeartRates(beam.listData)
                }
            } catch (e: Throwable) {
                e.logError()
                pageWrapper.showError()
            }
        }
    }


    override fun setUpBinding(binding: BandFragmentRateBinding?) {
        super.setUpBinding(binding)
        RateInfo()
        binding?.setRateViewModel(viewModel)
        binding?.setCalendarViewModel(calendarViewModel)
    }


    fun drawHeartRates(list: List<HeartRateData>?) {
        if (list.isNullOrEmpty()) return
        // Seconds of local midnight on the first sample's day: the seconds timestamp is turned
        // into milliseconds, formatted as a date string and parsed back.
        val todayMills = (list[0].client_timestamp.toLong() * 1000).let {
            CommonUtils.formatMillis(it, "yyyy-MM-dd").toDate("yyyy-MM-dd")!!.time
        } / 1000

        val entryList = list.map {
            // Minutes since that midnight, matching the 0 to 1440 x axis; a sample at 08:30 gives
            // x = 510.
            val x = (it.client_timestamp.toLong() - todayMills) / 60f //计算分钟数
            val y = it.heart_rate.toFloat()
            Entry(x, y)
        }
        entryList.maxByOrNull { it.y }?.let {
            // The left axis top is RoundUtils.roundUpToMultiple of the highest rate with step 10,
            // plus 1.
            binding.lineChart.axisLeft.axisMaximum = RoundUtils.roundUpToMultiple(it.y, 10) + 1f
        }

        //每行数据源
        val allEntries = ArrayList<List<Entry>>()
        var leftEntries = entryList.trimZeroEntries()
        // Splits the trimmed list into runs of non-zero readings, so zeros become gaps: [70, 72,
        // 0, 0, 80] yields [70, 72], then the rest [0, 0, 80] is trimmed to [80], giving two runs.
        while (leftEntries.isNotEmpty()) {
            val eachEntry = ArrayList<Entry>()
            for (entry in leftEntries) {
                if (entry.y == 0f) {//如果碰到0，则中断。如果全部为非0值，则直接加到数据源
                    break
                }
                eachEntry.add(entry)
            }
            // An empty run ends drawing without touching the chart.
            if (eachEntry.isEmpty()) {//如果第一个也是0，则结束，防止死循环
                return
            }
            allEntries.add(eachEntry)
            leftEntries = leftEntries.drop(eachEntry.size).trimZeroEntries()
        }
        val dataSets = ArrayList<ILineDataSet>()


        allEntries.forEach {
            val lineDataSet = LineDataSet(it, "")
            lineDataSet.setDrawValues(false)
            lineDataSet.setDrawIcons(false)
            val color = resources.getColor(R.color.line)
            lineDataSet.color = color

            // Every point circle is transparent except the first and last of the run, which are
            // red; a one-point run colours index 0 twice.
            lineDataSet.setCircleColors(it.map { resources.getColor(R.color.transparent) }.toMutableList().apply {
                this[0] = resources.getColor(R.color.red)
                this[size - 1] = resources.getColor(R.color.red)
            })
            lineDataSet.setDrawCircleHole(false)
            lineDataSet.setDrawCircles(true)
            dataSets.add(lineDataSet)
        }


        // create a data object with the data sets
        val data = LineData(dataSets)
        // lineChart is set in initView, so this must run after it.
        lineChart!!.also {
            it.legend.isEnabled = false
            it.data = data
            it.invalidate()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
