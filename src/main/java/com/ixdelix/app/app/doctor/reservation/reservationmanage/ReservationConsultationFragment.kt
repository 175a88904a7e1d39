/*
 * Shows a paged list of reservation consultations with pull-to-refresh and load-more, and a switch
 * that turns reservation consultation on or off on the server. loadData(reload) fetches the page
 * held in page, then either replaces or extends vm.records. An observer pushes each new value of
 * vm.records into the adapter. loadData() with no arguments only reads the switch state. A
 * launch-success event bus message resets paging and reloads from page 1.
 */
package com.ixdelix.app.app.doctor.reservation.reservationmanage

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.R
import com.ixdelix.app.databinding.DoctorFragmentReservationConsultationBinding
import com.ixdelix.app.databinding.DoctorReservationConsultationItemBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.commonlibrary.extension.BindingViewHolder
import com.ixdelix.commonlibrary.extension.setData
import com.ixdelix.commonlibrary.extension.setup
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ReservationConsultationBean
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.bean.event.EventBean
import unnamed.checkData
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratavan.android.lib.app.LBaseFragment
import com.dratavan.android.lib.extension.colorFromRes
import com.dratavan.android.lib.extension.log
import com.dratavan.android.lib.extension.orDefault
import com.dratavan.android.lib.extension.safeMutableList
import com.dratavan.android.lib.extension.toPx
import com.dratavan.android.lib.ktx.pathDraw
import com.dratavan.android.lib.utils.ContextProvider
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

@Route(path = "/ixdelix/reservation/ReservationConsultation")
class ReservationConsultationFragment : MBaseFragment<DoctorFragmentReservationConsultationBinding>() {

    /**
     * Stays false until a page loads successfully; while false, a load shows the full-page loading
     * view instead of the refresh spinner.
     */
    private var loaded: Boolean = false
    private var teamTab: Int = 0

    override fun customHeaderType(): LBaseFragment.CustomHeader {
        return LBaseFragment.CustomHeader.LINEAR
    }

    override fun getHeaderTitle(): String {
        return "预约咨询"
    }

    override fun getRightText(): String {
        return "历史记录"
    }

    override fun getLayoutResId(): Int {
        return R.layout.doctor_fragment_reservation_consultation
    }

    override fun initVariable(savedInstanceState: Bundle?) {
        super.initVariable(savedInstanceState)
        // Falls back to the current value 0 when the argument is absent.
        teamTab = arguments?.getInt("ReservationTeamTab").orDefault(teamTab)
    }

