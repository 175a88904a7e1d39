/*
 * Shows a paged list of reservation records fetched from the network, for one of two tabs chosen
 * by a fragment argument. Each response is written into the view model's records LiveData, and the
 * observer maps the whole list into typed items for the adapter. Pull-to-refresh and a
 * successful-reservation event reset to page 1, while the adapter's load-more callback advances
 * the page, and all of them go through loadReservations. Tapping an item opens a full-screen web
 * detail page chosen by the item's type.
 */
package com.ixdelix.app.app.doctor.reservation.reservationdoctorteam

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import unnamed.checkData

import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.R
import com.ixdelix.app.databinding.DoctorFragmentReservtionListBinding
import com.ixdelix.app.databinding.DoctorItemReservtionBindingImpl
import com.ixdelix.app.databinding.DoctorItemReservtionDoctorBindingImpl
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.extension.BindingViewHolder
import com.ixdelix.commonlibrary.extension.ItemTypeConfig
import com.ixdelix.commonlibrary.extension.initAdapter
import com.ixdelix.commonlibrary.extension.setListData
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ResReservationList
import com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ReservationRecordType
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.bean.event.EventBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratavan.android.lib.app.LibContext
import com.dratavan.android.lib.extension.color
import com.dratavan.android.lib.extension.dp
import com.dratavan.android.lib.extension.firstNonZero
import com.dratavan.android.lib.extension.logError
import com.dratavan.android.lib.extension.orEmptyMutable
import com.dratavan.android.lib.ktx.divider

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe

@Route(path = "/ixdelix/doctor/ReservationList")
class ReservationListFragment : MBaseFragment<DoctorFragmentReservtionListBinding>() {

    /**
     * Stays false until a request succeeds, so a retry after a failed first load shows the
     * full-page loading state again.
     */
    var loaded = false
    /**
     * One-based page index: reset to 1 by refresh and by the event, and incremented by load-more
     * before the request is made.
     */
    var page: Int = 1
    /**
     * Retrying from the error state calls loadReservations again with whatever page is current.
     */
    val pageWrapper by lazy {
        val builder = PageWrapper.with(binding.refresh)
        builder.onRetry { loadReservations() }
        builder.build()
    }
    lateinit var mAdapter: BaseQuickAdapter<ReservationRecordType, BindingViewHolder>

    val emptyView by lazy {
        layoutInflater.inflate(com.hyphenate.easeui.R.layout.common_page_default_empty, null, false)
    }

    private val vm: ReservationDoctorListVm by viewModels()

    /**
     * Set only in initVariable; 0 sends 10 as the request's first argument (anything else sends
     * 20) and is the only tab that reloads on the reservation event.
     */
    var teamTab: Int = 0
        private set

    /**
     * Page 1 shows the full-page loader on the first load and the swipe spinner afterwards; later
     * pages show neither, because the adapter's load-more footer covers them.
     */
    private fun loadReservations() {
        launch {
            if (!loaded)
                pageWrapper.showLoading()
            else if (page == 1) {
                binding.refresh.isRefreshing = true
            }
            try {
                val r = MicroApi.microNetApi.reservationList(if (teamTab == 0) 10 else 20, page).await().checkData<ResReservationList>()
                pageWrapper.showContent()
                if (page == 1) {
                    // Page 1 replaces the list, and the empty view is attached only after a
                    // response has arrived.
                    vm.records.value = r.records
                    mAdapter.setEmptyView(emptyView)
                } else {
                    // Later pages are appended to the current value and reassigned, so the
                    // observer receives and remaps the full list again.
                    vm.records.value = vm.records.value.orEmptyMutable().apply {
                        addAll(r.records)
                    }

                }
                // Tells the load-more footer whether to stop or to allow another page.
                if (r.isLoadEnd()) {
                    mAdapter.loadMoreEnd()
                } else {
                    mAdapter.loadMoreComplete()
                }
                loaded = true
            } catch (e: Throwable) {
                e.logError()

                pageWrapper.showError()
            }
            // Runs after both success and failure, so the spinner never stays on.
            binding.refresh.isRefreshing = false
        }
    }

    override fun initVariable(savedInstanceState: Bundle?) {
        super.initVariable(savedInstanceState)
        teamTab = arguments?.getInt("ReservationTeamTab").firstNonZero(teamTab)
    }

    override fun initView() {
        super.initView()
        // Map keys are item types: type 1 uses the doctor layout and type 0 the other layout,
        // matching the branches of the click handler below.
        mAdapter = binding.recycler.initAdapter(
            mapOf(
                1 to ItemTypeConfig(R.layout.doctor_item_reservtion_doctor) { helper: BindingViewHolder, item: ReservationRecordType ->
                    (helper.binding as DoctorItemReservtionDoctorBindingImpl?)?.apply {
                        record = item.data
                        executePendingBindings()
                    }
                },
                0 to ItemTypeConfig(R.layout.doctor_item_reservtion) { helper: BindingViewHolder, item: ReservationRecordType ->
                    (helper.binding as DoctorItemReservtionBindingImpl?)?.apply {
                        record = item.data
                        executePendingBindings()
                    }
                }
            )
        )
        binding.recycler.divider(LibContext.context.color(com.hyphenate.easeui.R.color.b_background), 10.dp)

        mAdapter.setOnLoadMoreListener({
            page++
            loadReservations()
        }, binding.recycler)
        // Stops load-more from firing when the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage()
        binding.refresh.setOnRefreshListener {
            page = 1
            loadReservations()
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            if (item != null) {
                // Both targets receive the current user's id and the record's id; any type other
                // than 1 opens the general appointment detail.
                when (item.type) {
                    1 -> {
                        H5Urls.blhtml_link_appointmentDoctorDetail.goToFullScreenWeb(
                            "toUserId" to UserConfigProvider.get().userId,
                            "appointmentId" to item.data?.id.firstNonZero()
                        )
                    }
                    else -> {
                        H5Urls.blhtml_link_appointmentDetail.goToFullScreenWeb(
                            "toUserId" to UserConfigProvider.get().userId,
                            "appointmentId" to item.data?.id.firstNonZero()
                        )
                    }
                }
            }
        }

    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // Every emission rebuilds all adapter items from the full record list.
        vm.records.observe(this, Observer { list ->
            mAdapter.setListData(list.map { ReservationRecordType.fromReservationRecord(it) })
        })
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // Guarded by mFirstLazyLoad so only the first lazy load fetches data; later reloads come
        // from refresh, load-more or the event.
        if (mFirstLazyLoad) {
            loadReservations()
            mFirstLazyLoad = false
        }
    }

    @Subscribe
    fun onLaunchedReservation(bean: EventBean) {
        // With page set to 1, the reload replaces the list instead of appending to it.
        if (bean.eventOf(BEvents.launchReservationSuccess) && teamTab == 0) {
            page = 1
            loadReservations()
        }
    }

    override fun setUpBinding(binding: DoctorFragmentReservtionListBinding?) {
        super.setUpBinding(binding)
        binding?.vm = vm
    }

    override fun getLayoutResId(): Int {
        return R.layout.doctor_fragment_reservtion_list
    }

    /**
     * Returning true is what lets onLaunchedReservation receive EventBus events.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }


}
