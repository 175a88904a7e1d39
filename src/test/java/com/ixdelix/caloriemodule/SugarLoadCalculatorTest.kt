package com.ixdelix.caloriemodule

import android.app.Application
import android.app.Dialog
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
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
import com.ixdelix.dataserviceslibrary.share.sharebianla.ForwardingCenter
import com.ixdelix.dataserviceslibrary.share.sharebianla.view.ForwardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.lastToast
import testsupport.tap
import testsupport.waitForStart
import java.io.ByteArrayOutputStream
import java.io.File

/** The glycaemic-load calculator against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = testsupport.TestDataApplication::class)
class SugarLoadCalculatorTest : CalorieTestBase() {

    @Test
    fun aFoodChosenBySearchGetsItsGlycaemicLoad() {
        signIn("13912345680", diabetes = true)
        val calculator = calculatorWith("米饭")
        assertEquals("米饭", calculator.binding.sugarLoadTv.text.toString())
        val results = calculate(calculator)
        // The result fragment is attached only after the calculation comes back, so the test
        // polls; the extra idle() runs work posted after attachment before its views are read.
        until("the result is shown") { results.supportFragmentManager.fragments.any { it is DiabetesCalculatorResultFragment } }
        idle()
        // Worked example: 83 × 25.9 = 2149.7, and dividing by 100 gives 21.497, which the third
        // result row shows to one decimal as 21.5. single() also fails if more than one such
        // fragment is present.
        val result = results.supportFragmentManager.fragments.filterIsInstance<DiabetesCalculatorResultFragment>().single()
        // 米饭: GI 83, 25.9 g carbohydrate in 100 g: GL = 83 x 25.9 / 100, both high and above the limits
        assertEquals("21.5", result.binding.thirdResultValue.valueText.text.toString())
        assertEquals("高升糖食物" to "高糖负荷食物", result.binding.firstActionButton.text.toString() to result.binding.secondActionButton.text.toString())
        // The GI row's unit text carries the normal bound of 55, and a GI of 83 exceeds it.
        assertEquals("（正常值＜55）", result.binding.secondResultValue.unitText.text.toString())
    }

    /** Users without diabetes get the fat-only result. */
    @Test
    fun aSlimmingUserIsToldAboutFatOnly() {
        // Without the diabetes flag no userTag is stored, which is what routes the result to the
        // obesity fragment.
        signIn("13912345681")
        val results = calculate(calculatorWith("米饭"))
        until("the result is shown") { results.supportFragmentManager.fragments.any { it is ObesityCalculatorResultFragment } }
        idle()
        val result = results.supportFragmentManager.fragments.filterIsInstance<ObesityCalculatorResultFragment>().single()
        assertEquals("该食物本餐可以吃，脂肪热量在目标值范围内，影响很小，您可以放心食用。", result.binding.glBinding.text.toString())
    }

    /** The result's share sheet shows its snapshot above the buttons: 保存 saves it, 社区 opens the forwarding page with it. */
    @Test
    fun theResultsShareSheetSavesAndForwardsItsSnapshot() {
        signIn("13912345683", diabetes = true)
        val results = calculate(calculatorWith("米饭"))
        until("the result is shown") { results.supportFragmentManager.fragments.any { it is DiabetesCalculatorResultFragment } }
        // sheet() taps the title bar's right button, takes the newest dialog and idles so its
        // snapshot is drawn. It is called again later to get the sheet whose community button is
        // tapped.
        fun sheet(): Dialog {
            tap(results.findViewById(R.id.rl_right_btn_layout))
            return ShadowDialog.getLatestDialog().also { idle() }
        }
        val shown = sheet()
        // The snapshot must both have a drawable and be laid out with a nonzero height.
        assertTrue(shown.findViewById<ImageView>(R.id.iv_screenshot).run { drawable != null && height > 0 })
        val album = ByteArrayOutputStream() // the phone's album (no media store here): its next picture
        // Robolectric's content resolver numbers inserted rows from 1, so the first saved
        // picture's bytes land in album and its size shows a write happened.
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), album)
        tap(shown.findViewById(R.id.btn_share_save))
        assertEquals("已保存到相册", lastToast())
        assertTrue(album.size() > 0)
        tap(sheet().findViewById(R.id.btn_share_community))
        // The forwarding intent must carry a ForwardingCenter with exactly one image path, and
        // that file must be non-empty.
        val forwarding = waitForStart(ForwardingActivity::class.java)
        assertTrue(File((forwarding.getSerializableExtra("FORWARDING_CENTER") as ForwardingCenter).imagePaths.single()).length() > 0)
        // Building ForwardingActivity from that intent checks that it starts with the snapshot
        // without throwing.
        Robolectric.buildActivity(ForwardingActivity::class.java, forwarding).setup()
    }

    /** A food without a GI gets the similar foods that have one. */
    @Test
    fun aFoodWithoutGiOffersSimilarFoods() {
        signIn("13912345682", diabetes = true)
        val calculator = calculatorWith("鸡胸肉")
        // Similar foods are fetched asynchronously after the calculator opens; the bottom
        // container turns visible once they arrive.
        until("similar foods are offered") { calculator.binding.bottomContainer.visibility == View.VISIBLE }
        assertEquals(listOf("鸡蛋"), rows(calculator.binding.foodListRv).map { (it as TextView).text.toString() })
    }

    /** The calculator as the search page opens its route with the chosen food ("selectBean"). */
    private fun calculatorWith(name: String): SugarLoadCalculatorActivity {
        // blockingFirst waits for the search's first emission; the !! calls and single() fail the
        // test unless the name matches exactly one food.
        val food: CalorySearchBean.DataBean.FoodItemListBean = CalorieRepository.CalorieNetApi.NetApiHolder.createNetApi()
            .searchFood(RetrofitClient.toRequestBody("""{"keyword":"$name"}""")).blockingFirst().data!!.foodItemList!!.single()
        BRouters.SugarLoadCalculatorActivity.navigation(bundle = bundleOf("selectBean" to food))
        // No activity started the route, so the started intent is taken from the application's
        // shadow.
        val intent = shadowOf(app as Application).nextStartedActivity
        return Robolectric.buildActivity(SugarLoadCalculatorActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun calculate(calculator: SugarLoadCalculatorActivity): SugarLoadCalculatorResultsActivity {
        calculator.findViewById<View>(R.id.start_calculation_tv).performClick()
        // Asserting the target class before building guards against the tap having started some
        // other page.
        val intent = shadowOf(calculator).nextStartedActivity
        assertEquals(SugarLoadCalculatorResultsActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SugarLoadCalculatorResultsActivity::class.java, intent).setup().get()
    }
}
