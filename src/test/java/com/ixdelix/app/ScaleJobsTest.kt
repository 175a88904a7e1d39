/*
 * Robolectric tests that drive the app's weigh-in page against the test backend for jobs beyond a
 * plain reading: the health report's levels and score, an abnormal reading handed to a family
 * profile, a reading without impedance, fat weight in the record pages, and a visceral-fat detail
 * page. Each test signs a fresh user in on the backend and stores it as the app's user with a
 * birthdate, height and gender. Readings then go through ScaleLink over the shadowed Bluetooth
 * adapter and device set up before each test. Pages are built from the intents the app starts, in
 * the order it starts them, and the assertions read their views and the user's health records.
 */
package com.ixdelix.app

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.JsonObject
import com.ixdelix.app.activity.DataAbnormalActivity
import com.ixdelix.app.activity.ManageUserActivity
import com.ixdelix.app.activity.ManageUserEvaluationActivity
import com.ixdelix.app.activity.WeightExperimentActivity
import com.ixdelix.app.activity.WeightRecordActivity
import com.ixdelix.app.activity.healthLogData.HealthLogDataFragment
import com.ixdelix.app.activity.healthReport.HealthReportActivity
import com.ixdelix.app.bean.HealthReportItemBean
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.dataserviceslibrary.RequestJsonBuilder
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.ixdelix.dataserviceslibrary.net.OkHttpManager
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.app.HealthRecordsRepository
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.BackendRule
import testsupport.ScaleLink
import testsupport.backendGet
import testsupport.tap
import testsupport.waitFor
import testsupport.waitUntil
import testsupport.waitForStart
import java.util.Calendar

/** The scale jobs beyond a plain weigh-in: the report's levels, an abnormal weigh-in handed to a family profile, a refused
 *  reading. */
@RunWith(RobolectricTestRunner::class)
class ScaleJobsTest {
    /**
     * The per-test backend that the app and the direct calls in call and signInAsNewUser talk to;
     * its base address is read from here.
     */
    @get:Rule val backend = BackendRule()
    /**
     * A getter, so each use reads the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The shadowed Bluetooth LE adapter, enabled in scaleInReach; every weigh-in scans and
     * connects through it.
     */
    private lateinit var adapter: BluetoothAdapter
    /**
     * The remote device that the tests report to the scan callback as the scale.
     */
    private lateinit var scale: BluetoothDevice

    /**
     * Runs before each test, so the weigh-in page finds an enabled, LE-capable adapter and a named
     * scale device.
     */
    @Before
    fun scaleInReach() {
        // Declares the LE feature on the shadow package manager, so code that checks for it treats
        // the phone as able to scan.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        // getRemoteDevice gives a device for this address; the name set on its shadow is what the
        // device then reports.
        scale = adapter.getRemoteDevice("C4:7C:8D:6A:12:34")
        shadowOf(scale).setName("IXDELIX")
    }

    // ---- a weigh-in far from the last is abnormal; "a family member" hands the scale to that profile ----

