/*
 * Backs a slimming-case detail screen. It loads two things for the user held in friendsBean: a
 * body-data comparison and a slim detail record. It publishes both through LiveData and copies the
 * comparison's first and second halves into two optional HealthReportViewModel instances. Both
 * fetch methods return cold Observables that do nothing until subscribed, and refreshAll
 * subscribes to them together while driving isLoading. renderWeightChart is called separately with
 * a loaded detail record to draw its weight curve on a LineChart.
 */
package com.ixdelix.app.app.slimcase

import android.graphics.Color
import android.graphics.DashPathEffect
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ixdelix.app.activity.healthReport.HealthReportViewModel
import com.ixdelix.app.api.ApiRepository
import com.ixdelix.app.bean.HealthReportAnalyzeResultBean
import com.ixdelix.app.network.ConsultRequest
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.extension.emptyIfNull
import com.ixdelix.commonlibrary.extension.safeFloat
import com.ixdelix.commonlibrary.extension.safeInt
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.dataserviceslibrary.api.BaseBeanCheckTransformer
import com.ixdelix.dataserviceslibrary.api.MicroEntityTransformer
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport.ShareHealthCompareRes
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.slimcase.ResUserSlimDetail
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.slimcase.SlimFriendsBean
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import com.dratavan.android.dialog.utils.dismissLoadingDialog
import com.dratavan.android.dialog.utils.showLoadingDialog
import com.dratavan.android.lib.extension.findActivity
import com.dratavan.android.lib.extension.getColorCompat
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import top.dratavan.stethomodule.R

class CaseFatReducingDetailViewModel : BaseViewModel() {
    /**
     * Holds the most recent detail record; the fetch sets it to null when it fails.
     */
    private val slimDetail: MutableLiveData<ResUserSlimDetail> =
        MutableLiveData<ResUserSlimDetail>()
    /**
     * Its userId is read each time a fetch Observable is built, so it must be set before
     * refreshAll for the right user's data to be requested.
     */
    private var friendsBean: MutableLiveData<SlimFriendsBean> =
        MutableLiveData<SlimFriendsBean>()

    /**
     * Receives the "first" half of each comparison result; while it is null, that half is not
     * copied anywhere.
     */
    private var healthViewModel1: HealthReportViewModel? = null
    private var healthViewModel2: HealthReportViewModel? = null
    fun getPrivacy2() = privacy

    /**
     * Set from the detail record's privacy flag on success and forced to true when the detail
     * fetch fails; getPrivacy2 returns this same instance.
     */
    private var privacy: MutableLiveData<Boolean> = MutableLiveData()

    fun setHealthViewModel2(healthViewModel2: HealthReportViewModel?) {
        this.healthViewModel2 = healthViewModel2
    }

    /**
     * Starts with an empty result object so observers get a non-null value before the first fetch;
     * an error replaces it with null.
     */
    val healthCompareBean: MutableLiveData<ShareHealthCompareRes> =
        MutableLiveData<ShareHealthCompareRes>().also {
            it.value = ShareHealthCompareRes() //健康对比数据
        }

    /**
     * A null friendsBean or userId becomes the literal string "null" through toString, and that
     * string is sent as the user id.
     */
    fun fetchHealthCompare(): Observable<ShareHealthCompareRes> {
        return ApiRepository.fetchShareHealthCompare(
            friendsBean.value?.userId.toString(),
            "3", "", ""
        )
            .compose(BaseBeanCheckTransformer())
            .doOnNext {
                healthCompareBean.value = it
                // Each attached view model gets its own creation time and evaluation list, but
                // both get the same bestWeight value.
                healthViewModel1?.let { vm ->
                    vm.created.value = it.created_first
                    vm.evaluationResultStateBean.value =
                        HealthReportAnalyzeResultBean.matchiEvaluation(
                            it.details_first.emptyIfNull().filterNotNull()
                        )
                    vm.bestWeight.value =
                        it.bestWeight.safeFloat().toString()
                    // The warning flag is true only when first_is_bodivis is exactly "1".
                    vm.setReportWarningStr(
                        it.first_is_bodivis == "1"
                    )
                }
                healthViewModel2?.let { vm ->
                    vm.created.value = it.created_second
                    vm.evaluationResultStateBean.value =
                        HealthReportAnalyzeResultBean.matchiEvaluation(
                            it.details_second.emptyIfNull().filterNotNull()
                        )
                    vm.bestWeight.value =
                        it.bestWeight.safeFloat().toString()
                    vm.setReportWarningStr(
                        it.second_is_bodivis == "1"
                    )
                }
            }.doOnError {
                // Clearing the comparison to null on error keeps observers from showing data from
                // an earlier user or request.
                isError.value = it
                healthCompareBean.value = null
            }
    }

