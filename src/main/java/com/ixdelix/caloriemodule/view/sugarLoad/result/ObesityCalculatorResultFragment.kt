/*
 * Result page that inflates its own layout and binds the activity-scoped
 * SugarLoadCalculatorResultsVm, sharing one view model with other fragments of the activity.
 */
package com.ixdelix.caloriemodule.view.sugarLoad.result

import androidx.fragment.app.viewModels

import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.databinding.CalorieFragmentObesityCalculatorResultBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment

/**
 * 计算器-结果页
 */
class ObesityCalculatorResultFragment : MBaseFragment<CalorieFragmentObesityCalculatorResultBinding>() {

    /**
     * requireActivity() throws if the fragment is not attached when the delegate is first read.
     */
    val vm: SugarLoadCalculatorResultsVm by viewModels({ requireActivity() })

    override fun getLayoutResId(): Int {
        return R.layout.calorie_fragment_obesity_calculator_result
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        binding.setViewModel(vm)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
