/*
 * Lists blacklist entries in a RecyclerView under a pull-to-refresh layout. The list is loaded
 * through ManageBlackPresenter: loadBlackList(false) on first load and loadBlackList(true) on each
 * pull. Results come back through loadBlackData, which stops the spinner, replaces the adapter
 * data and toggles the empty-state text. Load-more is switched off, so onLoadMore is never
 * expected to run. initView must assign the lateinit views before initData and initEvent touch
 * them.
 */
package com.ixdelix.app.activity

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aspsine.swipetoloadlayout.OnLoadMoreListener
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.ixdelix.app.R
import com.ixdelix.app.adapter.ManageBlackAdapter
import com.ixdelix.app.presenter.ManageBlackPresenter
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BaseMVPActivity
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ManageBlackBean
import kotlinx.android.synthetic.main.activity_manage_black.*

class ManageBlackActivity : BaseMVPActivity<IManageBlackView, ManageBlackPresenter>(),IManageBlackView ,SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    // These are assigned in initView; reading them earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var mAdapter : ManageBlackAdapter
    private lateinit var mRefresh : SwipeRefreshLayout
    private lateinit var mLoadLayout : SwipeToLoadLayout
    private lateinit var mRecyclerView : RecyclerView
    override fun initLayout(): Int {
        return R.layout.activity_manage_black
    }

    override fun init() {
        CommonUtils.setStatusBarColor(this, R.color.white, 0)
    }

    override fun initData() {
        // Only pull-to-refresh stays active, which is why onLoadMore is empty.
        mLoadLayout.isLoadMoreEnabled = false
        mRefresh.setColorSchemeColors(ContextCompat.getColor(this, android.R.color.holo_green_light),
                ContextCompat.getColor(this, android.R.color.holo_orange_light),
                ContextCompat.getColor(this, android.R.color.holo_blue_bright),
                ContextCompat.getColor(this, android.R.color.holo_red_light),
                ContextCompat.getColor(this, android.R.color.holo_purple)
        )

        // First load passes false; pulls to refresh pass true.
        mPresenter.loadBlackList(false)
    }

    override fun initEvent() {
        btn_back.setOnClickListener { finish() }
        mRefresh.setOnRefreshListener(this)
    }

    override fun initView() {
        mRefresh  = sr_refresh
        mLoadLayout  = sl_load_more
        mRecyclerView  = swipe_target
        mAdapter  = ManageBlackAdapter()
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = mAdapter
    }

    override fun attachView(): IManageBlackView {
        return this
    }

    override fun initPresenter(): ManageBlackPresenter {
        return ManageBlackPresenter()
    }

    override fun loadBlackData(blackList: ArrayList<ManageBlackBean.BlackBean>) {
        // Stops the spinner on every result, including the first load, where it may not be
        // spinning.
        mRefresh.setRefreshing(false)
        mAdapter.setData(blackList)
        // An empty list shows tv_nothing, and any entries hide it again.
        if(blackList.size == 0){
            tv_nothing.visibility= View.VISIBLE
        }else{
            tv_nothing.visibility= View.GONE
        }
    }

    override fun onRefresh() {
        mPresenter.loadBlackList(true)
    }

    // Left empty because load-more is disabled in initData.
    override fun onLoadMore() {
    }

}
