/*
 * Shows the current user's doctor orders as a paged list with pull-to-refresh and load-more.
 * initView sets up the adapter, reads the user id and requests page 1. Refresh resets mPageNo to
 * 1, and load-more raises it by one. DoctorOrderedViewModel answers through the requestSuccess,
 * noDataShow and requestError callbacks set in initViewModelCallback. Each callback reads mPageNo
 * when the result arrives to decide whether to replace or append rows and which refresh indicator
 * to close. PageWrapper shows an error view whose retry reloads the current page, and an EventBus
 * event reloads it too.
 */
package com.ixdelix.app.activity.medicationRecord

import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdelix.app.R
import com.ixdelix.app.adapter.DoctorOrderedAdapter
import com.ixdelix.app.databinding.DoctorOrderedFragmentBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.commonlibrary.extension.toArrayList
import com.ixdelix.commonlibrary.parseIntOrZero
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.medication.DoctorOrderBean
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.bean.event.EventBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import org.greenrobot.eventbus.Subscribe

class DoctorOrderedFragment : MBaseFragment<DoctorOrderedFragmentBinding>() {


    companion object {
        fun newInstance(): DoctorOrderedFragment {
            return DoctorOrderedFragment()
        }
    }

    /**
     * Because the ViewModel is stored under a fixed key and scoped to this fragment, repeated
     * access returns the same instance.
     */
    val viewModel: DoctorOrderedViewModel by lazy {
        ViewModelProviders.of(this).get("DoctorOrderedViewModel",
            DoctorOrderedViewModel::class.java)
    }

    /**
     * The callbacks read this value when a result comes back, so it has to still match the page
     * that was requested.
     */
    var mPageNo = 1//分页
    /**
     * Holds -1 until initView replaces it with the parsed user id.
     */
    var mUserId = -1
    private val mutableList: MutableList<DoctorOrderBean> = mutableListOf()
    var mAdapter: DoctorOrderedAdapter = DoctorOrderedAdapter(mutableList)
    /**
     * The wrapper is built lazily, so binding.rootView is first read when an error or content
     * state is shown, after the binding exists.
     */
    private val pageWrapper: PageWrapper by lazy {
        PageWrapper
            .with(binding.rootView)
            .apply {
                setRetryAction {
                    // Retry reads the user id again instead of using mUserId, and requests
                    // whatever page mPageNo holds.
                    viewModel.requestData(mPageNo,
                        UserConfigProvider.getInstance().getUserId().parseIntOrZero())
                }
            }
            .build()
    }

    override fun initView() {
        super.initView()
        binding.hasDataShowRv.layoutManager = LinearLayoutManager(context)
        binding.hasDataShowRv.adapter = mAdapter
        mUserId = UserConfigProvider.getInstance().getUserId().parseIntOrZero()

        viewModel.requestData(mPageNo, mUserId)


        binding.refreshLayout.setOnRefreshListener {
            // Resetting the page to 1 makes the success callback clear the adapter before it adds
            // the new rows.
            mPageNo = 1
            viewModel.requestData(mPageNo, mUserId)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is raised before the request, so after page 2 this asks for page 3.
            mPageNo += 1
            viewModel.requestData(mPageNo, mUserId)
        }

        mAdapter.setOnContainerClickListener {
            with(BRouters) {
                // Sends the clicked item, converted with toArrayList, under the "data" key.
                BRouters.ProgressDetailActivity.navigation(bundle = bundleOf("data" to it.toArrayList()))
            }
        }
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()

        // Both indicators are closed because the callback cannot tell whether a refresh or a
        // load-more failed.
        viewModel.requestError = {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            pageWrapper.showError()
        }

        viewModel.noDataShow = {
            pageWrapper.showContent()
            binding.refreshLayout.setNoMoreData(true)
            if (mPageNo == 1) {
                binding.noDataShowContainer.visibility = View.VISIBLE
            }
            if (mUserId.toString() == UserConfigProvider.getInstance().getUserId()) {
            }
        }


        viewModel.requestSuccess = {
            pageWrapper.showContent()
            if (it.isNotEmpty()) {//数据集合非空
                //刷新状态
                if (mPageNo == 1) {
                    // On page 1 the new rows replace the old ones.
                    mAdapter.clearData()
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                mAdapter.addAllData(it.toArrayList())
            } else {//数据集合为空
                // The adapter is cleared and redrawn only if it already holds no items, so an
                // empty later page leaves earlier rows in place.
                if (mAdapter.itemCount <= 0) {
                    mAdapter.clearData()
                    mAdapter.notifyDataSetChanged()
                }

                //刷新状态
                if (mPageNo == 1) {
                    binding.refreshLayout.finishRefresh()
                } else {
                    // An empty page after page 1 closes load-more and marks the end of the list.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }

            }
        }
    }

    @LayoutRes
    override fun getLayoutResId(): Int {
        return R.layout.doctor_ordered_fragment
    }

    override fun setUpBinding(binding: DoctorOrderedFragmentBinding?) {
        super.setUpBinding(binding)
        binding?.vm = viewModel
        binding?.lifecycleOwner = this
    }

    /**
     * Returning true registers this fragment with EventBus, which lets onHandleBEvent receive
     * events.
     */
    override fun isRegisterEventBus() = true

    @Subscribe
    fun onHandleBEvent(bean: EventBean) {
        when {
            bean.eventOf(BEvents.userExecuteDoctorMedicineAdvice) -> {
                // Reloads the current mPageNo, so page 1 replaces the list while a later page
                // appends its rows again.
                viewModel.requestData(mPageNo, mUserId)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
