/*
 * Shows a paged list of anti-aging customer records requested for the tag number passed in the
 * fragment arguments. Pull-to-refresh resets page to 1 and load-more raises it by one, and both go
 * through loadData. loadData replaces the list for page 1, appends for later pages, and steps the
 * page back when a request fails. Remark events from the event bus rename matching rows in place.
 * Tapping a row opens the customer detail screen.
 */
package com.ixdelix.app.app.homepage.modules.tangba.functionsmodule

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.coachmodule.R
import com.ixdelix.coachmodule.databinding.CoachFragmentCustomerAntiagingListBinding
import com.ixdelix.coachmodule.databinding.CoachFragmentCustomerAntiagingListItemBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.commonlibrary.extension.BindingViewHolder
import com.ixdelix.commonlibrary.extension.emptyIfNull
import com.ixdelix.commonlibrary.extension.getIntOrDefault
import com.ixdelix.commonlibrary.extension.setupAdapter
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.band.CustomerRemarkNotificationBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.AntiAgingCustomerRecordsItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratavan.android.lib.ktx.initLinear
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/coach/customer/antiAging/managerList")
class AntiAgingCustomerManagerFragment : MBaseFragment<CoachFragmentCustomerAntiagingListBinding>() {


    // tag number taken from the arguments and sent with the list request
    var userTagNum = 0
        private set

    /**
     * Built lazily because binding.refreshLayout must already exist; retry reloads whatever page
     * is current.
     */
    private val pageWrapper by lazy {
        PageWrapper.with(binding.refreshLayout).apply { onRetry { loadData() } }.build()
    }
    lateinit var mAdapter: BaseQuickAdapter<AntiAgingCustomerRecordsItem, BindingViewHolder>
    /**
     * Page number to request, starting at 1 and changed by the refresh and load-more listeners.
     */
    var page = 1
    override fun getLayoutResId(): Int {
        return R.layout.coach_fragment_customer_antiaging_list;
    }

    override fun initVariable(savedInstanceState: Bundle?) {
        super.initVariable(savedInstanceState)

        // Passes the current value as the fallback, so the tag stays 0 when no arguments or key
        // are present.
        this.userTagNum  = arguments?.getInt("CustomerChildUserTagNum").getIntOrDefault(this.userTagNum)
    }

    override fun initView() {
        super.initView()
        binding.recyclerView.initLinear()
        mAdapter = binding.recyclerView.setupAdapter(R.layout.coach_fragment_customer_antiaging_list_item) { holder, item ->
            holder.getBinding<CoachFragmentCustomerAntiagingListItemBinding>()?.let {
                it.item = item
                it.executePendingBindings()
            }

        };

        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.getItem(position)?.let {
                // Sends the record's userInfo and testState with a fixed CustomerUserTag of 1.
                BRouters.navigationWrapActivity(BRouters.CustomerDetailActivity,
                    mapOf("CustomerUserInfo" to it.userInfo,"user_state" to it.testState,"CustomerUserTag" to 1))
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is raised before the request; the catch block in loadData lowers it again
            // if that page fails.
            page = page + 1
            loadData()
        }

    }

    override fun lazyLoad() {
        super.lazyLoad()
        // On this first call, loadData also sees the flag still set, clears it and shows the
        // full-page loading state.
        if (mFirstLazyLoad) {
            loadData()
            mFirstLazyLoad = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemarkeventBus(cs: CustomerRemarkNotificationBean) {
        mAdapter.data.forEach {
            // Rows match on userId. An empty remark makes the userId the display name, and a
            // non-empty remark becomes the name.
            if (it.userInfo?.userId == cs.userId) {
                if (cs.remark.isNullOrEmpty()) {
                    it.userInfo?.name = cs.userId.toString()
                    it.userInfo?.hasRemark = false
                } else {
                    it.userInfo?.name = cs.remark
                    it.userInfo?.hasRemark = true
                }
            }
        }
        // The whole list is redrawn because any number of rows may have changed.
        mAdapter.notifyDataSetChanged()
    }
    override fun loadData() {
        // Only the very first page-1 load shows the loading page; later refreshes rely on the
        // refresh layout's own indicator.
        if (page == 1 && mFirstLazyLoad) {
            mFirstLazyLoad = false
            pageWrapper.showLoading()
        }
        launch(Dispatchers.Main) {
            try {
                MicroApi.getMicroNetApi().loadKeepYoungUsersList(hashMapOf<String, Any>("pageNo" to page, "tagNum" to userTagNum)).await()
                    .checkData()?.let {
                        binding.refreshLayout.finishRefresh()
                        pageWrapper.showContent()

                        if (page == 1) {
                            // Page 1 replaces the list, and later pages are appended, with null
                            // records treated as empty.
                            mAdapter.setNewData(it.records)
                        } else {
                            mAdapter.addData(it.records.emptyIfNull())
                        }
                        // When the list is still empty after this, for example when page 1 returns
                        // no records, the default empty view is shown.
                        if (mAdapter.itemCount == 0) {
                            mAdapter.setEmptyView(layoutInflater.inflate(
                                R.layout.common_page_default_empty, binding.recyclerView,
                                false));
                            mAdapter.setNewData(null)
                        }
                        // With current 3 and pages 3, load-more is closed with no more data; with
                        // current 2 of 3, it stays enabled.
                        if (it.current >= it.pages) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore()
                            binding.refreshLayout.setEnableLoadMore(true)
                        }

                    }

            } catch (se: Exception) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                // A failed page 3 drops page back to 2, so the next load-more asks for 3 again;
                // page 1 is never lowered.
                if (page > 1) {
                    page = page - 1
                }
                pageWrapper.showError()

            }
        }
    }

    override fun setUpBinding(binding: CoachFragmentCustomerAntiagingListBinding?) {
        super.setUpBinding(binding)
    }
    override fun isRegisterEventBus(): Boolean {
        // Opts into event-bus registration, which onRemarkeventBus needs in order to receive
        // remark events.
        return true;
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