    @Test
    fun anAbnormalWeighInIsPassedToAFamilyProfileWhoIsWeighedOnTheScale() {
        // The returned id and token are needed to add the family profile with the app's signing.
        val (userId, token) = signInAsNewUser("13900000051")
        addFamilyProfile(userId, token, "奶奶")

        // The first weigh-in ends by starting the health report, which is built next from that
        // started intent.
        weighIn(Intent(app, WeightExperimentActivity::class.java), 0x1B, 0x58, true) // 70.00 kg
        // the report: each item's level from its range; BMI 22.9 is in range, the body water below its range; body
        // fat at 31 % (500 ohm) raises the visceral fat to 高, the body age above the real one and takes 16 off the score
        val report = Robolectric.buildActivity(HealthReportActivity::class.java, waitForStart(HealthReportActivity::class.java)).setup().get()
        // The list may be missing at first and fills only after its data loads, so the wait holds
        // until it exists and has a child.
        val rows = waitFor("the report's items") { report.findViewById<ViewGroup>(R.id.list)?.takeIf { it.childCount > 0 } }
        // Rows without a HealthReportItemBean tag are skipped; each item row's title text is
        // mapped to its level text.
        val levels = (0 until rows.childCount).map { rows.getChildAt(it) }.filter { it.tag is HealthReportItemBean }
                .associate { it.findViewById<TextView>(R.id.title).text.toString() to it.findViewById<TextView>(R.id.hit).text.toString() }
        // Worked BMI: the stored user is 175 cm tall, so 70 / 1.75² = 22.86, shown as 22.9. That
        // value is in range, which gives 正常 for 体重.
        assertEquals("正常 低 高", "${levels["体重"]} ${levels["水分"]} ${levels["内脏脂肪"]}")
        // The body age text ends in 岁, which is removed before parsing.
        val bodyAge = report.findViewById<TextView>(R.id.m_number).text.toString().removeSuffix("岁").toFloat()
        // The stored birthdate is in 1990, so the current year minus 1990 is the user's age in
        // whole years, and the body age must exceed it.
        assertTrue("body age $bodyAge", bodyAge > Calendar.getInstance().get(Calendar.YEAR) - 1990)
        assertEquals("82.0", report.findViewById<TextView>(R.id.percent).text.toString())
        // A second reading 10 kg below the stored 70 kg; the page answers it by starting
        // DataAbnormalActivity, which the next line builds.
        weighIn(Intent(app, WeightExperimentActivity::class.java), 0x17, 0x70, false) // 60.00 kg: 10 kg off the last

        val abnormal = Robolectric.buildActivity(DataAbnormalActivity::class.java, waitForStart(DataAbnormalActivity::class.java)).setup().get()
        // The page shows the reading in the user's unit, so the expected text comes from the same
        // WeightFormatter.
        assertEquals(WeightFormatter.formatStringWithUnit("60.0"), abnormal.findViewById<TextView>(R.id.record_weight_data).text.toString())
        abnormal.findViewById<TextView>(R.id.dirty_yes_no_bind).performClick() // "a family member weighed"

        // Choosing a family member opens the profile list and closes the abnormal page, which the
        // next line checks.
        val manage = Robolectric.buildActivity(ManageUserActivity::class.java, waitForStart(ManageUserActivity::class.java)).setup().get()
        assertEquals(true, abnormal.isFinishing)
        val list = manage.findViewById<ListView>(R.id.list)
        // The wait ends once the backend's profile list has reached the adapter.
        waitFor("the family profile") { list.adapter.takeIf { it.count > 2 } } // header, the profile, footer
        // Position 1 is the first profile after the header; getView with no recycled view inflates
        // the row without laying out the list.
        val row = list.adapter.getView(1, null, list)
        assertEquals("奶奶", row.findViewById<TextView>(R.id.manage_user_nickname).text.toString())
        // Clicking the row opens that profile's evaluation page.
        row.performClick()

        val started = waitForStart(ManageUserEvaluationActivity::class.java)
        val evaluation = Robolectric.buildActivity(ManageUserEvaluationActivity::class.java, started).setup().get()
        // The page keeps the profile's loaded records in the private field healthLogs. Reading it
        // by reflection lets the test wait for them before it starts a weigh-in from the page.
        val records = ManageUserEvaluationActivity::class.java.getDeclaredField("healthLogs").apply { isAccessible = true }
        waitFor("the profile's records") { records.get(evaluation) }
        // tvTest starts a weigh-in for the profile from this page.
        evaluation.findViewById<TextView>(R.id.tvTest).performClick()

        val forProfile = waitForStart(WeightExperimentActivity::class.java)
        // The same 60 kg reading, now on the page started for the profile; its result code is
        // checked next.
        val page = weighIn(forProfile, 0x17, 0x70, false)
        assertEquals(WeightExperimentActivity.RESULT_SCALE_DATA, shadowOf(page).resultCode)
        // Robolectric does not route results between separately built activities, so the result
        // code and intent are handed to the evaluation page by hand, as the answer to the intent
        // it started.
        shadowOf(evaluation).receiveResult(forProfile, shadowOf(page).resultCode, shadowOf(page).resultIntent)

        val shown = WeightFormatter.formatWeight(60f)
        // The weight sits in a TextSwitcher, whose current child holds the text; the wait ends
        // when that text equals 60 kg formatted in the user's unit.
        waitFor("the profile's weigh-in") { (evaluation.findViewById<TextSwitcher>(R.id.tools_weight_tv).currentView as TextView).text.toString().takeIf { it == shown } }
        // The signed-in user's own records after all three readings.
        val own = RepositoryFactory.usrRepository.getUserHealthRecords(true).blockingFirst().healthLog!!
        // Exactly two records, so the profile's reading was not added to the user's own list, and
        // only the 60 kg one carries isDirty 1.
        assertEquals(listOf("60.0" to "1", "70.0" to "0"), own.map { it.weight to it.isDirty }) // the abnormal one marked "not mine"
    }

    // ---- a reading the scale marks invalid (no impedance: not barefoot) is refused and not uploaded ----