    fun getSlimDetail() = slimDetail
    fun getFriendsBean() = friendsBean

    /**
     * mergeDelayError subscribes to both fetches, lets one finish even if the other fails, and
     * raises any error only after both have ended. doOnComplete, which clears isLoading, runs only
     * when neither fails. The empty error callback swallows the merged error, so failures surface
     * only through each fetch's own doOnError.
     */
    fun refreshAll() {
        Observable.mergeDelayError(
            fetchHealthCompare(),
            fetchSlimDetail(),
        )
            .doOnSubscribe {
                isLoading.value = true
            }.observeOn(AndroidSchedulers.mainThread()).doOnComplete {
                isLoading.value = false
            }.subscribe({}, {}).isDisposed
    }

    fun setHealthViewModel1(healthViewModel1: HealthReportViewModel?) {
        this.healthViewModel1 = healthViewModel1
    }

    fun getHealthViewModel1() = healthViewModel1

    fun getHealthViewModel2() = healthViewModel2

    fun onUnderstandClick(viewClick: View) {
        MobclickBean.onEvent("Case400_understand")
        WebUrls.openPage(WebUrls.aboutStoryUrl())
    }

    fun onAskCoachClick(viewClick: View) {
        MobclickBean.onEvent("Case400_consultation")
        // The loading dialog goes on the activity found from the clicked view and is dismissed in
        // the consult callback whatever the result is.
        viewClick.findActivity()?.let { it.showLoadingDialog("") }
        ConsultRequest.getInstance().consultLegacy("180") { result ->
            viewClick.findActivity()
                ?.let { activity ->
                    activity.dismissLoadingDialog()
                }
        }
    }

    fun fetchSlimDetail(): Observable<MicroBaseEntity<ResUserSlimDetail>> {
        return ApiRepository
            .fetchSlimDetail(
                friendsBean.value?.userId.safeInt()
            )
            .compose(MicroEntityTransformer())
            .doOnNext {
                // On success the detail record and its privacy flag are published together, so
                // observers of both see values from the same response.
                slimDetail.value = it.data
                getPrivacy2().value = it.data.privacy
            }.doOnError {
                slimDetail.value = null
                getPrivacy2().value = true
                it.printStackTrace()
            }
    }


