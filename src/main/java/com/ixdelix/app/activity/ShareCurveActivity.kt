/*
 * Builds a shareable card with the user's name and avatar and two line charts, one for a week and
 * one for a month. The charts show weight, fat weight or fat percentage, chosen by the
 * "WebSelectType" extra (100, 200 or 300). onCreate calls initView, which fills the header and
 * passes the serialized "HealthBean" extra to setCurveData. That method stores the week and month
 * beans in fields and draws each chart through setWeekData and setMonthData, which both end in
 * setChartData. Shortly after creation, showShare opens a share sheet; picking an item captures
 * root_view into mBitmap for the sheet dialog to share, and dismissing the sheet finishes the
 * activity.
 */
package com.ixdelix.app.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixdelix.app.R
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.HealthLogsBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.format.BitmapUtils
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.common.utils.DateUtils2
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.Date

class ShareCurveActivity : BaseActivity() {

    /**
     * Snapshot of root_view taken when a share item is picked; it is null until then and is read
     * by ShareCurveSheetDialog for every share target.
     */
    var mBitmap: Bitmap? = null
    /**
     * Kept in fields so the chart value formatter can check, at draw time, whether the log behind
     * a point was actually weighed.
     */
    var mWeekInfo: HealthLogsBean.WeekInfoBean? = null
    var mMonthInfo: HealthLogsBean.MonthInfoBean? = null

    /**
     * Selects the metric: 100 is weight, 200 is fat weight and 300 is fat percentage; initView
     * overwrites it from the intent.
     */
    var mSelectType: Int? = 100