    @Test
    fun aReadingWithoutImpedanceIsRefusedAndNothingIsRecorded() {
        signInAsNewUser("13900000052")
        // Built directly, the page starts scanning as it is set up.
        val page = Robolectric.buildActivity(WeightExperimentActivity::class.java).setup()
        // Lets the queued start-up work run first, so the scan callback read next is registered.
        ScaleLink.idle()
        // Calling the first registered LE scan callback reports the scale as found, at signal
        // strength -50 with an empty scan record.
        shadowOf(adapter).leScanCallbacks.first().onLeScan(scale, -50, ByteArray(0))
        // accept gives back the GATT connection the page opened, which the readings are sent
        // through.
        val gatt = ScaleLink.accept(scale)
        ScaleLink.send(gatt, 1, 0x1B, 0x48)
        ScaleLink.send(gatt, 2, 0x1B, 0x58, 0, 0) // 70.00 kg, no impedance
        // Runs the main-looper tasks the readings posted, so the state text is updated before it
        // is read.
        idle()
        assertEquals("上秤失败，请赤脚上秤", page.get().findViewById<TextView>(R.id.tv_scale_state).text.toString())
        // The refused reading leaves the page open, while the weigh-ins above end with it
        // finishing.
        assertFalse(page.get().isFinishing)
        // Neither a report page nor an abnormal page is started.
        assertNull(shadowOf(app).nextStartedActivity)
        // A null health log counts as empty, so the check passes for a missing list and for an
        // empty one.
        assertEquals(0, RepositoryFactory.usrRepository.getUserHealthRecords(true).blockingFirst().healthLog?.size ?: 0)
    }

    // ---- a scale weigh-in's fat weight in the weight list, the fat-weight curve and the calendar's day row ----

