/*
 * Shows a paged list of body-feeling records from the micro net API, 20 per page, with
 * pull-to-refresh, load-more, swipe-to-delete rows and a loading/empty/error wrapper around the
 * list. Every fetch goes through load, whose two flags pick one of three paths: refresh, next page
 * or full reload. A non-null VIEWER argument makes the screen read-only: the add button is hidden,
 * row swipes are disabled and the empty view's action flag is false. Coroutines run in uiScope,
 * which is cancelled and replaced when the view is destroyed.
 */
package com.ixdelix.app.app.recordfeel

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.app.R
import com.ixdelix.app.databinding.RecordFeelListItemBinding
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.extension.BindingViewHolder
import com.ixdelix.commonlibrary.extension.bindQuickAdapter
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.BodyFeelRecordListItemBean
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.bean.event.EventBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratavan.android.lib.app.LBaseActivity
import kotlinx.android.synthetic.main.fragment_record_feel_list.*
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

class RecordFeelListFragment : BLBaseFragment() {

    /**
     * Read once from the arguments and passed as the second argument to every loadBodyFeeling
     * call.
     */
    private val _viewerId: String? by lazy { arguments?.getString("VIEWER") }
    private val isViewer: Boolean get() = _viewerId != null
    /**
     * Built lazily from cl_container, so it must not be touched before the view exists. Retry runs
     * the full-reload path.
     */
    private val pageWrapper: PageWrapper by lazy {
        PageWrapper.with(cl_container)
            .apply { onRetry { load(false, false) } }
            .build()
    }
    /**
     * Last page requested. It starts at 1, is reset to 1 on refresh and full reload, and is rolled
     * back when a load-more fails.
     */
    private var pageNo = 1
    /**
     * A var so onDestroyView can install a fresh scope after cancelling the old one, letting a
     * recreated view load again.
     */
    private var uiScope = MainScope()
    private lateinit var mAdapter: BaseQuickAdapter<BodyFeelRecordListItemBean, BindingViewHolder>

    override fun getLayoutResId() = R.layout.fragment_record_feel_list

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        setTitle("身体感觉")
        pageWrapper.showLoading()

        if (isViewer) {
            btn_add_new.visibility = View.GONE
        }

        srl_container.setOnRefreshListener { load(true, false) }
        btn_add_new.setOnClickListener {
            RecordFeelEditFragment.launch(this, true)
        }

