/*
 * Shows a month calendar pager above a list of health log entries for one chosen day, and lets the
 * user either open an entry's report or pick two entries and return them for comparison. Every
 * path that changes the day goes through isRequestData: picking a day, the today button, a compare
 * chip tap and EventBus refreshes. isRequestData stores clickDate and either shows an empty page
 * for future dates or sets the view model's date and fetches. The view model's healthData LiveData
 * then fills the adapter, and loadingStatusChange switches between the loading page and one of two
 * empty pages. In compare mode, confirming the dialog sends both log ids back as the host
 * activity's result with code 2.
 */
package com.ixdelix.app.activity.healthLogData

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import com.ixdelix.app.R
import com.ixdelix.app.activity.DataAbnormalActivity
import com.ixdelix.app.activity.ManualInputWarningActivity
import com.ixdelix.app.activity.healthReport.CustomerHealthReportActivity
import com.ixdelix.app.app.viewmodel.WeightRecordViewModel
import com.ixdelix.app.databinding.HealthlogFragmentCalendarBinding
import com.ixdelix.app.view.CalendarPager
import com.ixdelix.commonlibrary.base.BLBaseActivity
import com.ixdelix.commonlibrary.base.base.BaseListFragment
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.base.base.IxdelixNoTitleActivity
import com.ixdelix.commonlibrary.dpToPx
import com.ixdelix.commonlibrary.getViewModel
import com.ixdelix.commonlibrary.util.StatusBarUtils
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.WeightRecordEvent
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport.HealthReportUserBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.dratavan.android.lib.extension.safe
import com.dratavan.android.lib.extension.toDateString
import com.dratavan.android.lib.widget.FunctionTextView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import java.util.Date

/**
 * The overrides here are hooks that BaseListFragment calls; load-more is turned off, so each day
 * is fetched as one page.
 */
class HealthLogDataFragment : BaseListFragment<HealthlogFragmentCalendarBinding>() {

    /**
     * Obtained lazily through the getViewModel extension. The getViewModel() override returns this
     * same instance, and setUpBinding binds it, so one object holds date, isCompare and mUserId.
     */
    val calendarViewModel: HealthLogCalenderViewModel by lazy {
        this.getViewModel(HealthLogCalenderViewModel::class.java)
    }
    /**
     * Built directly instead of through the provider. It is used only to start weight recording
     * from today's empty page.
     */
    private val recordViewModel: WeightRecordViewModel by lazy {
        WeightRecordViewModel()
    }

    /**
     * These pages are inflated without a parent, so they have no layout params until initCalender
     * gives them a height. They are then handed to the adapter as empty views.
     */
    lateinit var loadingView: View
    lateinit var lemptyView: View

    lateinit var todayEmptyView: View

    override fun getToolBar(): Toolbar {
        return findViewById(R.id.id_tool_bar)
    }

    override fun getLayoutResId(): Int {
        return R.layout.healthlog_fragment_calendar
    }

    override fun getViewModel(): BaseViewModel? {
        return calendarViewModel
    }

    lateinit var mCalendarPager: CalendarPager
    val mAdapter = HealthLogAdapter()
    /**
     * Captured once when the fragment is created and treated as today by the today button, the
     * future-date check and the empty-page choice. A fragment that is still open after midnight
     * keeps the earlier day.
     */
    private val currentDate = Date()
    /**
     * Holds the last day passed to isRequestData. EventBus refreshes reload it, and
     * loadingStatusChange compares it with currentDate.
     */
    private var clickDate = Date()

    /**
     * Defaults to the logged-in user, mapping gender "m" to 1 and any other value to 0.
     * initVariable replaces it when ARG_USER_INFO is present.
     */
    var mUserBean: HealthReportUserBean = UserConfigProvider.getInstance().userInfo.let {
        HealthReportUserBean(if ("m" == it.gender) 1 else 0, it.nickname, it.id,it.image_url)
    }

