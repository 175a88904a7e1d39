/*
 * Shows the task center screen: a swipe-refresh layout wraps a RecyclerView whose adapter is
 * filled by TaskCenterPresenter through the TaskCenterView callbacks this activity implements. The
 * first load starts in initData with loadTaskList(true), while pull-to-refresh and a
 * "task_refresh" EventBus message reload with false. The presenter then reports back through
 * setTaskList, setLoadingState and the show methods, and PageWrapper switches sr_refresh between
 * loading, error and content states. The EventBus registration made in initEvent is undone in
 * onDestroy.
 */
package com.ixdelix.app.activity

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.app.R
import com.ixdelix.app.adapter.TaskCenterAdapter
import com.ixdelix.app.presenter.TaskCenterPresenter
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BaseMVPActivity
import com.ixdelix.commonlibrary.util.DensityUtils
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.TaskCenterBean
import kotlinx.android.synthetic.main.activity_task_center.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TaskCenterActivity : BaseMVPActivity<TaskCenterView, TaskCenterPresenter>(), TaskCenterView {


    /**
     * Built lazily so sr_refresh already exists when the wrapper is first used; its retry repeats
     * the first-load call with true.
     */
    private val pageWrapper by lazy {
        PageWrapper.with(sr_refresh).setRetryListener { mPresenter.loadTaskList(true) }.build()
    }


    private val mAdapter by lazy {
        TaskCenterAdapter(this)
    }


    override fun init() {

        CommonUtils.setLightMode(this, R.color.white, 0)

    }


    override fun initData() {

        findViewById<TextView>(R.id.tittle_bar_text_tittle).text = "任务中心"

        mPresenter.loadTaskList(true)

    }

    override fun initEvent() {
        EventBus.getDefault().register(this)
        findViewById<View>(R.id.tittle_bar_left_image).setOnClickListener {
            finish()
        }

        sr_refresh.setOnRefreshListener {
            mPresenter.loadTaskList(false)
        }

        mAdapter.setOnItemClickListener {
            mPresenter.doTask(it, 1)
        }

    }


    override fun initView() {

        sr_refresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.b_color_primary))

        rv_task.layoutManager = LinearLayoutManager(
                this)
        // The divider is 1dp thick.
        rv_task.addItemDecoration(SpacesItemDecoration(DensityUtils.dpToPx(this, 1f)))

        rv_task.adapter = mAdapter

    }

    override fun onDestroy() {
        // Unregistering here pairs with the register call in initEvent, so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(message: MessageBean) {
        // Only the "task_refresh" message acts; any other message text is ignored.
        when (message.msg) {
            "task_refresh" -> {
                mPresenter.loadTaskList(false)
            }
        }
    }

    /**
     * Draws a divider along the bottom edge of each visible row. getItemOffsets is not overridden,
     * so no extra space is reserved and the line is painted over the row itself.
     */
    inner class SpacesItemDecoration constructor(space: Int) : RecyclerView.ItemDecoration() {

        private val paint = Paint()

        init {
            // The stroke is centred on child.bottom, so half of its width lies inside the row
            // above the edge.
            paint.strokeWidth = space.toFloat()
            paint.color = ContextCompat.getColor(this@TaskCenterActivity, R.color.b_divider)
        }


        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(canvas, parent, state)
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val borderLeft = DensityUtils.dpToPx(this@TaskCenterActivity, 15f).toFloat()
                // Each line runs from a 15dp left inset to the row's right edge; at a density of 3
                // that starts at x = 45px.
                canvas.drawLine(borderLeft, child.bottom.toFloat(), child.right.toFloat(), child.bottom.toFloat(), paint)
            }
        }
    }

    override fun setLoadingState() {
        // Stops the pull-to-refresh spinner once the presenter reports that a load has finished.
        sr_refresh.isRefreshing = false
    }

    override fun setTaskList(taskCenterBean: TaskCenterBean) {

        mAdapter.setData(taskCenterBean)
    }

    override fun showError() {
        pageWrapper.showError()
    }

    override fun showContentLoading() {
        pageWrapper.showLoading()
    }

    override fun showContent() {
        pageWrapper.showContent()
    }

    override fun initPresenter(): TaskCenterPresenter {
        return TaskCenterPresenter(this)
    }

    override fun attachView(): TaskCenterActivity {
        return this
    }

    override fun initLayout(): Int {
        return R.layout.activity_task_center
    }

    companion object {

        const val GO_DIARY_TOPIC = "go_diary_topic"

        const val GO_PHYSICAL_TEST_REPORT = "go_physical_test_report"

        const val GO_HEALTH_LOG = "go_health_log"

        const val GO_KETONE_LOG = "go_ketone_log"

        const val GO_DIMENSIONS_LOG = "go_dimensions_log"

        const val GO_HEALTH_PLAN = "go_health_plan"

        const val GO_HEALTH_TEST = "go_health_test"

    }
}
