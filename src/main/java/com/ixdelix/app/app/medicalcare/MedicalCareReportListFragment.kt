/*
 * Shows a paged list of medical report records fetched from MicroApi in pages of 20. There are
 * three load modes: an initial or retry load that drives the PageWrapper's loading, empty, content
 * and error states; a pull-to-refresh that resets to page 1; and a load-more that appends the next
 * page. Each row's buttons either open the edit screen for that record or delete it remotely and
 * remove it from the adapter. An EventBus subscription reloads the list when a report is added,
 * and list loads run in uiScope, which is cancelled and replaced when the view is destroyed.
 */
package com.ixdelix.app.app.medicalcare

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdelix.app.R
import com.ixdelix.app.databinding.FragmentMedicalCareListBinding
import com.ixdelix.app.databinding.MedicalCareListItemBinding
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.extension.BindingViewHolder
import com.ixdelix.commonlibrary.extension.bindQuickAdapter
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.MedicalCareReportRecordItemBean
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.bean.event.EventBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratavan.android.lib.app.LBaseActivity
import com.dratavan.android.lib.utils.LogUtils
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

/**
 * 医疗档案page
 */
class MedicalCareReportListFragment : MBaseFragment<FragmentMedicalCareListBinding>() {
    /**
     * Built lazily because binding only exists once the view is created; retry repeats the initial
     * load, which shows loading again and restarts at page 1.
     */
    private val pageWrapper by lazy {
        PageWrapper
            .with(binding.clContainer)
            .onRetry { load(false, false) }
            .build()
    }
    /**
     * One-based number of the last page requested; after two successful load-mores it is 3, and it
     * returns to 1 on refresh or initial load.
     */
    private var pageNumber = 1
    /**
     * Kept as var so onDestroyView can replace the cancelled scope with a fresh one.
     */
    private var uiScope = MainScope()
    private lateinit var mAdapter: BaseQuickAdapter<MedicalCareReportRecordItemBean, BindingViewHolder>

    override fun getLayoutResId() = R.layout.fragment_medical_care_list

    override fun isRegisterEventBus() = true

