/*
 * Drives the diet diary pages end to end under Robolectric. Each test signs in and then builds
 * every page itself from the intent the previous page started, because Robolectric does not chain
 * activities on its own; checks wait on page text until the loaded data shows up. The helpers at
 * the bottom follow a user's path: diary, then the breakfast add-meal page, then the custom food
 * form. Picker and child-page results are passed back with receiveResult, and a picked picture is
 * a temp PNG whose path goes in "outputList". Two tests read records back through the Retrofit
 * API, and the calculator test builds its page straight from an intent.
 */
package com.ixdelix.caloriemodule

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.caloriemodule.bean.CalorieRecordNewlyAddBean
import com.ixdelix.caloriemodule.repository.CalorieRepository
import com.ixdelix.caloriemodule.view.activity.AddCustomizeFoodActivity
import com.ixdelix.caloriemodule.view.activity.CalorieAddFoodRecordActivity
import com.ixdelix.caloriemodule.view.activity.CalorieFoodCalculatorActivity
import com.ixdelix.caloriemodule.view.activity.CalorieRecordActivity
import com.ixdelix.caloriemodule.view.activity.CalorieSearchActivity
import com.ixdelix.caloriemodule.view.activity.DayCalorieDetailActivity
import com.ixdelix.caloriemodule.view.activity.PhotoRecognitionCaloriesActivity
import com.ixdelix.caloriemodule.view.fragment.CalorieCustomizeFoodFragment
import com.ixdelix.caloriemodule.view.fragment.FoodListFragment
import com.ixdelix.commonlibrary.util.DateFormatUtils
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.caloria.CalorieDetailListBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import testsupport.tap

/** The diet diary's jobs against the backend stand-in: the diary, a meal, custom foods, photo recognition. */
@RunWith(RobolectricTestRunner::class)
@Config(application = testsupport.TestDataApplication::class)
class CalorieJobsTest : CalorieTestBase() {

    /**
     * The diary total is the sum of the two seeded meals, 116 + 72 = 188, and both food names must
     * appear in the day's list.
     */
    @Test
    fun theDiaryListsTheDaysMealsAndItsHistory() {
        // Each test signs in with a number no other test uses, so totals asserted here count only
        // the meals this test adds.
        signIn("13912345670")
        seedMeals()
        val diary = diary()
        // The total is awaited rather than read once, because the diary fills it in only after its
        // data has loaded.
        until("the day is loaded") { diary.findViewById<TextView>(R.id.intake_calories_tv).text.toString() == "188" }
        assertTrue(texts(diary.findViewById(R.id.ll_calorie_record_container)).containsAll(listOf("米饭", "鸡蛋")))

        // The title bar's right button opens the history, which is built from the intent the diary
        // started.
        diary.findViewById<View>(R.id.rtb_right).performClick()
        val history = Robolectric.buildActivity(CalorieRecordActivity::class.java, shadowOf(diary).nextStartedActivity).setup().get()
        val days = history.findViewById<RecyclerView>(R.id.calorie_recycler_view_record)
        until("today is listed") { days.adapter?.itemCount == 2 }
        val day = rows(days)[0]
        // The first history row is today, and it carries the same 188 total as the diary.
        assertEquals(DateFormatUtils.currentDate(), day.findViewById<TextView>(R.id.tv_calorie_record_time).text)
        assertEquals("188", day.findViewById<TextView>(R.id.tv_calorieIntake).text)
    }

    @Test
    fun aDeletedFoodLeavesTheDaysCalories() {
        // Seeded the same way as the diary test, so the day starts at 188 before the delete.
        signIn("13912345675")
        seedMeals()
        val diary = diary()
        until("the day is loaded") { diary.findViewById<TextView>(R.id.intake_calories_tv).text.toString() == "188" }
        // The first delete button in the container belongs to the first seeded record, the 100 g
        // of rice.
        diary.findViewById<View>(R.id.ll_calorie_record_container).findViewById<View>(R.id.calorie_delete_tv).performClick() // the rice
        // Removing the rice's 116 kcal leaves only the egg: 188 - 116 = 72.
        until("the day is loaded again") { diary.findViewById<TextView>(R.id.intake_calories_tv).text.toString() == "72" }
        assertFalse(texts(diary.findViewById(R.id.ll_calorie_record_container)).contains("米饭"))
    }

