/*
 * Shows a paged list of sleep-quality records, either the user's own or, when a viewer id is
 * passed in, a read-only list for that viewer. All fetching goes through load, which runs on a
 * main-thread coroutine scope in one of three modes: first load or retry, pull-to-refresh and
 * load-more, each asking for pages of 20. Deleting a row calls the API, removes the row locally
 * and posts a delete event, while an add event triggers a full reload. The page counter is shared
 * by all modes and is rolled back when a load-more fails. The scope is cancelled in onDestroy.
 */
package com.ixdelix.app.app.recordsleep

import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixdelix.app.R
import com.ixdelix.app.databinding.RecordSleepListItemBinding
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.extension.BindingViewHolder
import com.ixdelix.commonlibrary.extension.createBindingAdapter
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.SleepQualityRecordListItemBean
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.bean.event.EventBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratavan.android.lib.app.LBaseActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

class RecordSleepListFragment : BLBaseFragment() {

    /**
     * Read lazily from the arguments under the VIEWER key; null means the list shows the user's
     * own records.
     */
    private val viewerId by lazy { arguments?.getString(VIEWER) }

    /**
     * Needs the fragment's view, so it must first be touched from initView or later. Retry runs
     * the first-load mode again.
     */
    private val pageWrapper by lazy {
        PageWrapper.with(requireView().findViewById<ConstraintLayout>(R.id.cl_container)).apply {
            onRetry { load(false, false) }
        }.build()
    }

    /**
     * When true, the add button is hidden, row swiping is disabled and the empty page is shown
     * without its add action.
     */
    private val hasViewer
        get() = viewerId != null

    override fun getLayoutResId() = R.layout.record_sleep_list_fragment

    override fun isRegisterEventBus() = true

    override fun initView() {
        super.initView()

        setTitle("睡眠记录")
        pageWrapper.showLoading()
        if (hasViewer) {
            requireView().findViewById<Button>(R.id.btn_add_new).visibility = View.GONE
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_container).setOnRefreshListener {
            load(true, false)
        }

        requireView().findViewById<Button>(R.id.btn_add_new).setOnClickListener {
            RecordSleepEditFragment.start(this, true)
        }

        val rvDataList = requireView().findViewById<RecyclerView>(R.id.rv_data_list)

        mAdapter = rvDataList.createBindingAdapter(R.layout.record_sleep_list_item) { helper, item ->
            val binding = helper.getBinding() as RecordSleepListItemBinding?
            binding?.bean = item
            helper.getView<View>(R.id.tv_delete).setOnClickListener {
                // adapterPosition is read when the delete button is clicked, not when the row is
                // bound.
                delSleep(item, helper.adapterPosition)
            }
            // Viewers may not swipe to reveal the delete action
            if (hasViewer) {
                binding?.swipeMenu?.setCanLeftSwipe(false)
                binding?.swipeMenu?.setCanRightSwipe(false)
            }
        }

        rvDataList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        mAdapter.disableLoadMoreIfNotFullPage(rvDataList)
        // Scrolling to the end fetches the next page through the load-more mode.
        mAdapter.setOnLoadMoreListener({
            load(false, true)
        }, rvDataList)

    }

    override fun loadData() {
        super.loadData()
        load(false, false)
    }

    /**
     * Only the add-record event reloads the list, using the first-load mode with its loading page
     * and delay.
     */
    @Subscribe
    fun onHandleBEvent(bean: EventBean) {
        if (bean.eventOf(BEvents.addSleepQualityRecord)) {
            load(false, false)
        }
    }


    /**
     * Assigned in initView; load and delSleep use it, so they must not run before initView.
     */
    private lateinit var mAdapter: BaseQuickAdapter<SleepQualityRecordListItemBean, BindingViewHolder>

    private val uiScope = MainScope()

    override fun onDestroy() {
        // Cancelling here stops pending requests from touching the view or adapter after the
        // fragment is gone.
        uiScope.cancel()
        super.onDestroy()
    }

