/*
 * Fills a weight-result screen from the cached health records: headline weight and fat change,
 * current weight, body-fat percentage, a weight-status badge and a line chart of the logged
 * weights. initChart only styles the chart, and setChartData later supplies its points and date
 * labels from the same log list. When the records carry isIs_three_times_lost, a one-button
 * warning dialog fetches an evaluation URL on the io scheduler and hands it to the provider on the
 * main thread. Two private formatters at the end turn point values into one-decimal labels and x
 * positions into dates.
 */
package com.ixdelix.app.activity

import android.graphics.Color
import android.text.SpannableString
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.ixdelix.app.R
import com.ixdelix.app.activity.healthReport.HealthReportFragment
import com.ixdelix.app.presenter.WeightSuccessPresenter
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BaseMVPActivity
import com.ixdelix.commonlibrary.util.DateFormatUtils
import com.ixdelix.commonlibrary.widget.dialog.DialogHelper
import com.ixdelix.dataserviceslibrary.domain.healthlog.HealthLogBean
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.app.HealthRecordsRepository
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import com.dratavan.android.lib.extension.BooleanUtils
import com.dratavan.android.lib.extension.UrlUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_weight_success.*
import kotlin.math.abs

class WeightSuccessActivity : BaseMVPActivity<WeightSuccessView, WeightSuccessPresenter>(), WeightSuccessView {

    override fun initPresenter(): WeightSuccessPresenter = WeightSuccessPresenter()

    override fun initLayout(): Int = R.layout.activity_weight_success

    override fun attachView(): WeightSuccessActivity = this

    override fun init() {
        CommonUtils.setLightMode(this, R.color.white, 0)
    }

    override fun initData() {

        // Reads the records once, and the header, the figures, the dialog and the chart all come
        // from this one snapshot; the report button reads them again when tapped.
        val report = HealthRecordsRepository.getHealthRecords()
        val healthLogs = report.healthLog
        // A null or empty log list skips every step below, so the layout keeps its defaults and
        // the chart keeps its no-data text.
        if (healthLogs?.isNotEmpty() == true) {
            // Only the first log entry feeds the current weight, status and fat-percentage fields,
            // while the chart uses every entry.
            val bean = healthLogs[0]

            if (report.isIs_three_times_lost) {
                // The dialog is shown on the application's top activity, not necessarily on this
                // one.
                val topActivity = App.getApplicationInstance().topActivity
                val warningDialog = DialogHelper.showImgWarningDialog(topActivity, R.drawable.stethomodule_bt_dealuse,
                    SpannableString("根据您目前的身体状况，需完成评测问卷，待管理师制定减脂方案后再继续减脂")).apply {
                    setTips("立即评测")
                    setButtonCount(1)
                    setIconMode(0)
                    addActions(
                        {
                            showLoading()
                            // Loading is hidden in the success, error and completion callbacks, so
                            // the spinner clears however the request ends.
                            RepositoryFactory.getWebRepository().getHealthEvaluationUrl(2)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    hideLoading()
                                    ProviderManager.getIxdelixProvider()?.apply {
                                        setCurrentChat(it)
                                    }
                                }, {
                                    hideLoading()
                                    Toast.makeText(this@WeightSuccessActivity, "获取评测链接失败，请稍后重试", Toast.LENGTH_SHORT).show()
                                }, {
                                    hideLoading()
                                })
                                .isDisposed
                            // The dialog is dismissed at once, before the request returns, so the
                            // outcome shows only through the loading state, the provider call or
                            // the toast.
                            it.dismiss()
                        }
                    )
                    setHorizontalButtons()
                }

                warningDialog.show()
            }

            // A null showAtmosphere counts as false; INVISIBLE keeps the image's space, so the
            // layout does not shift.
            if (BooleanUtils.orDefault(report.showAtmosphere, false)) {
                iv_weight_success.visibility = View.VISIBLE
            } else {
                iv_weight_success.visibility = View.INVISIBLE
            }

            // A null text sets the hint to null and clears it.
            tv_weight_hint.text = report.text?.let { UrlUtils.formatText(it, "") }

            report.shareData?.weightloss?.let {
                // The sign comes from the raw string and the magnitude from abs, so "-1.2" shows
                // 1.2 under 增重 with the arrow selected. A value that rounds to 0 hides the arrow
                // and shows 减重. A non-numeric string makes toFloat throw.
                if (WeightFormatter.roundFloat(it.toFloat()) == 0f) {
                    iv_loss_weight_status.visibility = View.GONE
                    tv_reduce_text.text = "减重"
                } else {
                    iv_loss_weight_status.isSelected = it.contains("-")
                    tv_reduce_text.text = if (it.contains("-")) "增重" else "减重"
                    iv_loss_weight_status.visibility = View.VISIBLE
                }
                tv_loss_weight.text = WeightFormatter.formatWeight(abs(it.toFloat()))
                tv_loss_weight_unit.text = WeightFormatter.getUnit()
            }
            // This follows the same rule as the weight change above, applied to fat, and it uses
            // the weight formatter and unit.
            report.shareData?.fatloss?.let {
                if (WeightFormatter.roundFloat(it.toFloat()) == 0f) {
                    iv_loss_fat_status.visibility = View.GONE
                    tv_reduce_fat_text.text = "减脂"
                } else {
                    iv_loss_fat_status.isSelected = it.contains("-")
                    tv_reduce_fat_text.text = if (it.contains("-")) "增脂" else "减脂"
                    iv_loss_fat_status.visibility = View.VISIBLE
                }
                tv_loss_fat.text = WeightFormatter.formatWeight(abs(it.toFloat()))
                tv_loss_fat_unit.text = WeightFormatter.getUnit()
            }

