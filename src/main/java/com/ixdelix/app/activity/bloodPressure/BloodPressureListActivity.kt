/*
 * Shows a paged, pull-to-refresh list of blood pressure records for one user and lets records be
 * deleted after a confirmation dialog. The activity holds the current page number and user id. It
 * asks the view model for a page on open, refresh, load-more and retry. The view model answers
 * through callback properties assigned in initView and initViewModelCallback. Each page is cleared
 * into or appended to the adapter, and the page wrapper switches between loading, content, empty
 * and error views based on what the adapter holds.
 */
package com.ixdelix.app.activity.bloodPressure

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.R
import com.ixdelix.app.activity.bloodPressure.result.BloodPressureAdapter
import com.ixdelix.app.databinding.ActivityBloodPressureListBinding
import com.ixdelix.commonlibrary.base.base.MBaseActivity
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.setLightMode
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.bean.BloodPressureDataBean
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.bean.event.EventBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

@Route(path = "/ixdelix/app/activity/bloodPressure/BloodPressureListActivity")
class BloodPressureListActivity : MBaseActivity<ActivityBloodPressureListBinding>() {

    private val mutableList = mutableListOf<BloodPressureDataBean>()
    var mAdapter = BloodPressureAdapter(mutableList)

    /**
     * Page to request next; page 1 replaces the adapter's rows, while higher pages append to them.
     */
    var mPageNo = 1
    /**
     * Stays -1 when the intent carries no user_id extra; it is passed unchanged to every request.
     */
    var mUserId = -1

    /**
     * Lazy so that the binding exists before wrapping; retry re-requests the current page for the
     * same user.
     */
    val pageWrapper by lazy {
        PageWrapper.wrap(binding.refreshContainer)
                .apply {
                    onRetry {
                        viewModel.requestData(mPageNo, mUserId)
                    }
                }
                .build()
    }

    /**
     * Fetched under a fixed key, so repeated lookups from this activity return the same instance.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this).get("BloodPressureListViewModel", BloodPressureListViewModel::class.java)
    }

    /**
     * Decides between the content and empty views from the adapter's row count alone.
     */
    private fun checkData() {
        if (mAdapter.dataList.size > 0) {
            pageWrapper.showContent()
        } else {
            pageWrapper.showEmpty()
        }
    }

    override fun initView() {
        super.initView()

        mUserId = intent.getIntExtra("user_id", -1)

        // Swiping is only enabled for the current user's own records
        mAdapter.setCanRightSwipe(mUserId == -1 || mUserId.toString() == UserConfigProvider
                .getInstance().userId)

        // Refresh resets to page 1, so a non-empty result clears the old rows before adding the
        // new ones.
        binding.refreshContainer.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                mPageNo = 1
                viewModel.requestData(mPageNo, mUserId)
            }
        })

        binding.refreshContainer.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // Advanced before the request; requestError decrements it again if that load
                // fails.
                mPageNo++
                viewModel.requestData(mPageNo, mUserId)
            }
        })

        // On success this posts a deletion event, removes the row at the index the delete started
        // with, and rechecks the empty state.
        viewModel.deleteSuccess = { i->
            showToast("删除记录成功")
            BEvents.delBloodPressureRecord.postEvent()
            mAdapter.removeItem(i)
            checkData()
        }
        viewModel.deleteError = { showToast(it) }


        binding.bloodListShowRv.layoutManager = LinearLayoutManager(this)
        binding.bloodListShowRv.adapter = mAdapter

        mAdapter.setOnContainerClickListener {
        }
        binding.btnBack.setOnClickListener { finish() }

        // The delete request is sent only from the dialog's positive button; id identifies the
        // record and index identifies its row.
        mAdapter.setOnDelListener {id, index->
            CustomNormalDialog(this).also {
                it.setTitle("删除后数据不可恢复\n是否确定删除？")
                it.addNegativeButton("取消") {
                }
                it.addPositiveButton("确定") {
                    viewModel.deleteRecord(id, index)
                }
            }
        }

        // First load: the loading view stays up until one of the request callbacks replaces it.
        pageWrapper.showLoading()
        viewModel.requestData(mPageNo, mUserId)
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // With no rows yet, the empty view is shown, with a different text when viewing another
        // user's records; in both cases further load-more is disabled.
        viewModel.requestNoData = {
            if (mAdapter.dataList.isEmpty()) {
                pageWrapper.showEmpty()
                binding.refreshContainer.setNoMoreData(true)
                if (mUserId.toString() != UserConfigProvider.getInstance().userId && mUserId != -1) {
                    binding.noDataTextTv.text = "该学员暂时没有记录"
                }
            } else {
                binding.refreshContainer.setNoMoreData(true)
            }
        }

        // A non-empty page 1 replaces the old rows, and later pages append. An empty result ends
        // the refresh on page 1 or marks no more data on later pages.
        viewModel.requestSuccess = {
            pageWrapper.showContent()
            if (it.isNotEmpty()) {
                if (mPageNo == 1) {
                    mAdapter.clearData()
                    binding.refreshContainer.finishRefresh()
                } else {
                    binding.refreshContainer.finishLoadMore()
                }
                mAdapter.addAllData(it)
            } else {
                if (mAdapter.itemCount <= 0) {
                    mAdapter.clearData()
                    mAdapter.notifyDataSetChanged()
                }
                if (mPageNo == 1) {
                    binding.refreshContainer.finishRefresh()
                } else {
                    binding.refreshContainer.finishLoadMoreWithNoMoreData()
                }
            }
            checkData()
        }
        // A failed load-more rolls the page back so the next pull asks for it again. A failed
        // first page shows the error view, whose retry requests mPageNo.
        viewModel.requestError = {
            if (mPageNo > 1) {
                mPageNo--
                binding.refreshContainer.finishLoadMore(false)
            } else {
                binding.refreshContainer.finishRefresh(false)
                pageWrapper.showError()
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_blood_pressure_list

    /**
     * Binds the view model and adapter into the layout, with this activity as lifecycle owner so
     * bound LiveData can update the views.
     */
    override fun setUpBinding(binding: ActivityBloodPressureListBinding?) {
        super.setUpBinding(binding)
        binding?.viewModel = viewModel
        binding?.adapter = mAdapter
        binding?.lifecycleOwner = this
        setLightMode()
    }
}
