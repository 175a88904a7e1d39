/*
 * Hosts three tabs that all use the same routed list fragment, told apart by the
 * ReservationTeamTab argument 0, 1 or 2. The tabs are titled pending review, pending communication
 * and ended. loadData fetches untreated-reservation counts from the doctor or the dealer endpoint,
 * depending on the user's role, and rewrites the first two titles from them. Because the fragment
 * registers with EventBus, a launchReservationSuccess event triggers that reload.
 */
package com.ixdelix.app.app.doctor.reservation.reservationmanage

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.R
import com.ixdelix.app.databinding.DoctorFragmentServiceGroupReservationBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.commonlibrary.widget.setUpFragments
import com.ixdelix.commonlibrary.widget.setUpTitles
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.doctor.reservation.AbsReservationUntreatedBean
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.bean.event.EventBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.dratavan.android.lib.app.LBaseFragment
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import unnamed.checkData

/**
 * 服务群预约
 */
@Route(path = "/ixdelix/doctor/ServiceGroupReservation")
class ServiceGroupReservation : MBaseFragment<DoctorFragmentServiceGroupReservationBinding>() {

    private val vm by viewModels<ServiceGroupReservationVm>()
    override fun getHeaderTitle(): String = "服务群预约"
    override fun getLayoutResId(): Int = R.layout.doctor_fragment_service_group_reservation

    override fun setUpBinding(binding: DoctorFragmentServiceGroupReservationBinding?) {
        super.setUpBinding(binding)
        binding?.vm=vm
    }

    override fun customHeaderType() = LBaseFragment.CustomHeader.LINEAR

    override fun initView() {
        super.initView()
        adapterCustomHeaderSystemBar(true)

        // The list index, the argument value and the title position all line up, so tab 0 is 待审核
        // and tab 2 is 已结束.
        val fList = mutableListOf<Fragment>()
        fList.add(
                BRouters.DoctorReservationServiceGroupReservationList.navigation(bundle = bundleOf("ReservationTeamTab" to 0)) as Fragment)
        fList.add(BRouters.DoctorReservationServiceGroupReservationList.navigation(bundle = bundleOf("ReservationTeamTab" to 1)) as Fragment)
        fList.add(BRouters.DoctorReservationServiceGroupReservationList.navigation(bundle = bundleOf("ReservationTeamTab" to 2)) as Fragment)

        binding.tab.setUpFragments(arrayOf("待审核", "待沟通", "已结束"),
                childFragmentManager, fList.toTypedArray(), binding.content)
    }

    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)

        launch{
            // A failure in either request or in checkData is caught and discarded, leaving the
            // current titles as they are.
            kotlin.runCatching {
                // Both endpoints' results are typed as AbsReservationUntreatedBean, so the title
                // code below needs no role check.
                val bean: AbsReservationUntreatedBean = if(UserConfigProvider.getInstance().isDoctor()){
                    MicroApi.microNetApi
                            .doctorUntreatedReservations
                            .await()
                            .checkData()
                }else {
                    MicroApi.microNetApi
                            .dealerUntreatedReservations
                            .await()
                            .checkData()
                }
                // The third title stays fixed because no count is shown for ended reservations,
                // and the array keeps one entry per tab.
                binding.tab.setUpTitles(arrayOf(bean.getAbsWaitCheckCountStr(), bean.getAbsWaitCommunicateCountStr(), "已结束"))
            }
        }
    }

    @Subscribe
    fun onServiceGroupReservation(bean: EventBean) {
        // EventBean carries other events too; only launchReservationSuccess causes a refresh.
        if (bean.eventOf(BEvents.launchReservationSuccess)) {
            loadData(true)
        }
    }


    override fun isRegisterEventBus(): Boolean = true
}
