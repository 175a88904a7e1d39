/*
 * Shows a paged withdrawal-record list with pull-to-refresh and adapter-driven load-more. The
 * activity owns the page counter and asks the view model for a page. The LiveData result then
 * replaces the list when it is page 1 and appends it otherwise. Failures come back through the
 * view model's error callback, which rolls back the counter or shows the error state.
 */
package com.ixdelix.app.app.pay.withdraw.record

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdelix.app.R
import com.ixdelix.app.databinding.ItemWithdrawalsRecordBinding
import com.ixdelix.app.databinding.ActivityWithdrawalsRecordBinding
import com.ixdelix.commonlibrary.setLightMode
import com.ixdelix.commonlibrary.base.base.MBaseActivity
import com.ixdelix.commonlibrary.extension.BindingViewHolder
import com.ixdelix.commonlibrary.extension.bindQuickAdapter
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.bean.pay.Record
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratavan.android.lib.utils.ToastUtils

class WithdrawalsRecordActivity : MBaseActivity<ActivityWithdrawalsRecordBinding>() {

    val viewModel by viewModels<WithdrawalRecordVm>()

    /**
     * One-based page to request. It goes up on load-more, back to 1 on refresh or retry, and down
     * again when a load-more fails, so the next scroll retries the same page.
     */
    private var pageNo = 1

    /**
     * Created lazily on its first use in initView, after binding exists; retry restarts from page
     * 1.
     */
    val pageWrapper by lazy {
        PageWrapper.builder(binding.refreshContainer).apply {
            setOnRetryListener {
                pageNo = 1
                viewModel.requestData(pageNo)
            }
        }.build()
    }

    override fun initView() {
        super.initView()
        pageWrapper.showLoading()
        viewModel.requestData(pageNo)

        binding.withdrawalsRecordRv.layoutManager = LinearLayoutManager(this)
        // Each row binds its Record to the item layout and flushes the binding at once, so
        // recycled rows show the new data immediately.
        mAdapter = binding.withdrawalsRecordRv.bindQuickAdapter(R.layout.item_withdrawals_record) { helper: BindingViewHolder, item: Record ->
            helper.getBinding<ItemWithdrawalsRecordBinding>()?.let {
                it.model = item
                it.lifecycleOwner = this@WithdrawalsRecordActivity
                it.executePendingBindings()
            }
        }

        mAdapter.setOnLoadMoreListener({
            pageNo++
            viewModel.requestData(pageNo)
        }, binding.withdrawalsRecordRv)

        // Paging comes from the adapter's own listener, so the refresh container's load-more is
        // turned off and does not fire a second request.
        binding.refreshContainer.setEnableLoadMore(false)
        binding.refreshContainer.setOnRefreshListener {
            pageNo = 1
            viewModel.requestData(pageNo)
        }
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        viewModel.withdrawalList.observe(this, Observer {
            // For example, a response with current 2 appends its records after page 1's rows.
            if (it.current == 1) {
                mAdapter.setNewData(it.records)
                binding.refreshContainer.finishRefresh()
            } else {
                mAdapter.addData(it.records)
            }
            pageWrapper.showContent()
            mAdapter.loadMoreComplete()
            // loadMoreEnd(false) stops further paging after the last page. An empty result
            // overrides the content state shown just above.
            if (it.isEnd()) mAdapter.loadMoreEnd(false)
            if (it.isEmpty()) pageWrapper.showEmpty()
        })

        viewModel.requestError = {
            // A failed load-more steps the page back; a failed first page shows the error state
            if (pageNo != 1) {
                pageNo--
                mAdapter.loadMoreComplete()
            } else {
                binding.refreshContainer.finishRefresh()
                pageWrapper.showError()
            }
            ToastUtils.show(it)
        }
    }

    /**
     * Assigned in initView; any access before that throws.
     */
    lateinit var mAdapter: BaseQuickAdapter<Record, BindingViewHolder>

    override fun getLayoutResId(): Int = R.layout.activity_withdrawals_record

    override fun setUpBinding(binding: ActivityWithdrawalsRecordBinding?) {
        super.setUpBinding(binding)
        binding?.viewModel = viewModel
        setLightMode(this@WithdrawalsRecordActivity)
    }
}