    override fun initView() {
        super.initView()
        StatusBarUtils.adjustForAppBar(activity, findViewById(R.id.appbar))
        StatusBarUtils.setStatusBar(activity)
        loadingView =
            layoutInflater.inflate(com.hyphenate.easeui.R.layout.common_page_default_loading, null)
        lemptyView = layoutInflater.inflate(R.layout.health_log_other_empty_layout, null)
        todayEmptyView =
            layoutInflater.inflate(R.layout.health_log_today_empty_layout, null)
        binding.flowLayout.let {
            it.setAdapter(mAdapter)
        }
        // In compare mode a tap opens the report with mUserBean. Otherwise isDirty decides where
        // the entry goes.
        mAdapter.setOnDataClickListener { data, position ->
            if (calendarViewModel.isCompare) {
                CustomerHealthReportActivity.intentTo(
                        requireActivity(),
                        data.logId.safe(),
                        mUserBean
                )
            } else {
                // For isDirty "3", isBodivis picks which warning screen opens, and both get the
                // entry as "healthLogs", its list position and an empty TOTAL_NUM_MARK. Any other
                // value opens the report with a null user.
                when (data.isDirty) {
                    "3" -> {
                        if (data.isBodivis) {
                            val bundle = Bundle()
                            bundle.putSerializable("healthLogs", data)
                            val intent = Intent(context, ManualInputWarningActivity::class.java)
                            intent.putExtra("TOTAL_NUM_MARK", "")
                            intent.putExtra("position", position)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        } else {
                            val bundle = Bundle()
                            bundle.putSerializable("healthLogs", data)
                            val intent = Intent(context, DataAbnormalActivity::class.java)
                            intent.putExtra("TOTAL_NUM_MARK", "")
                            intent.putExtra("position", position)
                            intent.putExtras(bundle)
                            startActivity(intent)
                        }
                    }
                    else -> {
                        CustomerHealthReportActivity.intentTo(
                                context!!,
                                data.logId.safe(),
                                null
                        )
                    }
                }
            }
        }
        // Page 300 is the current month, so this jumps back to it, marks currentDate as the
        // selected day and reloads it.
        findViewById<FunctionTextView>(R.id.tv_function).let {
            it.text = "今天"
            it.setOnClickListener {
                mCalendarPager.currentItem = 300
                val cv = mCalendarPager.currentCalendarView
                cv.downDate = currentDate
                isRequestData(currentDate)

            }
        }
        // The first element of the stored pair is the entry's day. Tapping the chip moves the
        // calendar to that day and reloads it.
        binding.compareView1.setOnClickListener {
            mAdapter.compareData1.get()?.let {
                gotoAndRequestData(it.first)
            }
        }
        binding.compareView1.setOnClickListener {
            mAdapter.compareData1.get()?.let {
                gotoAndRequestData(it.first)
            }
        }
        binding.submitButton.setOnClickListener {
            val activity = this.requireActivity()
            // Assumes both compare slots are filled; either !! throws if a slot is null.
            val data1 = mAdapter.compareData1.get()!!
            val data2 = mAdapter.compareData2.get()!!
            ComparisonDialog(activity, data1, data2, View.OnClickListener {
                when (it.id) {

                    // Clears both selections and redraws every row so the selection marks
                    // disappear.
                    R.id.cancel1 -> {
                        mAdapter.compareData1.set(null)
                        mAdapter.compareData2.set(null)
                        mAdapter.notifyItemRangeChanged(0, mAdapter.itemCount)
                    }
                    R.id.confirm -> {
                        val it1 = mAdapter.compareData1.get()!!
                        val it2 = mAdapter.compareData2.get()!!
                        val data1 = it1.second.logId
                        val data2 = it2.second.logId
                        val intent = Intent()
                        // The entry that is earlier by HealthLogAdapter.getFullDate of its day and
                        // time goes in first_id. For example, if the first pick compares after the
                        // second, the ids are swapped and the second pick's log becomes first_id.
                        if ((HealthLogAdapter.getFullDate(it1.first, it1.second.time))
                                .compareTo(HealthLogAdapter.getFullDate(it2.first, it2.second.time)) < 0
                        ) {
                            intent.putExtra("first_id", data1)
                            intent.putExtra("sec_id", data2)
                        } else {
                            intent.putExtra("first_id", data2)
                            intent.putExtra("sec_id", data1)
                        }
                        // Result code 2 carries the ordered ids back to whatever started the host
                        // activity, and finish closes this screen.
                        activity.setResult(2, intent)
                        activity.finish()
                    }
                }
            }).show()
        }
        todayEmptyView.findViewById<View>(R.id.new_record).setOnClickListener {
            // If the fragment is detached and activity is null, the click does nothing.
            recordViewModel.goToRecordWeight(activity ?: return@setOnClickListener)
        }
        initCalender();
    }