    /**
     * Formats the given date shifted by addDay days; used only for the x-axis labels of empty
     * placeholder charts.
     */
    private fun getDateString(addDay: Int, date: Date): String =
            DateUtils2.addDaysFormatted(addDay, date)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_curve)
        initView()

        // When the activity is already finishing, the call goes straight to showShare, which then
        // returns at once on its own isFinishing check.
        if (isFinishing) {
            showShare()
        } else {

            // Short delay before showing the share dialog
            val thread = Thread(Runnable {
                // The sleep runs off the UI thread so it does not block it; showShare rechecks
                // isFinishing because the activity may have started finishing during the wait.
                Thread.sleep(100)
                runOnUiThread { showShare() }
            })
            thread.start()
        }
    }

    private fun initView() {

        // Both charts get their no-data text first, so they show it whenever setCurveData leaves
        // them without data.
        val mMonthChat: LineChart = findViewById(R.id.month_chat)
        mMonthChat.setNoDataText("暂无数据")
        val mWeekChat: LineChart = findViewById(R.id.week_chat)
        mWeekChat.setNoDataText("暂无数据")

        // Any value other than 100, 200 or 300 falls through the when below and leaves the header
        // title, icon and units as laid out.
        mSelectType = intent.getIntExtra("WebSelectType", 100)

        //时间
        val mTopTimeTv = findViewById<TextView>(R.id.top_time_tv)
        mTopTimeTv.text = DateUtils2.getNow()
        when (mSelectType) {
            100 -> {

                val mTopShareTypeTv = findViewById<TextView>(R.id.top_share_type_tv)
                mTopShareTypeTv.text = "体重记录"
                val mTopShareTypeIv = findViewById<ImageView>(R.id.top_share_type_iv)
                mTopShareTypeIv.setImageResource(R.drawable.share_icon_weight)
                setUnit("/KG")
            }
            200 -> {

                val mTopShareTypeTv = findViewById<TextView>(R.id.top_share_type_tv)
                mTopShareTypeTv.text = "脂肪记录"
                val mTopShareTypeIv = findViewById<ImageView>(R.id.top_share_type_iv)
                mTopShareTypeIv.setImageResource(R.drawable.share_icon_fat)
                setUnit("/KG")
            }

            300 -> {

                val mTopShareTypeTv = findViewById<TextView>(R.id.top_share_type_tv)
                mTopShareTypeTv.text = "体脂率记录"
                val mTopShareTypeIv = findViewById<ImageView>(R.id.top_share_type_iv)
                mTopShareTypeIv.setImageResource(R.drawable.share_icon_tzl)
                setUnit("/%")
            }
        }

        //名字
        val mTopNameTv = findViewById<TextView>(R.id.top_name_tv)
        // userInfo is dereferenced without a null check here and for the image URL and gender
        // below.
        mTopNameTv.text = UserConfigProvider.getInstance().userInfo.nickname
        //头像
        val picUrl = UserConfigProvider.getInstance().userInfo.image_url
        val gender = UserConfigProvider.getInstance().userInfo.gender
        // An empty URL is swapped for the string "error" because Picasso rejects empty paths; the
        // gender-based placeholder shows until an image loads.
        Picasso.with(this@ShareCurveActivity)
                .load(if (TextUtils.isEmpty(picUrl)) "error" else picUrl)
                .placeholder(if (gender == "m") com.hyphenate.easeui.R.drawable.common_default_male else com.hyphenate.easeui.R.drawable.common_default_female)
                .into(findViewById<CircleImageView>(R.id.civ_user_nick_pic))

        // Only the exact value "m" counts as male; any other gender, including null, gets the
        // female placeholder and the pink border.
        if (gender == "m") {
            findViewById<CircleImageView>(R.id.civ_user_nick_pic).borderColor = resources.getColor(R.color.main_blue)
        } else {
            findViewById<CircleImageView>(R.id.civ_user_nick_pic).borderColor = resources.getColor(R.color.main_pink)
        }

        //数据
        val healthBean = intent.extras!!.getSerializable("HealthBean") as BaseEntity<HealthLogsBean>
        setCurveData(healthBean)

    }


    /**
     * 设置曲线数据
     */
    private fun setChartData(values: List<Entry>, chart: LineChart, dates: ArrayList<String>, isHasDatasInfo: Boolean, isMonth: Boolean) {

        // Styles one chart and attaches a single unlabeled data set. isHasDatasInfo picks the
        // active or the silver colour scheme, and isMonth tells the value formatter which log list
        // the point positions map back to.
        val set1: LineDataSet

        set1 = LineDataSet(values, "")

        val data0 = LineData(set1)
        val mDate = DateAxisFormatter(dates)

        // Point labels are computed at draw time from the current fields, and a label can be
        // replaced with 0.0 even though the plotted height stays the same.
        data0.setValueFormatter(object : IValueFormatter {
            override fun getFormattedValue(value: Float, entry: Entry, i: Int, viewPortHandler: ViewPortHandler?): String {
                var tempValue = value

                // Labels are zeroed only when both the week and month beans are set, which
                // setCurveData does only for a response with code 1.
                if (mWeekInfo != null && mMonthInfo != null) {
                    if (isMonth) {
                        // 是否有数据
                        if (mMonthInfo!!.hasDatas &&
                            mMonthInfo!!.logs.size > entry.x.toInt()
                        ) {
                            // Month points sit at every fifth log, so x maps back to log x*5, and
                            // when that equals logs.size the last log is used instead. With 30
                            // logs, x=3 reads log 15 and x=6 reads log 29. If that log was not
                            // weighed, the label shows 0.0 although the plotted value came from a
                            // neighbouring weighed log.
                            val mMonthLogsBean = mMonthInfo?.logs?.get(
                                if (entry.x.toInt() == 0) 0
                                else if (mMonthInfo != null && mMonthInfo!!.logs != null && entry.x * 5 == mMonthInfo!!.logs.size.toFloat())
                                    (entry.x * 5 - 1).toInt() else (entry.x * 5).toInt()
                            )
                            if (mMonthLogsBean?.isOnWeight.toBoolean() != true) {
                                tempValue = 0.0f
                            }
                        }
                    } else {
                        // 是否有数据
                        if (mWeekInfo!!.hasDatas &&
                            mWeekInfo!!.logs.size > entry.x.toInt()
                        ) {
                            // Week points map one to one onto logs; an unweighed day is labelled
                            // 0.0 while its point keeps the value taken from getWeekOtherData.
                            if (mWeekInfo?.logs?.get(entry.x.toInt())?.isOnWeight.toBoolean() != true) {
                                tempValue = 0.0f
                            }
                        }
                    }
                }
                // Every metric type gets the same text: the value with six leading spaces.
                return when (mSelectType) {
                    100, 200, 300 -> {
                        "      $tempValue"

                    }
                    else -> {
                        "      $tempValue"

                    }
                }
            }

        })


        //设置y轴显示
        val leftAxis = chart.axisLeft
        // Only the left axis shows values, with one decimal place; the right axis is disabled
        // further down.
        leftAxis.valueFormatter = DecimalAxisFormatter.instance

        chart.setDrawBorders(false)

        val yLeftAxis = chart.axisLeft
        val xAxis = chart.xAxis
        yLeftAxis.setDrawTopYLabelEntry(true)
        // Asks for about three labels without forcing the count; spaceTop below adds 13 percent
        // headroom above the highest value.
        yLeftAxis.setLabelCount(3, false)

        yLeftAxis.axisLineColor = resources.getColor(R.color.translucent_white_50)
        xAxis.axisLineColor = resources.getColor(R.color.translucent_white_50)


        val legend = chart.legend
        legend.isEnabled = false

        //设置日期显示
        xAxis.valueFormatter = mDate
        xAxis.setDrawGridLines(false)
        yLeftAxis.spaceTop = 13f
        yLeftAxis.setDrawGridLines(false)
        yLeftAxis.axisLineWidth = 1.5f
        xAxis.axisLineWidth = 1.5f

        // One x label per point, not forced, so each date string lines up with its entry index;
        // avoidFirstLastClipping keeps the end labels inside the chart.
        xAxis.setAvoidFirstLastClipping(true)
        xAxis.setLabelCount(values.size, false)

        val yRightAxis = chart.axisRight
        yRightAxis.isEnabled = false

        val xAxis2 = chart.xAxis
        xAxis2.position = XAxis.XAxisPosition.BOTTOM

        // The chart is drawn as a static image, so touch, highlighting and the legend are all
        // turned off.
        chart.setTouchEnabled(false)
        yLeftAxis.textSize = 9f

        val description = Description()
        description.text = ""
        chart.description = description

        xAxis.textColor = resources.getColor(com.hyphenate.easeui.R.color.text_gray)
        xAxis.textSize = 9f


        // 设置曲线的显示样式
        set1.setDrawCircleHole(true)

        set1.valueTextSize = 9f

        //填充曲线下方矩形
        set1.setDrawFilled(true)
        set1.fillDrawable = resources.getDrawable(R.drawable.share_week_chart_bg)

        // With data, the line, circles and labels use the active colours; without data, everything
        // is silver, which greys out the flat zero line.
        if (isHasDatasInfo) {
            chart.setGridBackgroundColor(resources.getColor(2131099679))
            set1.color = resources.getColor(2131099697)
            set1.valueTextColor = resources.getColor(com.hyphenate.easeui.R.color.text_gray)
            set1.setCircleColor(resources.getColor(2131099697))
            set1.setCircleColorHole(resources.getColor(2131099679))
            yLeftAxis.textColor = resources.getColor(com.hyphenate.easeui.R.color.text_gray)
        } else {
            chart.setGridBackgroundColor(resources.getColor(com.hyphenate.easeui.R.color.silver))
            set1.color = resources.getColor(com.hyphenate.easeui.R.color.silver)
            set1.valueTextColor = resources.getColor(com.hyphenate.easeui.R.color.silver)
            set1.setCircleColor(resources.getColor(com.hyphenate.easeui.R.color.silver))
            set1.setCircleColorHole(resources.getColor(com.hyphenate.easeui.R.color.silver))
            yLeftAxis.textColor = resources.getColor(com.hyphenate.easeui.R.color.silver)
        }


        set1.formLineWidth = 3f
        set1.formSize = 15f
        set1.lineWidth = 2.5f
        set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        set1.isHighlightEnabled = false//点击交互
        chart.data = data0

        // Only the placeholder chart is invalidated explicitly at this point.
        if (!isHasDatasInfo) {
            chart.invalidate()
        }

    }

    private fun setCurveData(healthBean: BaseEntity<HealthLogsBean>) {

        // Code 1 is the only case that draws curves; any other code leaves both charts empty,
        // showing the no-data text from initView with grey left-axis labels.
        if (healthBean.code == 1) {

            val weekInfoBean = healthBean.data.weekInfo
            // The fields are assigned before drawing because the value formatter reads them later,
            // when the chart renders.
            mWeekInfo = weekInfoBean
            setWeekData(weekInfoBean)

            val monthInfoBean = healthBean.data.monthInfo
            mMonthInfo = monthInfoBean
            setMonthData(monthInfoBean)

        } else {
            val mWeekChat: LineChart = findViewById(R.id.week_chat)
            setLeftColorWhite(mWeekChat)
            val mMonthChat: LineChart = findViewById(R.id.month_chat)
            setLeftColorWhite(mMonthChat)
        }

    }

    /**
     * Greys the left-axis labels of whichever chart is passed in, week or month.
     */
    private fun setLeftColorWhite(weekChat: LineChart) {
        val leftAxis = weekChat.axisLeft
        leftAxis.textColor = resources.getColor(com.hyphenate.easeui.R.color.silver)
    }

    private fun setMonthData(monthInfo: HealthLogsBean.MonthInfoBean?) {
        //刷新UI
        val weekTimeTv = findViewById<TextView>(R.id.month_time_tv)

        // monthInfo is force-unwrapped, so a null month bean throws here; the header shows both
        // dates with slashes instead of dashes.
        val dateStr = monthInfo!!.fromDate.replace("-", "/") + " - " + monthInfo.endDate.replace("-", "/")

        weekTimeTv.text = dateStr

        if (monthInfo.hasDatas) {

            val mMonthChartNoDataShowTv = findViewById<TextView>(R.id.month_chart_no_data_show_tv)
            mMonthChartNoDataShowTv.visibility = View.GONE
            mMonthChartNoDataShowTv.invalidate()

            //设置数据
            val mMonthLogs = monthInfo.logs

            val dates = ArrayList<String>()
            val values = ArrayList<Entry>()
            // Maps a log index to its x position on the chart (one point every 5 days)
            val specialValues = ArrayList<Int>()
            // specialValues[i] holds i / 5 for i from 0 to 30, for example 0 gives 0, 5 gives 1
            // and 30 gives 6, turning a log index into a compact x position.
            run {
                var i = 0
                while (i <= 30) {
                    specialValues.add(if (i == 0) 0 else i / 5)
                    i++
                }
            }
            var i = 0
            // Samples every fifth log, and also index size when size is a multiple of 5, which is
            // then read as the last log. With 30 logs, i runs 0, 5, … 30, giving 7 points at x
            // 0..6, the last using log 29. With 28 logs, i stops at 25 and gives 6 points.
            while (i <= mMonthLogs.size) {
                var monthLogs = if (mMonthLogs.size == i) {
                    mMonthLogs[i - 1]
                } else {
                    mMonthLogs[i]
                }
                // Dropping the first five characters and the dashes turns a yyyy-MM-dd date into
                // an MM/dd label for the x axis.
                val date = monthLogs.date.substring(5, monthLogs.date.length).replace("-", "/")
                dates.add(date)

                // An unweighed day borrows the nearest weighed log's values so the curve does not
                // drop, while the date label still belongs to the sampled day.
                if (!monthLogs.isOnWeight.toBoolean()) {
                    val data = getMonthOtherData(i, mMonthLogs)
                    if (data != null) {
                        monthLogs = data
                    }
                }

                when (mSelectType) {
                    100 -> {
                        values.add(Entry(specialValues[i].toFloat(), monthLogs.weight.toFloat()))
                    }
                    200 -> {
                        values.add(Entry(specialValues[i].toFloat(), monthLogs.fatWeight.toFloat()))
                    }
                    300 -> {

                        val fatPercentage = monthLogs.fatPercentage

                        // Fat percentage arrives as text and has its % sign stripped before
                        // parsing; a value that still isn't a number throws NumberFormatException.
                        values.add(Entry(specialValues[i].toFloat(), fatPercentage.replace("%", "").toFloat()))
                    }
                }
                i += 5
            }

            val mMonthChat: LineChart = findViewById(R.id.month_chat)
            setChartData(values, mMonthChat, dates, true, true)

        } else {

            val mMonthChartNoDataShowTv = findViewById<TextView>(R.id.month_chart_no_data_show_tv)
            mMonthChartNoDataShowTv.visibility = View.VISIBLE
            mMonthChartNoDataShowTv.invalidate()

            val mMonthChat: LineChart = findViewById(R.id.month_chat)
            setLeftColorWhite(mMonthChat)

            val dates = ArrayList<String>()
            val values = ArrayList<Entry>()

            val fromDate = monthInfo.fromDate
            val endDate = monthInfo.endDate

            // Without data, seven zero points are labelled with fromDate plus 0, 5, 10, 15, 20 and
            // 25 days, and the seventh with endDate.
            for (i in 0..6) {

                val mFromDate = DateUtils2.parseDate(fromDate, SimpleDateFormat("yyyy-MM-dd"))
                val mEndDate = DateUtils2.parseDate(endDate, SimpleDateFormat("yyyy-MM-dd"))

                val days = if (i == 6) {
                    getDateString(0, mEndDate)
                } else {
                    getDateString(if (i == 0) 0 else i * 5, mFromDate)
                }
                values.add(Entry(i.toFloat(), 0f))
                dates.add(days)
            }

            setChartData(values, mMonthChat, dates, false, true)
        }

    }

    /**
     * Looks for a weighed log to use for index. It first walks back from index to 0, reading any
     * index past the end as the last log, then walks forward to the end. It returns the first log
     * whose isOnWeight is true, or null if none is. With logs 0..3 and only log 1 weighed, index 3
     * checks 3 and 2, then returns log 1.
     */
    private fun getMonthOtherData(index: Int, mMonthLogs: List<HealthLogsBean.MonthInfoBean.MonthLogsBean>): HealthLogsBean.MonthInfoBean.MonthLogsBean? {
        for (j in index downTo 0) {
            val month = if (j >= mMonthLogs.size) {
                mMonthLogs[mMonthLogs.size - 1]
            } else {
                mMonthLogs[j]
            }
            if (month.isOnWeight.toBoolean()) {
                return month
            }
        }

        // Reached only when nothing at or before index was weighed, so this finds the nearest
        // later weighed log.
        for (j in index until mMonthLogs.size) {
            val month = mMonthLogs[j]
            if (month.isOnWeight.toBoolean()) {
                return month
            }
        }

        return null
    }

    /**
     * The same search as getMonthOtherData, over week logs; setWeekData passes indices from
     * logs.indices, so the clamp to the last element never applies there.
     */
    private fun getWeekOtherData(index: Int, mWeekLogs: List<HealthLogsBean.WeekInfoBean.WeekLogsBean>): HealthLogsBean.WeekInfoBean.WeekLogsBean? {
        for (j in index downTo 0) {
            val week = if (j >= mWeekLogs.size) {
                mWeekLogs[mWeekLogs.size - 1]
            } else {
                mWeekLogs[j]
            }
            if (week.isOnWeight.toBoolean()) {
                return week
            }
        }

        for (j in index until mWeekLogs.size) {
            val week = mWeekLogs[j]
            if (week.isOnWeight.toBoolean()) {
                return week
            }
        }

        return null
    }

    private fun setWeekData(weekInfo: HealthLogsBean.WeekInfoBean?) {
        //刷新UI
        val weekTimeTv = findViewById<TextView>(R.id.week_time_tv)

        // weekInfo is force-unwrapped, so a null week bean throws; the header shows the range with
        // slashes.
        val dateStr = weekInfo!!.date_from.replace("-", "/") + " - " + weekInfo.date_end.replace("-", "/")

        weekTimeTv.text = dateStr

        if (weekInfo.hasDatas) {

            val mWeekChartNoDataShowTv = findViewById<TextView>(R.id.week_chart_no_data_show_tv)
            mWeekChartNoDataShowTv.visibility = View.GONE

            //设置数据
            val mWeekLogs = weekInfo.logs

            val dates = ArrayList<String>()
            val values = ArrayList<Entry>()
            // Each log becomes one point at x equal to its index, and its MM/dd date becomes the
            // label at that same index.
            for (i in mWeekLogs.indices) {
                var weekLogs = mWeekLogs[i]
                val date = weekLogs.date.substring(5, weekLogs.date.length).replace("-", "/")
                dates.add(date)

                if (!weekLogs.isOnWeight.toBoolean()) {
                    val data = getWeekOtherData(i, mWeekLogs)
                    if (data != null) {
                        weekLogs = data
                    }
                }

                when (mSelectType) {
                    100 -> {
                        values.add(Entry(i.toFloat(), weekLogs.weight.toFloat()))
                    }
                    200 -> {
                        values.add(Entry(i.toFloat(), weekLogs.fatWeight.toFloat()))
                    }
                    300 -> {
                        values.add(Entry(i.toFloat(), weekLogs.fatPercentage.replace("%", "").toFloat()))
                    }
                }
            }

            val mWeekChat: LineChart = findViewById(R.id.week_chat)
            setChartData(values, mWeekChat, dates, true, false)

        } else {

            val mWeekChartNoDataShowTv = findViewById<TextView>(R.id.week_chart_no_data_show_tv)
            mWeekChartNoDataShowTv.visibility = View.VISIBLE

            val mWeekChat: LineChart = findViewById(R.id.week_chat)
            setLeftColorWhite(mWeekChat)

            val dates = ArrayList<String>()
            val values = ArrayList<Entry>()

            val fromDate = weekInfo.date_from

            // Placeholder week: seven zero points labelled date_from plus 0 through 6 days.
            for (i in 0..6) {

                val mFromDate = DateUtils2.parseDate(fromDate, SimpleDateFormat("yyyy-MM-dd"))

                val days = getDateString(i, mFromDate)
                values.add(Entry(i.toFloat(), 0f))
                dates.add(days)
            }

            setChartData(values, mWeekChat, dates, false, false)
        }
    }

    private fun showShare() {
        // Shows nothing once the activity is finishing, which also covers the delayed call from
        // onCreate.
        if (isFinishing) return

        val dialog = ShareCurveSheetDialog(this@ShareCurveActivity, true, true, this@ShareCurveActivity)

        // The bitmap is captured when the user picks a share item, so mBitmap holds the card as
        // rendered at that moment; the dialog's share methods read this field.
        dialog.setOnShareItemClickListener { shareType ->
            mBitmap = BitmapUtils.captureView(findViewById<LinearLayout>(R.id.root_view), false)
        }

        // Any dismissal of the sheet ends the activity.
        dialog.setOnDismissListener { finish() }

        if (!dialog.isShowing) {
            dialog.show()
        }
        System.gc()
    }

    /**
     * Writes one unit string to both charts, so the week and month charts always show the same
     * unit.
     */
    fun setUnit(unit: String) {
        val mMonthUnitTv = findViewById<TextView>(R.id.month_unit_tv)
        mMonthUnitTv.text = unit
        val mWeekUnitTv = findViewById<TextView>(R.id.week_unit_tv)
        mWeekUnitTv.text = unit
    }
}
