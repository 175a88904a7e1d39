/*
 * Shows a wheel for choosing a target weight and hands saving to MakeReducePlanPresenter, which
 * reads the choice back through the MakeReducePlanView methods. init reads the launch extras, and
 * initData works out a starting weight and healthy range. The start comes from the latest health
 * record or, if there is none, from the user's height. It is clamped to the formatted 20–200
 * bounds and drives a wheel with one item per 0.1. The wheel accepts only targets from the healthy
 * lower limit up to the starting weight. setPlanResult then uses the launch extras to choose
 * between closing and opening ReducePlanResultActivity.
 */
package com.ixdelix.app.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.ixdelix.app.R
import com.ixdelix.app.presenter.MakeReducePlanPresenter
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BaseMVPActivity
import com.ixdelix.commonlibrary.util.ToastUtils
import com.ixdelix.commonlibrary.widget.wheel.WheelView
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.repositories.app.HealthRecordsRepository
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.dratavan.android.lib.extension.safe
import kotlinx.android.synthetic.main.activity_make_reduce_plan.*

class MakeReducePlanActivity : BaseMVPActivity<MakeReducePlanView, MakeReducePlanPresenter>(),
    MakeReducePlanView {
    // Read from the "type" extra and passed unchanged to makeReducePlan; intentTo puts PLAN_TYPE
    // or UPDATE_TYPE here.
    private var type: String? = null
    // Clamped starting weight; it caps every accepted target, and isInitWeight compares the label
    // against it.
    private var initWeight: Float = 0f
    // Shown as the healthy range; both limits stay 0 when a record exists without weight_range.
    private var healthHighLimit: Float = 0.toFloat()
    private var healthLowLimit: Float = 0.toFloat()
    // Copy of healthLowLimit used as the floor for wheel selections.
    private var healthLowWeight: Float = 0.toFloat()
    // FROM_HOME makes setPlanResult close after logging an event; any other value goes through the
    // result-screen path.
    private var from: Int? = 0
    private var isToWeightListSetting: Boolean? = false


    @Deprecated("")
    override fun getWeightPlan(): String {
        // Result is the trimmed label text after WeightFormatter.halveIfNeeded; the label holds
        // the start or the last accepted wheel value.
        return WeightFormatter.halveIfNeeded(tv_current_weight.text.toString().trim())
    }

    override fun init() {
        CommonUtils.setStatusBarColor(this)
        type = intent.getStringExtra("type")
        from = intent.getIntExtra(ARG_FROM_WHERE, FROM_OTHER)
        isToWeightListSetting = intent.getBooleanExtra(IS_TO_WEIGHT_LIST_SETTING, false)
    }

    override fun initData() {
        setDefaultWeight()
    }

    override fun initEvent() {
        findViewById<View>(R.id.tittle_bar_left_image).setOnClickListener {
            finish()
        }

        btn_save.setOnClickListener {
            // Without a "type" extra, tapping save does nothing.
            type?.also {
                mPresenter.makeReducePlan(it)
            }
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.tittle_bar_text_tittle).text = "设定目标"
        // Both unit labels use WeightFormatter's unit, the same formatter that converts every
        // weight below.
        weight_unit.text = WeightFormatter.getUnit()
        tv_weight_unit.text = WeightFormatter.getUnit()
    }

    private fun setDefaultWeight() {
        // Wheel bounds, 20 and 200, passed through the same formatter as the weights so all values
        // share a unit.
        val minWeight = WeightFormatter.formatWeight(20f).toFloat()
        val maxWeight = WeightFormatter.formatWeight(200f).toFloat()
        val userBean = UserConfigProvider.getInstanceOrCreate().getUserInfo()
        val maxHeight = UserConfigProvider.getInstanceOrCreate().getUserInfo()?.height.safe()
        //为取到上次记录
        val userRecord: UserHealthRecords? = HealthRecordsRepository.getHealthRecords()
        var tempWeight = 0f
        // No record: estimate from height, factor 20 for gender "f" and 22 otherwise; height 160
        // and "f" gives 160*160*20/10000 = 51.2.
        if (userRecord == null) {
            if (userBean.gender == "f") {
                tempWeight = WeightFormatter.formatWeight(CommonUtils.formatFloat(userBean.height * userBean.height * 20 / 10000f, 1).toFloat()).toFloat()
            } else {
                tempWeight = WeightFormatter.formatWeight(CommonUtils.formatFloat(userBean.height * userBean.height * 22 / 10000f, 1).toFloat()).toFloat()
            }
            // Range from height with factors 10 and 60; height 160 gives 25.6 to 153.6.
            healthLowLimit = WeightFormatter.formatWeight(maxHeight * maxHeight * 10f / 10000).toFloat()
            healthHighLimit = WeightFormatter.formatWeight(maxHeight * maxHeight * 60f / 10000).toFloat()
        } else {
            // Latest log entry first, then healthData.weight; if both are null tempWeight stays 0
            // and is raised to minWeight below.
            if (userRecord.healthLog.size > 0 && userRecord.healthLog[0].weight != null) {
                tempWeight = WeightFormatter.formatWeightString(userRecord.healthLog[0].weight).toFloat()
            } else if (userRecord.healthData.weight != null) {
                tempWeight = WeightFormatter.formatWeightString(userRecord.healthData.weight).toFloat()
            }

            // Without weight_range the range reads "0.0-0.0" and the wheel has no effective lower
            // floor.
            if (userRecord.healthData.weight_range != null) {
                healthLowLimit =
                    WeightFormatter.formatWeightString(userRecord.healthData.weight_range.lower_limit)
                        .toFloat()
                healthHighLimit =
                    WeightFormatter.formatWeightString(userRecord.healthData.weight_range.upper_limit)
                        .toFloat()
            }

        }
        healthLowWeight = healthLowLimit
        tv_weight_range.text = healthLowLimit.toString() + "-" + healthHighLimit.toString()
        // Clamping keeps the wheel's starting index between 0 and the last item.
        if (tempWeight < minWeight) {
            tempWeight = minWeight
        }
        if (tempWeight > maxWeight) {
            tempWeight = maxWeight
        }
        tv_current_weight.text = tempWeight.toString()
        // Stored after clamping so isInitWeight compares against exactly the text just shown.
        initWeight = tempWeight
        initRollerView(tempWeight, maxWeight, minWeight)
    }

    override fun initLayout(): Int {
        return R.layout.activity_make_reduce_plan
    }

    override fun initPresenter(): MakeReducePlanPresenter {
        return MakeReducePlanPresenter()
    }

    override fun attachView(): MakeReducePlanActivity {
        return this
    }


    private fun initRollerView(initWeight: Float, maxWeight: Float, minWeight: Float) {
        sv_select_weight.adapter = object : WheelView.WheelAdapter() {

            // One item per 0.1 step, both ends included: min 20 and max 200 give 2000 - 200 + 1 =
            // 1801 items.
            override fun getItemCount(): Int {
                return (maxWeight * 10).toInt() - (minWeight * 10).toInt() + 1
            }

            override fun getItem(index: Int): String {
                // Item text is min plus index tenths: index 312 with min 20 gives 51.2.
                return CommonUtils.formatFloat(minWeight + index * 1.0f / 10, 1)
            }
        }

        // Starting index, same arithmetic reversed: 51.2 with min 20 gives 512 - 200 = 312.
        sv_select_weight.currentItem = (initWeight * 10).toInt() - (minWeight * 10).toInt()

        sv_select_weight.setOnItemSelectedListener(object : WheelView.OnItemSelectedListener { override fun onItemSelected(index: Int) {
            val s = sv_select_weight.wheelRecyclerAdapter.getItemText(index)
            // A target below the healthy lower limit is rejected; the wheel and label snap back to
            // the start.
            if (s.toFloat() < healthLowWeight) {
                ToastUtils.showRes(R.string.low_than_alarm_hint)
                sv_select_weight.currentItem = (initWeight * 10).toInt() - (minWeight * 10).toInt()
                tv_current_weight.text = initWeight.toString()
            } else if (s.toFloat() > initWeight) {
                ToastUtils.showRes(R.string.hight_than_alarm_hint)
                sv_select_weight.currentItem = (initWeight * 10).toInt() - (minWeight * 10).toInt()
                tv_current_weight.text = initWeight.toString()
            } else {
                // The accepted value becomes the label text that getWeightPlan and isInitWeight
                // read.
                tv_current_weight.text = s
            }
        } })

    }

    override fun setPlanResult() {
        if (from != null && from == FROM_HOME) {
            MobclickBean.onEvent("HP394_success_goal_weight")
            finish()

        } else {
            // With the flag set, close without opening the result screen.
            if (isToWeightListSetting != null && isToWeightListSetting!!) {
                finish()
                return
            }
            //删除 计划 结果页

            if (App.getApplicationInstance().getActivity(ReducePlanResultActivity::class.java) != null) {
                App.getApplicationInstance().finishActivity(ReducePlanResultActivity::class.java)
            }
            // Both plan flags are set before the result screen starts.
            AppLocalData.isReducePlan = true
            UserConfigProvider.getInstanceOrCreate().markHomeHealthPlanSuccess()

            startActivity(Intent(this, ReducePlanResultActivity::class.java))
            finish()
        }
    }

    override fun isInitWeight(): Boolean {
        // True while the wheel is untouched or after a snap back, since the label then holds
        // initWeight's own string.
        return initWeight.toString() == tv_current_weight.text.toString()
    }

    companion object {

        /**
         * Request code that intentTo passes to startActivityForResult.
         */
        const val ACTIVITY_MAKE_REDUCE_PLAN = 0x42
        const val PLAN_TYPE = "plan"
        const val UPDATE_TYPE = "plan_update"

        const val ARG_FROM_WHERE = "ARG_FROM_WHERE"
        const val FROM_OTHER = 0
        const val FROM_HOME = 1         // 主页跳转本页面
        /**
         * Extra read in init; intentTo never sets it, so launches through intentTo read false.
         */
        const val IS_TO_WEIGHT_LIST_SETTING = "is_to_weight_list_setting"

        /**
         * Starts the screen for a result with the type and source extras; the weight-list flag is
         * left unset.
         */
        fun intentTo(
            activity: Activity,
            type: String = PLAN_TYPE,
            from: Int = FROM_OTHER
        ) {
            val intent1 = Intent(activity, MakeReducePlanActivity::class.java)
            intent1.putExtra("type", type)
            intent1.putExtra(ARG_FROM_WHERE, from)

            activity.startActivityForResult(intent1, ACTIVITY_MAKE_REDUCE_PLAN)
        }
    }
}
