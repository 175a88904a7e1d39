/*
 * Shows one day's sleep for the date selected in the shared calendar view model. Each change of
 * that date calls getData, which fetches the detail for that date and student, publishes it to the
 * sleep view model, passes it to updateChart and fills the list with three duration rows.
 * PageWrapper switches between loading, content and error views, and its reload action calls
 * getData again.
 */
package com.ixdelix.peripheral.wristbandmodule.ui.sleep

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.extension.BindingViewHolder
import com.ixdelix.commonlibrary.extension.bindQuickAdapter
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.band.ResBandSleepBean
import com.ixdelix.dataserviceslibrary.bean.band.SimpleSleepItemData
import com.ixdelix.dataserviceslibrary.bean.band.SleepDuration
import com.ixdelix.peripheral.wristbandmodule.R
import com.ixdelix.peripheral.wristbandmodule.utils.BandDisplayHelper
import com.ixdelix.peripheral.wristbandmodule.baseview.ColorStyle
import com.ixdelix.peripheral.wristbandmodule.databinding.BandFragmentSleepBinding
import com.ixdelix.peripheral.wristbandmodule.databinding.BandFragmentSleepItemBinding
import com.ixdelix.peripheral.wristbandmodule.ui.BandCalendarViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratavan.android.lib.extension.debugToast
import com.dratavan.android.lib.extension.formatTime
import com.dratavan.android.lib.extension.getColorCompat
import com.dratavan.android.lib.extension.logE
import com.dratavan.android.lib.extension.safe
import kotlinx.coroutines.launch
import unnamed.checkData

class BandSleepFragment : MBaseFragment<BandFragmentSleepBinding>() {
    override fun getLayoutResId(): Int = R.layout.band_fragment_sleep
    private lateinit var mAdapter: BaseQuickAdapter<SleepDuration, BindingViewHolder>
    /**
     * Both view models are scoped to the activity, so other fragments of the same activity share
     * the selected date and the sleep data. The activity must be attached before first use.
     */
    private val calendarVm by lazy { ViewModelProviders.of(activity!!).get("BandCalendarViewModel", BandCalendarViewModel::class.java) }
    private val vm by lazy { ViewModelProviders.of(activity!!).get("BandSleepViewModel", BandSleepViewModel::class.java) }
    /**
     * Fallback rows for missing statistics entries, in the same deep, light and sober order that
     * getData uses.
     */
    private val sleepDurations = listOf<SleepDuration>(
            SleepDuration(0, 0, 3),
            SleepDuration(0, 0, 2),
            SleepDuration(0, 0, 4)
    )

    private val pageWrapper by lazy {
        PageWrapper.from(binding.scrollView).run {
            setOnPageReload { getData() }
            build()
        }
    }

    override fun initView() {
        super.initView()
        mAdapter = binding.recyclerView.bindQuickAdapter(R.layout.band_fragment_sleep_item) {
            holder, item ->
            holder.getBinding<BandFragmentSleepItemBinding>()?.setSleepDuration(item)
        }
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // Every new selected date reloads the data, including a value that is already set when the
        // observer attaches.
        calendarVm.selectedDate.observe(this, Observer<String> {
            getData()
        })
    }

    fun getData() {
        pageWrapper.showLoading()
        launch {
            try {
                val obj = MicroApi.getMicroNetApi().getSleepDetail(calendarVm.selectedDate.value.safe(), calendarVm.studentId).await().checkData()
                pageWrapper.showContent()
                // A null result leaves the chart and list unchanged, although the content view is
                // still shown.
                obj?.run {
                    vm.sleepData.value = this
                    updateChart(this)
                    // Each row's sleepType is overwritten by its slot, so the item layout sees 3,
                    // 2 and 4 in this order whatever the server sent.
                    mAdapter.setNewData(listOf(
                            (statistics?.deep_sleep ?: sleepDurations[0]).apply { sleepType = 3 },
                            (statistics?.light_sleep ?: sleepDurations[1]).apply { sleepType = 2 },
                            (statistics?.sober ?: sleepDurations[2]).apply { sleepType = 4 }
                    ))

                }
            } catch (t: Throwable) {
                t.logE()
                pageWrapper.showError()
            }
        }
    }