            //获取体重状态
            bean.details?.let { list ->

                for (log in list) {
                    // Entries are matched by name_alt; if several match, each overwrites the views
                    // and the last one wins.
                    if (log.name_alt == "Weight") {
                        log.status_text?.let {
                            setWeightStatus(it)
                        }
                        log.value?.let {
                            tv_weight.text = WeightFormatter.formatWeightString(it)
                            tv_weight_unit.text = WeightFormatter.getUnit()
                        }
                    }
                    if (log.name_alt == "FatPercentage") {
                        log.value?.let {
                            // The value is a fraction, scaled by 100 to a one-decimal percentage,
                            // so "0.235" becomes 23.5.
                            tv_body_fat_percentage.text = WeightFormatter.formatWithScale(it.toFloat() * 100, 1)
                        }
                    }
                }
            }
            //绘制体重曲线
            setChartData(healthLogs as ArrayList<HealthLogBean>)
        }
    }

    override fun initEvent() {
        id_tool_bar.setNavigationOnClickListener { finish() }
        btn_share.setOnClickListener {
            mPresenter.shareWeightSuccess(this)
        }
        tv_look_report.setOnClickListener {
            // Fetches the records anew at tap time rather than reusing the snapshot from initData.
            HealthReportFragment.intentTo(this, HealthRecordsRepository.getHealthRecords(), null, false, false, 0, true)
        }
    }

    override fun initView() {
        setSupportActionBar(id_tool_bar)
        supportActionBar?.title = ""
        initChart()
    }

    private fun initChart() {
        // This text stays visible whenever setChartData is never reached, that is, when the health
        // log is empty.
        line_chart.setNoDataText("暂无数据")
        line_chart.description = Description().apply { text = "" }
        line_chart.setScaleEnabled(false)
        line_chart.setTouchEnabled(false)
        line_chart.isDragEnabled = false
        line_chart.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        line_chart.xAxis.apply {
            setDrawGridLines(false)
            setDrawAxisLine(true)
            position = XAxis.XAxisPosition.BOTTOM
            axisLineColor = Color.parseColor("#EDEDED")
            textColor = Color.parseColor("#999999")
            textSize = 11f
            axisMinimum = 0f
            // The fixed range 0 to 6 with seven forced labels fits exactly seven points at indices
            // 0 to 6; an entry at index 7 or beyond lies past the axis maximum.
            axisMaximum = 6f
            setLabelCount(7, true)
        }
        line_chart.axisLeft.apply {
            isEnabled = true
            setDrawAxisLine(false)
            setDrawLabels(false)
            setDrawGridLines(true)
            gridColor = Color.parseColor("#EDEDED")
            // Gives four evenly spaced grid lines with no labels, since each point draws its own
            // value.
            setLabelCount(4, true)
        }
        line_chart.axisRight.isEnabled = false
        line_chart.legend.isEnabled = false
    }

    private fun setChartData(list: ArrayList<HealthLogBean>) {
        // Copies the logs into a read-only list that both the entries and the axis formatter use,
        // so index i means the same log in both.
        val cloneList = list.toList()
        //设置数据
        val values = ArrayList<Entry>()
        val size2 = cloneList.size
        var index2 = 0
        // Each log becomes a point whose x is its list index, and HealthLogDateAxisFormatter maps
        // that index back to the log's date.
        while (index2 < size2) {
            values.add(
                Entry(
                    index2.toFloat(),
                    WeightFormatter.formatWeightString(cloneList[index2].weight).toFloat()
                )
            )
            ++index2
        }
        //设置数据集
        val lineDataSet = LineDataSet(values, "")
        // Smooths the line between points horizontally instead of joining them with straight
        // segments.
        lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        lineDataSet.color = ContextCompat.getColor(this, R.color.b_color_primary)
        lineDataSet.setCircleColor(ContextCompat.getColor(this, R.color.b_color_primary))
        lineDataSet.circleRadius = 4f
        lineDataSet.circleHoleRadius = 2f
        lineDataSet.lineWidth = 3f
        val data = LineData(lineDataSet)
        data.setValueFormatter(OneDecimalFormatter)
        data.setDrawValues(true)
        data.setValueTextColor(ContextCompat.getColor(this, R.color.b_color_gray_l_6))
        data.setValueTextSize(10f)
        // This must come from the same list as the entries, or the date labels would not match the
        // points.
        line_chart.xAxis.valueFormatter = HealthLogDateAxisFormatter(cloneList)
        line_chart.data = data
    }

    /**
     * 设置体重状态
     */
    private fun setWeightStatus(statusText: String) {
        // Any other status text leaves the badge's text and background as they were.
        when (statusText) {
            "低" -> {
                tv_weight_status.text = "低"
                tv_weight_status.setBackgroundResource(R.drawable.stethomodule_bg_weight_low)
            }
            "正常" -> {
                tv_weight_status.text = "正常"
                tv_weight_status.setBackgroundResource(R.drawable.stethomodule_bg_weight_normal)
            }
            "高" -> {
                tv_weight_status.text = "高"
                tv_weight_status.setBackgroundResource(R.drawable.stethomodule_bg_weight_hight)
            }
        }
    }
}

private object OneDecimalFormatter : IValueFormatter {

    override fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String {
        // Point labels always use one decimal place, whatever scale the weight formatter uses
        // elsewhere.
        return WeightFormatter.formatWithScale(value, 1)
    }
}

private class HealthLogDateAxisFormatter(private val healthLogs: List<HealthLogBean>) : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        // The x value is truncated to an index, and an index outside the list passes a null date;
        // stored dates in yyyy-MM-dd form are shown as MM/dd.
        return DateFormatUtils.formatNewDateString("", "yyyy-MM-dd", "MM/dd", healthLogs.getOrNull(value.toInt())?.date)
    }
}