    @Test
    fun twoFoodsAddedToBreakfastAddUpInTheDaysCalories() {
        signIn("13912345671")
        val diary = diary()
        val add = addMeal(diary)
        // Save stays disabled until at least one food has been picked.
        assertFalse(add.findViewById<View>(R.id.save_food_select_btn).isEnabled)
        val foods = add.supportFragmentManager.fragments.filterIsInstance<FoodListFragment>().single().requireView()
        val rv = foods.findViewById<RecyclerView>(R.id.select_foot_rv)
        // The food list is read only after all seven staple foods have loaded, so the row indexes
        // below exist.
        until("the staple foods are listed") { rv.adapter?.itemCount == 7 }
        var total = 0
        for (row in 0..1) {
            val food = rows(rv)[row]
            // Each row's calorie figure is added up before the food is picked; at the dialog's
            // default 100 g, this sum should match the page's selected total.
            total += food.findViewById<TextView>(R.id.tv_calorie_food_calorie).text.toString().toInt()
            food.findViewById<View>(R.id.ll_add_common_food).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.add_food_btn).performClick() // 100 g each
            // idle() lets the dialog's click reach the page before the next row is read.
            idle()
        }
        assertEquals("$total", add.findViewById<TextView>(R.id.select_cal_tv).text)
        // Saving finishes the add page only after the meal has been stored, which the wait below
        // checks.
        add.findViewById<View>(R.id.save_food_select_btn).performClick()
        until("the meal is saved") { add.isFinishing }

        // The add page's result is handed to the diary by hand, since separately built activities
        // are not connected; this is what makes the diary reload.
        shadowOf(diary).receiveResult(add.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        until("the diary shows the meal") { diary.findViewById<TextView>(R.id.intake_calories_tv).text.toString() == "$total" }
    }

    @Test
    fun aCustomFoodIsCreatedAndFoundInSearch() {
        signIn("13912345672")
        val form = customFoodForm()
        // The name, weight and calories are all filled in, which is what enables the save button.
        form.findViewById<EditText>(R.id.food_name_et).setText("自制沙拉")
        form.findViewById<EditText>(R.id.food_weight_et).setText("200")
        form.findViewById<EditText>(R.id.food_calorie_et).setText("150")
        form.findViewById<View>(R.id.save_btn).performClick()
        until("the food is saved") { form.isFinishing }

        // the custom tab lists it with the calories of the amount entered
        val custom = addMeal(diary()).supportFragmentManager.fragments.filterIsInstance<CalorieCustomizeFoodFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.calorie_customize_add_rv)
        // The list is awaited until it is non-empty, because the custom tab loads its foods after
        // setup.
        until("the custom food is listed") { (custom.adapter?.itemCount ?: 0) > 0 }
        val listed = rows(custom)[0]
        // The amount text includes its leading slash, so the entered 150 kcal and 200 g read as
        // "150 /200".
        assertEquals("150 /200", "${listed.findViewById<TextView>(R.id.tv_calorie_food_calorie).text} ${listed.findViewById<TextView>(R.id.amount_tv).text}")

