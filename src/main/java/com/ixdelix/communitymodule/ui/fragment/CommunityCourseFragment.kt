/*
 * Shows the community course list in a RecyclerView with a swipe-refresh view and no load-more.
 * The ViewModel fetches on the first lazy load. Its dataList LiveData feeds setUpRecommendList,
 * which fills the adapter, while loadingStatusChange mirrors the loading state into the refresh
 * view. Tapping an item opens its url through WebUrls.
 */
package com.ixdelix.communitymodule.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixdelix.commonlibrary.base.base.BaseListFragment
import com.ixdelix.commonlibrary.dpToPx
import com.ixdelix.communitymodule.R
import com.ixdelix.communitymodule.adapter.CourseAdapter
import com.ixdelix.communitymodule.databinding.CommunityRecyclerBinding
import com.ixdelix.dataserviceslibrary.bean.communitymodule.CourseBean
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.dratavan.android.lib.extension.getColorCompat
import com.zrq.divider.Divider

/**
 * 社区-课程fragment
 */
class CommunityCourseFragment : BaseListFragment<CommunityRecyclerBinding>() {

    /**
     * The JVM name keeps this getter from clashing with the getViewModel() override, which returns
     * the same lazily created instance.
     */
    @get:JvmName("getCourseViewModel")
    val viewModel: CommunityCourseViewModel by lazy { ViewModelProviders.of(this).get(CommunityCourseViewModel::class.java) }

    override fun getViewModel() = viewModel
    private val mAdapter: CourseAdapter by lazy { CourseAdapter() }
    /**
     * setUpRecommendList chooses between replacing and appending by this value. It starts at 1 and
     * this class never changes it.
     */
    var page = 1

    companion object {
        fun newInstance() = CommunityCourseFragment()
    }

    override fun isNavigationBack() = false

    override fun initVariable(savedInstanceState: Bundle?) {
        super.initVariable(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        initAdapter()
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // Null values are skipped, so a response without a data list leaves the adapter unchanged.
        viewModel.dataList.observe(this, Observer {
            it?.let {
                setUpRecommendList(it)
            }
        })

    }

    override fun lazyLoad() {
        super.lazyLoad()
        // mFirstLazyLoad limits the fetch to the first lazy load.
        if (mFirstLazyLoad) {
            viewModel.fetchData(true, true)
        }
    }

    override fun getLayoutResId() = R.layout.community_recycler

    override fun isCanLoadMore() = false
    override fun setUpBinding(binding: CommunityRecyclerBinding?) {
        super.setUpBinding(binding)
        binding?.let {
            it.lifecycleOwner = this
        }
    }

    private fun initAdapter() {
        val layoutManager = LinearLayoutManager(activity)
        binding.recycler.layoutManager = layoutManager
        mAdapter.bindToRecyclerView(binding.recycler)
        val divider = Divider.newBuilder()
                .color(activity.getColorCompat(R.color.bg_cupertino_gray))
                .dividerHeight(dpToPx(10))
        binding.recycler.addItemDecoration(divider.build())
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            item?.let {
                WebUrls.openPage(it.url)
            }
        }
    }


    /**
     * With page 1, each list replaces the adapter content. On later pages, an empty list ends
     * load-more, and a non-empty one is appended and completes the load-more.
     */
    private fun setUpRecommendList(dataList: List<CourseBean>) {
        if (page == 1) {
            mAdapter.setNewData(dataList)
        } else {
            if (dataList.isEmpty()) {
                mAdapter.loadMoreEnd()
            } else {
                mAdapter.addData(dataList)
                mAdapter.loadMoreComplete()
            }
        }
        // The empty view is attached after the first page's data is set.
        if (page == 1) {
            mAdapter.emptyView = View.inflate(activity, R.layout.common_page_default_empty, null)
        }
    }

    override fun loadingStatusChange(refreshing: Boolean) {
        binding.refresh.isRefreshing = refreshing
    }

    override fun onDestroy() {
        // Removes the receiver registered under this class for the refresh-community action before
        // the base teardown.
        BroadcastManager.unregisterReceiver(CommunityCourseFragment::class.java, context, "BROADCAST_ACTION_REFRESH_COMMUNITY_STATE")
        super.onDestroy()
    }
}
