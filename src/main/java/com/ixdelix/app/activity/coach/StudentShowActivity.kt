/*
 * Shows a coach's student show cases in a paged list with pull-to-refresh, load-more at the
 * bottom, deletion and a manage mode. Requests go to StudentShowPresenter with the current page
 * and pageSize, and results come back through the IStudentShow callbacks such as setShowCase,
 * setErrorData and hideLoadMore. The page field is shared state: load-more increments it before
 * requesting, and refresh, retry and the EventBus refresh event reset it to 1. Empty or failed
 * later pages step it back. Manage mode is held by the adapter and switches off refresh and
 * load-more while items are being managed.
 */
package com.ixdelix.app.activity.coach

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.aspsine.swipetoloadlayout.OnLoadMoreListener
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.ixdelix.app.R
import com.ixdelix.app.adapter.StudentShowAdapter
import com.ixdelix.app.presenter.StudentShowPresenter
import com.ixdelix.commonlibrary.base.BaseMVPActivity
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.widget.RightTittleButton
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.StudentShowBean

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StudentShowActivity : BaseMVPActivity<IStudentShow, StudentShowPresenter>(),
        IStudentShow, OnLoadMoreListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Current page, starting at 1. It moves forward before a load-more request and back when that
     * request fails or returns empty, so it stays at the last page actually loaded.
     */
    private var page = 1
    /**
     * Sent with every request, and also the item count the list must reach before scrolling to the
     * bottom starts load-more.
     */
    private var pageSize = 10

    private lateinit var mRecyclerview: RecyclerView
    private lateinit var mLoadLayout: SwipeToLoadLayout
    private lateinit var mRefresh: SwipeRefreshLayout
    private lateinit var mAdapter: StudentShowAdapter
    private lateinit var mRightIcon: RightTittleButton
    private lateinit var mAddIcon: View
    private lateinit var mNoStudentView: View

    override fun initPresenter(): StudentShowPresenter {
        return StudentShowPresenter()
    }

    override fun attachView(): IStudentShow {
        return this
    }

    override fun init() {
        CommonUtils.setLightMode(this, R.color.white, 0)
    }

    override fun initLayout(): Int {
        return R.layout.activity_student_show
    }

    override fun initView() {
        mRightIcon = findViewById<View>(R.id.rtb_right) as RightTittleButton
        mAddIcon = findViewById<LinearLayout>(R.id.ll_add_student_show)
        mRefresh = findViewById(R.id.sr_refresh)
        mLoadLayout = findViewById(R.id.swipeload)
        mRecyclerview = findViewById(R.id.swipe_target)
        mNoStudentView = findViewById<LinearLayout>(R.id.ll_no_student_list)
        mAdapter = StudentShowAdapter(this)
        mRecyclerview.layoutManager = LinearLayoutManager(this)
        mRecyclerview.adapter = mAdapter
    }

    override fun initData() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.b_color_primary))
        // First load at page 1. Only onRefresh passes true as the last argument; every other
        // request passes false.
        mPresenter!!.getShowCase(page, pageSize, false)
    }

    override fun initEvent() {
        // Registered here and unregistered in onDestroy, so onRefreshEvent is received only while
        // this screen exists.
        EventBus.getDefault().register(this)
        findViewById<ImageButton>(R.id.btn_back).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_add_student).setOnClickListener(this)
        mRightIcon.setOnClickListener(this)
        mRefresh.setOnRefreshListener(this)
        mAddIcon.setOnClickListener(this)
        mLoadLayout.setOnLoadMoreListener(this)
        // Deletion goes to the presenter with the case id and adapter position; the row itself is
        // removed in deleteCase.
        mAdapter.setOnItemDeleteListener { caseId, position -> mPresenter!!.deleteShowCase(caseId, position) }
        // Start loading the next page once the list is scrolled to the bottom and a full page is shown
        mRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !mRecyclerview.canScrollVertically(1)) {
                    // With fewer items than one page, for example 7 of 10, the last request
                    // already returned everything, so no load-more is started.
                    if (mAdapter.itemCount >= pageSize) {
                        mLoadLayout.isLoadingMore = true
                    }
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> finish()
            R.id.rtb_right -> switchManageCase()
            R.id.btn_add_student -> goToAddStudent()
            // This add row caps the adapter at 10 items: at 9 items it opens the picker, and at 10
            // it only shows a toast. The btn_add_student button has no such check.
            R.id.ll_add_student_show ->
                if (mAdapter.itemCount < 10) {
                    goToAddStudent()
                } else {
                    showToast("最多只能添加10个学员")
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun deleteCase(icasId: Int) {
        mAdapter.deleteCaseData(icasId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(@Suppress("UNUSED_PARAMETER") event: StudentCaseShowActivity.RefreshEvent) {
        page = 1
        mPresenter!!.getShowCase(page, pageSize, false)
    }

    override fun onLoadMore() {
        // Pre-increment: from page 1 this requests page 2, and page already holds 2 when
        // setShowCase or setErrorData runs.
        mPresenter!!.getShowCase(++page, pageSize, false)
    }

    override fun onRefresh() {
        page = 1
        mPresenter!!.getShowCase(page, pageSize, true)
    }

    override fun setShowCase(showCaseList: StudentShowBean) {
        // The refresh spinner is stopped for every result, even in manage mode.
        mRefresh.isRefreshing = false
        mAdapter.setData(showCaseList.cases, page, pageSize)
        // In manage mode the add row, empty view and manage button keep the visibility that
        // switchManageCase gave them.
        if (!mAdapter.getManagerDesign()) {
            if (page == 1) {
                // An empty first page shows the empty-list view and hides both the add row and the
                // manage button.
                if (showCaseList.cases!!.size == 0) {
                    mAddIcon.visibility = View.GONE
                    mNoStudentView.visibility = View.VISIBLE
                    mRightIcon.visibility = View.GONE
                } else {
                    mAddIcon.visibility = View.VISIBLE
                    mNoStudentView.visibility = View.GONE
                    mRightIcon.visibility = View.VISIBLE
                }
            } else {
                // An empty later page means the end was reached. If page 3 returns nothing, page
                // goes back to 2, so the next load-more asks for page 3 again.
                if (showCaseList.cases!!.size == 0) {
                    if (page > 1) {
                        page--
                    }
                    showToast("没有更多数据了")
                } else {
                    mAddIcon.visibility = View.VISIBLE
                    mNoStudentView.visibility = View.GONE
                    mRightIcon.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun setErrorData() {
        mRefresh.isRefreshing = false
        // Undoes the increment from onLoadMore, so a failed page is requested again next time.
        if (page > 1) {
            page--
        }
    }

    override fun hideLoadMore() {
        mLoadLayout.isLoadingMore = false
    }

    override fun switchManageCase() {
        // Leaving manage mode re-enables refresh and load-more and shows the add row again.
        if (mAdapter.getManagerDesign()) {
            mRefresh.isEnabled = true
            mLoadLayout.setLoadMoreEnabled(true)
            mAdapter.setManagerCase(false)
            mAddIcon.visibility = View.VISIBLE
            mRightIcon.setText("管理")
            mRightIcon.setTextColor(ContextCompat.getColor(this, 2131099834))
            // If every item was deleted while managing, the list reloads from page 1.
            if (mAdapter.itemCount == 0) {
                page = 1
                mPresenter!!.getShowCase(page, pageSize, false)
            }
        } else {
            // Entering manage mode locks refresh and load-more and hides the add row.
            mRefresh.isEnabled = false
            mLoadLayout.setLoadMoreEnabled(false)
            mAdapter.setManagerCase(true)
            mAddIcon.visibility = View.GONE
            mRightIcon.setText("完成")
            mRightIcon.setTextColor(ContextCompat.getColor(this, R.color.b_color_primary))
        }
    }

    /**
     * Built on the first show call around the data container. Its retry action reloads from page
     * 1.
     */
    private val pageWrapper: PageWrapper by lazy {
        val builder = PageWrapper.with(findViewById<View>(R.id.data_container) as LinearLayout)
        builder.retry {
            page = 1
            mPresenter!!.getShowCase(page, pageSize, false)
        }
        builder.build()
    }

    override fun showContent() {
        pageWrapper.showContent()
    }

    override fun showContentError() {
        pageWrapper.showError()
    }

    override fun showContentLoading() {
        pageWrapper.showLoading()
    }

    override fun goToAddStudent() {
        val addIntent = Intent(this, ChoiceStudentActivity::class.java)
        startActivity(addIntent)
    }

}
