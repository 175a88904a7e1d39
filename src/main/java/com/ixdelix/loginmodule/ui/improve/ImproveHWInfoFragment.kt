/*
 * Second step of profile setup: two rulers pick height in whole centimetres and weight to one
 * decimal in kilograms, and each move is written into ImproveViewModel and echoed in a label.
 * onResume binds to the view model's userLiveData, loads the stored gender, height and weight into
 * the rulers, and enables Next unless both values are still defaults. Next checks the weight
 * against the range WeightRangeCalculator gives for that height and gender. Out of range it shows
 * a toast; otherwise it writes both values, submits on an io thread, and on success opens
 * ImprovePlanWeightInfoFragment hosted in IxdelixCupertinoTitleActivity.
 */
package com.ixdelix.loginmodule.ui.improve

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.commonlibrary.getViewModel
import com.ixdelix.commonlibrary.widget.rulerview.RulerSelectView
import com.ixdelix.dataserviceslibrary.bean.loginmodule.ImproveUserBean
import com.ixdelix.dataserviceslibrary.manager.WeightRangeCalculator
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.loginmodule.R
import com.dratavan.android.lib.app.LBaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.login_fragment_improve_h_w_info.*
import kotlin.math.roundToInt

internal class ImproveHWInfoFragment : BLBaseFragment() {

    /**
     * Set by both ruler listeners, the weight one included, and never reset, so after the first
     * ruler move Next stays enabled.
     */
    private var heightChanged = false
    /**
     * Stays false until userLiveData delivers a user, so a Next tap before that checks the weight
     * against the non-male range.
     */
    private var isMale = false

    private val viewModel: ImproveViewModel by lazy {
        getViewModel(ImproveViewModel::class.java)
    }

    override fun getLayoutResId(): Int {
        return R.layout.login_fragment_improve_h_w_info
    }

    override fun getHeaderTitle(): String? {
        return "完善资料 2/4"
    }

    override fun initView() {
        MobclickBean.onEvent("perfect_information_twoUV")
        super.initView()
        login_rsv_height.setOnValueChangeListener(object : RulerSelectView.OnValueChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onValueChanged(newValue: Float) {
                // Half values round up, so 172.5 shows as 173cm and stores 173, which matches what
                // Next later reads from the ruler.
                login_height_value_tv.text = newValue.roundToInt().toString() + "cm"
                viewModel.setHeight(newValue.roundToInt())
                heightChanged = true
                // heightChanged was just set to true, so this always enables the button.
                login_improve_next_2.isEnabled = heightChanged
            }

        })
        login_rsv_weight.setOnValueChangeListener(object : RulerSelectView.OnValueChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onValueChanged(newValue: Float) {
                login_weight_value_tv.text = CommonUtils.formatFloat(newValue, 1) + "kg"
                viewModel.setWeight(newValue)
                heightChanged = true
                login_improve_next_2.isEnabled = heightChanged
            }

        })
        login_improve_next_2.setOnClickListener {
            // Reads the rulers rather than the view model, so the check uses exactly what is on
            // screen.
            val currentWeight = login_rsv_weight.currentValue
            val currentHeight = login_rsv_height.currentValue.roundToInt()
            val weightRange = calcWeightRange(currentHeight, isMale)
            // Both bounds are inclusive; with a range of 45.0 to 75.0, a weight of 75.0 passes and
            // 75.1 shows the toast.
            if (currentWeight < weightRange.lowerBound || currentWeight > weightRange.upperBound) {
                showToast("体重范围在${CommonUtils.formatFloat(weightRange.lowerBound, 1)}" +
                        "~${CommonUtils.formatFloat(weightRange.upperBound, 1)}kg，请重新设置体重")
            } else {
                // Writes the ruler values again, so the view model matches the screen even if no
                // change callback fired.
                viewModel.setHeight(currentHeight)
                viewModel.setWeight(currentWeight)
                MobclickBean.onEvent("PI_two_next_step")
                viewModel.submitUserInfo()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer<ImproveUserBean> {
                            MobclickBean.onEvent("PI_two_success_Next_step")
                            // Navigation is skipped if the fragment has lost its activity by the
                            // time the response arrives.
                            activity?.let { act ->
                                LBaseActivity.start(act, ImprovePlanWeightInfoFragment::class.java, IxdelixCupertinoTitleActivity::class.java, null, 0)
                            }
                        }, HeightWeightErrorConsumer)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears earlier observers so that repeated onResume calls do not stack duplicate
        // observers on the same owner.
        viewModel.userLiveData.removeObservers(this)
        viewModel.userLiveData.observe(this, Observer<ImproveUserBean> {
            if (it != null) {
                // A missing gender counts as not male.
                isMale = it.isMale ?: false
                setHeight(viewModel.getHeight())
                setWeight(viewModel.getWeight())
                // Stays disabled only while both values are still the defaults
                login_improve_next_2.isEnabled =
                        !(viewModel.isDefaultHeight(viewModel.getHeight()) && viewModel.isDefaultWeight(viewModel.getWeight()))
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun setHeight(height: Int) {
        login_rsv_height.setCurrentValue(height.toFloat())
        login_height_value_tv.text = height.toString() + "cm"
    }

    @SuppressLint("SetTextI18n")
    private fun setWeight(weight: Float) {
        login_rsv_weight.setCurrentValue(weight)
        login_weight_value_tv.text = CommonUtils.formatFloat(weight, 1) + "kg"
    }

    /**
     * The calculator takes gender first and height second, the reverse of this method's
     * parameters.
     */
    private fun calcWeightRange(height: Int, isMale: Boolean) = WeightRangeCalculator.calculate(isMale, height)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