        // With isOnlySearch false the search page also shows custom foods, and the result below is
        // expected to be one.
        val search = Robolectric.buildActivity(CalorieSearchActivity::class.java, Intent(app, CalorieSearchActivity::class.java)
            .putExtra("isOnlySearch", false)).setup().get()
        val rv = search.findViewById<RecyclerView>(R.id.search_rv)
        // The empty-history message shows that the page has settled before any search text is
        // typed.
        until("the empty search history is shown") {
            texts(search.window.decorView).contains(search.getString(R.string.common_page_not_have_data_search_start))
        }
        search.findViewById<EditText>(R.id.search_et).setText("沙拉")
        // The check needs both exactly one row and that row's view type, so a row of a different
        // kind does not count as found.
        until("the custom food is found") { rv.adapter?.itemCount == 1 && rv.adapter?.getItemViewType(0) == 3 }
        val found = rows(rv)[0]
        assertEquals("自制沙拉", found.findViewById<TextView>(R.id.tv_calorie_food_name).text)
        // Search shows calories per 100 g: 150 kcal over 200 g is 150 / 200 × 100 = 75.
        assertEquals("75", found.findViewById<TextView>(R.id.calories_tv).text) // 150 kcal per 200 g
    }

    @Test
    fun anEmptyPortionIsRefused() {
        // The weight is left empty at first, so save must stay disabled although the other fields
        // are filled.
        signIn("13912345673")
        val form = customFoodForm()
        form.findViewById<EditText>(R.id.food_name_et).setText("自制沙拉")
        form.findViewById<EditText>(R.id.food_calorie_et).setText("150")
        val save = form.findViewById<View>(R.id.save_btn)
        assertFalse(save.isEnabled)
        // Entering a weight enables save, and clearing it disables save again, so the button
        // follows the field as the text changes.
        form.findViewById<EditText>(R.id.food_weight_et).setText("200")
        assertTrue(save.isEnabled)
        form.findViewById<EditText>(R.id.food_weight_et).setText("")
        assertFalse(save.isEnabled)
    }

    /** A custom food edited with a new picture keeps that picture. */
    @Test
    fun anEditedCustomFoodKeepsItsNewPicture() {
        signIn("13912345677")
        val form = customFoodForm()
        form.findViewById<EditText>(R.id.food_name_et).setText("自制沙拉")
        form.findViewById<EditText>(R.id.food_weight_et).setText("200")
        form.findViewById<EditText>(R.id.food_calorie_et).setText("150")
        form.findViewById<View>(R.id.save_btn).performClick()
        until("the food is saved") { form.isFinishing }
        // The saved food is read back through the API so the edit page gets the record exactly as
        // stored, including its iconUrl.
        val api = CalorieRepository.CalorieNetApi.NetApiHolder.createNetApi()
        val list = """{"pageNo":1,"pageSize":20}"""
        val saved = api.getCustomFoodList(RetrofitClient.toRequestBody(list)).blockingFirst().data.foodCustomList.single()

        val edit = Robolectric.buildActivity(AddCustomizeFoodActivity::class.java, Intent(app, AddCustomizeFoodActivity::class.java)
            .putExtra("FoodCustomBean", saved)).setup().get()
        edit.findViewById<View>(R.id.select_pic_container_ll).performClick()
        // The picker's intent is needed so its result can be sent back with the matching request.
        val picker = shadowOf(edit).nextStartedActivityForResult
        val picture = File.createTempFile("food", ".png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("outputList", arrayListOf(picture.path)))
        idle()
        edit.findViewById<View>(R.id.save_btn).performClick()
        until("the edit is saved") { edit.isFinishing }
        val edited = api.getCustomFoodList(RetrofitClient.toRequestBody(list)).blockingFirst().data.foodCustomList.single()
        // The new picture must change the stored iconUrl; keeping the old one fails this test.
        assertNotEquals(saved.iconUrl, edited.iconUrl)
    }

    @Test
    fun aPhotographedFoodIsRecognisedAndAddedToTheMeal() {
        signIn("13912345674")
        val add = addMeal(diary())
        // The camera icon opens the picker, and the picked picture goes to the recognition page.
        add.findViewById<View>(R.id.food_identification_iv).performClick()
        val picker = shadowOf(add).nextStartedActivityForResult
        val picture = File.createTempFile("meal", ".png").apply { // a green plate, 720 px: the size the page scales it to
            ImageIO.write(BufferedImage(720, 720, BufferedImage.TYPE_INT_RGB).apply {
                for (x in 0 until 720) for (y in 0 until 720) setRGB(x, y, 0x3c963c)
            }, "png", this)
        }
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("outputList", arrayListOf(picture.path)))
        // The recognition page is built from the intent the add page started after the picker
        // result.
        val photo = Robolectric.buildActivity(PhotoRecognitionCaloriesActivity::class.java, shadowOf(add).nextStartedActivity).setup().get()
        val tags = photo.findViewById<RecyclerView>(R.id.tag_select_rv)
        until("the foods are recognised") { (tags.adapter?.itemCount ?: 0) > 0 }
        // The first recognised tag for the plate is broccoli.
        assertEquals("西兰花", (rows(tags)[0] as TextView).text.toString())

        // Confirming closes the recognition page and adds the food to the add page's selection.
        photo.findViewById<View>(R.id.confirm_tv).performClick()
        idle()
        assertTrue(photo.isFinishing)
        assertEquals("1", add.findViewById<TextView>(R.id.select_count_tv).text)
        // One food is selected, and its 36 kcal stand for 100 g of broccoli.
        assertEquals("36", add.findViewById<TextView>(R.id.select_cal_tv).text) // 100 g broccoli
    }

    /** The add-meal page's search bar, tapped at its centre, opens the food search. */
    @Test
    fun theSearchBarOpensTheFoodSearch() {
        signIn("13912345676")
        val add = addMeal(diary())
        tap(add.findViewById(R.id.search_food_container_ll))
        assertEquals(CalorieSearchActivity::class.java.name, shadowOf(add).nextStartedActivity?.component?.className)
    }

    /** The portion calculator takes at most four digits and one decimal: other input brings back the last valid portion. */
    @Test
    fun thePortionCalculatorKeepsTheLastValidPortion() {
        // Rice at 116 kcal per 100 g, so 150 g comes to 150 × 116 / 100 = 174 kcal.
        val rice = CalorieRecordNewlyAddBean.FoodItemListBean().apply { id = 1; itemName = "米饭"; calorie = 116f; unit = "克" }
        val calc = Robolectric.buildActivity(CalorieFoodCalculatorActivity::class.java, Intent(app, CalorieFoodCalculatorActivity::class.java)
            .putExtra("CALORIE_FOOD_CALCULATOR_DATA", rice).putExtra("CALORIE_ADD_FOOD_RECORD_TYPE", 3)).setup().get()
        val portion = calc.findViewById<EditText>(R.id.food_quantity_et)
        val calories = calc.findViewById<TextView>(R.id.food_calorie_tv)
        portion.setText("150")
        assertEquals("174千卡", calories.text.toString())
        // Five digits go past the four-digit limit, so the field reverts to the last valid
        // portion, 150.
        portion.setText("15000")
        assertEquals("150", portion.text.toString())
        // An empty field shows 0 kcal, yet the saved record below still carries 150, so the empty
        // input does not replace the kept portion.
        portion.setText("")
        assertEquals("0千卡", calories.text.toString())
        calc.findViewById<View>(R.id.tv_right_btn).performClick()
        // The result key is read exactly as the page sets it, trailing space included.
        val record = shadowOf(calc).resultIntent.getSerializableExtra("ADD_CALORIE_DETAIL_RESULT ") as CalorieDetailListBean
        assertEquals(150f, record.amount, 0f)
        // Record type 3 passed in the intent comes back as mealType "30".
        assertEquals("30", record.mealType) // lunch
    }

    // ---- the way a user gets there ----

    /** Today: 100 g of rice for breakfast (116 kcal), 50 g of egg for lunch (72 kcal). */
    private fun seedMeals() {
        // Both meals are stored for today's date, which makes the diary and history show them as
        // today's.
        CalorieRepository.CalorieNetApi.NetApiHolder.createNetApi().addCalorieDetails(RetrofitClient.toRequestBody(
            """{"date":"${DateFormatUtils.currentDate()}","calorieDetailList":[{"mealType":"10","foodItemId":1,"amount":100,"calorie":116,"foodType":1},
               {"mealType":"30","foodItemId":7,"amount":50,"calorie":72,"foodType":1}]}""")).blockingFirst()
    }

    /** Today's diary, as the home page's "diet record" opens it. */
    private fun diary(): DayCalorieDetailActivity {
        // A bare Activity gives launch() something to start from, so the diary's own start intent
        // can be caught.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        DayCalorieDetailActivity.launch(home)
        // idle() after setup lets the diary's first load run before callers read it.
        return Robolectric.buildActivity(DayCalorieDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            .also { idle() }
    }

    /** The add-meal page as the diary's breakfast "+" opens it. */
    private fun addMeal(diary: DayCalorieDetailActivity): CalorieAddFoodRecordActivity {
        // The breakfast "+" starts the add page, and that page's intent is taken from the diary.
        diary.findViewById<View>(R.id.cdt_add_breakfast).performClick()
        return Robolectric.buildActivity(CalorieAddFoodRecordActivity::class.java, shadowOf(diary).nextStartedActivity)
            .setup().get().also { idle() }
    }

    /** The custom food form, opened from the add-meal page's custom tab, with a picture the picker hands it. */
    private fun customFoodForm(): AddCustomizeFoodActivity {
        // The form is reached through a fresh diary and add page, so every caller starts from the
        // same screens.
        val add = addMeal(diary())
        add.supportFragmentManager.fragments.filterIsInstance<CalorieCustomizeFoodFragment>().single()
            .requireView().findViewById<View>(R.id.add_food_container_ll).performClick()
        val form = Robolectric.buildActivity(AddCustomizeFoodActivity::class.java, shadowOf(add).nextStartedActivity).setup().get()
        // The picture is picked right away, so the returned form already has one, as its callers'
        // saves expect.
        form.findViewById<View>(R.id.select_pic_container_ll).performClick()
        val picker = shadowOf(form).nextStartedActivityForResult
        val picture = File.createTempFile("food", ".png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("outputList", arrayListOf(picture.path)))
        // idle() lets the form take in the picked picture before it is returned.
        idle()
        return form
    }
}
