/*
 * Shows a paged list of diabetes customers for one tag number, read from the fragment arguments,
 * and fetched from one of two endpoints depending on whether the current user is a beauty
 * merchant. initView builds the adapter and wires pull-to-refresh and load-more to the shared page
 * counter, and both call loadData. loadData replaces the list for page 1 and appends for later
 * pages, then settles the refresh layout. An EventBus subscriber rewrites displayed customer names
 * in place when a remark notification arrives.
 */
package com.ixdelix.app.app.homepage.modules.tangba.functionsmodule

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.coachmodule.R
import com.ixdelix.coachmodule.databinding.CoachFragmentCustomerDiabetesListBinding
import com.ixdelix.coachmodule.databinding.CoachFragmentCustomerDiabetesListItemBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.extension.BindingViewHolder
import com.ixdelix.commonlibrary.extension.bindAdapter
import com.ixdelix.commonlibrary.extension.emptyIfNull
import com.ixdelix.commonlibrary.extension.orDefault
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.band.CustomerRemarkNotificationBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.CustomerManagePageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.DiabetesCustomerRecordItem
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratavan.android.lib.ktx.linear
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/coach/customer/diabetes/managerList")
class DiabetesCustomerManagerListFragment : MBaseFragment<CoachFragmentCustomerDiabetesListBinding>() {

    override fun initVariable(bundle: Bundle?) {
        super.initVariable(bundle)
        // If there are no arguments or the key is absent, the current value (0 by default) is
        // kept.
        userTagNum = arguments?.getInt("CustomerChildUserTagNum", userTagNum) ?: userTagNum
    }

    override fun getLayoutResId(): Int = R.layout.coach_fragment_customer_diabetes_list


    var userTagNum = 0

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        binding.recyclerView.apply {
            linear()
            // mAdapter is lateinit and is assigned only here, so loadData and the EventBus handler
            // must not run before initView.
            mAdapter = bindAdapter(R.layout.coach_fragment_customer_diabetes_list_item) { holder, item ->
                val itemBinding = holder.getBinding<CoachFragmentCustomerDiabetesListItemBinding>() ?: return@bindAdapter
                itemBinding.setCustomerRecord(item)
                itemBinding.executePendingBindings()
            }
            mAdapter.setOnItemClickListener { _, _, position ->
                mAdapter.getItem(position)?.apply {
                    // Opens the detail web page with the customer's userId, falling back to 0, and
                    // name, falling back to an empty string, when userInfo is null.
                    H5Urls.blhtml_link_diabeteUserManagerDetail.goToFullScreenWeb(arrayOf("studentUserId" to (userInfo?.userId ?: 0), "studentNickName" to (userInfo?.name ?: "")))
                }
            }
        }

        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes loadData replace the adapter data instead of appending.
                page = 1
                loadData()
            }
        })
        binding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request, and loadData steps it back if the
                // request fails.
                page++
                loadData()
            }
        })
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // Only the first lazyLoad triggers a fetch, so later visits keep the loaded list.
        if (mFirstLazyLoad) {
            loadData()
            mFirstLazyLoad = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemarkeventBus(cs: CustomerRemarkNotificationBean) {
        mAdapter.data.forEach {
            it?.userInfo?.apply {
                // Every row with a matching userId is updated; an empty remark shows the id as the
                // name, so userId 42 displays "42".
                if (userId == cs.userId) {
                    if (cs.remark.isNullOrEmpty()) {
                        name = cs.userId.toString()
                        hasRemark = false
                    } else {
                        name = cs.remark
                        hasRemark = true
                    }
                }
            }
        }
        // The whole list is refreshed because any number of rows may have changed.
        mAdapter.notifyDataSetChanged()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    var page = 1


    override fun loadData() {

        // The full-page loading state appears only on the first load; later refreshes rely on the
        // refresh layout's own indicator.
        if (page == 1 && mFirstLazyLoad) {
            mFirstLazyLoad = false
            pageWrapper.showLoading()
        }
        launch {
            try {
                // Both endpoints receive the same pageNo and tagNum parameters.
                val res = if(UserConfigProvider.getInstance().isBeautyMerchantUser()){
                    MicroApi.getMicroNetApi().loadParlorKeepTangUsersList(hashMapOf<String, Any>(
                        "pageNo" to page,
                        "tagNum" to userTagNum,
                    )).await()
                } else {
                    MicroApi.getMicroNetApi().loadKeepTangUsersList(hashMapOf<String, Any>(
                        "pageNo" to page,
                        "tagNum" to userTagNum,
                    )).await()
                }
                // The block runs only when checkData returns a non-null page.
                res.checkData()?.run {
                    binding.refreshLayout.finishRefresh()
                    pageWrapper.showContent()
                    if (page == 1) {
                        mAdapter.setNewData(records)
                    } else {
                        mAdapter.addData(records.emptyIfNull())
                    }

                    // When the result leaves the list empty, an empty view is installed and the
                    // data is cleared so that the view is displayed.
                    if (mAdapter.getItemCount()==0) {
                        var v = layoutInflater.inflate(R.layout.common_page_default_empty, binding.recyclerView,false)
                        mAdapter.setEmptyView(v)
                        mAdapter.setNewData(null)
                    }
                    // For example, current 3 with pages 3 marks the end, so no further load-more
                    // is offered.
                    if (current >= pages) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore(true)
                    }
                }
            } catch (e: Throwable) {
                // The page is rolled back so a retry requests the same page again, for example 3
                // back to 2.
                if (page > 1) page--
                binding.refreshLayout.finishRefresh(false)
                binding.refreshLayout.finishLoadMore(false)
                pageWrapper.showError()
            }
        }
    }

    /**
     * Created lazily so binding exists when it is first used; retry reloads the current page.
     */
    private val pageWrapper by lazy {
        PageWrapper.builder(binding.refreshLayout)
            .setOnRetryListener { loadData() }
            .build()
    }

    lateinit var mAdapter: BaseQuickAdapter<DiabetesCustomerRecordItem, BindingViewHolder>

}