    private fun delSleep(bean: SleepQualityRecordListItemBean, position: Int) {
        uiScope.launch {
            try {
                showLoading()
                MicroApi.getInstance().delSleep(bean.id, )
                hideLoading()
                showToast("删除成功")
                // The row is removed by its position at click time and the whole list is redrawn;
                // if it becomes empty the empty page replaces it.
                mAdapter.data.removeAt(position)
                mAdapter.notifyDataSetChanged()
                if (mAdapter.data.isEmpty()) {
                    pageWrapper.showEmpty(!hasViewer) {
                        RecordSleepEditFragment.start(this@RecordSleepListFragment, true)
                    }
                }
                // Tells other subscribers that a record was deleted.
                BEvents.delSleepQualityRecord.postEvent()
            } catch (e: Throwable) {
                // Cancellation is rethrown so a cancelled scope ends quietly instead of showing
                // the failure toast.
                if (e is CancellationException) throw e
                hideLoading()
                showToast("删除失败")
            }
        }
    }

    /**
     * One-based page number shared by all three load modes.
     */
    private var pageNo = 1

    private fun load(isRefresh: Boolean, loadMore: Boolean) {
        uiScope.launch {
            try {
                if (isRefresh) {
                    pageNo = 1
                    // Refresh goes back to page 1 and replaces the data; for example 13 rows,
                    // fewer than 20, ends paging so no load-more follows.
                    MicroApi.getInstance().loadSleep(hashMapOf("pageNo" to pageNo, "pageSize" to 20), viewerId).run {
                        mAdapter.setNewData(data)
                        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_container).isRefreshing = false
                        if (data.size < 20) {
                            mAdapter.loadMoreEnd(true)
                        }
                    }
                } else if (loadMore) {
                    // Incremented before the request. If page 2 returns 20 rows more pages may
                    // follow; if it returns 7, paging ends.
                    pageNo += 1
                    MicroApi.getInstance().loadSleep(hashMapOf("pageNo" to pageNo, "pageSize" to 20), viewerId).run {
                        mAdapter.addData(data)
                        if (data.size >= 20) {
                            mAdapter.loadMoreComplete()
                        } else {
                            mAdapter.loadMoreEnd()
                        }
                    }
                } else {
                    pageWrapper.showLoading()
                    // The first-load mode shows the loading page and waits 2000 ms before it sends
                    // the request.
                    delay(2000)
                    pageNo = 1
                    MicroApi.getInstance().loadSleep(hashMapOf("pageNo" to pageNo, "pageSize" to 20), viewerId).run {
                        // An empty first page shows the empty page instead of the list, and only
                        // non-viewers get the add action.
                        if (data.isEmpty()) {
                            pageWrapper.showEmpty(!hasViewer) {
                                RecordSleepEditFragment.start(this@RecordSleepListFragment, true)
                            }
                        } else {
                            pageWrapper.showContent()
                            mAdapter.setNewData(data)
                        }
                        if (data.size < 20) {
                            mAdapter.loadMoreEnd(true)
                        }
                    }
                }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                // Only a first-load failure shows the error page with its retry; refresh and
                // load-more failures leave the list as it is.
                if (!isRefresh && !loadMore) {
                    pageWrapper.showError()
                }
                if (isRefresh) {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.srl_container).isRefreshing = false
                }
                if (loadMore) {
                    // Undoes the earlier increment, so if page 3 fails the counter returns to 2
                    // and the next try asks for page 3 again.
                    pageNo -= 1
                    mAdapter.loadMoreFail()
                }
            }
        }
    }

    /**
     * Both launchers open this fragment in IxdelixCupertinoTitleActivity and pass viewerId under
     * VIEWER; a null viewerId opens the user's own editable list.
     */
    companion object Launcher {
        private const val VIEWER = "VIEWER"
        @JvmStatic
        fun launchFromActivity(activity: Activity, viewerId: String?) {
            LBaseActivity.startFragment(activity, RecordSleepListFragment::class.java, IxdelixCupertinoTitleActivity::class.java, hashMapOf(
                VIEWER to viewerId
            ))
        }

        @JvmStatic
        fun launchFromFragment(fragment: Fragment, viewerId: String?) {
            LBaseActivity.startFragment(fragment, RecordSleepListFragment::class.java, IxdelixCupertinoTitleActivity::class.java, hashMapOf(
                VIEWER to viewerId
            ))
        }
    }
}
