/*
 * Shows one tab of service-group reservations, chosen by the ReservationTeamTab argument, as a
 * paged list with pull-to-refresh and load-more. Every path goes through load(): the first lazy
 * load, a pull, a load-more, the retry button and the reservation-launched event. load picks the
 * doctor or coach endpoint from the stored identity and fetches the current page. It puts the rows
 * into the view model's reservations LiveData, which the adapter observes. page and loaded are
 * shared fragment state that load reads to decide between replacing and appending, and between the
 * full-page loader and the swipe spinner.
 */
package com.ixdelix.app.app.doctor.reservation.reservationmanage

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.R
import com.ixdelix.app.databinding.DoctorFragmentServiceGroupReservtionListBinding
import com.ixdelix.app.databinding.DoctorServiceItemReservtionBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.extension.BindingViewHolder
import com.ixdelix.commonlibrary.extension.quickAdapter
import com.ixdelix.commonlibrary.extension.setListData
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.doctor.reservation.MangeReservationRecord
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.bean.event.EventBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratavan.android.lib.extension.logError
import com.dratavan.android.lib.extension.orEmptyMutable
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import unnamed.checkData

/**
 * 服务群预约：待审核 / 待沟通 / 已结束 其中一页（ReservationTeamTab）
 */
@Route(path = "/ixdelix/doctor/ServiceGroupReservationList")
class ServiceGroupReservationList : MBaseFragment<DoctorFragmentServiceGroupReservtionListBinding>() {

    private val vm by viewModels<ServiceGroupReservationListVm>()
    /**
     * Tab index passed to both list endpoints. It is 0 when no argument is given.
     */
    private var teamTab = 0
    /**
     * One-based page number. Load-more raises it before loading, and pull-to-refresh and the event
     * reset it to 1.
     */
    private var page = 1
    /**
     * Stays false until one load succeeds. While false, loads use the full-page loading state
     * instead of the swipe spinner.
     */
    private var loaded = false
    private lateinit var mAdapter: BaseQuickAdapter<MangeReservationRecord, BindingViewHolder>
    private val refresh by lazy { binding.root.findViewById<SwipeRefreshLayout>(R.id.refresh) }
    /**
     * The error page's retry button reloads whatever page is current.
     */
    private val pageWrapper by lazy { PageWrapper.with(refresh).apply { retry { load() } }.build() }

    override fun getLayoutResId(): Int = R.layout.doctor_fragment_service_group_reservtion_list

    override fun initVariable(savedInstanceState: Bundle?) {
        super.initVariable(savedInstanceState)
        teamTab = arguments?.getInt("ReservationTeamTab") ?: 0
    }

    override fun initView() {
        super.initView()
        val recycler = binding.root.findViewById<RecyclerView>(R.id.recycler)
        mAdapter = recycler.quickAdapter(R.layout.doctor_service_item_reservtion) { helper, item ->
            (helper.getBinding() as DoctorServiceItemReservtionBinding?)?.apply {
                reservation = item
                executePendingBindings()
            }
        }
        // page is raised before load runs, so load fetches the next page. If that request fails,
        // load lowers it again.
        mAdapter.setOnLoadMoreListener({ page++; load() }, recycler)
        mAdapter.disableLoadMoreIfNotFullPage()
        refresh.setOnRefreshListener { page = 1; load() }
        // Opens the reservation detail web page for the tapped row, passing its user id and
        // reservation id.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItem(position)?.also {
                H5Urls.blhtml_link_appointmentDoctorDetail.goToFullScreenWeb(
                        "toUserId" to it.userId,
                        "appointmentId" to it.id
                )
            }
        }
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        vm.reservations.observe(this, Observer { mAdapter.setListData(it) })
    }

    private fun load() {
        launch {
            // Before the first success, the full loader is shown. After that, only a page-1 reload
            // shows the swipe spinner, and load-more pages show neither.
            if (!loaded) pageWrapper.showLoading() else if (page == 1) refresh.isRefreshing = true
            try {
                val api = MicroApi.microNetApi
                // Doctors and coaches list reservations through different endpoints with the same
                // tab and page arguments.
                val r = (if (UserConfigProvider.getInstance().isDoctor()) api.getDoctorServiceGroupReservationList(teamTab, page)
                else api.getCoachServiceGroupReservationList(teamTab, page)).await().checkData()
                pageWrapper.showContent()
                // Page 1 replaces the list. Later pages append to the current list, or to a new
                // empty list if none is set yet.
                vm.reservations.value = if (page == 1) r.records else vm.reservations.value.orEmptyMutable().apply { addAll(r.records) }
                if (r.isLoadEnd()) mAdapter.loadMoreEnd() else mAdapter.loadMoreComplete()
                loaded = true
            } catch (e: Throwable) {
                e.logError()
                // A failed load-more lowers page again, so the next scroll asks for the same page.
                // For example, page 3 fails, page goes back to 2, and the next load-more requests
                // 3 again. A page-1 failure shows the error page.
                if (page > 1) { page--; mAdapter.loadMoreFail() } else pageWrapper.showError()
            }
            // Runs after both success and failure, so the spinner never stays on.
            refresh.isRefreshing = false
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // lazyLoad can run each time the page becomes visible. The flag limits the automatic load
        // to the first time.
        if (mFirstLazyLoad) {
            load()
            mFirstLazyLoad = false
        }
    }

    @Subscribe
    fun onServiceGroupReservation(bean: EventBean) {
        // After a reservation is launched elsewhere, the list reloads from page 1.
        if (bean.eventOf(BEvents.launchReservationSuccess)) {
            page = 1
            load()
        }
    }

    override fun isRegisterEventBus(): Boolean = true
}
