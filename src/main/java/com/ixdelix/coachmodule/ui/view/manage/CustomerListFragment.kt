/*
 * Shows a paged customer list for one period in a pull-to-refresh RecyclerView. The period comes
 * in through the arguments that newInstance sets. The refresh and load-more listeners set the page
 * number and ask the view model to load that page. Results arrive through LiveData and either
 * replace the adapter's data or are appended to it, depending on the page. The page wrapper
 * switches between the loading, content, empty and error states, and remark events from EventBus
 * are passed to the view model together with the adapter.
 */
package com.ixdelix.coachmodule.ui.view.manage

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.coachmodule.R
import com.ixdelix.coachmodule.databinding.CoachFragmentCustomerListBinding
import com.ixdelix.coachmodule.ui.viewmodel.CustomerListViewModel
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.util.DensityUtils
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.bean.band.CustomerRemarkNotificationBean
import com.dratavan.android.lib.extension.safe
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * desc: 顾客列表
 */
class CustomerListFragment : MBaseFragment<CoachFragmentCustomerListBinding>() {

    /**
     * Sent with every load request; it stays 0 when the fragment has no arguments.
     */
    private var period = 0
    /**
     * The observer reads this value to decide between replacing and appending, so it must be set
     * before each load starts.
     */
    private var page = 1
    /**
     * Because of context!!, the adapter must first be touched while the fragment is attached.
     */
    private val adapter: CustomerManagementFragmentItemAdapter by lazy { CustomerManagementFragmentItemAdapter(context!!) }
    private val viewModel: CustomerListViewModel by lazy {
        ViewModelProviders.of(this).get("CustomerListViewModel", CustomerListViewModel::class.java)
    }
    private val pageWrapper: PageWrapper by lazy {
        val builder = PageWrapper.with(binding.refreshContainer)
        // Retry reloads whatever page is current, which the error observer has already reset to 1.
        builder.onRetry { loadData(false) }
        builder.build()
    }

    override fun getLayoutResId(): Int {
        return R.layout.coach_fragment_customer_list
    }

    override fun getViewModel(): ViewModel? {
        return viewModel
    }

    override fun initView() {
        super.initView()
        binding.customerListRv.layoutManager = LinearLayoutManager(activity)
        binding.customerListRv.adapter = adapter
        // Converts a 10dp spacing to pixels for the decoration.
        binding.customerListRv.addItemDecoration(MyItemDecoration(DensityUtils.dp2px(context, 10f)))
        if (arguments != null) {
            period = arguments!!.getInt(CUSTOMER_PERIOD).safe(0)
        }
        initEvent()
    }

    private fun initEvent() {
        //刷新
        binding.refreshContainer.setOnRefreshListener {
            page = 1
            viewModel.loadCustomers(page, period, this)
        }
        //加载
        binding.refreshContainer.setOnLoadMoreListener {
            // The page is raised before the request; on failure, the error observer resets it to 1
            // rather than stepping it back.
            page++
            viewModel.loadCustomers(page, period, this)
        }
    }

    /**
     * item装饰
     */
    inner class MyItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        /**
         * The first row gets spacing above it and every row gets spacing below it, so neighbouring
         * rows are one spacing apart, not two.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        }
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        //user list
        viewModel.userListLiveData.observe(this, Observer { customerManagerUserListBean ->
            pageWrapper.showContent()
            if (page == 1) {
                //第一页
                customerManagerUserListBean?.managedUsers?.apply { adapter.setData(this) }
                // If managedUsers was null, the adapter keeps its old rows, so the empty state is
                // shown only when no rows are left.
                if (adapter.itemCount <= 0) {
                    pageWrapper.showEmpty()
                }

            } else {
                //不是第一页
                if (customerManagerUserListBean?.managedUsers == null || customerManagerUserListBean.managedUsers!!.isEmpty()) {
                    // A null or empty later page marks the end of the data; for example, if page 3
                    // returns an empty list, no further load-more is offered.
                    binding.refreshContainer.finishLoadMoreWithNoMoreData()
                }
                customerManagerUserListBean?.managedUsers?.apply { adapter.addData(this) }
            }
            //刷新view
            binding.refreshContainer.finishRefresh()
            binding.refreshContainer.finishLoadMore()
        })
        viewModel.isError.observe(this, Observer {
            // Resetting the page makes the next load or retry start again from the first page.
            page = 1
            binding.refreshContainer.finishRefresh()
            binding.refreshContainer.finishLoadMore()
            pageWrapper.showError()
        })
    }

    override fun loadData(isRefresh: Boolean) {
        super.loadData(isRefresh)
        // Shows the loading state before the request for the current page.
        pageWrapper.showLoading()
        viewModel.loadCustomers(page, period, this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemarkEvent(cr: CustomerRemarkNotificationBean) {
        // Passes the adapter so that the view model can update the row for this user.
        viewModel?.updateRemark(cr.userId, cr.remark, adapter)
    }


    /**
     * onRemarkEvent depends on this fragment being registered with EventBus.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setUpBinding(binding: CoachFragmentCustomerListBinding?) {
        super.setUpBinding(binding)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        binding?.lifecycleOwner = this
        binding?.viewModel = viewModel
    }

    companion object {
        private const val CUSTOMER_PERIOD = "customer_period"

        /**
         * Stores the period in the arguments, where initView reads it back.
         */
        fun newInstance(period: Int): Fragment {
            val fragment = CustomerListFragment()
            val bundle = Bundle()
            bundle.putInt(CUSTOMER_PERIOD, period)
            fragment.arguments = bundle
            return fragment
        }
    }
}
