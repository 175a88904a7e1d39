/*
 * Third profile step: choose a target weight on a ruler. The value may not exceed the current
 * weight or fall below the lower bound of the healthy range from WeightRangeCalculator. onResume
 * loads the current weight, that range and the stored plan weight from ImproveViewModel's
 * userLiveData. Each ruler move validates the value, colours the ruler's middle line red or
 * primary, shows or hides a warning, enables or disables Next and stores the value. Next and the
 * header's skip button both call proceedToNext, which submits and on success opens
 * ImproveCoachPhoneFragment; skip clears the plan weight to null first.
 */
package com.ixdelix.loginmodule.ui.improve

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.getViewModel
import com.ixdelix.commonlibrary.widget.rulerview.RulerSelectView
import com.ixdelix.dataserviceslibrary.bean.loginmodule.ImproveUserBean
import com.ixdelix.dataserviceslibrary.manager.WeightRange
import com.ixdelix.dataserviceslibrary.manager.WeightRangeCalculator
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.loginmodule.R
import com.dratavan.android.lib.app.LBaseActivity
import com.dratavan.android.lib.widget.FunctionTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.login_fragment_improve_plan_weight_info.*

internal class ImprovePlanWeightInfoFragment : BLBaseFragment() {

    // Current body weight; the plan weight may not exceed it
    private var planWeight: Float = 0.toFloat()
    // Null until userLiveData delivers; the validator then uses 0 as the lower bound, so only the
    // upper check applies.
    private var planRange: WeightRange? = null
    // Only ruler moves update this; skip ignores it.
    private var planWeightValid = false
    // Holds the latest submission, so it can be cancelled by a repeat tap or when the view is
    // destroyed.
    private var submitDisposable: Disposable? = null

    private val viewModel: ImproveViewModel by lazy { getViewModel(ImproveViewModel::class.java) }

    override fun getLayoutResId(): Int {
        return R.layout.login_fragment_improve_plan_weight_info
    }

    override fun getHeaderTitle(): String? {
        return "完善资料 3/4"
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        MobclickBean.onEvent("perfect_information_ThreeUV")
        // Relabels the host activity's title-bar function view as a skip button; activity!!
        // requires the fragment to be attached.
        activity!!.findViewById<FunctionTextView>(R.id.tv_function).apply {
            text = "跳过"
            setOnClickListener {
                MobclickBean.onEvent("PI_three_skip")
                viewModel.setPlanWeight(null)
                proceedToNext()
            }
        }
        login_rsv_plan_weight.setOnValueChangeListener(object : RulerSelectView.OnValueChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onValueChanged(newValue: Float) {
                // The upper check runs first. With current weight 60 and lower bound 50, a value
                // of 65 is too high, 45 is too low and 55 is valid. While planWeight is still 0,
                // every positive value counts as too high.
                planWeightValid = when {
                    newValue > planWeight -> {
                        login_rsv_plan_weight.setMiddleLineColor(Color.RED)
                        tv_plan_weight_warning.text = "目标体重太高咯，无法设置"
                        false
                    }
                    newValue < (planRange?.lowerBound  ?: 0f)  -> {
                        login_rsv_plan_weight.setMiddleLineColor(Color.RED)
                        tv_plan_weight_warning.text = "目标体重太低咯，会影响身体健康哦"
                        false
                    }
                    else                                           -> {
                        login_rsv_plan_weight.setMiddleLineColor(resources.getColor(R.color.b_color_primary))
                        true
                    }
                }

                tv_plan_weight_warning.visibility = if (planWeightValid) View.GONE else View.VISIBLE
                login_improve_next_3.isEnabled = planWeightValid
                login_plan_weight_value_tv.text = CommonUtils.formatFloat(newValue, 1) + "kg"
                // Stored even when invalid; the disabled Next button keeps it from being
                // submitted, and skip replaces it with null.
                viewModel.setPlanWeight(newValue)
            }
        })
        // Dragging past the ruler's maximum shows the too-low message, and past its minimum the
        // too-high one.
        login_rsv_plan_weight.setOnExceedMaxValueListener(WeightTooLowListener())
        login_rsv_plan_weight.setOnExceedMinValueListener(WeightTooHighListener())
        login_improve_next_3.setOnClickListener { proceedToNext() }
    }

    private fun proceedToNext() {
        MobclickBean.onEvent("PI_three_next_step")
        // Cancels the earlier submission, so after a double tap only the latest success navigates.
        submitDisposable?.dispose()
        submitDisposable = viewModel.submitUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<ImproveUserBean> {
                    MobclickBean.onEvent("PI_three_success_next_Step")
                    // activity!! needs the fragment to still be attached when the response
                    // arrives.
                    LBaseActivity.start(activity!!, ImproveCoachPhoneFragment::class.java, IxdelixCupertinoTitleActivity::class.java, null, 0)
                }, PlanErrorConsumer)
    }

    override fun onResume() {
        super.onResume()
        viewModel.userLiveData.removeObservers(this)
        viewModel.userLiveData.observe(this, Observer<ImproveUserBean> {
            if (it != null) {
                // Takes the current body weight, which is the ceiling for the plan weight.
                planWeight = viewModel.getWeight()
                // The range comes from the gender and height stored in the previous step.
                planRange = WeightRangeCalculator.calculate(viewModel.isMale(), viewModel.getHeight())

                // Enables Next whenever the stored plan weight is not the default, without running
                // the ruler's range checks.
                login_improve_next_3.isEnabled = !viewModel.isDefaultPlanWeight(viewModel.getPlanWeight())
                showPlanWeight(viewModel.getPlanWeight())
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun showPlanWeight(weight: Float) {
        login_rsv_plan_weight.setCurrentValue(weight)
        login_plan_weight_value_tv.text = CommonUtils.formatFloat(weight, 1) + "kg"
    }

    override fun onDestroyView() {
        // Disposes first, so a pending submission's success callback cannot run after the view is
        // gone.
        submitDisposable?.dispose()
        super.onDestroyView()
    }
}
