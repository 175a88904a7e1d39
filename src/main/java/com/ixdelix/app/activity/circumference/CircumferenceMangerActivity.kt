/*
 * Shows one user's circumference records as a paged list with two chart pages, multi-select
 * deletion, sharing and a shortcut to record new data. onCreate sets up the data-bound layout and
 * list, then initData picks between the own-records mode and the read-only mode from the "user_id"
 * extra, observes the adapter's LiveData and asks the view model for page 1. initListener wires
 * the buttons and assigns the view model's callbacks, which fill the adapter, finish the refresh
 * layout and switch the page wrapper. The page counter mPageNo is shared by all of them: load-more
 * raises it, retry, refresh and delete reset it to 1, and a failed load-more lowers it again.
 */
package com.ixdelix.app.activity.circumference

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.ixdelix.app.R
import com.ixdelix.app.activity.fragment.CircumferenceGraphFragment
import com.ixdelix.app.adapter.CustomerFragmentAdapter
import com.ixdelix.app.databinding.ActivityCircumferenceMangerBinding
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.lifecycle.BaseLifeActivity
import com.ixdelix.commonlibrary.extension.getBooleanOrDefault
import com.ixdelix.commonlibrary.widget.CustomSlidingTabLayout
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.dratavan.android.dialog.utils.LoadingDialogUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import me.jessyan.autosize.internal.CancelAdapt

/**
 * CancelAdapt makes the AutoSize library skip its screen-size adaptation for this activity.
 */
class CircumferenceMangerActivity : BaseLifeActivity(), CancelAdapt {

    private lateinit var mBind: ActivityCircumferenceMangerBinding
    /**
     * The wrapper is built on first use, which comes after setContentView, so the
     * content_container lookup finds the view; its retry action starts again from page 1.
     */
    val pageWrapper: PageWrapper by lazy {
        PageWrapper.builder(findViewById<RelativeLayout>(R.id.content_container))
                .retry {
                    mPageNo = 1
                    viewModel.requestData(mPageNo)
                }
                .build()
    }


