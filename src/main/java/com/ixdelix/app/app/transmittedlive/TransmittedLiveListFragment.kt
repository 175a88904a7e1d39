/*
 * Shows a paged list of live rooms from loadLiveList, 20 per page, in a RecyclerView under a
 * swipe-refresh layout. initView wires pull-to-refresh and load-more to reloadRooms, and loadData
 * starts the first load behind the page wrapper's loading and error states. All three load paths
 * run on one main-thread scope and share the page counter. Tapping a row opens a WeChat mini
 * program page for that room. onDestroyView cancels the scope and replaces it.
 */
package com.ixdelix.app.app.transmittedlive

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.ixdelix.app.R
import com.ixdelix.app.databinding.TransmittedLiveListItemBinding
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.extension.BindingViewHolder
import com.ixdelix.commonlibrary.extension.setupBindingAdapter
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.TransmittedLiveListBean
import com.ixdelix.dataserviceslibrary.wechat.WeChatShare
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratavan.android.lib.app.LBaseActivity
import com.dratavan.android.lib.ktx.itemSpace
import com.dratavan.android.lib.util.dpAsPx

import kotlinx.android.synthetic.main.transmitted_live_list.*
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class TransmittedLiveListFragment : BLBaseFragment() {
    override fun getLayoutResId(): Int
        = R.layout.transmitted_live_list

    companion object {
        fun launch(activity: Activity) {
            LBaseActivity.launchFragment(activity, TransmittedLiveListFragment::class.java,
                    IxdelixCupertinoTitleActivity::class.java)
        }
    }

    /**
     * Created lazily on first use, so it must not be touched before the view exists, or view!!
     * throws. Retry reruns loadData, the initial-load path.
     */
    private val pageWrapper by lazy {
        PageWrapper.attach(view!!.findViewById<SwipeRefreshLayout>(R.id.sr_refresh)).apply {
            onRetry {
                loadData()
            }
        }.build()
    }
    /**
     * Last page requested: reset to 1 on refresh, raised on load more, and lowered again when that
     * load fails.
     */
    private var page:Int = 1
    /**
     * A var so onDestroyView can swap in a fresh scope, since a cancelled scope cannot launch new
     * coroutines.
     */
    private var uiScope = MainScope()
    private lateinit var mAdapter:BaseQuickAdapter<TransmittedLiveListBean.RoomInfo, BindingViewHolder>


    override fun initView() {
        super.initView()
        setTitle("专家直播")
        view!!.findViewById<SwipeRefreshLayout>(R.id.sr_refresh).setOnRefreshListener {
            reloadRooms(true, false)
        }
        mAdapter = rv_list.setupBindingAdapter(R.layout.transmitted_live_list_item) { holder, item ->
            (holder.binding as TransmittedLiveListItemBinding?)?.run {
                liveBadge?.let {
                    Glide.with(it).load(R.mipmap.badge).into(it)
                }
                roomInfo = item
                root?.setOnClickListener {

                    // The room id goes into the mini program path as a query value, e.g. roomid 42
                    // gives /pages/live/index?roomId=42.
                    WeChatShare.getInstance(requireContext())
                            .launchMiniProgram(
                                    "gh_xxxxxxxxxxxx",
                                    "/pages/live/index?roomId=${item.roomid}",
                                    0)
                }
            }
        }
        val manager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rv_list.layoutManager = manager
        rv_list.itemSpace(0, dpAsPx(10))
        // Keeps load-more from firing when the first page does not fill the list.
        mAdapter.disableLoadMoreIfNotFullPage(rv_list)
        mAdapter.setOnLoadMoreListener({
            reloadRooms(false, true)
        }, rv_list)


    }

    override fun loadData() {
        super.loadData()
        reloadRooms(false, false)
    }

    private fun reloadRooms(isRefresh: Boolean, loadMore: Boolean) {
        uiScope.launch {
            try {
                // isRefresh is tested first, so if both flags were true the refresh path would
                // run.
                when {
                    isRefresh -> {
                        page = 1
                        val transmittedData = MicroApi.getMicroNetApi().loadLiveList(
                                hashMapOf(
                                        "pageNo" to page,
                                        "pageSize" to 20))
                        mAdapter.setNewData(transmittedData.room_info)
                        view!!.findViewById<SwipeRefreshLayout>(R.id.sr_refresh).setRefreshing(false)
                        // Fewer than 20 rooms marks the last page, e.g. 7 rooms ends load more.
                        // Passing true hides the end footer.
                        if (transmittedData.room_info.size < 20)
                            mAdapter.loadMoreEnd(true)
                    }
                    loadMore -> {
                        // Raised before the request so the next page is fetched. The catch block
                        // lowers it on failure, so a retry asks for the same page.
                        page++
                        val transmittedData = MicroApi.getMicroNetApi().loadLiveList(
                                hashMapOf(
                                        "pageNo" to page,
                                        "pageSize" to 20))
                        mAdapter.addData(transmittedData.room_info)
                        // Exactly 20 rooms means more may follow, so load more stays on. Fewer
                        // ends it with the footer shown.
                        if (transmittedData.room_info.size >= 20)
                            mAdapter.loadMoreComplete()
                        else
                            mAdapter.loadMoreEnd()
                    }
                    else -> {
                        pageWrapper.showLoading()
                        val transmittedData = MicroApi.getMicroNetApi().loadLiveList(
                                hashMapOf(
                                        "pageNo" to page,
                                        "pageSize" to 20))
                        pageWrapper.showContent()
                        mAdapter.setNewData(transmittedData.room_info)
                        if (transmittedData.room_info.size < 20)
                            mAdapter.loadMoreEnd(true)
                    }
                }
            } catch (exception: Throwable) {
                // Rethrown so that cancelling the scope in onDestroyView stops the coroutine and
                // is not shown as a load error.
                if (exception is CancellationException) throw exception
                // Each path fails its own way. The initial load shows the error page. Refresh only
                // stops the spinner and keeps the old list. Load more rolls back the page and
                // marks the footer failed.
                if (!isRefresh && !loadMore) {
                    pageWrapper.showError()
                } else if (isRefresh) {
                    view?.findViewById<SwipeRefreshLayout>(R.id.sr_refresh)?.setRefreshing(false)
                } else {
                    page--
                    mAdapter.loadMoreFail()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        uiScope.cancel()
        uiScope = MainScope()

    }


}
