package com.ixdelix.caloriemodule

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixdelix.caloriemodule.debug.CalorieApplication
import com.ixdelix.caloriemodule.repository.CalorieRepository
import com.ixdelix.caloriemodule.view.sugarLoad.SugarLoadCalculatorActivity
import com.ixdelix.caloriemodule.view.sugarLoad.result.DiabetesCalculatorResultFragment
import com.ixdelix.caloriemodule.view.sugarLoad.result.SugarLoadCalculatorResultsActivity
import com.ixdelix.dataserviceslibrary.api.RequestRebuildInterceptor
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.squareup.picasso.Picasso
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BackendServer
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** The glycaemic-load calculator (C5) against the backend stand-in, for a diabetes user. Its screens are data-bound:
 *  it runs once the app's binder mapper is in the build. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CalorieApplication::class)
class SugarLoadCalculatorTest {
    private val server = BackendServer()
    private var port = 0
    private lateinit var app: Context

    @Before
    fun signIn() {
        port = server.start(0)
        System.setProperty(RequestRebuildInterceptor.BACKEND, "http://127.0.0.1:$port")
        app = RuntimeEnvironment.getApplication()
        val phone = "13912345671"
        call("GET", "api/invite/sms_code.action?phone_number=$phone&validateType=1")
        val code = call("GET", "admin/sms?phone=$phone").get("code").asString
        call("POST", "api/register/checkVerificationCode.action", """{"phone_number":"$phone","verification_code":"$code"}""")
        val user = call("POST", "api/register/signUp.action", """{"phone_number":"$phone"}""")
            .getAsJsonObject("data").getAsJsonObject("User")
        call("POST", "admin/user?phone=$phone&type=diabetes")
        UserConfigProvider.get().saveUserInfo(UserBean().apply {
            id = user.get("id").asString
            token = user.get("token").asString
            userTag = 2
        }, true)
    }

    @After
    fun stop() {
        System.clearProperty(RequestRebuildInterceptor.BACKEND)
        server.stop()
        // the next test's application sets Picasso's singleton again in this class loader
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun aFoodChosenBySearchGetsItsGlycaemicLoad() {
        // the search page hands the chosen food to the calculator's route as "selectBean"
        val food = CalorieRepository.CalorieNetApi.NetApiHolder.createNetApi()
            .searchFood(RetrofitClient.toRequestBody("""{"keyword":"米饭"}""")).blockingFirst().data!!.foodItemList!!.single()
        val calculator = Robolectric.buildActivity(SugarLoadCalculatorActivity::class.java,
            Intent(app, SugarLoadCalculatorActivity::class.java).putExtra("selectBean", food)).setup().get()
        idle()
        assertEquals("米饭", calculator.binding.sugarLoadTv.text.toString())

        calculator.findViewById<View>(R.id.start_calculation_tv).performClick()
        val intent = shadowOf(calculator).nextStartedActivity
        assertEquals(SugarLoadCalculatorResultsActivity::class.java.name, intent.component!!.className)
        val results = Robolectric.buildActivity(SugarLoadCalculatorResultsActivity::class.java, intent).setup().get()
        until("the result is shown") {
            results.supportFragmentManager.fragments.filterIsInstance<DiabetesCalculatorResultFragment>().isNotEmpty()
        }
        idle()
        val result = results.supportFragmentManager.fragments.filterIsInstance<DiabetesCalculatorResultFragment>().single()
        // 米饭: GI 83, 25.9 g carbohydrate in 100 g: GL = 83 x 25.9 / 100
        assertEquals("21.5", result.binding.thirdResultValue.valueText.text.toString())
    }

    // ---- helpers ----

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun until(what: String, done: () -> Boolean) {
        repeat(300) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting until $what")
    }

    private fun call(method: String, path: String, body: String? = null): JsonObject {
        val publisher = if (body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofString(body)
        val request = HttpRequest.newBuilder(URI("http://127.0.0.1:$port/$path"))
            .header("Content-Type", "application/json").method(method, publisher).build()
        return JsonParser().parse(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body()).asJsonObject
    }
}
