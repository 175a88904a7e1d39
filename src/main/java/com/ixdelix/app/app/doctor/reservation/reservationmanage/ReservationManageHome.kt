/*
 * Shows the reservation management screen and binds the view model so layout actions reach it. It
 * reveals the doctor service entry for doctors and the consultation entry for dealer types one or
 * two. Each time the fragment starts, a doctor who is not such a dealer gets a request for
 * untreated reservations, and the total fills the count label. onStop cancels that request, and
 * runCatching drops any failure, so the label keeps its previous text.
 */
package com.ixdelix.app.app.doctor.reservation.reservationmanage

import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.R
import com.ixdelix.app.databinding.DoctorFragmentReservtionManageBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.dratavan.android.lib.extension.orDefault
import com.ixdelix.commonlibrary.extension.tintTextWithOptionalBold
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.dratavan.android.lib.app.LBaseFragment
import com.dratavan.android.lib.extension.colorId
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import unnamed.checkData

/**
 * 预约管理
 */
@Route(path = "/ixdelix/doctor/ReservationManage")
class ReservationManageHome : MBaseFragment<DoctorFragmentReservtionManageBinding>() {

    private val vm by viewModels<ReservationManageVm>()
    /**
     * The scope is created once per fragment instance; onStop cancels only its children, so the
     * scope stays usable and onStart can launch again.
     */
    private val coroutineScope = MainScope()
    override fun getHeaderTitle(): String = "预约管理"
    override fun getLayoutResId(): Int = R.layout.doctor_fragment_reservtion_manage

    override fun setUpBinding(binding: DoctorFragmentReservtionManageBinding?) {
        super.setUpBinding(binding)
        binding?.vm=vm
    }

    override fun customHeaderType() = LBaseFragment.CustomHeader.LINEAR

    override fun initView() {
        super.initView()
        adapterCustomHeaderSystemBar(true)

        if(UserConfigProvider.getInstance().isDoctor()){
            binding.doctorServiceItem.visibility = View.VISIBLE
        }

        if(UserConfigProvider.getInstance().isDealerTypeOneOrTwo()){
            binding.reservationConsultation.visibility = View.VISIBLE
        }
    }

    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
    }

    override fun onStart() {
        super.onStart()
        // The count is fetched only for doctors outside dealer types one or two, and is refetched
        // on every start.
        if(!UserConfigProvider.getInstance().isDealerTypeOneOrTwo() && UserConfigProvider.getInstance().isDoctor()){
            coroutineScope.launch {
                kotlin.runCatching {
                    val untreated = MicroApi.microNetApi
                            .doctorUntreatedReservations
                            .await()
                            .checkData()
                    // For a totalCount of 12 the label reads 新预约12人, and the string "12" is paired
                    // with the primary colour for tinting.
                    val temp = untreated.totalCount.orDefault().toString()
                    binding.count.text = ("新预约" + temp + "人")
                            .tintTextWithOptionalBold(false, temp to (activity colorId R.color.b_color_primary))
                }
            }
        }
    }

    override fun onStop() {
        // Cancelling before super.onStop stops an in-flight request from updating the label after
        // the fragment has stopped.
        coroutineScope.coroutineContext.cancelChildren()
        super.onStop()
    }
}
