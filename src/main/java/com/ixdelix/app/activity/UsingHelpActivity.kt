/*
 * A paged list of help entries with pull-to-refresh and load-more, where tapping an entry opens
 * its URL in a full-screen web page. Every load goes through the presenter's loadUseHelpList(page,
 * isRefresh), which reports back through setUseHelpList, setErrorData and setLoadAfterState. The
 * shared pageNo is advanced before a load-more request and moved back when that page comes back
 * empty or fails. initView must assign the lateinit views before initEvent or initData use them.
 */
package com.ixdelix.app.activity

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.aspsine.swipetoloadlayout.OnLoadMoreListener
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.ixdelix.app.R
import com.ixdelix.app.adapter.UseHelpAdapter
import com.ixdelix.app.presenter.UsingHelpPresenter
import com.ixdelix.app.web.FullScreenWebActivity
import com.ixdelix.commonlibrary.base.BaseMVPActivity
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.extension.addUrlParams
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.UseHelpListBean
import kotlinx.android.synthetic.main.activity_using_help.*

class UsingHelpActivity : BaseMVPActivity<IUsingHelpView, UsingHelpPresenter>(), IUsingHelpView, OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private var pageNo = 1
    // Built on first use. Its retry action starts over from page 1 as a normal load, not a
    // refresh.
    private val pageWrapper: PageWrapper by lazy {
        PageWrapper.with(sr_refresh).apply {
            onRetry {
                pageNo = 1
                mPresenter.loadUseHelpList(pageNo, false)
            }
        }.build()
    }
    private lateinit var mAdapter: UseHelpAdapter
    private lateinit var mLoadLayout: SwipeToLoadLayout
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mRefresh: SwipeRefreshLayout
    override fun init() {
        CommonUtils.setLightMode(this, R.color.white, 0)
    }

    override fun initEvent() {
        findViewById<View>(R.id.tittle_bar_left_image).setOnClickListener { finish() }
        mRefresh.setOnRefreshListener(this)
        mLoadLayout.setOnLoadMoreListener(this)
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                //在RecyclerView停止滚动之后,判断是否还能向下滚动，如果是false说明到达底部,并且Adapter当前长度>=默认值20,
                //然后再去请求数据,否则不会请求
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !mRecyclerView.canScrollVertically(1) && mAdapter.itemCount >= 20) {
                    mLoadLayout.isLoadingMore = true
                }
            }
        })
        mAdapter.setOnItemClickListener {
            // Each item's URL gets close=1 added before it is opened.
            FullScreenWebActivity.start(this, it.addUrlParams(mapOf("close" to "1")))
        }
    }

    override fun initView() {
        // These assignments must come before initEvent and initData, which read these fields.
        mLoadLayout = sl_load_more
        mRefresh = sr_refresh
        mRecyclerView = swipe_target
        findViewById<TextView>(R.id.tittle_bar_text_tittle).text = "使用帮助"
    }

    override fun initData() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.b_color_primary))
        mAdapter = UseHelpAdapter(this)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = mAdapter
        // The first load always asks for page 1.
        mPresenter.loadUseHelpList(pageNo, false)
    }

    override fun initLayout(): Int = R.layout.activity_using_help

    override fun onLoadMore() {
        // The page is incremented before the request, for example from 1 to 2. If page 2 is empty
        // or fails, setUseHelpList or setErrorData moves it back to 1.
        mPresenter.loadUseHelpList(++pageNo, false)
    }

    override fun initPresenter(): UsingHelpPresenter {
        return UsingHelpPresenter()
    }

    override fun attachView(): IUsingHelpView {
        return this
    }

    // Called when a load ends, so the refresh spinner and the load-more state are both cleared
    // whichever kind of load ran.
    override fun setLoadAfterState() {
        mRefresh.isRefreshing = false
        mLoadLayout.isLoadingMore = false
    }

    override fun setUseHelpList(useHelpList: ArrayList<UseHelpListBean.UseHelpBean>, hasMore: Boolean) {
        when {
            // An empty first page shows the empty view. An empty later page moves pageNo back, for
            // example from 3 to 2, so the next load-more asks for page 3 again. Any non-empty
            // result is handed to the adapter along with the current page number.
            pageNo == 1 && useHelpList.size == 0 // 首次加载就为空
            -> showContentEmpty()
            pageNo > 1 && useHelpList.size == 0 // 不是首次加载的的空
            -> {
                pageNo--
                showToast("没有更多数据了")
                showContent()
            }
            else -> {
                showContent()
                mAdapter.setData(useHelpList, pageNo)
            }
        }
    }

    override fun setErrorData() {
        //请求失败时页码倒退
        if (pageNo > 1) {
            // Only pages above 1 move back, so pageNo never drops below 1.
            pageNo--
        }
    }

    override fun onRefresh() {
        //刷新
        pageNo = 1
        // Resets to the first page and passes true to mark the request as a refresh.
        mPresenter.loadUseHelpList(1, true)
    }

    override fun showContentEmpty() {
        pageWrapper.showEmpty()
    }

    override fun showContentError() {
        pageWrapper.showError()
    }

    override fun showContent() {
        pageWrapper.showContent()
    }

    override fun showContentLoading() {
        pageWrapper.showLoading()
    }

}
