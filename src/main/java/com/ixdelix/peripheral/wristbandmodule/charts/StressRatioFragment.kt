/*
 * Shows one day's stress-ratio summary and its time-segment records. The date and student id come
 * from a BandCalendarViewModel scoped to the host activity, so other screens in that activity
 * share it. A date change, a calendar selection or a retry in the page wrapper calls
 * fetchStressRatio on this fragment's StressRatioViewModel. On success the wrapper shows the
 * content, the summary is bound and the adapter's records are replaced; on error it shows the
 * error page.
 */
package com.ixdelix.peripheral.wristbandmodule.charts

import android.view.View
import android.widget.SimpleAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.peripheral.wristbandmodule.R
import com.ixdelix.peripheral.wristbandmodule.adapters.StressRatioAdapter
import com.ixdelix.peripheral.wristbandmodule.databinding.ActivityStressRatioBinding
import com.ixdelix.peripheral.wristbandmodule.ui.BandCalendarViewModel
import com.ixdelix.peripheral.wristbandmodule.viewmodel.StressRatioViewModel
import com.dratavan.android.lib.extension.safe
import com.dratavan.android.lib.ktx.visible
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

class StressRatioFragment : MBaseFragment<ActivityStressRatioBinding>() {

    /**
     * Must be created in initView before buildExplainItems runs, because that method appends to it
     * through !!.
     */
    private var explainItems: MutableList<MutableMap<String, Any>>? = null

    /**
     * Its retry handler repeats the fetch for the current shared date and student.
     */
    val pageWrapper by lazy {
        PageWrapper.withContent(binding.scrollContent).apply {
            onRetry {
                viewModel.fetchStressRatio(calendarViewModel.selectedDate.value.safe(),calendarViewModel.studentId)
            }
        }.build()
    }
    val viewModel by lazy {
        ViewModelProviders.of(this).get("StressRatioViewModel",StressRatioViewModel::class.java)
    }

    /**
     * Takes the activity's scope, so activity!! throws if the fragment is not attached when this
     * is first read.
     */
    private val calendarViewModel by lazy {
        ViewModelProviders.of(activity!!).get("BandCalendarViewModel",BandCalendarViewModel::class.java)
    }
    private var explainAdapter: SimpleAdapter? = null

    val stressAdapter = StressRatioAdapter()

    override fun getLayoutResId(): Int = R.layout.activity_stress_ratio

    override fun initView() {
        super.initView()
        explainItems = ArrayList()
        binding.rvRecords.let {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = stressAdapter
        }

        // Each explanation string sits under the key "txt", which SimpleAdapter puts into the
        // R.id.txt view of each row.
        explainAdapter = SimpleAdapter(activity, buildExplainItems(), R.layout.stress_explain_text,
                arrayOf("txt"), intArrayOf(R.id.txt))
        binding.lvDetails.adapter = explainAdapter

        binding.flContainer.setOnClickListener { binding.flContainer.visibility = View.GONE }

        binding.calendarView.setOnCalendarSelectListener(object :CalendarView.OnCalendarSelectListener{
            override fun onCalendarOutOfRange(calendar: Calendar?) {
            }

            // Ignores the calendar argument and reads the date from calendarViewModel instead.
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                binding.flContainer.visibility = View.GONE
                pageWrapper.showLoading()
                viewModel.fetchStressRatio(calendarViewModel.selectedDate.value.safe(),calendarViewModel.studentId)
            }
        })

        binding.calendarView.setOnMonthChangeListener { _, _ -> }


    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        viewModel.setRequestSuccess {
            pageWrapper.showContent()
            binding.setStressRatio(it)
            stressAdapter.setNewData(it.dataList)
        }

        viewModel.setRequestError {
            pageWrapper.showError()
        }
        // Fetches again whenever any screen sharing the activity-scoped model changes the date.
        calendarViewModel.selectedDate.observe(this@StressRatioFragment, Observer {
            pageWrapper.showLoading()
            viewModel.fetchStressRatio(calendarViewModel.selectedDate.value.safe(),calendarViewModel.studentId)
        })

    }

    override fun setUpBinding(binding: ActivityStressRatioBinding?) {
        super.setUpBinding(binding)
        binding?.setStressRatioViewModel(viewModel)

        binding?.lifecycleOwner = this

        binding?.setCalendarViewModel(calendarViewModel)

        // Reading pageWrapper here builds it around binding.scrollContent and starts it in the
        // loading state.
        pageWrapper.showLoading()
    }

    override fun getHeaderTitle(): String? {
        return "情绪"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



    /**
     * Appends one map per string in the resource array to explainItems and returns that same list,
     * so each further call adds the entries again.
     */
    private fun buildExplainItems(): List<Map<String, Any>>? {
        val explains = resources.getStringArray(R.array.band_fragment_stress_fixed_explains)
        for (explain in explains) {
            val item = HashMap<String, Any>()
            item["txt"] = explain
            explainItems!!.add(item)
        }

        return explainItems
    }



}
