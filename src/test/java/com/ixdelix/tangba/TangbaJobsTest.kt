package com.ixdelix.tangba

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.flyco.tablayout.CommonTabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixdelix.commonlibrary.util.PreferencesUtils
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.api.RequestRebuildInterceptor
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.tangba.activity.AddAlarmActivity
import com.ixdelix.tangba.activity.BloodSugarRecordActivity
import com.ixdelix.tangba.activity.InputSnActivity
import com.ixdelix.tangba.activity.MeasureRemindActivity
import com.ixdelix.tangba.activity.MedicationRecordActivity
import com.ixdelix.tangba.activity.RecordActivity
import com.ixdelix.tangba.activity.ScanActivity
import com.ixdelix.tangba.activity.fragment.BloodSugarFormFragment
import com.ixdelix.tangba.activity.fragment.BloodSugarListFragment
import com.ixdelix.tangba.activity.fragment.PharmacyFragment
import com.ixdelix.tangba.app.TangbaApplication
import com.ixdelix.tangba.receiver.AlarmReceiver
import com.squareup.picasso.Picasso
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration

/** Tangba's jobs as a user reaches them, against the backend stand-in: blood sugar (T1, T2), reminders (T7),
 *  medication (T5) and device binding (T9). */
@RunWith(RobolectricTestRunner::class)
@Config(application = TangbaApplication::class)
class TangbaJobsTest {
    private val server = BackendServer()
    private var port = 0
    private lateinit var app: Context

    @Before
    fun signIn() {
        port = server.start(0)
        System.setProperty(RequestRebuildInterceptor.BACKEND, "http://127.0.0.1:$port")
        app = RuntimeEnvironment.getApplication()
        DataServiceManager.getInstance().init(app)
        val phone = "13912345678"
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
    fun twoRecordedValuesShowInTheHistoryListAndStatistics() {
        record("5.6")
        record("8.2")

        val history = open("/tangba/function/bloodSugarRecordHistory") as BloodSugarRecordActivity
        val list = history.supportFragmentManager.fragments.filterIsInstance<BloodSugarListFragment>().single()
        val rv = list.requireView().findViewById<RecyclerView>(R.id.swipe_target)
        until("the list shows both values") { rv.adapter!!.itemCount == 2 }
        assertEquals(setOf("5.6", "8.2"), texts(rv, R.id.tv_value))

        history.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).currentItem = 1
        val form = history.supportFragmentManager.fragments.filterIsInstance<BloodSugarFormFragment>().single().requireView()
        until("the statistics count both values") { form.findViewById<TextView>(R.id.tv_high_num).text == "1" }
        assertEquals("1", form.findViewById<TextView>(R.id.tv_normal_num).text)
        assertEquals("0", form.findViewById<TextView>(R.id.tv_low_num).text)
    }

    @Test
    fun anEmptyValueIsRejectedWithTheCodesMessage() {
        val record = startRecord()
        record.findViewById<View>(R.id.btn_save).performClick()
        idle()
        assertEquals("请输入血糖值", ShadowToast.getTextOfLatestToast())
        assertTrue(!record.isFinishing)
    }

    @Test
    fun anAddedReminderSetsItsAlarmAndTheSwitchTurnsItOnAndOff() {
        val reminders = open("/tangba/mine/measureRemind") as MeasureRemindActivity
        reminders.findViewById<View>(R.id.iv_add).performClick()
        val add = next(AddAlarmActivity::class.java) as AddAlarmActivity
        add.findViewById<View>(R.id.tv_save).performClick()
        until("the reminder is saved") { add.isFinishing }
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val fired = shadowOf(alarms.nextScheduledAlarm!!.operation).savedIntent
        assertEquals(AlarmReceiver::class.java.name, fired.component!!.className)

        val rv = reminders.findViewById<RecyclerView>(R.id.recycler_view)
        until("the list shows the reminder") { rv.adapter!!.itemCount == 1 }
        layout(rv)
        val switch = rv.getChildAt(0).findViewById<Switch>(R.id.item_measure_remind_switch)
        val saved = DataServiceManager.getInstance().session.userRemindBeanDao
        val id = fired.getIntExtra("id", 0).toLong()
        for (open in listOf(1, 0, 1)) {
            switch.performClick()
            until("the reminder is switched to $open") {
                saved.load(id)?.open == open && alarms.scheduledAlarms.isNotEmpty() == (open == 1)
            }
        }

        AlarmReceiver().onReceive(app, fired)
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(app.getString(R.string.measure_remind), shadowOf(shown).contentTitle)
    }