    private fun gotoAndRequestData(time: Date) {
        // findPositionByDate maps the day to its pager page. Setting downDate marks the day as
        // selected before the fetch.
        val index = mCalendarPager.adapter!!.findPositionByDate(time)
        mCalendarPager.currentItem = index;
        mCalendarPager.currentCalendarView.downDate = time
        isRequestData(time)
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // Null emissions are ignored. The adapter's date is set before the new list so the rows
        // are built against the same day.
        calendarViewModel.healthData.observe(this, Observer { healthLogBeans ->
            if (healthLogBeans != null) {
                mAdapter.date = calendarViewModel.date
                mAdapter.setNewData(healthLogBeans)
            }
        })
    }

    override fun initVariable(bundle: Bundle?) {
        super.initVariable(bundle)
        arguments?.getSerializable(ARG_USER_INFO)?.let {
            // The cast assumes the serialized value is a HealthReportUserBean.
            mUserBean = it as HealthReportUserBean
        }
        // If the arguments or the key are missing, compare mode is on by default. The adapter is
        // given the same flag.
        calendarViewModel.isCompare = arguments?.getBoolean(IS_COMPARE, true) ?: true
        mAdapter.isCompare = calendarViewModel.isCompare
        // initCalender passes mUserId to the pager adapter.
        calendarViewModel.mUserId = mUserBean.id
    }

    override fun isCanLoadMore(): Boolean {
        return false
    }

