/*
 * Result page that inflates its layout and binds the activity-scoped SugarLoadCalculatorResultsVm
 * into it, so it reads the calculation state held by the activity.
 */
package com.ixdelix.caloriemodule.view.sugarLoad.result

import androidx.fragment.app.viewModels

import com.ixdelix.caloriemodule.R
import com.ixdelix.caloriemodule.databinding.CalorieFragmentDiabetesCalculatorResultBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment

/**
 * 计算器-结果页
 */
class DiabetesCalculatorResultFragment : MBaseFragment<CalorieFragmentDiabetesCalculatorResultBinding>() {

    /**
     * Scoped to the activity, so every fragment of that activity that asks for this type gets the
     * same instance.
     */
    val vm: SugarLoadCalculatorResultsVm by viewModels({ requireActivity() })

    override fun getLayoutResId(): Int {
        return R.layout.calorie_fragment_diabetes_calculator_result
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        binding.setViewModel(vm)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
