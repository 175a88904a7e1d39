/*
 * Shows the doctor team reservation screen: loadData fetches reservation times, stores them in the
 * view model, and then either builds two tabs of reservation lists or shows an empty page. A
 * launch-success event on the event bus reloads the page only while no appointment is known, so
 * the tabs are built once. The view model is also handed to the layout through data binding.
 */
package com.ixdelix.app.app.doctor.reservation.reservationdoctorteam

import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.R
import com.ixdelix.app.databinding.DoctorFragmentReservtionDoctorTeamBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.commonlibrary.widget.setUpFragments
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.bean.event.EventBean
import com.dratavan.android.lib.app.LBaseFragment
import kotlinx.coroutines.launch
import unnamed.checkData
import org.greenrobot.eventbus.Subscribe

@Route(path = "/ixdelix/doctor/ReservationDoctorTeam")
class ReservationDoctorTeamFragment : MBaseFragment<DoctorFragmentReservtionDoctorTeamBinding>() {

    override fun customHeaderType() = LBaseFragment.CustomHeader.LINEAR

    override fun initView() {
        super.initView()
        adapterCustomHeaderSystemBar(true)
    }

    /**
     * Built on first access, which first happens in loadData, so binding must already exist by
     * then.
     */
    val pageWrapper: PageWrapper by lazy {
        PageWrapper.init(binding.clContent).build()
    }

    override fun getHeaderTitle(): String = "预约医生团队"

    override fun getLayoutResId(): Int {
        return R.layout.doctor_fragment_reservtion_doctor_team
    }

    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        launch {
            // Any failure while loading is treated as "no reservation data"
            val times = runCatching {
                pageWrapper.showLoading()
                MicroApi.getApi().getReservationTimes().await().checkData()
            }.getOrNull()
            // A null result is stored too, so a later launch event sees no appointment and
            // reloads.
            vm.times.value = times
            if (times != null && times.hasAppointment) {
                pageWrapper.showContent()
                // Both tabs use the same routed list fragment and differ only in
                // ReservationTeamTab: 0 for the first title and 1 for the second.
                val frags = arrayOf<Fragment>(
                    BRouters.DoctorReservationListFragment.navigation(bundle = bundleOf("ReservationTeamTab" to 0)) as Fragment,
                    BRouters.DoctorReservationListFragment.navigation(bundle = bundleOf("ReservationTeamTab" to 1)) as Fragment
                )
                binding.tab.setUpFragments(arrayOf("待沟通", "已结束"), childFragmentManager, frags, binding.content)
            } else {
                pageWrapper.showEmpty("您尚未发起任何预约")
            }
        }
    }

    private val vm: ReservationDoctorTeamVm by viewModels()

    override fun setUpBinding(binding: DoctorFragmentReservtionDoctorTeamBinding?) {
        super.setUpBinding(binding)
        binding?.vm = vm
    }

    @Subscribe
    fun onLaunchedReservation(eventBean: EventBean) {
        if (eventBean.eventOf(BEvents.launchReservationSuccess)) {
            val times = vm.times.value
            // For example, if the first load failed or returned hasAppointment false, the event
            // reloads; if the tabs are already shown, nothing happens.
            if (times == null || !times.hasAppointment) {
                loadData(true)
            }
        }
    }

    /**
     * Returning true opts the fragment into the event bus so onLaunchedReservation receives
     * events.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
