/*
 * Shows step data that StepPresenter delivers through the StepRecordView callbacks. initData asks
 * the presenter for today's steps and for the rank data, and each callback then writes one text
 * view or the progress bar. The continuity day count from showStepSummary is kept so that tapping
 * the day-count text can pass it on.
 */
package com.ixdelix.remmberstepmodule.view

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.commonlibrary.base.BaseMVPActivity
import com.ixdelix.remmberstepmodule.R
import com.ixdelix.remmberstepmodule.presenter.StepPresenter
import com.ixdelix.remmberstepmodule.view.contract.StepRecordView
import kotlinx.android.synthetic.main.step_activity_step.*

/**
 * 计步页：今天的步数、里程、消耗与目标进度（来自计步服务），连续运动天数与排名（来自服务器）
 */
@Route(path = "/RememberStepModule/STEP_ACTIVITY")
class StepActivity : BaseMVPActivity<StepRecordView, StepPresenter>(), StepRecordView {
    // Stays "0" until showStepSummary runs, so an early tap opens the next page with 0.
    private var continuityDays = "0"

    override fun initLayout(): Int = R.layout.step_activity_step

    override fun init() {
    }

    override fun initPresenter(): StepPresenter = StepPresenter(this)

    override fun attachView(): StepRecordView = this

    override fun initView() {
    }

    override fun initData() {
        mPresenter.loadSteps()
        mPresenter.loadRankData(this)
    }

    override fun initEvent() {
        iv_back.setOnClickListener { finish() }
        tv_continued_days.setOnClickListener {
            // The count travels as a string extra under CONTINUE_DAY.
            startActivity(Intent(this, StepContinueDayActivity::class.java).putExtra("CONTINUE_DAY", continuityDays))
        }
    }

    override fun showStepSummary(amount: String, exerciseDuration: String) {
        continuityDays = amount
        tv_continued_days.text = amount
        ranking_content.text = exerciseDuration
    }

    override fun showChartPage(position: Int) {
        tv_consume_fat.text = position.toString()
    }

    override fun showMessage(tip: String) {
        tv_kilometer.text = tip
    }

    override fun showErrorMessage(tip: String) {
        tv_consuming_kcal.text = tip
    }

    override fun setStepGoal(amount: Float) {
        // Scales a fraction to a whole number by multiplying by 100 and truncating: 0.45 gives 45
        // and 0.999 gives 99.
        progress.progress = (amount * 100).toInt()
    }

    override fun showDate(result: String) {
        tv_calorie.text = result
    }

    override fun showTitle(result: String) {
        tv_step_num.text = result
    }

    override fun showContentError() {
        // The error, content and hide callbacks only hide the loading indicator. Only
        // showContentLoading shows it.
        loading_progress.visibility = View.GONE
    }

    override fun showContent() {
        loading_progress.visibility = View.GONE
    }

    override fun showContentLoading() {
        loading_progress.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        loading_progress.visibility = View.GONE
    }
}