    override fun initView() {
        super.initView()

        setTitle("医疗报告")
        pageWrapper.showLoading()
        binding.srlContainer.setOnRefreshListener { load(true, false) }

        binding.button.setOnClickListener {
            MedicalCareReportEditFragment.launch(this, fromList = true)
        }

        mAdapter = binding.rvDataList.bindQuickAdapter(R.layout.medical_care_list_item) { helper, item ->

            (helper.getBinding() as MedicalCareListItemBinding?)?.setItem(item)

            helper.getView<View>(R.id.medical_care_list_item_delete).setOnClickListener {
                // The holder's adapter position is read at click time and used as the index
                // removed once the delete succeeds.
                deleteRecord(item, helper.adapterPosition)
            }

            helper.getView<View>(R.id.medical_care_list_item_edit).setOnClickListener {
                editRecord(item)
            }
        }
        binding.rvDataList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Together with the listener below, load-more fires as the list scrolls to its end, but
        // not while the first page doesn't fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage(binding.rvDataList)
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { load(false, true) }, binding.rvDataList)
    }


    override fun loadData() {
        super.loadData()
        load(false, false)
    }

    @Subscribe
    fun onHandleBEvent(bean: EventBean) {
        // Every EventBean posted on the bus arrives here; only the add-report event triggers a
        // reload, which returns the list to page 1.
        if (bean.eventOf(BEvents.addMedicalCareReport)) {
            load(false, false)
        }
    }

    private fun editRecord(bean: MedicalCareReportRecordItemBean) {
        MedicalCareReportEditFragment.launch(this, bean.id, true)
    }

    private fun deleteRecord(bean: MedicalCareReportRecordItemBean, position: Int) {
        // Launched on a new MainScope rather than uiScope.
        MainScope().launch {
            // Any exception from the request or the UI updates lands in onFailure, which hides
            // loading and shows a failure toast, leaving the row in place.
            runCatching {
                showLoading()

                MicroApi.getInstance().delMedicalReport(bean.id)

                hideLoading()
                showToast("删除成功")
                mAdapter.data.removeAt(position)
                mAdapter.notifyDataSetChanged()
                // Deleting the last row switches to the empty page, whose action opens the editor
                // for a new report.
                if (mAdapter.data.isEmpty()) {
                    pageWrapper.showEmpty(true) {
                        MedicalCareReportEditFragment.launch(this@MedicalCareReportListFragment, fromList = true)
                    }
                }
                BEvents.delSleepQualityRecord.postEvent()
            }.onFailure {
                hideLoading()
                showToast("删除失败")
            }
        }
    }

    /**
     * isRefresh wins over isLoadMore; passing neither performs the initial or retry load.
     */
    private fun load(isRefresh: Boolean, isLoadMore: Boolean) {
        uiScope.launch {
            runCatching {
                if (isRefresh) {
                    pageNumber = 1

                    val entity = MicroApi.getInstance().loadMedicalReport(hashMapOf(
                        "pageNo" to pageNumber,
                        "pageSize" to 20
                    ))

                    val list = entity.data.medicalReports

                    mAdapter.setNewData(list)
                    binding.srlContainer.isRefreshing = false
                    // A short page, for example 12 items, means no more pages exist, so load-more
                    // is ended with its footer hidden.
                    if (list.size < 20) {
                        mAdapter.loadMoreEnd(true)
                    }
                } else if (isLoadMore) {
                    pageNumber++

                    val entity = MicroApi.getInstance().loadMedicalReport(hashMapOf(
                        "pageNo" to pageNumber,
                        "pageSize" to 20
                    ))

                    val list = entity.data.medicalReports

                    mAdapter.addData(list)
                    // A full page of 20 means more may follow; anything shorter ends load-more
                    // with the end footer shown.
                    if (list.size >= 20) {
                        mAdapter.loadMoreComplete()
                    } else {
                        mAdapter.loadMoreEnd()
                    }
                } else {
                    pageNumber = 1
                    pageWrapper.showLoading()

                    val entity = MicroApi.getInstance().loadMedicalReport(hashMapOf(
                        "pageNo" to pageNumber,
                        "pageSize" to 20
                    ))

                    val list = entity.data.medicalReports

                    if (list.isEmpty()) {
                        pageWrapper.showEmpty(true) {
                            MedicalCareReportEditFragment.launch(this@MedicalCareReportListFragment, fromList = true)
                        }
                    } else {
                        pageWrapper.showContent()
                        mAdapter.setNewData(list)
                    }
                    if (list.size < 20) {
                        mAdapter.loadMoreEnd(true)
                    }
                }
            }.onFailure {
                // Cancellation from onDestroyView is ignored so no view is touched after teardown.
                if (it is CancellationException) return@launch
                LogUtils.logError(it)

                if (isRefresh) {
                    binding.srlContainer.isRefreshing = false
                    showToast("加载失败")
                } else if (isLoadMore) {
                    // Reverting the increment makes a retry from the load-more footer request the
                    // same page again.
                    pageNumber--
                    mAdapter.loadMoreFail()
                }

                // Only the initial or retry load shows the error page; refresh and load-more keep
                // the current list visible.
                if (!isRefresh && !isLoadMore) {
                    pageWrapper.showError()
                }
            }
        }
    }

    /**
     * Cancelling stops in-flight loads tied to the old view; the new scope lets loads started
     * after the view is recreated run.
     */
    override fun onDestroyView() {
        uiScope.cancel()
        uiScope = MainScope()
        super.onDestroyView()
    }

    /**
     * Both overloads open this fragment hosted inside IxdelixCupertinoTitleActivity, one from an
     * Activity and one from a Fragment.
     */
    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            LBaseActivity.intentTo(activity, MedicalCareReportListFragment::class.java, IxdelixCupertinoTitleActivity::class.java)
        }

        @JvmStatic
        fun start(fragment: Fragment) {
            LBaseActivity.intentTo(fragment, MedicalCareReportListFragment::class.java, IxdelixCupertinoTitleActivity::class.java)
        }

    }
}
