/*
 * Shows a paged list of step records, either the current user's or, when a viewer ID is supplied,
 * another person's, fetched from MicroApi twenty at a time. initView wires swipe-to-refresh,
 * load-more, the add button and a per-row delete. loadData and the add-record event both trigger a
 * first load. loadRecords handles all three load modes and shares currentPage, the adapter and the
 * page wrapper with them. Every request runs in uiScope, which is cancelled and replaced when the
 * view is destroyed.
 */
package com.ixdelix.app.app.recordstep

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.R
import com.ixdelix.app.databinding.RecordStepListItemBinding
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.extension.setupBindingAdapter
import com.ixdelix.commonlibrary.extension.BindingViewHolder
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.TimeSoltStepRecordListItemBean
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.bean.event.EventBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratavan.android.lib.extension.log
import com.dratavan.android.lib.app.LBaseActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

@Route(path = "/ixdelix/app/recordstep/RecordListEditFragment")
class RecordStepListFragment : BLBaseFragment() {
    /**
     * Packs the viewer ID under the same "VIEWER" key that viewerId reads from the arguments;
     * passing null means the list shows the caller's own records.
     */
    companion object Launcher {
        /**
         * 打开记录列表
         * @param viewerId 其他人的ID,查看传ID,不传默认为查看自己
         */
        @JvmStatic
        fun launch(fragment: Fragment, viewerId: String?) {
            val data = hashMapOf("VIEWER" to viewerId)
            LBaseActivity.start(fragment, RecordStepListFragment::class.java, IxdelixCupertinoTitleActivity::class.java, data)
        }
    }

    /**
     * Read once, on first access; stays null when no "VIEWER" argument exists.
     */
    private val viewerId by lazy {
        arguments?.getString("VIEWER")
    }

    /**
     * When true, the add button is hidden, row swiping is disabled and false is passed as the
     * first argument of showEmpty.
     */
    private val hasViewerId get() = viewerId != null

    /**
     * Lazy and calls requireView, so it must first be touched after the view exists; initView's
     * showLoading does this. Retry reruns the first-load path.
     */
    private val pageWrapper by lazy {
        PageWrapper.init(requireView().findViewById<ConstraintLayout>(R.id.cl_container))
                .apply { onRetry { loadRecords(false, false) } }
                .build()
    }
    /**
     * Assigned in initView; loadRecords and delStep dereference it, so they must not run before
     * initView.
     */
    private lateinit var adapter: BaseQuickAdapter<TimeSoltStepRecordListItemBean, BindingViewHolder>

    override fun getLayoutResId(): Int = R.layout.fragment_activity_record_list

    override fun isRegisterEventBus(): Boolean = true

    override fun initView() {
        super.initView()
        setTitle("录入步数记录")

        pageWrapper.showLoading()

        if (hasViewerId) {
            requireView().findViewById<View>(R.id.btn_add_new).visibility = View.GONE
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_container).setOnRefreshListener {
            loadRecords(isRefresh = true, loadMore = false)
        }

        requireView().findViewById<View>(R.id.btn_add_new).setOnClickListener {
            RecordStepEditFragment.start(this, true)
        }

        val rvDataList = requireView().findViewById<RecyclerView>(R.id.rv_data_list)
        // The binder runs for each bound row, so the delete listener is replaced on every rebind.
        adapter = rvDataList.setupBindingAdapter(R.layout.record_step_list_item) { helper, item ->
            helper.getView<View>(R.id.tv_delete).setOnClickListener {
                // adapterPosition is read when the click happens, not when the row is bound, so it
                // matches the row's current place in the list.
                delStep(item, helper.adapterPosition)
            }

            val binding: RecordStepListItemBinding? = helper.getBinding()
            binding?.bean = item

            if (hasViewerId) {
                // 别人的话不能左右滑
                binding?.swipeMenu?.setCanLeftSwipe(false)
                binding?.swipeMenu?.setCanRightSwipe(false)
            }
        }

        rvDataList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Turns off load-more when the first page does not fill the screen, so a short list does
        // not trigger page 2.
        adapter.disableLoadMoreIfNotFullPage(rvDataList)
        adapter.setOnLoadMoreListener({
            loadRecords(false, loadMore = true)
        }, rvDataList)
    }

    override fun loadData() {
        super.loadData()
        loadRecords(false, false)
    }

