/*
 * Hosts a child fragment, chosen by class through launch, under a title bar with back and calendar
 * buttons. The date and student id from the arguments go into a BandCalendarViewModel shared
 * across the activity, and the calendar popup updates that date when the user taps a day. The
 * child supplies the header title, and a back press closes an open popup first.
 */
package com.ixdelix.peripheral.wristbandmodule.ui

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.base.IxdelixNoTitleActivity
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.widget.calendar.CalendarPopupWindow
import com.ixdelix.peripheral.wristbandmodule.R
import com.ixdelix.peripheral.wristbandmodule.databinding.BandFragmentCalendarContainerBinding
import com.dratavan.android.lib.app.LBaseFragment
import com.dratavan.android.lib.extension.urlDecoded
import com.dratavan.android.lib.ktx.toCalendar
import com.dratavan.android.lib.ktx.toDate
import com.dratavan.android.lib.systembar.SystemBarUtils
import com.haibin.calendarview.CalendarView
import java.util.Date

class BandCalendarContainerFragment : MBaseFragment<BandFragmentCalendarContainerBinding>() {


    companion object {

        /**
         * Puts the child class, date and student id under the keys initVariable reads back, then
         * starts IxdelixNoTitleActivity hosting this fragment with that map.
         */
        fun <T : Fragment> launch(activity: Activity, containerFragmentClass: Class<T>, calendarDate: String? = null, studentId: String? = null, args: Map<String, Any>? = null) {
            val map = hashMapOf<String, Any?>("ARG_CONTAIN_FRAGMENT_CLASS" to containerFragmentClass,
                    "ARG_CALENDAR_DATE" to calendarDate,
                    "ARG_STUDENT_ID" to studentId)
            // extra arguments override the default ones
            if (args != null) {
                map.putAll(args)
            }

            IxdelixNoTitleActivity.launch(activity, BandCalendarContainerFragment::class.java
                    , map)
        }
    }
    var calendarPopup: CalendarPopupWindow? = null
    private var containerFragment: Fragment? = null
    private var calendarDate: String? = null
    /**
     * Scoped to the activity under a fixed key, so any fragment in the same activity asking for
     * that key gets this instance; reading it before attachment throws at activity!!.
     */
    private val vm by lazy { ViewModelProviders.of(activity!!).get("BandCalendarViewModel", BandCalendarViewModel::class.java) }



    override fun getHeaderTitle(): String {
        // Only an LBaseFragment child supplies a title; otherwise the value passed to urlDecoded
        // is null.
        return (containerFragment as? LBaseFragment)?.headerTitle.urlDecoded()
    }

    override fun getLayoutResId(): Int = R.layout.band_fragment_calendar_container

    override fun initVariable(savedInstanceState: Bundle?) {
        super.initVariable(savedInstanceState)
        // The child receives the whole argument bundle, so it can read the date and student id as
        // well.
        containerFragment = createContainerFragment(arguments)
        containerFragment?.arguments = arguments
        calendarDate = arguments?.getString("ARG_CALENDAR_DATE")
        vm.studentId = arguments?.getString("ARG_STUDENT_ID")
    }

    override fun initView() {
        super.initView()
        // Defaults to today; the pattern must match the one createCalendarWidget parses, because
        // that parse result is force-unwrapped.
        vm.selectedDate.value = calendarDate ?: CommonUtils.formatDate(Date(), "yyyy-MM-dd")


        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        SystemBarUtils.fitStatusBarPadding(activity, binding.clTitle)
        SystemBarUtils.applyStatusBarStyle(activity)

        binding.ivRight.setOnClickListener {
            calendarPopup = createCalendarWidget()
            calendarPopup?.show()
        }

        // A child that is already added is skipped; commitNow attaches a new one before initView
        // returns, under the class-name tag that createContainerFragment looks up.
        containerFragment?.takeIf { !it.isAdded }?.let {
            childFragmentManager.beginTransaction().add(R.id.fl_fragment, it, it.javaClass.name).commitNow()
        }
    }

    override fun onBackPressed(): Boolean {
        if (calendarPopup?.isShowing == true) {
            calendarPopup?.dismiss()
            return true
        }
        return super.onBackPressed()
    }


    override fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    private fun createCalendarWidget(): CalendarPopupWindow? {
        // Each click builds a new popup that opens at the currently selected date.
        val calendarWidget = CalendarPopupWindow(binding.root,
                vm.selectedDate.value?.run { this.toDate("yyyy-MM-dd") }!!.toCalendar())
        calendarWidget.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {

            }

            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
                // Only user taps count; the tapped day is written back as yyyy-MM-dd for
                // selectedDate observers, then the popup closes.
                if (isClick) {
                    vm.selectedDate.value=CommonUtils.formatMillis(calendar?.timeInMillis, "yyyy-MM-dd")
                    dismissPopup()
                }
            }

        })
        return calendarWidget
    }

    private fun dismissPopup() {
        calendarPopup?.dismiss()
    }

    override fun setUpBinding(binding: BandFragmentCalendarContainerBinding?) {
        super.setUpBinding(binding)
        binding?.setViewModel(vm)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Receives the fragment's arguments, so it returns null when there are none. Otherwise it
     * reuses a child tagged with the class name or instantiates one. A non-LBaseFragment class or
     * any other failure throws inside runCatching, so the result is null.
     */
    private fun createContainerFragment(savedInstanceState: Bundle?): Fragment? {
        return kotlin.runCatching {
            val containerFragmentClass = (arguments?.getSerializable("ARG_CONTAIN_FRAGMENT_CLASS")) as Class<*>? ?: return null

            savedInstanceState?.run {
                return try {
                    childFragmentManager.findFragmentByTag(containerFragmentClass.name) as LBaseFragment?
                            ?: Fragment.instantiate(requireActivity(), containerFragmentClass.name) as LBaseFragment
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw IllegalArgumentException("generate fragment error. by value:$containerFragmentClass")
                }
            }
        }.getOrNull()

    }
}
