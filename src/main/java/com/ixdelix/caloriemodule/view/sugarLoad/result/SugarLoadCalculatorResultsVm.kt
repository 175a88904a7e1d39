/*
 * Holds the state the result fragments bind to: the loading flag, the chosen food, the result, the
 * advice texts and the weight and serving inputs. It also holds an advice strategy that is fixed
 * when the view model is created.
 */
package com.ixdelix.caloriemodule.view.sugarLoad.result

import android.content.Intent
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.ixdelix.caloriemodule.bean.CalorySearchBean
import com.ixdelix.caloriemodule.view.sugarLoad.SugarLoadCalculatorActivity
import com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CalculateTangGlBean

/**
 * 计算器-结果页VM
 */
class SugarLoadCalculatorResultsVm: BaseViewModel() {
    val loadingState = MutableLiveData(false)

    val selectedFood = MutableLiveData<CalorySearchBean.DataBean.FoodItemListBean>()
    val calculateResult = MutableLiveData<CalculateTangGlBean>()
    val adviceTitle = MutableLiveData<String>()
    val adviceDescription = MutableLiveData<String>()

    /** 实际摄入重量，默认100g**/
    var practicalWeight: Float = 100f

    /** 分量，默认为10**/
    var servings = 10

    /**
     * Chosen once at construction, so a later config change takes effect only in a new view model.
     */
    val sugarLoadAdvice: FoodAdvice = FoodAdvice.create()

    fun getPracticalWeightInt() = practicalWeight.toInt()

    fun openSugarLoadCalculator(v: View) {
        // Finishes the top activity and any open calculator before starting a fresh one, so the
        // calculator is relaunched rather than stacked.
        App.getInstance().finishTopActivity()
        App.getInstance().finishActivity(SugarLoadCalculatorActivity::class.java)
        val intent = Intent(v.context, SugarLoadCalculatorActivity::class.java)
        v.context.startActivity(intent)
    }
}
