/*
 * Shows a month calendar of a user's weight-loss stages, with the page area wrapped in loading,
 * error and empty states. loadData asks the view model for the user's data, and each successful
 * result from stageLiveData is turned into a map of date keys to marked days and set on the
 * calendar. Paging the calendar, by swipe or by the arrow buttons, rewrites the year/month header
 * and asks the view model to compute stages for the month shown. The user id must arrive in the
 * intent under USER_ID before loadData runs.
 */
package com.ixdelix.app.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.ixdelix.app.R
import com.ixdelix.app.app.viewmodel.WeightLossStageViewModel
import com.ixdelix.app.web.FullScreenWebActivity
import com.ixdelix.commonlibrary.base.BLBaseActivity
import com.ixdelix.commonlibrary.getViewModel
import com.ixdelix.commonlibrary.setLightMode
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.Resource
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.dratavan.android.lib.widget.FunctionTextView
import com.haibin.calendarview.Calendar
import kotlinx.android.synthetic.main.activity_weight_loss_stage_layout.*
import java.util.LinkedHashMap
import java.util.TreeMap

class WeightLossStageActivity : BLBaseActivity() {

    private val viewModel: WeightLossStageViewModel by lazy { getViewModel(WeightLossStageViewModel::class.java) }
    /**
     * Built on first use around page_container; its retry action reruns loadData, so a failed load
     * can be repeated from the error view.
     */
    private val pageWrapper by lazy {
        PageWrapper.with(page_container).apply {
            onRetry {
                loadData()
            }
        }.build()
    }

    private lateinit var userId: String

    override fun initVariable(savedInstanceState: Bundle?) {
        super.initVariable(savedInstanceState)
        // Read once here; loadData passes it to the view model on every load or retry.
        userId = intent.getStringExtra(USER_ID)
    }


    override fun initStatusBar() {
        setLightMode()

        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun getBackIconRes(): Int {
        return R.drawable.common_tittle_arrow_left
    }

    override fun getToolBar(): Toolbar {
        return findViewById(R.id.id_tool_bar)
    }

    override fun getAppBar(): ViewGroup? {
        return findViewById(R.id.appbar)
    }

    override fun initView() {
        super.initView()

        getToolBar().title = ""
        getToolBar().requestLayout()

        findViewById<FunctionTextView>(R.id.tv_function).text = "今天"
        findViewById<FunctionTextView>(R.id.tv_function).setOnClickListener {
            calendarView.scrollToCurrent()

        }
        // The header shows the year, then the month padded to two digits, so month 3 shows as "03"
        // and month 11 as "11".
        tv_date.text = StringBuilder().append(calendarView.curYear).append("年/")
                .append(if (calendarView.curMonth < 10) "0" + calendarView.curMonth else calendarView.curMonth.toString()).append('月').toString()
        calendarView.setOnMonthChangeListener { year, month ->
            tv_date.text = StringBuilder().append(year).append("年/")
                    .append(if (month < 10) "0" + month else month.toString()).append('月').toString()

            // Runs whenever the shown month changes, including changes caused by the arrow buttons
            // or the "今天" button, so stages are recomputed for the visible month.
            viewModel.computeStages(year, month);
        }

        iv_back_arrow.setOnClickListener {
            calendarView.scrollToPre(true)
        }

        iv_go_arrow.setOnClickListener {
            calendarView.scrollToNext(true)
        }

        see_more_safe_service.setOnClickListener {
            FullScreenWebActivity.start(this, WebUrls.stageExplainUrl())
        }

        // A null resource or status falls into the empty else branch and leaves the page as it is;
        // SUCCESS assumes data is non-null and throws on the !! otherwise.
        viewModel.stageLiveData.observe(this
        ) { data ->
            when (data?.status) {
                Resource.STATUS.LOADING -> pageWrapper.showLoading()
                Resource.STATUS.SUCCESS -> {
                    pageWrapper.showContent()
                    data_container.visibility = View.VISIBLE
                    calendarView.setSchemeDate(convertData(data.data!!))
                }
                Resource.STATUS.ERROR -> pageWrapper.showError()
                Resource.STATUS.EMPTY -> pageWrapper.showEmpty()
                else -> {}
            }
        }
    }

    /**
     * The result is a LinkedHashMap, so it keeps the TreeMap's sorted key order; a value Triple(a,
     * b, c) becomes a red day whose scheme has type b, text "a" and extra text "c".
     */
    private fun convertData(data: TreeMap<String, Triple<Int, Int, Int>>): Map<String, Calendar> {
        val schemeMap: MutableMap<String, Calendar> = LinkedHashMap()
        data.forEach { (key, value) ->
            schemeMap[date2date(key)] = getSchemeCalendar(value.second, value.first, value.third)
        }
        return schemeMap
    }

    /**
     * Removes every '-' before trimming, so a dash-separated key comes back as its parts joined
     * with nothing between them.
     */
    private fun date2date(date: String): String {
        return date.replace("-", "", true).trim()
    }

    /**
     * The returned Calendar carries only the scheme; its own year, month and day fields are not
     * set here.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = com.haibin.calendarview.Calendar()
        calendar.addScheme(getScheme(year, month, day))
        return calendar
    }

    private fun getScheme(year: Int, month: Int, day: Int): com.haibin.calendarview.Calendar.Scheme {
        return com.haibin.calendarview.Calendar.Scheme(year, Color.RED, month.toString(), day.toString())
    }


    /**
     * Ignores the given title and always blanks the toolbar's title text view.
     */
    override fun setTitle(title: CharSequence?) {
        val tvToolsbarHead: TextView = findViewById<TextView>(R.id.tv_title_bar)
        tvToolsbarHead.text = ""
    }

    override fun getLayoutResId(): Int = R.layout.activity_weight_loss_stage_layout

    override fun loadData() {
        super.loadData()
        // Starts the load whose status reaches the stageLiveData observer set up in initView.
        viewModel.loadFatReducingData(userId);
    }

    companion object {
        const val USER_ID = "USER_ID"
    }
}