    @Test
    fun theWeightListCurveAndCalendarShowAScaleWeighInsFatWeight() {
        signInAsNewUser("13900000053")
        // Worked number: 70 kg × 31.4 % = 21.98 kg, shown as 22.0.
        weighIn(Intent(app, WeightExperimentActivity::class.java), 0x1B, 0x58, true) // 70.00 kg, its body fat rate 31.4 %: 22.0 kg of fat
        // Built without an intent, the record page lists the signed-in user's weigh-ins.
        val records = Robolectric.buildActivity(WeightRecordActivity::class.java).setup().get()
        val list = records.findViewById<RecyclerView>(R.id.recyclerView)
        // Rows are picked by their fat-weight view, so rows without one are passed over.
        val item = waitFor("the weigh-in's row") { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.tvWeightFat) != null } }
        // Value and unit sit in separate views; joined, they must equal the formatter's text for
        // 22.0 with its unit.
        assertEquals(WeightFormatter.formatStringWithUnit("22.0"),
                item.findViewById<TextView>(R.id.tvWeightFat).text.toString() + item.findViewById<TextView>(R.id.tvWeightFatUnitTitle).text)
        tap(records.findViewById(R.id.btn_bight))
        val week = records.findViewById<LineChart>(R.id.week_chart)
        // The chart's data arrives asynchronously, so the wait holds until it is set.
        waitFor("the week's curve") { week.data }
        tap(records.findViewById(R.id.share_tab_center_tv)) // 脂肪量
        // The last entry of the first data set is the newest point, so its y value is this
        // weigh-in's fat weight.
        assertEquals(22.0f, week.data.getDataSetByIndex(0).let { it.getEntryForIndex(it.entryCount - 1).y })
        // The calendar is a fragment inside the same page; it is found among the page's fragments
        // once its view exists.
        records.findViewById<View>(R.id.btn_calendar).performClick()
        val calendar = waitFor("the calendar tab") {
            records.supportFragmentManager.fragments.filterIsInstance<HealthLogDataFragment>().firstOrNull { it.view != null }
        }
        calendar.requireView().findViewById<View>(R.id.tv_function).performClick() // 今天
        val day = calendar.requireView().findViewById<ViewGroup>(R.id.flow_layout)
        // The day's rows are added to the flow layout after loading; the first child counts once
        // it has a fat-weight view.
        val row = waitFor("today's weigh-in") { day.getChildAt(0)?.takeIf { it.findViewById<View>(R.id.fat_weight) != null } }
        fun text(id: Int) = row.findViewById<TextView>(id).text.toString()
        // The row shows the body fat rate with a space before %, then the fat weight and its unit.
        assertEquals("31.4 % " + WeightFormatter.formatStringWithUnit("22.0"), text(R.id.percentage) + " " + text(R.id.fat_weight) + text(R.id.fat_weight_unit))
    }

    // ---- a normal visceral fat's detail page advises keeping it so ----

    @Test
    fun theDetailOfANormalVisceralFatAdvisesKeepingItSo() {
        signInAsNewUser("13900000061")
        // A lighter reading than in the other tests, so visceral fat falls inside its range rather
        // than above it.
        weighIn(Intent(app, WeightExperimentActivity::class.java), 0x15, 0x7C, true) // 55.00 kg: body fat 19 %, visceral fat 8
        val report = Robolectric.buildActivity(HealthReportActivity::class.java, waitForStart(HealthReportActivity::class.java)).setup().get()
        val rows = waitFor("the report's items") { report.findViewById<ViewGroup>(R.id.list)?.takeIf { it.childCount > 0 } }
        // Picks the row whose tag title is 内脏脂肪; the safe cast skips untagged rows.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { (it.tag as? HealthReportItemBean)?.title == "内脏脂肪" }
        assertEquals("正常", row.findViewById<TextView>(R.id.hit).text.toString())
        // Clicking the row opens the item's detail in the generic titled container activity.
        row.performClick()
        val detail = Robolectric.buildActivity(IxdelixCupertinoTitleActivity::class.java, waitForStart(IxdelixCupertinoTitleActivity::class.java)).setup().get()
        val advice = waitFor("the visceral fat's advice") {
            // findViewsWithText matches every view whose text contains 内脏脂肪. Keeping only texts
            // with a full-width comma drops the bare title and leaves the advice sentences.
            ArrayList<View>().also { detail.window.decorView.findViewsWithText(it, "内脏脂肪", View.FIND_VIEWS_WITH_TEXT) }
                    .filterIsInstance<TextView>().map { it.text.toString() }.filter { "，" in it }.takeIf { it.isNotEmpty() }
        }
        // Exactly one advice text, the one for a normal level.
        assertEquals(listOf("内脏脂肪正常，请继续保持"), advice)
    }

    // ---- helpers ----

    /** One weigh-in through the scale stand-in ([ScaleLink.weighIn]), waited for to its end. */
    private fun weighIn(intent: Intent, high: Int, low: Int, scan: Boolean): WeightExperimentActivity {
        // Hands the intent, adapter, scale, the reading's high and low bytes and the scan flag to
        // ScaleLink.weighIn, which returns the page's controller.
        val page = ScaleLink.weighIn(intent, adapter, scale, high, low, scan)
        // A weigh-in ends with the page finishing, so the wait holds until then.
        waitUntil("the weigh-in to end") { page.get().isFinishing }
        // Takes the finished page through the rest of its lifecycle, so its teardown runs before
        // the next page is built. The activity object stays readable afterwards, as the
        // result-code check in the first test needs.
        page.pause().stop().destroy()
        return page.get()
    }

    /**
     * Runs the tasks due now on the paused main looper; delayed tasks stay queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A backend call under the test backend's base address, returning its JSON answer.
     */
    private fun call(path: String, params: Map<String, String>): JsonObject = backendGet(backend.base, path, params)

    /** A family profile on the user's scale, added on the backend with the app's own signing. */
    private fun addFamilyProfile(userId: String, token: String, nickname: String) {
        // The URL is signed with the user's id, the server time and the token, and the profile's
        // fields are appended after the signature as query parameters.
        val url = RequestJsonBuilder.buildSignedUrl("https://api.scaleapp.example/api/users/add_child.action", userId,
                RequestJsonBuilder.getServerTime(), token) + "&nickname=$nickname&gender=f&height=160&age=60"
        // execute runs the call on this thread; use closes the response once its body has been
        // read.
        OkHttpManager.getInstance().client.newCall(Request.Builder().url(url).build()).execute().use {
            // check throws IllegalStateException with this message when the answer lacks the
            // success flag, so the test fails here.
            check(it.body!!.string().contains("\"success\":true")) { "the profile was not added" }
        }
    }

    /** A new user signed in by code on the backend, stored as the app's user with the profile the scale needs. */
    private fun signInAsNewUser(phone: String): Pair<String, String> {
        // Registers the phone as a plain user on the backend.
        call("admin/user", mapOf("phone" to phone, "type" to "user"))
        // Asks the backend to send a login code; admin/sms then returns that code, so no SMS has
        // to be read.
        call("api/users/send_validate_code.action", mapOf("phone_number" to phone, "validateType" to "2"))
        val code = call("admin/sms", mapOf("phone" to phone))["code"].asString
        // The session carries the user id and, inside User, the token.
        val session = call("api/users/login.action", mapOf("phone_number" to phone, "verificationCode" to code))
        val user = UserBean().apply {
            id = session["user_id"].asString; token = session["User"].asJsonObject["token"].asString
            // The first test's report figures and its body-age check rely on this birthdate,
            // height and gender.
            birthdate = "1990-05-20"; height = 175; gender = "m"
        }
        // Stored as the app's user, so the app's later calls act for this user.
        UserConfigProvider.get().saveUserInfo(user, true)
        // Loads the health records, then waits for the cached copy, so pages built later find
        // records in the cache.
        RepositoryFactory.usrRepository.getUserHealthRecords(true).blockingFirst()
        waitFor("the cached health records") { HealthRecordsRepository.getHealthRecords() }
        // Returned as id and token, the pair that addFamilyProfile takes.
        return user.id!! to user.token!!
    }
}
