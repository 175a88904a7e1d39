package com.ixdelix.caloriemodule

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.ixdelix.caloriemodule.bean.CalorySearchBean
import com.ixdelix.caloriemodule.repository.CalorieRepository
import com.ixdelix.caloriemodule.view.sugarLoad.SugarLoadCalculatorActivity
import com.ixdelix.caloriemodule.view.sugarLoad.result.DiabetesCalculatorResultFragment
import com.ixdelix.caloriemodule.view.sugarLoad.result.ObesityCalculatorResultFragment
import com.ixdelix.caloriemodule.view.sugarLoad.result.SugarLoadCalculatorResultsActivity
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The glycaemic-load calculator (C5) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = testsupport.TestDataApplication::class)
class SugarLoadCalculatorTest : CalorieTestBase() {

    @Test
    fun aFoodChosenBySearchGetsItsGlycaemicLoad() {
        signIn("13912345680", diabetes = true)
        val calculator = calculatorWith("米饭")
        assertEquals("米饭", calculator.binding.sugarLoadTv.text.toString())
        val results = calculate(calculator)
        until("the result is shown") { results.supportFragmentManager.fragments.any { it is DiabetesCalculatorResultFragment } }
        idle()
        val result = results.supportFragmentManager.fragments.filterIsInstance<DiabetesCalculatorResultFragment>().single()
        // 米饭: GI 83, 25.9 g carbohydrate in 100 g: GL = 83 x 25.9 / 100, both high and above the limits
        assertEquals("21.5", result.binding.thirdResultValue.valueText.text.toString())
        assertEquals("高升糖食物" to "高糖负荷食物", result.binding.firstActionButton.text.toString() to result.binding.secondActionButton.text.toString())
        assertEquals("（正常值＜55）", result.binding.secondResultValue.unitText.text.toString())
    }

    /** Users without diabetes get the fat-only result. */
    @Test
    fun aSlimmingUserIsToldAboutFatOnly() {
        signIn("13912345681")
        val results = calculate(calculatorWith("米饭"))
        until("the result is shown") { results.supportFragmentManager.fragments.any { it is ObesityCalculatorResultFragment } }
        idle()
        val result = results.supportFragmentManager.fragments.filterIsInstance<ObesityCalculatorResultFragment>().single()
        assertEquals("该食物本餐可以吃，脂肪热量在目标值范围内，影响很小，您可以放心食用。", result.binding.glBinding.text.toString())
    }

    /** A food without a GI gets the similar foods that have one. */
    @Test
    fun aFoodWithoutGiOffersSimilarFoods() {
        signIn("13912345682", diabetes = true)
        val calculator = calculatorWith("鸡胸肉")
        until("similar foods are offered") { calculator.binding.bottomContainer.visibility == View.VISIBLE }
        assertEquals(listOf("鸡蛋"), rows(calculator.binding.foodListRv).map { (it as TextView).text.toString() })
    }

    /** The calculator as the search page opens its route with the chosen food ("selectBean"). */
    private fun calculatorWith(name: String): SugarLoadCalculatorActivity {
        val food: CalorySearchBean.DataBean.FoodItemListBean = CalorieRepository.CalorieNetApi.NetApiHolder.createNetApi()
            .searchFood(RetrofitClient.toRequestBody("""{"keyword":"$name"}""")).blockingFirst().data!!.foodItemList!!.single()
        BRouters.SugarLoadCalculatorActivity.navigation(bundle = bundleOf("selectBean" to food))
        val intent = shadowOf(app as Application).nextStartedActivity
        return Robolectric.buildActivity(SugarLoadCalculatorActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun calculate(calculator: SugarLoadCalculatorActivity): SugarLoadCalculatorResultsActivity {
        calculator.findViewById<View>(R.id.start_calculation_tv).performClick()
        val intent = shadowOf(calculator).nextStartedActivity
        assertEquals(SugarLoadCalculatorResultsActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SugarLoadCalculatorResultsActivity::class.java, intent).setup().get()
    }
}
