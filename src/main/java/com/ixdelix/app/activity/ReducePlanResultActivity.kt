/*
 * Shows a weight plan's result screen: header figures, a line chart of logged weights and an
 * animated progress bar, all filled by ReducePlanResultPresenter callbacks after getHealthPlanLog
 * runs. That fetch starts in initData and runs again on page retry and on every activity result.
 * setHeadData stores if_finished in isFinish, which setPlanProgress and the make-plan button both
 * read, so their state-specific behaviour depends on header data having arrived first.
 * setChartData uses list positions as x values and hands the same list to PlanLogDateFormatter, so
 * each point's label is its own record's date.
 */
package com.ixdelix.app.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.ixdelix.app.R
import com.ixdelix.app.presenter.ReducePlanResultPresenter
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BaseMVPActivity
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.ReducePlanBean
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import kotlinx.android.synthetic.main.activity_reduce_plan_result.*
import java.util.ArrayList

class ReducePlanResultActivity : BaseMVPActivity<ReducePlanResultView, ReducePlanResultPresenter>(), ReducePlanResultView {

    /**
     * Null until setHeadData runs; only the values 0 and 3 change the layout, the button text, the
     * dialog path and the progress target.
     */
    private var isFinish: Int? = null
    /**
     * Set in init and read by setHeadData, so init must run before any header data is shown.
     */
    private lateinit var weightUnit: String
    private var targetWeight: String? = null

    /**
     * The no-argument Handler binds to the looper of the thread that first touches it, which is
     * the first setPlanProgress call because of lazy.
     */
    private val mHandler: Handler by lazy { Handler() }

    /**
     * Built on first use around cl_content; its retry action repeats the same fetch that initData
     * starts.
     */
    private val pageWrapper by lazy {
        PageWrapper.wrap(cl_content)
                .apply {
                    setRetryAction {
                        mPresenter.getHealthPlanLog()
                    }
                }
                .build()
    }

    /*初始化折线图配置*/
    private fun initChart() {
        line_chart.setNoDataText("未上秤无数据")
        line_chart.setNoDataTextColor(ContextCompat.getColor(this, R.color.b_color_gray_l_4))
        line_chart.description = Description().apply {
            text = ""
        }
        line_chart.setScaleEnabled(false)
        line_chart.setTouchEnabled(false)
        line_chart.isDragEnabled = false
        line_chart.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        line_chart.xAxis.apply {
            setDrawGridLines(false)    // 不绘制x轴方向的网格线
            setDrawAxisLine(true)      // 是否绘制轴线
            position = XAxis.XAxisPosition.BOTTOM                         //设置x轴的显示位置
            axisLineColor = Color.parseColor("#EDEDED")      //设置x轴轴线颜色
            textColor = Color.parseColor("#999999")                     //设置字体颜色
            textSize = 11f                                           //设置字体大小
            // Fixing the range to 0..6 with exactly seven forced labels gives one slot per index 0
            // to 6, matching the x values setChartData assigns.
            axisMinimum = 0f                                              //设置x轴最小值
            axisMaximum = 6f                                              //设置x轴最大值
            setLabelCount(7, true)
        }
        line_chart.axisLeft.apply {
            setDrawAxisLine(false)
            setDrawLabels(false)
            isEnabled = true          // 显示左侧y轴
            setDrawGridLines(true)    // 绘制左侧y轴的网格线
            gridColor = Color.parseColor("#EDEDED")   //设置网格线颜色
            // Labels are hidden, so the four forced labels only place four evenly spaced
            // horizontal grid lines.
            setLabelCount(4, true)
        }
        line_chart.axisRight.apply {
            isEnabled = false
        }
        line_chart.legend.apply {
            isEnabled = false            //不显示图例
        }
    }

    override fun init() {
        CommonUtils.setLightMode(this)
        weightUnit = WeightFormatter.getUnit()
    }

    override fun initData() {
        mPresenter.getHealthPlanLog()
    }

    override fun initEvent() {
        btn_back.setOnClickListener {
            finish()
        }
        tv_make_plan.setOnClickListener {
            jumpToMakePlan()
        }
    }

    override fun initView() {
        initChart()
    }

    override fun initPresenter(): ReducePlanResultPresenter = ReducePlanResultPresenter()

    override fun attachView(): ReducePlanResultActivity = this

    override fun initLayout(): Int = R.layout.activity_reduce_plan_result

    /*跳转到制定计划页面*/
    private fun jumpToMakePlan() {
        val intent = Intent(this, MakeReducePlanActivity::class.java)
        // With state 0 the user confirms first and the page opens with type plan_update; any other
        // state, null included, opens it straight away with type plan.
        if (isFinish != null && isFinish == 0) {
            val customDialog = CustomNormalDialog(this@ReducePlanResultActivity)
            customDialog.setTitle("确定修改减重目标吗？")
            customDialog.addPositiveButton {
                // Closes any MakeReducePlanActivity that App still tracks before starting a new
                // one.
                if (App.getApplicationInstance().getActivity(MakeReducePlanActivity::class.java) != null) {
                    App.getApplicationInstance().finishActivity(MakeReducePlanActivity::class.java)
                }
                intent.putExtra("type", "plan_update")
                startActivity(intent)
            }
            customDialog.addNegativeButton { }
        } else {
            if (App.getApplicationInstance().getActivity(MakeReducePlanActivity::class.java) != null) {
                App.getApplicationInstance().finishActivity(MakeReducePlanActivity::class.java)
            }
            intent.putExtra("type", "plan")
            startActivity(intent)
        }
    }