    override fun getHeaderTitle(): String {
        return "睡眠"
    }

    fun updateChart(sleepData: ResBandSleepBean?) {
        // Leading and trailing items of sleep_type 0 are trimmed, so the start and end labels come
        // from the first and last remaining entries.
        val dataList = sleepData?.dataList
                ?.dropWhile { it.sleep_type == 0 }
                ?.dropLastWhile { it.sleep_type == 0 }
        val totalMinute = sleepData?.statistics?.total_sleep?.minutes.safe()

        val colorStyles: List<ColorStyle>
        var sleepStartText = "00:00入睡"
        var sleepEndText = "00:00醒来"
        // With a zero total or no entries, the chart gets one segment of size 1.0 in the empty
        // colour with progress 68, and both labels keep the 00:00 defaults.
        if (totalMinute == 0 || dataList == null || dataList.isEmpty()) {
            binding.tvSleepStart.text = sleepStartText
            binding.tvSleepEnd.text = sleepEndText
            colorStyles = listOf(ColorStyle(1.0f, 2).apply {
                color = activity.getColorCompat(R.color.sleepEmpty)
                progress = 68f
            })
        } else {
            val start = dataList.firstOrNull()?.client_timestamp
            // End is the last item's start plus its minutes converted to seconds, matching the
            // seconds-based client_timestamp.
            val end = dataList.lastOrNull()?.run { client_timestamp + minutes * 60 }

            sleepStartText = start?.formatTime("HH:mm入睡") ?: sleepStartText
            sleepEndText = end?.formatTime("HH:mm醒来") ?: sleepEndText
            binding.tvSleepStart.text = sleepStartText
            binding.tvSleepEnd.text = sleepEndText

            // This is the span from sleep start to waking in minutes, and it divides every segment
            // size. For example, 23:00 to 07:00 gives 480, so a 120-minute item gets 0.25.
            val trueMinutes = (end.safe() - start.safe()) / 60
            var lastTime = 0L

            val list = dataList.flatMap {
                val list = ArrayList<SimpleSleepItemData>()
                // 检查前面的时间，添加一个empty 空白补足
                if (lastTime != 0L && it.client_timestamp > lastTime) {
                    val space = (it.client_timestamp - lastTime).toInt() / 60
                    list.add(SimpleSleepItemData(space, 0))
                }

                list.add(it)
                lastTime = it.client_timestamp + it.minutes * 60L

                list
            }
            colorStyles = list.map {
                ColorStyle(it.minutes.toFloat() / trueMinutes, it.sleep_type).apply {
                    color = BandDisplayHelper.getSleepColor(it.sleep_type)
                    progress = BandDisplayHelper.getSleepLevelPercent(it.sleep_type)
                }
            }.fold(mutableListOf<ColorStyle>()) { acc, colorStyle ->
                val last = acc.lastOrNull()
                // Neighbouring segments with equal progress merge by adding their sizes into the
                // earlier one, so the merge goes by progress rather than by type.
                if (last != null && last.progress == colorStyle.progress) {
                    last.size = colorStyle.size + last.size.safe()
                } else {
                    acc.add(colorStyle)
                }
                acc
            }
        }

        debugToast(colorStyles.joinToString { "${it.progress}+${it.size}" })
        binding.sleepChart.setAnimationDuration(0)
        binding.sleepChart.setChartData(colorStyles)


    }


    /**
     * Exposes both view models to the layout's data binding.
     */
    override fun setUpBinding(binding: BandFragmentSleepBinding?) {
        super.setUpBinding(binding)
        binding?.setCalendarViewModel(calendarVm)
        binding?.setSleepViewModel(vm)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