    /**
     * Loading clears the list and shows the spinner page. When loading ends, compare mode always
     * uses the generic empty page. Otherwise the today page with its new-record button is used
     * only when clickDate and currentDate have the same yyyyMMdd string.
     */
    override fun loadingStatusChange(isLoading: Boolean) {
        if (isLoading) {
            mAdapter.setNewData(null)
            mAdapter.setEmptyView(loadingView)
        } else {
            if (calendarViewModel.isCompare) {
                mAdapter.setEmptyView(lemptyView)
            } else {
                if (clickDate.toDateString("yyyyMMdd") == (currentDate.toDateString("yyyyMMdd"))) {
                    mAdapter.setEmptyView(todayEmptyView)
                } else {
                    mAdapter.setEmptyView(lemptyView)
                }
            }

        }

    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Runs on the main thread. Events coded WEIGHT_CALENDAR are skipped, and every other code
     * reloads clickDate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRefresh(event: WeightRecordEvent) {
        if (event.code != WeightRecordEvent.WeightEventCode.WEIGHT_CALENDAR) {
            isRequestData(clickDate)
        }
    }

    override fun setUpBinding(binding: HealthlogFragmentCalendarBinding?) {
        super.setUpBinding(binding)
        // binding may be null, so both assignments are safe calls.
        binding?.viewModel = calendarViewModel
        binding?.adapter = mAdapter
    }

    override fun getBackIconRes(): Int {
        return com.hyphenate.easeui.R.drawable.common_tittle_arrow_left
    }

    private fun initCalender() {
        // The included calendar header is force-unwrapped, so the layout must contain llCalendar.
        val includeHeaderBinding = binding.llCalendar!!
        mCalendarPager = includeHeaderBinding.calendarPager
        mCalendarPager.initAdapter(calendarViewModel.mUserId)
        val includeHeader = includeHeaderBinding.root
        // Before the first layout the measured heights are still zero. The listener waits for that
        // layout and removes itself so the sizing runs only once.
        if (!ViewCompat.isLaidOut(includeHeader) || includeHeader.isLayoutRequested) {
            includeHeader.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    // The empty pages fill the container below the header, less 20 dp. For
                    // example, a 1600 px container, a 900 px header and dpToPx(20) giving 60 leave
                    // 640 px.
                    val height =
                        binding.scrollContainer.measuredHeight - includeHeader.measuredHeight - dpToPx(
                                20
                        )
                    lemptyView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                    loadingView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                    todayEmptyView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                }
            })
        } else {
            val height =
                binding.scrollContainer.measuredHeight - includeHeader.measuredHeight - dpToPx(
                        20
                )
            lemptyView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            loadingView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            todayEmptyView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        }
        mCalendarPager.setOnCalenderSelectedDayListener { date -> isRequestData(date) }
        // The header label is offset from now by position minus 300; for example, page 298 shows
        // two months back. Changing page also clears the day selection.
        mCalendarPager.setOnpageSelectedListener { position ->
            // 第 300 页为当前月
            val calendar2 = Calendar.getInstance()
            calendar2.time = Date()
            calendar2.add(Calendar.MONTH, position - 300)
            val date = calendar2.time
            (findViewById<View>(R.id.tv_date) as TextView).text = calendarViewModel.date2String(date)
            mCalendarPager.adapter!!.calendarView.clearSelection()
        }
        //设置上月
        findViewById<View>(R.id.iv_back_arrow).setOnClickListener { v ->
            mCalendarPager.currentItem = mCalendarPager.currentItem - 1
        }
        findViewById<View>(R.id.iv_go_arrow).setOnClickListener { v ->
            mCalendarPager.currentItem = mCalendarPager.currentItem + 1
        }
        (findViewById<View>(R.id.tv_date) as TextView).text = calendarViewModel.date2String(currentDate)
    }


    /**
     * yyyyMMdd strings have a fixed width, so comparing them as strings orders them like dates. A
     * day after today shows the generic empty page without fetching. Today or an earlier day sets
     * the view model's date and calls fetchData(true).
     */
    private fun isRequestData(date: Date) {
        clickDate = date
        if (currentDate.toDateString("yyyyMMdd")
                .compareTo(clickDate.toDateString("yyyyMMdd")) < 0) {
            mAdapter.setNewData(null)
            mAdapter.setEmptyView(lemptyView)
        } else {
            calendarViewModel.date = date
            calendarViewModel.fetchData(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Argument keys and the request code passed when starting this screen.
         */
        val ARG_USER_INFO = "ARG_USER_INFO"
        val IS_COMPARE = "IS_COMPARE"
        val ACTIVITY_HEALTHLOG_DATA = 1

        /**
         * Sets only the compare flag, so mUserBean stays the logged-in user.
         */
        fun newInstance(isCompare: Boolean): HealthLogDataFragment {
            val fragment = HealthLogDataFragment()
            val bundle = Bundle()
            bundle.putBoolean(IS_COMPARE, isCompare)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Opens this fragment inside IxdelixNoTitleActivity with request code 1 and the given
         * user. The map contains no IS_COMPARE entry.
         */
        fun intentTo(
            activity: Activity,
            userBean: HealthReportUserBean
        ) {
            BLBaseActivity.startFragmentForResult(
                    activity,
                    HealthLogDataFragment::class.java,
                    IxdelixNoTitleActivity::class.java,
                    hashMapOf(
                            ARG_USER_INFO to userBean
                    ), ACTIVITY_HEALTHLOG_DATA
            )

        }
    }
}