    @Test
    fun theMedicationRecordListsTheUsersRecords() {
        val api = MicroApi.getApi()
        val medicine = api.queryMedicine("").blockingFirst().data.first()
        api.addMedicineRecord(hashMapOf("medicationTime" to "2024-05-01 08:00:00", "timeStatus" to 1, "remark" to "",
            "userMedicineList" to listOf(mapOf("amount" to "1片", "medicineId" to medicine.id)))).blockingFirst()

        val screen = open("/tangba/function/medicateRecord") as MedicationRecordActivity
        val pharmacy = screen.supportFragmentManager.fragments.filterIsInstance<PharmacyFragment>().single()
        val rv = pharmacy.requireView().findViewById<RecyclerView>(R.id.pharmacy_rv)
        until("the record is listed") { rv.adapter!!.itemCount == 1 }
        assertEquals(setOf(medicine.name), texts(rv, R.id.drug_name_tv))
    }

    @Test
    fun aGlucometerIsBoundByItsSerialNumber() {
        val scan = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        scan.findViewById<View>(R.id.tv_scan_fail).performClick()
        val input = next(InputSnActivity::class.java)
        input.findViewById<EditText>(R.id.et_sn).setText("bg1234")
        input.findViewById<View>(R.id.btn_bind_device).performClick()
        until("the device is bound") { PreferencesUtils.getString3("sn", "") == "BG1234" }
    }

    // ---- the way a user gets there ----

    /** The screen a route names, started as ARouter starts it. */
    private fun open(path: String): Activity {
        val postcard = ARouter.getInstance().build(path)
        LogisticsCenter.completion(postcard)
        @Suppress("UNCHECKED_CAST")
        val screen = postcard.destination as Class<Activity>
        return Robolectric.buildActivity(screen, Intent(app, screen)).setup().get().also { idle() }
    }

    private fun next(type: Class<out Activity>?): Activity {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: fail("nothing was started") as Nothing
        if (type != null) assertEquals(type.name, intent.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    private fun startRecord(): RecordActivity {
        val history = open("/tangba/function/bloodSugarRecordHistory")
        history.findViewById<View>(R.id.add_blood_record).performClick()
        val intent = shadowOf(history).nextStartedActivity
        return Robolectric.buildActivity(RecordActivity::class.java, intent).setup().get().also { idle() }
    }

    /** Types the value on the record page's keypad at the fasting time and saves it. */
    private fun record(value: String) {
        val record = startRecord()
        record.findViewById<CommonTabLayout>(R.id.tab_layout).currentTab = 1
        val keys = record.findViewById<View>(R.id.virtualKeyboardView).findViewById<GridView>(R.id.gv_keybord)
        for (c in value) {
            val position = if (c == '.') 9 else if (c == '0') 10 else c - '1'
            keys.performItemClick(null, position, position.toLong())
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        record.findViewById<View>(R.id.btn_save).performClick()
        until("$value is saved") { record.isFinishing }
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

    private fun layout(rv: RecyclerView) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
    }

    private fun texts(rv: RecyclerView, id: Int): Set<String> {
        layout(rv)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(id).text.toString() }.toSet()
    }

    private fun call(method: String, path: String, body: String? = null): JsonObject {
        val publisher = if (body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofString(body)
        val request = HttpRequest.newBuilder(URI("http://127.0.0.1:$port/$path"))
            .header("Content-Type", "application/json").method(method, publisher).build()
        return JsonParser().parse(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body()).asJsonObject
    }
}