    override fun getRightTextOnClick(): View.OnClickListener {
        return View.OnClickListener {
            BRouters.ReservationConsultationHistory.navigationWrapActivity()
        }
    }

    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }

    fun isLoaded(): Boolean {
        return this.loaded
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    @Subscribe()
    fun onServiceGroupReservation(bean: EventBean) {
        // Only this event acts: it returns to page 1, marks the list unloaded so the loading view
        // reappears, and clears the current list in place when the LiveData holds a mutable list.
        if (bean.eventOf(BEvents.launchReservationSuccess)) {
            page = 1
            setLoaded(false)
            (vm.records.value as? MutableList<*>)?.clear()
            loadData(true)
        }
    }

    val emptyView: View by lazy {
        layoutInflater.inflate(com.hyphenate.easeui.R.layout.common_page_default_empty, null, false)
    }
    /**
     * Built on first access; retry reloads whatever page currently holds.
     */
    val pageWrapper: PageWrapper by lazy {
        PageWrapper.attach(binding.container).apply {
            onRetry { loadData(true) }
        }.build()
    }


    private val vm by viewModels<ReservationConsultationVm>()

    override fun setUpBinding(binding: DoctorFragmentReservationConsultationBinding?) {
        super.setUpBinding(binding)
        binding?.vm = vm
    }


    override fun loadData(reload: Boolean) {
        super.loadData(reload)
        // The first load shows the loading view and later page-1 loads show the refresh spinner;
        // later pages show neither, leaving the adapter's load-more footer as the indicator.
        launch {
            if (!isLoaded()) {
                pageWrapper.showLoading()
            } else if (page == 1) {
                binding.refresh.isRefreshing = true
            }
            try {
                val result = MicroApi.getMicroNetApi().getReservationConsultation(page).await()
                val beanList = result.checkData()
                pageWrapper.showContent()
                // Page 1 replaces the list, and the empty view is attached only once a response
                // has arrived; later pages append and reassign the value so the observer hands the
                // full list to the adapter.
                if (page == 1) {
                    vm.records.value = beanList?.records
                    mAdapter.emptyView = emptyView
                } else {
                    vm.records.value = safeMutableList(vm.records.value).apply {
                        addAll(beanList?.records!!)
                    }
                }
                // Decides whether the footer reports the end of the data or allows another
                // load-more.
                if (beanList?.isLoadEnd()!!) {
                    mAdapter.loadMoreEnd()
                } else {
                    mAdapter.loadMoreComplete()
                }
                setLoaded(true)

            } catch (e: Throwable) {
                e.log()
                // Any failure, including a load-more, swaps the whole page to the error view;
                // since load-more already advanced page, retry asks for that same page again, e.g.
                // page 2 to 3, failure, retry requests 3.
                pageWrapper.showError()
            }
            // Runs after both success and failure, so the spinner never stays on.
            binding.refresh.isRefreshing = false
        }
    }

    /**
     * 1-based; load-more increments it, while refresh and the launch-success event reset it to 1.
     */
    var page = 1

    /**
     * Only 1 means on; any other value shows the off texts and unchecks the switch.
     */
    private fun updateSwitch(on: Int) {
        if (on == 1) {
            binding.consultationSwitchSta.text = "已开启"
            binding.consultationSwitchTip.text = "说明：预约咨询关闭后，系统将不会给新接入客户发送预约咨询填写表单，您可实时回复用户。建议您上线后关闭预约咨询。"
            binding.consultationSwitch.isChecked = true
        } else {
            binding.consultationSwitchSta.text = "已关闭"
            binding.consultationSwitchTip.text = "说明：预约咨询开启后系统将自动给新接入客户发送预约咨询填写表单，强烈建议您按照客户预约的时间进行回复。建议您下线前开启预约咨询。"
            binding.consultationSwitch.isChecked = false
        }
    }

    override fun initView() {
        super.initView()
        adapterCustomHeaderSystemBar(true)
        mAdapter = binding.recycler.setup(R.layout.doctor_reservation_consultation_item) { helper, item ->
            val binding = helper.binding<DoctorReservationConsultationItemBinding>()
            binding?.run {
                this.reservationConsultation = item
                executePendingBindings()
            }
        }
        binding.recycler.pathDraw(ContextProvider.getContext().colorFromRes(com.hyphenate.easeui.R.color.b_background), toPx(0.5))

        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // Incremented before loading so the request fetches the next page.
            page++
            loadData(true)
        }, binding.recycler)

        // 如果加载的View没有占满
        mAdapter.disableLoadMoreIfNotFullPage()

        binding.refresh.setOnRefreshListener {
            page = 1
            loadData(true)
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.getItem(position)
            bean?.run {
                // Opens the detail page in a full-screen web view with the item's user id and
                // appointment id.
                H5Urls.blhtml_link_consultAppointmentDetail.goToFullScreenWeb("toUserId" to userId, "appointmentId" to id)
            }
        }
        binding.consultationSwitch.setOnClickListener {
            // By the time the click fires the switch has already toggled, so isChecked is the
            // requested state: tapping an off switch sends 1.
            val checked = if (binding.consultationSwitch.isChecked) 1 else 0
            launch {
                try {
                    val entity = MicroApi.getMicroNetApi().setReservationSwitch(checked).await()
                    // Only code 1 counts as success; otherwise the display is set to the opposite
                    // of the switch's current checked state, and an exception reverts it to the
                    // opposite of the value sent.
                    if (entity != null && entity.code == 1) {
                        updateSwitch(checked)
                    } else {
                        updateSwitch(if (binding.consultationSwitch.isChecked) 0 else 1)
                    }
                } catch (e: Throwable) {
                    e.log()
                    updateSwitch(if (checked == 1) 0 else 1)
                }
            }
        }
    }

    /**
     * This overload loads only the switch state; the list goes through loadData(reload).
     */
    override fun loadData() {
        super.loadData()
        launch {
            try {
                val entity = MicroApi.getMicroNetApi().getReservationSwitch().await()
                // A null body or null onOff leaves the switch as it is.
                entity.checkData()?.onOff?.run { updateSwitch(this) }
            } catch (e: Throwable) {
                // the switch keeps its current state on failure
            }
        }
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // Every assignment to records replaces the adapter's data while the fragment is active.
        vm.records.observe(this, {
            mAdapter.setData(it)
        })
    }

    /**
     * Assigned in initView; using it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: BaseQuickAdapter<ReservationConsultationBean, BindingViewHolder>
}