    /**
     * 渲染图表
     */
    fun renderWeightChart(
        it: ResUserSlimDetail,
        chart: LineChart
    ) {
        // Returning on a null or empty list guarantees that first() and last() below have an
        // element.
        if (it.lineDatas.isNullOrEmpty()) return
        it.lineDatas?.let { datas ->
            val values = datas.map { BarEntry(it.intervalDay.toFloat(), it.weight.toFloat()) }
            // The main curve draws no circles or value labels; those come only from the endpoint
            // set below.
            val ininSet = LineDataSet(values, "").apply {
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                cubicIntensity = 0.3f
                color = App.get().getColorCompat(R.color.b_color_primary)
                lineWidth = 2f
                setDrawValues(false)
                setDrawCircles(false)
            }

            // Holds only the first and last points, so circles and value labels appear at the two
            // ends. With a single data point only one entry is added, so that point is not marked
            // twice.
            val firstValues = mutableListOf<BarEntry>().apply {
                add(BarEntry(datas.first().intervalDay.toFloat(), datas.first().weight.toFloat()))
                if (datas.size > 1)
                    add(BarEntry(datas.last().intervalDay.toFloat(), datas.last().weight.toFloat()))
            }
            val firstDataSet = LineDataSet(firstValues, "").apply {
                setCircleColor(App.get().getColorCompat(R.color.b_color_primary))
                setDrawValues(true)
                circleRadius = 5f
                circleHoleRadius = 3f
                // The segment joining the two endpoints is drawn in white.
                color = Color.WHITE
                valueFormatter = FloatValueFormatter
                valueTextColor = App.get().getColorCompat(com.hyphenate.easeui.R.color.b_color_gray_l_6)
                valueTextSize = 10f
            }

            val axisColor = Color.parseColor("#999999")
            // The endpoint set is listed second, so its circles are drawn on top of the main
            // curve.
            chart.data = LineData(ininSet, firstDataSet)
            // 右侧Y轴
            chart.axisRight.apply {
                isEnabled = false
            }

            val lastData = datas.last()
            // 左侧Y轴
            chart.axisLeft.apply {
                isEnabled = true
                // The Y axis always starts at 20 whatever the weights are, and spaceMax adds 5
                // units above the highest value.
                axisMinimum = 20f
                gridLineWidth = 0.3f
                axisLineWidth = 0.3f
                axisLineColor = axisColor
                gridColor = axisColor
                zeroLineColor = axisColor
                setDrawGridLines(true)
                // The dash pattern is 7dp drawn and then a 500dp gap, so each grid line shows as a
                // 7dp stub unless the chart is wider than 507dp.
                setGridDashedLine(
                    DashPathEffect(
                        floatArrayOf(
                            CommonUtils.dpIntToPxFloat(7),
                            CommonUtils.dpIntToPxFloat(500)
                        ), 1f
                    )
                )
                textColor = axisColor
                spaceMax = 5f
            }

            // 水平X轴
            chart.xAxis.apply {
                isEnabled = true
                position = XAxis.XAxisPosition.BOTTOM
                // Labels are turned on, but this formatter makes every X label an empty string;
                // labelCount still follows the number of points.
                setValueFormatter(
                    EmptyAxisLabelFormatter
                )
                setDrawGridLines(true)
                axisLineWidth = 0.3f
                gridLineWidth = 0.3f
                setGridDashedLine(
                    DashPathEffect(
                        floatArrayOf(
                            CommonUtils.dpIntToPxFloat(7),
                            CommonUtils.dpIntToPxFloat(500)
                        ), 1f
                    )
                )
                gridColor = axisColor
                labelCount = datas.size
                // Padding on each side is one twentieth of the last intervalDay. For example, a
                // last intervalDay of 100 gives 5 units before the first point and 5 after the
                // last; a value of 0 gives no padding.
                spaceMin = lastData.intervalDay / 20f
                spaceMax = lastData.intervalDay / 20f
            }
            chart.xAxis.setDrawLabels(true)
            chart.xAxis.isForceLabelsEnabled
            chart.xAxis.setAvoidFirstLastClipping(true)

            //注释
            val desc = Description().apply {
                // The text is empty, so no description is drawn despite the offset and styling.
                text = ""
                yOffset = -13f
                textSize = 10f
                textColor = axisColor
            }
            chart.description = desc
            chart.apply {
                // Dragging, zooming and touch are all disabled, so the chart is a static picture;
                // invalidate redraws it after this setup.
                isDragEnabled = false
                legend.apply {
                    isEnabled = false
                }

                isAutoScaleMinMaxEnabled = false
                isDoubleTapToZoomEnabled = false
                setDrawGridBackground(false)
                setPinchZoom(false)
                setTouchEnabled(false)
                legend
                chart.invalidate()
            }


        }
    }

    /**
     * Returns an empty string for every axis value.
     */
    private object EmptyAxisLabelFormatter : IAxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase?): String {
            return ""
        }
    }

    /**
     * Prints the raw Float, so a weight of 65.5 shows as "65.5" and 60 shows as "60.0".
     */
    private object FloatValueFormatter : IValueFormatter {
        override fun getFormattedValue(
            value: Float,
            entry: Entry?,
            dataSetIndex: Int,
            viewPortHandler: ViewPortHandler?
        ): String {
            return value.toString()
        }
    }


}
