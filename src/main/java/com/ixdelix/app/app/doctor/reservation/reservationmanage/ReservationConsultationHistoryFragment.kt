/*
 * Shows a paged list of reservation consultation history records in a pull-to-refresh list.
 * loadData fetches one page from MicroApi into the ViewModel's records LiveData: page 1 replaces
 * the list and later pages append to it. The observer set in initViewModelCallback then pushes
 * each new list into the adapter. The page counter and the loaded flag are shared by refresh,
 * load-more, retry and the event handler. Together they decide which page is fetched and whether
 * the full-page loading view or the refresh spinner appears.
 */
package com.ixdelix.app.app.doctor.reservation.reservationmanage

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.R
import com.ixdelix.app.databinding.DoctorFragmentReservationConsHisBinding
import com.ixdelix.app.databinding.DoctorReservationConsultationItemBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.extension.BindingViewHolder
import com.ixdelix.commonlibrary.extension.quickAdapter
import com.ixdelix.commonlibrary.extension.setListData
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ReservationConsultationBean
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.bean.event.EventBean
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratavan.android.lib.app.LBaseFragment
import com.dratavan.android.lib.extension.color
import com.dratavan.android.lib.extension.dp
import com.dratavan.android.lib.extension.ifNullOrBlank
import com.dratavan.android.lib.extension.log
import com.dratavan.android.lib.extension.toSafeMutableList
import com.dratavan.android.lib.ktx.addItemDivider
import com.dratavan.android.lib.utils.ContextProvider
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import unnamed.checkData

@Route(path = "/ixdelix/reservation/ReservationConsultationHistory")
class ReservationConsultationHistoryFragment : MBaseFragment<DoctorFragmentReservationConsHisBinding>() {

    /**
     * Registering with the event bus is what lets onServiceGroupReservation receive events.
     */
    override fun isRegisterEventBus(): Boolean = true
    var tab = 0
        private set
    private val vmLazy by viewModels<ReservationConsultationHistoryVm>()
    var page = 1
    lateinit var mAdapter: BaseQuickAdapter<ReservationConsultationBean, BindingViewHolder>
    private var loaded = false

    override fun getHeaderTitle() = "历史记录"

    override fun getLayoutResId() = R.layout.doctor_fragment_reservation_cons_his

    override fun initVariable(savedInstanceState: Bundle?) {
        super.initVariable(savedInstanceState)
        // The current value of tab is passed as the fallback for when the argument is missing.
        tab = arguments?.getInt("ReservationTeamTab").ifNullOrBlank(tab)
    }

    /**
     * Built lazily because it needs the binding's container. Retry reloads whatever page the
     * counter holds at that moment.
     */
    val pageWrapper by lazy { PageWrapper.with(binding.container).apply { retry { loadData(true) } }.build() }

    override fun customHeaderType() = LBaseFragment.CustomHeader.LINEAR
    override fun initView() {
        super.initView()
        adapterCustomHeaderSystemBar(true)
        mAdapter = binding.recycler.quickAdapter(R.layout.doctor_reservation_consultation_item) { helper, item ->
            (helper.getBinding() as DoctorReservationConsultationItemBinding?)?.also {
                it.reservationConsultation = item
                it.executePendingBindings()
            }
        }
        binding.recycler.addItemDivider(ContextProvider.getContext().color(R.color.b_background), 0.5.dp)
        // The counter is incremented before loading, so the request asks for the next page and the
        // result is appended.
        mAdapter.setOnLoadMoreListener({ ++page;loadData(true) }, binding.recycler)
        mAdapter.disableLoadMoreIfNotFullPage()
        // Resetting to 1 makes loadData replace the list instead of appending.
        binding.refresh.setOnRefreshListener { page = 1;loadData(true) }

        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItem(position)?.also {
                H5Urls.blhtml_link_consultAppointmentDetail.goToFullScreenWeb(
                        "toUserId" to it.dealerUserId,
                        "appointmentId" to it.id
                )
            }
        }

    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // Each new value, whether replaced or appended, is handed to the adapter as a whole list.
        vm.records.observe(this, Observer {
            mAdapter.setListData(it)
        })
    }

    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        launch {
            // 控制下拉刷新的开启
            if (!isLoaded) {
                pageWrapper.showLoading()
            } else if (page == 1) {
                binding.refresh.isRefreshing = true
            }
            try {
                val status = when (tab) {
                    1 -> 10
                    2 -> 20
                    else -> 0
                }

                // Only the page number is sent, and checkData runs before anything is shown.
                val data = MicroApi.getMicroNetApi().getReservationConsultationHistory(page).await().checkData()
                pageWrapper.showContent()
                // Page 1 replaces the list and attaches the empty placeholder, so an empty first
                // page shows that view.
                if (page == 1) {
                    vm.records.value = data.records
                    mAdapter.emptyView = emptyView
                } else {
                    // The existing list is copied and extended, then set as a new value so
                    // observers fire. For example, 20 records plus a 20-record page 2 gives 40.
                    vm.records.value = vm.records.value.toSafeMutableList().also {
                        it.addAll(data.records)
                    }
                }
                // isLoadEnd on the response decides whether load-more stays active or is ended.
                if (data.isLoadEnd())
                    mAdapter.loadMoreEnd()
                else mAdapter.loadMoreComplete()
                // Set only after success, so a failed first load keeps using the full-page views
                // on retry.
                isLoaded = true

            } catch (e: Throwable) {
                e.log()
                pageWrapper.showError()
            } finally {
                // Runs on both success and failure so the spinner never stays on.
                binding.refresh.isRefreshing = false

            }
        }
    }


    @Subscribe
    fun onServiceGroupReservation(bean: EventBean) {
        if (bean.eventOf(BEvents.launchReservationSuccess)) {
            // Resetting both values makes the reload behave like the very first load, with the
            // full-page loading view on page 1.
            page = 1;loaded = false
            (vm.records.value as MutableList<ReservationConsultationBean>?)?.clear()
            loadData(true)
        }
    }

    override fun setUpBinding(binding: DoctorFragmentReservationConsHisBinding?) {
        super.setUpBinding(binding)
        binding?.vm = vm
    }

    /**
     * Inflated without a parent, then attached to the adapter on the first page-1 success.
     */
    val emptyView by lazy { layoutInflater.inflate(R.layout.common_page_default_empty, null, false) }

    /**
     * Public view of the loaded field, which the event handler writes directly.
     */
    var isLoaded: Boolean
        get() = loaded
        set(value) {
            loaded = value
        }


    private val vm: ReservationConsultationHistoryVm
        get() {
            return vmLazy
        }

}
