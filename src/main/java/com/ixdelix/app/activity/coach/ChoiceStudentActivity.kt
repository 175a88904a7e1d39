/*
 * Lists candidate trainees one page at a time, with pull-to-refresh from SwipeRefreshLayout and
 * load-more from SwipeToLoadLayout. Every load goes through the presenter's loadCandidateTrainees
 * using the shared page counter. The presenter reports back through setCandidateData, setErrorData
 * and hideLoadMore. page is raised before a load-more request and lowered again when that page
 * comes back empty or fails, so the next attempt asks for the same page. An EventBus subscription,
 * registered in initEvent and removed in onDestroy, reloads from page 1.
 */
package com.ixdelix.app.activity.coach

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.aspsine.swipetoloadlayout.OnLoadMoreListener
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.ixdelix.app.R
import com.ixdelix.app.adapter.CandidateListAdapter
import com.ixdelix.app.presenter.ChoiceStudentPresenter
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BaseMVPActivity
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.CandidateBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChoiceStudentActivity : BaseMVPActivity<IChoiceStudent, ChoiceStudentPresenter>(),
        IChoiceStudent, OnLoadMoreListener, OnRefreshListener {

    private lateinit var mRefresh: SwipeRefreshLayout
    private lateinit var mNoStudentView: View
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mLoadLayout: SwipeToLoadLayout
    private lateinit var mAdapter: CandidateListAdapter
    /**
     * One-based page number shared by the refresh, load-more and event paths.
     */
    private var page = 1
    /**
     * Used both as the request size and as the minimum item count before scrolling can start
     * load-more.
     */
    private var pageSize = 20


    override fun initData() {
        // Needs initView to have run first, because mRefresh is lateinit and is assigned there.
        mRefresh!!.setColorSchemeColors(ContextCompat.getColor(this, R.color.b_color_primary))
        mPresenter.loadCandidateTrainees(page, pageSize, false)
    }

    override fun init() {
        CommonUtils.setLightMode(this, R.color.white, 0)
    }


    override fun initView() {
        mRefresh = findViewById<View>(R.id.sr_refresh) as SwipeRefreshLayout
        mLoadLayout = findViewById<View>(R.id.swipeload) as SwipeToLoadLayout
        mRecyclerView = findViewById<View>(R.id.swipe_target) as RecyclerView
        // The view is cast to TextView, so ll_no_student_list must be a TextView in the layout or
        // this throws ClassCastException.
        mNoStudentView = findViewById<View>(R.id.ll_no_student_list) as TextView
        mAdapter = CandidateListAdapter(this)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = mAdapter
    }

    override fun initEvent() {
        EventBus.getDefault().register(this)

        findViewById<ImageButton>(R.id.btn_back).setOnClickListener { finish() }

        mRefresh.setOnRefreshListener(this)
        mLoadLayout.setOnLoadMoreListener(this)
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Load-more starts only when scrolling stops at the bottom and at least
                    // pageSize rows are shown. For example, 12 rows with pageSize 20 means the
                    // first page was short, so nothing more is requested.
                    if (!mRecyclerView.canScrollVertically(1)
                            && mAdapter.itemCount >= pageSize) { mLoadLayout.isLoadingMore = true }
                }
            }
        })
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    override fun onLoadMore() {
        // Raised before the request. setCandidateData or setErrorData rolls it back if the page is
        // empty or the load fails.
        page++
        mPresenter.loadCandidateTrainees(page, pageSize, false)
    }

    override fun onRefresh() {
        page = 1
        mPresenter.loadCandidateTrainees(page, pageSize, true)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: StudentCaseShowActivity.RefreshEvent) {
        page = 1
        mPresenter.loadCandidateTrainees(page, pageSize, false)
    }

    /**
     * On page 1, the empty view shows or hides depending on whether any rows came back. On a later
     * page, an empty result lowers page. For example, an empty page 3 sets page to 2, so the next
     * load-more asks for 3 again.
     */
    override fun setCandidateData(cadidateList: ArrayList<CandidateBean>) {
        mRefresh.isRefreshing = false
        mAdapter.setData(cadidateList,page)
        if (page == 1) {
            if (cadidateList.size == 0) {
                mNoStudentView.visibility = View.VISIBLE
            } else {
                mNoStudentView.visibility = View.GONE
            }
        } else {
            if (cadidateList.size == 0) {
                if (page > 1) {
                    page--
                }
                showToast("没有更多数据了")
            }else{
                mNoStudentView.visibility = View.GONE
            }
        }
    }

    /**
     * A failed load-more lowers page so a retry asks for the same page. On page 1 the counter
     * stays at 1.
     */
    override fun setErrorData() {
        mRefresh.isRefreshing = false
        if (page > 1) {
            page--
        }
    }


    override fun initPresenter(): ChoiceStudentPresenter {
        return ChoiceStudentPresenter()
    }

    override fun attachView(): IChoiceStudent {
        return this
    }

    /**
     * Called from the presenter to end the load-more indicator that the scroll listener turned on.
     */
    override fun hideLoadMore() {
        mLoadLayout.isLoadingMore=false
    }

    override fun initLayout(): Int {
        return R.layout.activity_choice_student
    }
}
