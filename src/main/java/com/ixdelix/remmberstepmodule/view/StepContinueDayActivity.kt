/*
 * Screen that shows a paged continue-day list for the day count passed in the CONTINUE_DAY extra.
 * initData requests page 1 from the presenter, and each load-more gesture increments page and
 * requests again. The presenter reports back through showLoading, showContinueDayInfo and
 * showError, which drive the PageWrapper state and the adapter. The shared page counter decides
 * whether results replace or append. Collapsing the app bar switches the title, back icon, divider
 * and status bar style.
 */
package com.ixdelix.remmberstepmodule.view

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdelix.commonlibrary.base.BaseMVPActivity
import com.ixdelix.commonlibrary.util.DensityUtils
import com.ixdelix.commonlibrary.util.StatusBarUtils
import com.ixdelix.commonlibrary.widget.AppBarStateChangeListener
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.bean.step.ContinueDayInfoBean
import com.ixdelix.remmberstepmodule.R
import com.ixdelix.remmberstepmodule.adapter.StepContinueDayAdapter
import com.ixdelix.remmberstepmodule.presenter.StepContinueDayPresenter
import com.ixdelix.remmberstepmodule.view.contract.ContinueDayView
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import kotlinx.android.synthetic.main.step_activity_step_continue_day.*

/**
 * @Description     持续天数界面
 */
class StepContinueDayActivity : BaseMVPActivity<ContinueDayView, StepContinueDayPresenter>(),
    ContinueDayView {

    // This is the 1-based page of the latest request. If page 3 fails, showError drops it to 2, so
    // the next load-more increments it to 3 and asks for page 3 again.
    private var page: Int = 1
    // Set in initData and force-unwrapped in every request, so the activity must be started with
    // the CONTINUE_DAY extra.
    private var continueDay: String? = null
    private val mAdapterLazy = lazy {
        StepContinueDayAdapter()
    }

    /**
     * 获取初始化页面wrapper
     */
    private val pageWrapperLazy = lazy {
        PageWrapper.builder(rv_data)
        .onRetry { mPresenter.getContinueData(activity, continueDay!!, page) }
        .build()
    }

    override fun showContinueDayInfo(continueDate: ContinueDayInfoBean) {
        // The content state is shown and the load-more spinner is stopped even when the returned
        // list is empty.
        pageWrapperLazy.value.showContent()
        sr_refresh.finishLoadMore()

        // The header is only set for a non-empty response, including later pages. It carries that
        // response's km and cal values and has 15dp margins above and below.
        if (continueDate.list.size > 0) {
            // 添加头布局
            val headView = View.inflate(this@StepContinueDayActivity, R.layout.step_common_item_layout, null)
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.bottomMargin = DensityUtils.dip2px(this@StepContinueDayActivity, 15f)
            layoutParams.topMargin = DensityUtils.dip2px(this@StepContinueDayActivity, 15f)
            headView.layoutParams = layoutParams
            val tvKilometer = headView.findViewById<TextView>(R.id.tv_kilometer)
            tvKilometer.text = continueDate.km
            val tvConsumingKcal = headView.findViewById<TextView>(R.id.tv_consuming_kcal)
            tvConsumingKcal.text = continueDate.cal
            mAdapterLazy.value.setHeaderView(headView)
        }

        // 根据分页设置数据
        if (page == 1) {
            mAdapterLazy.value.setNewData(continueDate.list)
        } else {
            mAdapterLazy.value.addData(continueDate.list)
        }
    }

    override fun showError() {
        pageWrapperLazy.value.showError()
        // Page 1 is never decremented, so it stays the lowest page requested.
        if (page > 1) page--
        sr_refresh.finishLoadMore()
    }

    override fun showLoading() {
        pageWrapperLazy.value.showLoading()
    }

    override fun initPresenter(): StepContinueDayPresenter {
        return StepContinueDayPresenter()
    }

    override fun attachView(): StepContinueDayActivity {
        return this
    }

    override fun init() {
        // A fully transparent status bar with light styling matches the expanded header state
        // handled in initEvent.
        StatusBarUtils.setStatusBarAlpha(this, 0.0f)
        StatusBarUtils.applyStatusBarOffset(this, appbar)
        StatusBarUtils.setLightStatusBar(this)
    }

    override fun initData() {
        //获取传递数据
        continueDay = intent.getStringExtra("CONTINUE_DAY")
        tv_continued_days.text = continueDay
        // The first request always uses page 1, the initial value of page.
        mPresenter.getContinueData(activity, continueDay!!, page)
    }

    override fun initEvent() {
        //标题栏返回事件
        id_tool_bar.setNavigationOnClickListener {
            finish()
        }

        //标题栏颜色
        appbar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                // The expanded state uses no title, a white arrow, a hidden divider and a light
                // status bar, while the collapsed state reverses all four. Intermediate states
                // only clear the title and divider, leaving the icon and status bar as last set.
                if (state == State.EXPANDED) {
                    //展开
                    tv_title?.text = ""
                    id_tool_bar?.setNavigationIcon(R.drawable.common_tittle_arrow_left_white)
                    view_line?.visibility = View.GONE
                    StatusBarUtils.setLightStatusBar(this@StepContinueDayActivity)
                } else if (state == State.COLLAPSED) {
                    //折叠
                    tv_title?.text = "持续天数"
                    id_tool_bar?.setNavigationIcon(R.drawable.common_tittle_arrow_left)
                    view_line?.visibility = View.VISIBLE
                    StatusBarUtils.setDarkStatusBar(this@StepContinueDayActivity)
                } else {
                    tv_title?.text = ""
                    view_line?.visibility = View.GONE
                }
            }
        })

        sr_refresh.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The counter is incremented before the request, so showError can roll it back if
                // that page fails.
                page++
                mPresenter.getContinueData(activity, continueDay!!, page)
            }
        })

    }


    override fun initLayout(): Int = R.layout.step_activity_step_continue_day

    override fun initView() {
        setSupportActionBar(id_tool_bar)
        supportActionBar?.title = ""
        rv_data.layoutManager = LinearLayoutManager(this)
        rv_data.adapter = mAdapterLazy.value

        //禁用下拉刷新
        sr_refresh.setEnableAutoLoadMore(false)
        //禁用上拉加载的时候自动回弹
        sr_refresh.setEnableRefresh(false)
    }

}