    override fun setShareStatus(shareStatus: Boolean) {
    }

    /**
     * Ignores request and result codes: any result coming back triggers a full refetch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mPresenter.getHealthPlanLog()
    }

    override fun setChartData(healthPlanLog: ArrayList<ReducePlanBean.PlanLogBean>) {
        // A separate copy, so the axis formatter keeps this snapshot even if the caller's
        // ArrayList changes later.
        val toList = healthPlanLog.toList()

        val lineEntries = ArrayList<Entry>()

        for (i in toList.indices) {
            // x is the record's position and y its weight as formatted for the user's unit; for
            // example the third record becomes Entry(2, weight). formatWeight must return a plain
            // number, or toFloat throws.
            val weight = WeightFormatter.formatWeight(toList[i].weight).toFloat()
            lineEntries.add(Entry(i.toFloat(), weight))
        }
        val lineDataSet = LineDataSet(lineEntries, "")
        lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        lineDataSet.color = ContextCompat.getColor(this,
                R.color.b_color_primary)
        lineDataSet.setCircleColor(ContextCompat.getColor(this, R.color.b_color_primary))
        lineDataSet.circleRadius = 4f                    //拐点半径
        lineDataSet.circleHoleRadius = 2f
        lineDataSet.lineWidth = 3f               // 线条宽度
        val lineData = LineData(lineDataSet)//生成LineData对象
        // Point labels go through WeightValueFormatter, which shows one decimal place.
        lineData.setValueFormatter(WeightValueFormatter)
        lineData.setDrawValues(true)  //是否绘制线条上的文字
        lineData.setValueTextColor(ContextCompat.getColor(this, R.color.b_color_gray_l_6))
        lineData.setValueTextSize(10f)      //设置展示数值的文本大小
        line_chart.xAxis.valueFormatter = PlanLogDateFormatter(toList)
        line_chart.data = lineData

    }

    override fun setHeadData(reducePlanBean: ReducePlanBean) {
        // Index 0 is treated as the latest weight; with an empty log the initial, current and
        // remaining fields keep whatever text they had before.
        if (reducePlanBean.HealthPlanLog.size > 0) {
            tv_init_weight.text = WeightFormatter.formatAbsWeight(reducePlanBean.HealthPlan.weightOriginal)//初始体重
            tv_current_weight.text = WeightFormatter.formatAbsWeight(reducePlanBean.HealthPlanLog[0].weight)//最新体重
            // The remaining amount is the latest logged weight compared against weight_goal
            // through WeightFormatter.subtract, then shown with its unit.
            tv_reduce_surplus.text = WeightFormatter.formatStringWithUnit(WeightFormatter.subtract(reducePlanBean.HealthPlanLog[0].weight, reducePlanBean.HealthPlan.weight_goal).toDouble().toString())//还要减
        }
        tv_unit.text = weightUnit
        targetWeight = WeightFormatter.formatWeight(reducePlanBean.HealthPlan.weight_goal)
        tv_target_weight.text = targetWeight
        tv_reduce_already.text = WeightFormatter.formatAbsWeight(reducePlanBean.HealthPlan.weight_change)
        tv_total_reduce.text = WeightFormatter.formatAbsWeight(reducePlanBean.HealthPlan.weight_change)//已经减了多少
        tv_total_reduce_time.text = reducePlanBean.HealthPlan.the_day.toString() + "天成功减重"
        // Stored for setPlanProgress and jumpToMakePlan, which run later and branch on it.
        isFinish = reducePlanBean.HealthPlan.if_finished
        // State 3 hides the done and remaining rows as INVISIBLE so they keep their space; a value
        // other than 0 or 3 leaves visibilities as they were.
        if (isFinish == 0) {
            ll_target_weight_complete.visibility = View.GONE
            ll_target_weight.visibility = View.VISIBLE
            ll_reduce_already.visibility = View.VISIBLE
            ll_reduce_surplus.visibility = View.VISIBLE
            tv_plan_complete.visibility = View.GONE
            tv_make_plan.text = "修改目标"
        } else if (isFinish == 3) {
            ll_target_weight_complete.visibility = View.VISIBLE
            ll_target_weight.visibility = View.GONE
            ll_reduce_already.visibility = View.INVISIBLE
            ll_reduce_surplus.visibility = View.INVISIBLE
            tv_plan_complete.visibility = View.VISIBLE
            tv_make_plan.text = "制定目标"
        }
        tv_unit_of_day.text = "(" + weightUnit + "/日期)"

    }


    /**
     * The given value is used unless the plan is in state 3, which forces 1000; for example max
     * 400 animates to 400, or to 1000 once finished.
     */
    override fun setPlanProgress(max: Int) {
        var progress: Int = max
        if (isFinish != null && isFinish == 3) {
            progress = 1000
        }
        // After a 500 ms wait the bar runs from 0 to the target over 1500 ms through its progress
        // setter, restarting from 0 on every call.
        mHandler.postDelayed({
            val animator = ObjectAnimator.ofInt(health_progressbar, "progress", 0, progress)
            animator.duration = 1500
            animator.interpolator = DecelerateInterpolator()
            animator.start()
        }, 500)

    }

    /**
     * These three calls only switch the wrapper's page state; the first one builds the wrapper.
     */
    override fun showLoading() {
        pageWrapper.showLoading()
    }

    override fun showContent() {
        pageWrapper.showContent()
    }

    override fun showError() {
        pageWrapper.showError()
    }

    override fun setLoadingStatusView(isLoadingStatusView: Boolean) {

    }

}