    @Subscribe
    fun onHandleBEvent(bean: EventBean) {
        // Uses the first-load mode, which resets currentPage to 1 and swaps in fresh data.
        if (bean.eventOf(BEvents.addTimeSoltStepRecord)) {
            loadRecords(false, false)
        }
    }

    private fun delStep(item: TimeSoltStepRecordListItemBean, adapterPosition: Int) {
        uiScope.launch {
            try {
                showLoading()
                MicroApi.getMicroNetApi().delStep(item.id)
                hideLoading()

                showToast("删除成功")

                // Removes the row at the position captured at click time, then redraws the whole
                // list. If that leaves the list empty, the page switches to its empty state.
                adapter.data.removeAt(adapterPosition)
                adapter.notifyDataSetChanged()
                if (adapter.data.isEmpty()) {
                    pageWrapper.showEmpty(!hasViewerId, "录入步数") {
                        RecordStepEditFragment.start(this@RecordStepListFragment, true)
                    }
                }

                BEvents.delSleepQualityRecord.postEvent()

            } catch (e: Throwable) {
                // Rethrowing keeps a cancelled scope from being shown as a failed delete.
                if (e is CancellationException) throw e
                hideLoading()
                showToast("删除失败")
            }
        }
    }

    private var uiScope = MainScope()

    /**
     * A new scope is created after cancelling, so a recreated view can launch requests again.
     */
    override fun onDestroyView() {
        uiScope.cancel()
        uiScope = MainScope()
        super.onDestroyView()
    }

    /**
     * Page number of the last page requested. It is reset to 1 on refresh or first load and
     * advanced by load-more.
     */
    private var currentPage = 1
    /**
     * isRefresh is checked before loadMore; when both are false, the call is the initial load with
     * full-page loading and empty/error states.
     */
    private fun loadRecords(isRefresh: Boolean, loadMore: Boolean) {
        uiScope.launch {

            try {

                if (isRefresh) {
                    // 常规刷新, 走网络获取
                    currentPage = 1
                    val data = hashMapOf<String, Any>().apply {
                        put("pageNo", currentPage)
                        put("pageSize", 20)
                    }
                    val list = MicroApi.getMicroNetApi().loadStep(data, viewerId)
                    adapter.setNewData(list.data)
                    requireView().findViewById<SwipeRefreshLayout>(R.id.srl_container).isRefreshing = false

                    // A short page means no further pages. For example, 13 items is under 20, so
                    // load-more ends and its footer is hidden.
                    if (list.data.size < 20) {
                        adapter.loadMoreEnd(true)
                    }
                } else if (loadMore) {
                    // 调用 loadMore
                    currentPage += 1
                    val data = hashMapOf<String, Any>().apply {
                        put("pageNo", currentPage)
                        put("pageSize", 20)
                    }

                    val list = MicroApi.getMicroNetApi().loadStep(data, viewerId)
                    adapter.addData(list.data)
                    // A full page of 20 may mean more data exists, so load-more stays enabled;
                    // anything shorter ends it.
                    if (list.data.size >= 20) {
                        adapter.loadMoreComplete()
                    } else {
                        adapter.loadMoreEnd()
                    }
                } else {
                    // 页面进入时的首次加载

                    pageWrapper.showLoading()
                    currentPage = 1

                    val data = hashMapOf<String, Any>().apply {
                        put("pageNo", currentPage)
                        put("pageSize", 20)
                    }
                    val list = MicroApi.getMicroNetApi().loadStep(data, viewerId)
                    // An empty first page shows the empty state instead of the list, and the
                    // adapter keeps its previous data.
                    if (list.data.isEmpty()) {
                        pageWrapper.showEmpty(!hasViewerId, "录入步数") {
                            RecordStepEditFragment.start(this@RecordStepListFragment, true)
                        }
                    } else {
                        pageWrapper.showContent()
                        adapter.setNewData(list.data)
                    }

                    if (list.data.size < 20) {
                        adapter.loadMoreEnd(true)
                    }
                }

            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                e.log()
                // Each failure undoes only its own mode's UI: it stops the refresh spinner, marks
                // load-more as failed, or shows the error page on first load.
                if (isRefresh) {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.srl_container).isRefreshing = false
                }
                if (loadMore) {
                    currentPage -= 1
                    adapter.loadMoreFail()
                }
                if (!isRefresh && !loadMore) {
                    pageWrapper.showError()
                }
            }
        }
    }

}
