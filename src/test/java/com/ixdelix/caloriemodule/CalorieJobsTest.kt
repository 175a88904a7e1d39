package com.ixdelix.caloriemodule

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixdelix.caloriemodule.debug.CalorieApplication
import com.ixdelix.caloriemodule.view.activity.AddCustomizeFoodActivity
import com.ixdelix.caloriemodule.view.activity.CalorieAddFoodRecordActivity
import com.ixdelix.caloriemodule.view.activity.CalorieRecordActivity
import com.ixdelix.caloriemodule.view.activity.CalorieSearchActivity
import com.ixdelix.caloriemodule.view.fragment.CalorieCustomizeFoodFragment
import com.ixdelix.caloriemodule.view.fragment.FoodListFragment
import com.ixdelix.commonlibrary.util.DateFormatUtils
import com.ixdelix.dataserviceslibrary.api.RequestRebuildInterceptor
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.squareup.picasso.Picasso
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import java.io.File
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** The diet diary's jobs against the backend stand-in: a meal of two foods (C1, C2) and custom foods (C3). */
@RunWith(RobolectricTestRunner::class)
@Config(application = CalorieApplication::class)
class CalorieJobsTest {
    private val server = BackendServer()
    private var port = 0
    private lateinit var app: Context

    @Before
    fun signIn() {
        port = server.start(0)
        System.setProperty(RequestRebuildInterceptor.BACKEND, "http://127.0.0.1:$port")
        app = RuntimeEnvironment.getApplication()
        val phone = "13912345670"
        call("GET", "api/invite/sms_code.action?phone_number=$phone&validateType=1")
        val code = call("GET", "admin/sms?phone=$phone").get("code").asString
        call("POST", "api/register/checkVerificationCode.action", """{"phone_number":"$phone","verification_code":"$code"}""")
        val user = call("POST", "api/register/signUp.action", """{"phone_number":"$phone"}""")
            .getAsJsonObject("data").getAsJsonObject("User")
        UserConfigProvider.get().saveUserInfo(UserBean().apply {
            id = user.get("id").asString
            token = user.get("token").asString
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
    fun twoFoodsAddedToBreakfastAddUpInTheDaysCalories() {
        val add = addMeal()
        assertFalse(add.findViewById<View>(R.id.save_food_select_btn).isEnabled)
        val foods = add.supportFragmentManager.fragments.filterIsInstance<FoodListFragment>().single().requireView()
        val rv = foods.findViewById<RecyclerView>(R.id.select_foot_rv)
        until("the staple foods are listed") { rv.adapter?.itemCount == 7 }
        var total = 0
        for (row in 0..1) {
            layout(rv)
            val food = rv.getChildAt(row)
            total += food.findViewById<TextView>(R.id.tv_calorie_food_calorie).text.toString().toInt()
            food.findViewById<View>(R.id.ll_add_common_food).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.add_food_btn).performClick() // 100 g each
            idle()
        }
        assertEquals("$total", add.findViewById<TextView>(R.id.select_cal_tv).text)
        add.findViewById<View>(R.id.save_food_select_btn).performClick()
        until("the meal is saved") { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)

        val history = Robolectric.buildActivity(CalorieRecordActivity::class.java, Intent(app, CalorieRecordActivity::class.java)
            .putExtra("CALORIE_USER_ID", UserConfigProvider.get().userId)).setup().get()
        val days = history.findViewById<RecyclerView>(R.id.calorie_recycler_view_record)
        until("today's record is listed") { days.adapter?.itemCount == 2 }
        layout(days)
        assertEquals(DateFormatUtils.currentDate(), days.getChildAt(0).findViewById<TextView>(R.id.tv_calorie_record_time).text)
        assertEquals("$total", days.getChildAt(0).findViewById<TextView>(R.id.tv_calorieIntake).text)
    }

    @Test
    fun aCustomFoodIsCreatedAndFoundInSearch() {
        val form = customFoodForm()
        form.findViewById<EditText>(R.id.food_name_et).setText("自制沙拉")
        form.findViewById<EditText>(R.id.food_weight_et).setText("200")
        form.findViewById<EditText>(R.id.food_calorie_et).setText("150")
        form.findViewById<View>(R.id.save_btn).performClick()
        until("the food is saved") { form.isFinishing }

        val search = Robolectric.buildActivity(CalorieSearchActivity::class.java, Intent(app, CalorieSearchActivity::class.java)
            .putExtra("isOnlySearch", false)).setup().get()
        val rv = search.findViewById<RecyclerView>(R.id.search_rv)
        until("the empty search history is shown") { shows(search.window.decorView, search.getString(R.string.common_page_not_have_data_search_start)) }
        search.findViewById<EditText>(R.id.search_et).setText("沙拉")
        until("the custom food is found") { rv.adapter?.itemCount == 1 && rv.adapter?.getItemViewType(0) == 3 }
        layout(rv)
        assertEquals("自制沙拉", rv.getChildAt(0).findViewById<TextView>(R.id.tv_calorie_food_name).text)
        assertEquals("75", rv.getChildAt(0).findViewById<TextView>(R.id.calories_tv).text) // 150 kcal per 200 g
    }

    @Test
    fun anEmptyPortionIsRefused() {
        val form = customFoodForm()
        form.findViewById<EditText>(R.id.food_name_et).setText("自制沙拉")
        form.findViewById<EditText>(R.id.food_calorie_et).setText("150")
        val save = form.findViewById<View>(R.id.save_btn)
        assertFalse(save.isEnabled)
        form.findViewById<EditText>(R.id.food_weight_et).setText("200")
        assertTrue(save.isEnabled)
        form.findViewById<EditText>(R.id.food_weight_et).setText("")
        assertFalse(save.isEnabled)
    }

    // ---- the way a user gets there ----

    /** The add-meal page as the diary's breakfast "+" opens it. */
    private fun addMeal(): CalorieAddFoodRecordActivity {
        val intent = Intent(app, CalorieAddFoodRecordActivity::class.java)
            .putExtra("CALORIE_ADD_FOOD_RECORD_TYPE", 1)
            .putExtra("CALORIE_ADD_FOOD_RECORD_DATE", DateFormatUtils.currentDate())
        return Robolectric.buildActivity(CalorieAddFoodRecordActivity::class.java, intent).setup().get().also { idle() }
    }

    /** The custom food form, opened from the add-meal page's custom tab, with a picture the picker hands it. */
    private fun customFoodForm(): AddCustomizeFoodActivity {
        val add = addMeal()
        add.supportFragmentManager.fragments.filterIsInstance<CalorieCustomizeFoodFragment>().single()
            .requireView().findViewById<View>(R.id.add_food_container_ll).performClick()
        val form = Robolectric.buildActivity(AddCustomizeFoodActivity::class.java, shadowOf(add).nextStartedActivity)
            .setup().get()
        form.findViewById<View>(R.id.select_pic_container_ll).performClick()
        val picker = shadowOf(form).nextStartedActivityForResult
        val picture = File.createTempFile("food", ".png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("outputList", arrayListOf(picture.path)))
        idle()
        return form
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

    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.isShown && view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    private fun layout(rv: RecyclerView) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
    }

    private fun call(method: String, path: String, body: String? = null): JsonObject {
        val publisher = if (body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofString(body)
        val request = HttpRequest.newBuilder(URI("http://127.0.0.1:$port/$path"))
            .header("Content-Type", "application/json").method(method, publisher).build()
        return JsonParser().parse(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body()).asJsonObject
    }
}