    /**
     * Switches between the empty-state container and the list container by the adapter's item
     * count, with a different background colour for each; it runs after every load result and
     * deletion.
     */
    private fun checkData() {
        if (mAdapter.itemCount <= 0) {
            findViewById<LinearLayout>(R.id.no_data_container).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.has_data_show_container).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.content_container).setBackgroundColor(Color.parseColor("#FFFFFF"))
        } else {
            findViewById<LinearLayout>(R.id.no_data_container).visibility = View.GONE
            findViewById<LinearLayout>(R.id.has_data_show_container).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.content_container).setBackgroundColor(Color.parseColor("#F5F5F5"))
        }
    }


    /**
     * Page number of the last requested page, starting at 1.
     */
    var mPageNo = 1
    var mBean = CircumferenceBean()

    // Collects the distinct record days, but sharing only requires at least 3 records in total
    private fun checkHas3data(): Boolean {
        val list = mutableListOf<String>()
        for (bean in mAdapter.dataList) {
            // Takes the first 10 characters of created as the day key, so a created value shorter
            // than 10 characters throws.
            val timeYmd = bean.created.subSequence(0, 10)
            if (!list.contains(timeYmd)) list.add(timeYmd.toString())
        }
        // For example, three records from the same day still return true.
        return mAdapter.dataList.size >= 3
    }

    /**
     * This list backs mAdapter, so the adapter's data and this list are the same object.
     */
    private val mutableList: MutableList<CircumferenceMangerBean.DimensionLogsBean> = mutableListOf<CircumferenceMangerBean.DimensionLogsBean>()
    var mAdapter = CircumferenceAdapter(mutableList)
    @SuppressLint("")
    private fun initData() {
        findViewById<SmartRefreshLayout>(R.id.refresh_container).setEnableRefresh(false)
        if (intent != null) {
            val userId = intent.getStringExtra("user_id")
            viewModel.mUserId.set(userId)
        }
        // An empty user id means the signed-in user's own records: the id is filled in from
        // UserConfigProvider, the record and share controls are shown and swiping is allowed. Any
        // other id gives a read-only view with those controls hidden.
        if (viewModel.mUserId.get()!!.isEmpty()) {
            viewModel.mUserId.set(UserConfigProvider.getInstance().userId)
            findViewById<TextView>(R.id.no_data_text_tv).text = "您还没有记录哦~\n快点击下方按钮记录吧"
            findViewById<RelativeLayout>(R.id.rl_right_btn_layout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.record_waist_tv).visibility = View.VISIBLE
            mAdapter.setCanRightSwipe(true)
        } else {
            findViewById<TextView>(R.id.no_data_text_tv).text = "该学员暂无记录"
            findViewById<RelativeLayout>(R.id.rl_right_btn_layout).visibility = View.GONE
            findViewById<TextView>(R.id.record_waist_tv).visibility = View.GONE
            findViewById<Button>(R.id.no_data_button).visibility = View.GONE
            mAdapter.setCanRightSwipe(false)
        }

        // The adapter drives the loading dialog through its isLoading LiveData.
        mAdapter.isLoading.observe(this, Observer { b ->
            if (b == true) {
                LoadingDialogUtils.show(this@CircumferenceMangerActivity, "")
            } else {
                LoadingDialogUtils.dismiss(this@CircumferenceMangerActivity)
            }
        })
        // After the adapter reports a deletion, the list is reloaded from page 1.
        mAdapter.isDeleteSuccess.observe(this, Observer {
            if (it == true) {
                mPageNo = 1
                viewModel.requestData(mPageNo)
            }
        })
        // Entering or leaving multi-manage mode always clears the selection; in the mode,
        // select-all and delete are enabled only while the list has items.
        mAdapter.isMultiManage.observe(this, Observer {
            if (it == true) {
                mAdapter.clearSelected()
                findViewById<TextView>(R.id.tv_right_btn).text = ""
                if (mAdapter.itemCount > 0) {
                    findViewById<TextView>(R.id.all_select_tv).setTextColor(Color.parseColor("#333333"))
                    findViewById<TextView>(R.id.all_select_tv).isEnabled = true
                    findViewById<TextView>(R.id.select_del_tv).isEnabled = true
                } else {
                    findViewById<TextView>(R.id.all_select_tv).setTextColor(Color.parseColor("#999999"))
                    findViewById<TextView>(R.id.all_select_tv).isEnabled = false
                    findViewById<TextView>(R.id.select_del_tv).isEnabled = false
                }
            } else {
                mAdapter.clearSelected()
                findViewById<TextView>(R.id.tv_right_btn).text = ""
            }
        })

        // The loading page stays up until a view model callback calls showContent or showError.
        pageWrapper.showLoading()

        viewModel.requestData(mPageNo)
    }

    private fun initListener() {
        mAdapter.setOnContainerClickListener {
            CircumferenceDetailActivity.intentTo(this@CircumferenceMangerActivity, it, true)

        }

        // Sharing opens only when checkHas3data finds at least 3 records; otherwise a toast is
        // shown.
        findViewById<ImageView>(R.id.iv_right_btn).setOnClickListener {
            if (checkHas3data()) {
                CircumferenceShareActivity.intentTo(this@CircumferenceMangerActivity)
            } else {
                showToast("数据不足3条，无法分享")
            }
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        // A null mode value counts as false, so the first tap turns multi-manage mode on.
        findViewById<TextView>(R.id.tv_right_btn).setOnClickListener { mAdapter.isMultiManage.value = !mAdapter.isMultiManage.value.getBooleanOrDefault(false) }
        findViewById<Button>(R.id.no_data_button).setOnClickListener { go2AbdominalCircumferenceActivity() }
        findViewById<TextView>(R.id.record_waist_tv).setOnClickListener { go2AbdominalCircumferenceActivity() }


        // The page is raised before the request; requestError lowers it again if that page fails.
        findViewById<SmartRefreshLayout>(R.id.refresh_container).setOnLoadMoreListener {
            mPageNo++
            viewModel.requestData(mPageNo)
        }
        findViewById<SmartRefreshLayout>(R.id.refresh_container).setOnRefreshListener {

            mPageNo = 1
            viewModel.requestData(mPageNo)

        }

        mAdapter.setOnSelectCountListener {
            if (it != 0 && it == mAdapter.itemCount) findViewById<TextView>(R.id.all_select_tv).text = "" else findViewById<TextView>(R.id.all_select_tv).text = ""
        }
        // Deletion is confirmed in a dialog first; the positive button shows loading and passes
        // both the record id and its list position to the view model.
        mAdapter.setOnDelListener { id, position ->

            with(CustomNormalDialog(this)) {
                setTitle("删除后数据不可恢复\n是否确定删除？")
                addNegativeButton(""){}
                addPositiveButton(""){
                    showLoading()
                    viewModel.deleteRecord(id, position)
                }
            }
        }


        // On a non-empty result, page 1 replaces the list and later pages are appended. On an
        // empty result, page 1 just ends the refresh, while a later page marks the list as having
        // no more data.
        viewModel.requestSuccess = {
            pageWrapper.showContent()
            if (it.isNotEmpty()) {
                if (mPageNo == 1) {
                    mAdapter.clearData()
                    findViewById<SmartRefreshLayout>(R.id.refresh_container).finishRefresh()

                } else findViewById<SmartRefreshLayout>(R.id.refresh_container).finishLoadMore()
                // Keep the "select all" state for the newly loaded page
                val preIsSelectedAll = mAdapter.getIsSelectedAll()
                mAdapter.addAllData(it)
                // For example, if all 10 loaded rows were selected and page 2 adds 10 more, the
                // selection is cleared and then set again for all 20.
                if (preIsSelectedAll && mAdapter.itemCount > 0) {
                    mAdapter.clearSelected()
                    mAdapter.selectedAllChange()
                }
            } else {
                // The clear and full redraw happen only when the list is already empty, so an
                // empty later page leaves loaded rows untouched.
                if (mAdapter.itemCount <= 0) {
                    mAdapter.clearData()
                    mAdapter.notifyDataSetChanged()
                }
                if (mPageNo == 1) {
                    findViewById<SmartRefreshLayout>(R.id.refresh_container).finishRefresh()
                } else {
                    findViewById<SmartRefreshLayout>(R.id.refresh_container).finishLoadMoreWithNoMoreData()
                }
            }

            checkData()
            mAdapter.isMultiManage.value = mAdapter.isMultiManage.value
        }
        // On a failed later page the counter steps back, so the next load-more asks for the same
        // page again; a failed first page shows the error page, whose retry reloads page 1.
        viewModel.requestError = {
            if (mPageNo != 1) {
                mPageNo--
                findViewById<SmartRefreshLayout>(R.id.refresh_container).finishLoadMore()
            } else {
                findViewById<SmartRefreshLayout>(R.id.refresh_container).finishRefresh()
                pageWrapper.showError()
            }
            this@CircumferenceMangerActivity.showToast(it)
        }

        // The first chart result creates the two graph fragments, one with true and one with
        // false, and attaches them to the pager; later results only push new data into them. A
        // page limit of 2 keeps both fragments alive.
        viewModel.setLineChartData = {
            hideLoading()
            if (mFragments == null) {
                val tabTitleArr = arrayOf("", "")
                lineBean = it
                mFragments = arrayOf(CircumferenceGraphFragment.getInstance(it, true), CircumferenceGraphFragment.getInstance(it, false))
                findViewById<ViewPager>(R.id.view_pager).adapter = CustomerFragmentAdapter(supportFragmentManager, mFragments!!)
                findViewById<CustomSlidingTabLayout>(R.id.tab_layout).setViewPager(findViewById(R.id.view_pager), tabTitleArr)
                findViewById<CustomSlidingTabLayout>(R.id.tab_layout).currentTab = 0
                findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = 2
            } else {
                mFragments!![0].upData(it)
                mFragments!![1].upData(it)
            }
        }
        // The row is removed locally at once, then the list is reloaded from page 1 behind the
        // loading page.
        viewModel.deleteSuccess = {
            mAdapter.removeItem(it)
            checkData()
            hideLoading()
            mPageNo = 1
            pageWrapper.showLoading()
            viewModel.requestData(mPageNo)
        }
        viewModel.deleteError = {
            hideLoading()
            showToast(it)
        }
        // Ends loading without changing mPageNo and marks the list as having no more data.
        viewModel.requestNoData = {
            pageWrapper.showContent()
            findViewById<SmartRefreshLayout>(R.id.refresh_container).finishLoadMoreWithNoMoreData()
            hideLoading()
            checkData()
        }
    }

    // Closes an already open record screen before opening a new one
    private fun go2AbdominalCircumferenceActivity() {
        // Uses the application's activity tracking to find a running instance by class.
        App.getApplicationInstance().getActivity(AbdominalCircumferenceActivity::class.java)?.let { App.getApplicationInstance().finishActivity(AbdominalCircumferenceActivity::class.java) }
        startActivity(Intent(this@CircumferenceMangerActivity, AbdominalCircumferenceActivity::class.java))
    }


    /**
     * Back first leaves multi-manage mode and closes the screen only when that mode is off.
     */
    override fun onBackPressed() {
        if (mAdapter.isMultiManage.value == true) mAdapter.isMultiManage.value = false else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before initData, because its findViewById calls and the page
        // wrapper need these views.
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_circumference_manger)
        mBind.lifecycleOwner = this
        mBind.bean = mBean
        mBind.adapter = mAdapter
        mBind.viewModel = viewModel
        CommonUtils.setLightMode(this, R.color.b_color_primary)
        CommonUtils.setStatusBarLightMode(this)
        mBind.circumferenceRv.layoutManager = LinearLayoutManager(applicationContext)
        mBind.circumferenceRv.adapter = mAdapter
        initData()
        initListener()

    }

    /**
     * Stays null until the first chart data arrives; that null check decides between creating the
     * fragments and updating them.
     */
    private var mFragments: Array<CircumferenceGraphFragment>? = null
    private var lineBean: CircumferenceMangerBean.LinesBean? = null
   /**
    * Created on first access; its result callbacks are assigned in initListener.
    */
   internal val viewModel: CircumferenceMangerViewModel by lazy { CircumferenceMangerViewModel() }
}