        mAdapter = rv_data_list.bindQuickAdapter(R.layout.record_feel_list_item) { helper, item ->
            val binding = helper.getBinding<RecordFeelListItemBinding>()
            binding?.item = item
            helper.getView<View>(R.id.btn_del).setOnClickListener {
                deleteBodyRecord(item, helper.adapterPosition)
            }
            // viewers may not swipe to reveal the delete action
            if (isViewer) {
                binding?.swipeMenu?.setCanLeftSwipe(false)
                binding?.swipeMenu?.setCanRightSwipe(false)
            }
        }
        rv_data_list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mAdapter.disableLoadMoreIfNotFullPage(rv_data_list)
        mAdapter.setOnLoadMoreListener({
            load(false, true)
        }, rv_data_list)
    }

    override fun loadData() {
        super.loadData()
        load(false, false)
    }

    override fun onDestroyView() {
        // Cancelling stops any in-flight load or delete so it does not touch the destroyed
        // layout's views.
        uiScope.cancel()
        uiScope = MainScope()
        super.onDestroyView()
    }

    @Subscribe
    fun onHandleBEvent(bean: EventBean) {
        when {
            // Only the add event is handled, and any other EventBean is ignored. A new record
            // triggers the full reload, which shows the loading page again.
            bean.eventOf(BEvents.addBodyFeelRecord) -> {
                load(false, false)
            }
        }
    }

    /**
     * Deletes on the server, then removes the row locally instead of reloading. An emptied list
     * switches to the empty view, and delBodyFeelRecord is posted for other listeners.
     */
    private fun deleteBodyRecord(item: BodyFeelRecordListItemBean, position: Int) {
        uiScope.launch {
            try {
                showLoading()
                MicroApi.getMicroNetApi().delBodyFeeling(item.id)
                hideLoading()
                showToast("删除成功")
                mAdapter.data.removeAt(position)
                mAdapter.notifyDataSetChanged()
                if (mAdapter.data.isEmpty()) {
                    pageWrapper.showEmpty(!isViewer) {
                        RecordFeelEditFragment.launch(this@RecordFeelListFragment, true)
                    }
                }
                BEvents.delBodyFeelRecord.postEvent()
            } catch (th: Throwable) {
                // Rethrowing cancellation lets the scope stop cleanly instead of showing the
                // failure toast.
                if (th is CancellationException) throw th
                hideLoading()
                showToast("删除失败")
            }
        }
    }

    /**
     * isRefresh wins if both flags are true. load(true,false) restarts at page 1 and replaces the
     * data. load(false,true) appends page pageNo+1. load(false,false) restarts at page 1 and shows
     * loading, then the empty view or content.
     */
    private fun load(isRefresh: Boolean, loadMore: Boolean) {
        uiScope.launch {
            try {
                if (isRefresh) {
                    pageNo = 1
                    val result = MicroApi.getMicroNetApi().loadBodyFeeling(hashMapOf("pageNo" to pageNo, "pageSize" to 20), _viewerId)
                    mAdapter.setNewData(result.data)
                    srl_container.isRefreshing = false
                    // A page shorter than 20 means no further pages exist, so load-more is ended.
                    if (result.data.size < 20) {
                        mAdapter.loadMoreEnd(true)
                    }
                } else if (loadMore) {
                    // Example: after page 1, load-more asks for page 2. If that fails, the catch
                    // lowers pageNo back to 1 so the next attempt asks for page 2 again.
                    pageNo += 1
                    val result = MicroApi.getMicroNetApi().loadBodyFeeling(hashMapOf("pageNo" to pageNo, "pageSize" to 20), _viewerId)
                    mAdapter.addData(result.data)
                    if (result.data.size < 20) {
                        mAdapter.loadMoreEnd()
                    } else {
                        mAdapter.loadMoreComplete()
                    }
                } else {
                    pageWrapper.showLoading()
                    pageNo = 1
                    val result = MicroApi.getMicroNetApi().loadBodyFeeling(hashMapOf("pageNo" to pageNo, "pageSize" to 20), _viewerId)
                    if (result.data.isEmpty()) {
                        pageWrapper.showEmpty(!isViewer) {
                            RecordFeelEditFragment.launch(this@RecordFeelListFragment, true)
                        }
                    } else {
                        pageWrapper.showContent()
                        mAdapter.setNewData(result.data)
                    }
                    // For example, 12 records end load-more. Exactly 20 leaves it enabled, and the
                    // next page may come back empty and end it then.
                    if (result.data.size < 20) {
                        mAdapter.loadMoreEnd(true)
                    }
                }
            } catch (th: Throwable) {
                if (th is CancellationException) throw th
                if (isRefresh) {
                    srl_container.isRefreshing = false
                } else if (loadMore) {
                    pageNo -= 1
                    mAdapter.loadMoreFail()
                }
                // Only the full-reload path replaces the page with the error view. Refresh and
                // load-more failures keep the current list.
                if (!isRefresh && !loadMore) {
                    pageWrapper.showError()
                }
            }
        }
    }

    companion object {

        /**
         * Opens this fragment inside IxdelixCupertinoTitleActivity. A null viewer gives the
         * editable list, and any non-null id gives the read-only one.
         */
        @JvmStatic
        fun startFromActivity(activity: Activity, viewer: String?) {
            LBaseActivity.startFragment(activity, RecordFeelListFragment::class.java, IxdelixCupertinoTitleActivity::class.java,
                hashMapOf("VIEWER" to viewer)
            )
        }

        @JvmStatic
        fun startFromFragment(fragment: Fragment, viewer: String?) {
            LBaseActivity.startFragment(fragment, RecordFeelListFragment::class.java, IxdelixCupertinoTitleActivity::class.java,
                hashMapOf("VIEWER" to viewer)
            )
        }
    }
}
