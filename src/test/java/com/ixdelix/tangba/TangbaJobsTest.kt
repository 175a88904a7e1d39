/*
 * Drives Tangba's screens end to end under Robolectric against a local BackendServer. Each test
 * starts the server, points the app's backend property at its port and signs a fresh customer up
 * over plain HTTP. Screens are opened through their ARouter routes or built directly. When a click
 * starts another activity, that activity is rebuilt from the intent the shadow application
 * recorded. Results that arrive asynchronously are awaited with until, which idles the main looper
 * between tries. call reaches the server's api and admin paths directly, to seed data or to read
 * the SMS codes it generated.
 */
package com.ixdelix.tangba

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.GridView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.flyco.tablayout.CommonTabLayout
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixdelix.app.activity.medicationRecord.DoctorOrderedFragment
import com.ixdelix.commonlibrary.util.PreferencesUtils
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.api.RequestRebuildInterceptor
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.share.sharebianla.view.ForwardingActivity
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.BloodData
import com.ixdelix.dataserviceslibrary.net.RequestSigner
import com.ixdelix.tangba.activity.AddAlarmActivity
import com.ixdelix.tangba.activity.AddBloodPressureActivity
import com.ixdelix.tangba.activity.BloodPressureActivity
import com.ixdelix.tangba.activity.CoachMedicateRecordActivity
import com.ixdelix.tangba.activity.FamilyCheckActivity
import com.ixdelix.tangba.activity.FamilyConnectActivity
import com.ixdelix.tangba.activity.BloodSugarRecordActivity
import com.ixdelix.tangba.activity.InputSnActivity
import com.ixdelix.tangba.activity.MeasureRemindActivity
import com.ixdelix.tangba.activity.MedicationRecordActivity
import com.ixdelix.tangba.activity.RecordActivity
import com.ixdelix.tangba.activity.ScanActivity
import com.ixdelix.tangba.activity.fragment.BloodDataFragment
import com.ixdelix.tangba.activity.fragment.BloodSugarFormFragment
import com.ixdelix.tangba.activity.fragment.CoachBloodCurveFragment
import com.ixdelix.tangba.activity.fragment.CoachBloodFormFragment
import com.ixdelix.tangba.activity.fragment.CoachBloodListFragment
import com.ixdelix.tangba.activity.fragment.BloodSugarListFragment
import com.ixdelix.tangba.activity.fragment.PharmacyFragment
import com.ixdelix.tangba.adapter.BloodSugarListNewAdapter
import com.ixdelix.tangba.adapter.CoachBloodFormAdapter
import com.ixdelix.tangba.api.ApiClient
import com.ixdelix.tangba.bean.BloodSugarBean
import com.ixdelix.tangba.receiver.AlarmReceiver
import com.ixdelix.tangba.util.AlarmScheduler
import com.ixdelix.tangba.util.RequestBodies
import com.weather.app.widget.EditTextNumber
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import testsupport.tap
import testsupport.waitForStart
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Tangba's jobs as a user reaches them, against the backend stand-in: blood sugar, a coach's view of a
 *  customer's blood sugar and medication, the older blood-pressure log, medication, reminders,
 *  family connect and device binding. */
@RunWith(RobolectricTestRunner::class)
@Config(application = testsupport.TestDataApplication::class)
class TangbaJobsTest {
    /**
     * JUnit makes a new instance for each test, so each test starts and stops its own server.
     */
    private val server = BackendServer()
    /**
     * Holds the port that start returned; call and the backend property both build their URLs from
     * it.
     */
    private var port = 0
    private lateinit var app: Context

    /**
     * The user signed up in signIn; the coach tests still need its id and switch back to it with
     * become.
     */
    private lateinit var customer: UserBean

    @Before
    fun signIn() {
        // The server has to be running before the property is set, because the URL needs the port
        // it bound.
        port = server.start(0)
        // Set before DataServiceManager is initialised and before any request the app makes during
        // the test.
        System.setProperty(RequestRebuildInterceptor.BACKEND, "http://127.0.0.1:$port")
        app = RuntimeEnvironment.getApplication()
        // Initialised with the test application before any screen or DAO use, such as the session
        // read in the reminder test.
        DataServiceManager.getInstance().init(app)
        // Every test starts signed in as this customer; only signInAsTheCustomersCoach changes the
        // saved user afterwards.
        customer = signUp("13912345678")
    }

    /** Signs a new user up by phone and SMS code and keeps them signed in. */
    private fun signUp(phone: String): UserBean {
        // Asks the server to send a code; admin/sms then returns the code it generated, as the
        // phone would receive it.
        call("GET", "api/invite/sms_code.action?phone_number=$phone&validateType=1")
        val code = call("GET", "admin/sms?phone=$phone").get("code").asString
        // The code is checked first, because signUp itself takes only the phone number.
        call("POST", "api/register/checkVerificationCode.action", """{"phone_number":"$phone","verification_code":"$code"}""")
        // The response carries the new user under data.User; getAsJsonObject throws if either
        // level is missing, so the test fails at once.
        val user = call("POST", "api/register/signUp.action", """{"phone_number":"$phone"}""")
            .getAsJsonObject("data").getAsJsonObject("User")
        return UserBean().apply {
            id = user.get("id").asString
            token = user.get("token").asString
        }.also(::become)
    }

    /**
     * Switches the signed-in user by saving its info; whichever call ran last decides who the app
     * acts as.
     */
    private fun become(user: UserBean) = UserConfigProvider.get().saveUserInfo(user, true)

    /** A coach signs up, the customer applies with the coach's code and the coach accepts; the coach stays signed in. */
    private fun signInAsTheCustomersCoach() {
        // signUp leaves the coach signed in; the admin call below then turns this new user into a
        // coach.
        val coach = signUp("13900000001")
        // The admin endpoint marks the user as a coach and returns the dealer_code that customers
        // apply with.
        val code = call("POST", "admin/user?phone=13900000001&type=coach").get("dealer_code").asString
        // The application has to be posted as the customer, so the saved user is switched back for
        // this one request.
        become(customer)
        call("POST", RequestSigner.getInstance().signUrl("api/users/post_dealer_code.action"), """{"dealer_code":"$code"}""")
        become(coach)
        // The coach lists pending applications; the first entry is taken as the customer's, since
        // no other user has applied in this test.
        val log = call("GET", RequestSigner.getInstance().signUrl("api/userVerify/getDealerUserList.action"))
            .getAsJsonArray("data")[0].asJsonObject
        // log.get("logId") is a JsonElement whose string form is already valid JSON, so it is
        // spliced in as is; passOrNot true accepts the application.
        call("POST", RequestSigner.getInstance().signUrl("api/userVerify/dealVerifyLogs.action"),
            """{"logId":${log.get("logId")},"passOrNot":true}""")
    }

    @After
    fun stop() {
        // Cleared so a later test never reaches this test's port after the server stops.
        System.clearProperty(RequestRebuildInterceptor.BACKEND)
        server.stop()
    }

    @Test
    fun twoRecordedValuesShowInTheHistoryListAndStatistics() {
        record("5.6")
        record("8.2")

        val history = open("/tangba/function/bloodSugarRecordHistory") as BloodSugarRecordActivity
        val list = history.supportFragmentManager.fragments.filterIsInstance<BloodSugarListFragment>().single()
        val rv = list.requireView().findViewById<RecyclerView>(R.id.swipe_target)
        // The list loads asynchronously, so its count is polled before the row texts are read.
        until("the list shows both values") { rv.adapter!!.itemCount == 2 }
        assertEquals(setOf("5.6", "8.2"), texts(rv, R.id.tv_value))

        // Index 1 of the pager is the statistics page.
        history.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).currentItem = 1
        val form = history.supportFragmentManager.fragments.filterIsInstance<BloodSugarFormFragment>().single().requireView()
        // The high count is polled because it appears only once the statistics have loaded; the
        // normal and low counts are then read directly.
        until("the statistics count both values") { form.findViewById<TextView>(R.id.tv_high_num).text == "1" }
        assertEquals("1", form.findViewById<TextView>(R.id.tv_normal_num).text)
        assertEquals("0", form.findViewById<TextView>(R.id.tv_low_num).text)
        tap(history.findViewById(R.id.tv_share)) // the statistics' share sheet: 社区 opens the forwarding page with their picture
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_community))
        // The test ends once ForwardingActivity has been started.
        waitForStart(ForwardingActivity::class.java)
    }

    @Test
    fun aRecordWithoutATestTimeLeavesTheNextRowShown() {
        // A bare AppCompatActivity hosts the list, so the adapter binds rows with a real themed
        // context and no screen logic.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val rv = RecyclerView(screen).apply { layoutManager = LinearLayoutManager(screen) }
        screen.setContentView(rv)
        val adapter = BloodSugarListNewAdapter()
        rv.adapter = adapter
        // Only the second record has a testTime; the test expects the first row to bind anyway and
        // the second row to still show.
        adapter.notifySetData(mutableListOf(BloodData().apply { bloodValue = 5.6f; timeStatus = 20 },
            BloodData().apply { bloodValue = 8.2f; timeStatus = 20; testTime = "2024-05-01 08:00:00" }))
        assertEquals(setOf("5.6", "8.2"), texts(rv, R.id.tv_value))
    }

    @Test
    fun anEmptyValueIsRejectedWithTheCodesMessage() {
        val record = startRecord()
        record.findViewById<View>(R.id.btn_save).performClick()
        // The toast is posted on the main looper, so it is run before the text is read.
        idle()
        assertEquals("请输入血糖值", ShadowToast.getTextOfLatestToast())
        // The page must stay open after a rejected save.
        assertTrue(!record.isFinishing)
    }

    @Test
    fun aValueTypedUnderADecimalCommaLocaleKeepsItsPoint() {
        val record = startRecord()
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            assertEquals("5.6", record.formatValue(5.6f)) // the text that saving reads back as a number
        } finally {
            // The default locale is restored even if the assertion fails, so later tests keep
            // their own locale.
            Locale.setDefault(locale)
        }
    }

    @Test
    fun anAddedReminderSetsItsAlarmAndTheSwitchTurnsItOnAndOff() {
        val reminders = open("/tangba/mine/measureRemind") as MeasureRemindActivity
        // The add button starts AddAlarmActivity, which next rebuilds from the recorded intent.
        reminders.findViewById<View>(R.id.iv_add).performClick()
        val add = next(AddAlarmActivity::class.java) as AddAlarmActivity
        add.findViewById<View>(R.id.tv_save).performClick()
        until("the reminder is saved") { add.isFinishing }
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // The scheduled alarm's PendingIntent keeps the intent it would deliver; the same intent
        // is reused below to fire the receiver.
        val fired = shadowOf(alarms.nextScheduledAlarm!!.operation).savedIntent
        assertEquals(AlarmReceiver::class.java.name, fired.component!!.className)

        val rv = reminders.findViewById<RecyclerView>(R.id.recycler_view)
        until("the list shows the reminder") { rv.adapter!!.itemCount == 1 }
        // Rows and their decorations exist only after a layout pass.
        layout(rv)
        assertEquals(0, rv.layoutManager!!.getRightDecorationWidth(rv.getChildAt(0))) // the vertical list's divider is drawn below the row
        assertTrue(rv.layoutManager!!.getBottomDecorationHeight(rv.getChildAt(0)) > 0)
        val switch = rv.getChildAt(0).findViewById<Switch>(R.id.item_measure_remind_switch)
        assertTrue(switch.isChecked) // a new reminder is on
        val saved = DataServiceManager.getInstance().session.userRemindBeanDao
        // The reminder's key is read from the fired intent's "id" extra; if the extra were
        // missing, the default 0 would be used.
        val id = fired.getIntExtra("id", 0).toLong()
        // The new reminder starts on, so the first click turns it off (open 0, no alarm left) and
        // the second turns it back on (open 1, an alarm scheduled).
        for (open in listOf(0, 1)) {
            switch.performClick()
            until("the reminder is switched to $open") {
                // Both the stored flag and the presence of a scheduled alarm must match before the
                // loop moves on.
                saved.load(id)?.open == open && alarms.scheduledAlarms.isNotEmpty() == (open == 1)
            }
        }

        // The receiver is called directly with the alarm's own intent, as the alarm would deliver
        // it; single then fails if no notification or more than one is posted.
        AlarmReceiver().onReceive(app, fired)
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(app.getString(R.string.measure_remind), shadowOf(shown).contentTitle)
    }

    @Test
    fun theMedicationRecordListsTheUsersRecords() {
        // Any medicine from the catalogue will do; the first one returned by an empty query is
        // used.
        val medicine = MicroApi.getApi().queryMedicine("").blockingFirst().data.first()
        // Added through the app's own API, so the record belongs to the signed-in customer.
        MicroApi.getApi().addMedicineRecord(hashMapOf("medicationTime" to "2024-05-01 08:00:00", "timeStatus" to 1, "remark" to "",
            "userMedicineList" to listOf(mapOf("amount" to "1片", "medicineId" to medicine.id)))).blockingFirst()

        val screen = open("/tangba/function/medicateRecord") as MedicationRecordActivity
        val pharmacy = screen.supportFragmentManager.fragments.filterIsInstance<PharmacyFragment>().single()
        val rv = pharmacy.requireView().findViewById<RecyclerView>(R.id.pharmacy_rv)
        until("the record is listed") { rv.adapter!!.itemCount == 1 }
        assertEquals(setOf(medicine.name), texts(rv, R.id.drug_name_tv))
    }

    @Test
    fun theDoctorsOrdersOfTheDayAreExecutedAndTheirProgressShown() {
        for ((name, time) in listOf("甘精胰岛素" to 10, "门冬胰岛素" to 30)) {
            // The medicine name is URL-encoded because it goes into the query string.
            call("POST", "admin/advice?phone=13912345678&doseUnit=8&timeStatus=$time&medicineName=" + URLEncoder.encode(name, "UTF-8"))
        }
        // studentUserId is passed as an Int.
        val detail = open("/tangba/function/ProgressDetailActivity") { putExtra("studentUserId", customer.id.toInt()) } // as the web page opens it
        val boxes = mutableListOf<CheckBox>()
        // Waits until both orders have appeared as check boxes anywhere in the window.
        until("the day's orders are shown") { boxes.addAll(views(detail.window.decorView, CheckBox::class.java)); boxes.size == 2 }
        // Only the first order is marked as executed.
        boxes[0].isChecked = true
        detail.findViewById<View>(R.id.tv_right).performClick()
        until("the order is executed") { detail.isFinishing }
        // The toast is posted after the page finishes, so the looper is run once more before it is
        // read.
        idle()
        assertEquals("执行成功", testsupport.lastToast())

        val orders = open("/ixdelix/function/MedicationRecordMainActivity") as AppCompatActivity
        // The doctor's-orders tab is chosen by its visible text.
        click(orders.window.decorView, "医生嘱咐")
        val rv = orders.supportFragmentManager.fragments.filterIsInstance<DoctorOrderedFragment>().single().binding.hasDataShowRv
        until("the day is listed") { rv.adapter!!.itemCount == 1 }
        // The single day row shows progress 1 executed of 2 ordered, which is 50%.
        assertEquals(setOf("执行完成度50%"), texts(rv, R.id.progress_tv))
    }

    @Test
    fun aCoachSeesTheCustomersBloodSugarTableWithItsCounts() {
        val added = Date()
        // testTime is set to the moment of adding, so the list's times fall in that minute.
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(added)
        for (value in listOf("5.6", "8.2")) {
            MicroApi.getApi().addBloodData(RetrofitClient.toRequestBody(
                """{"bloodValue":"$value","testTime":"$now","timeStatus":20,"remark":""}""")).blockingFirst()
        }
        val clock = SimpleDateFormat("HH:mm")
        // The minute is taken both before and after the adds, so a minute boundary crossed in
        // between still passes, for example 10:59 and 11:00.
        val createdAt = setOf(clock.format(added), clock.format(Date())) // the minute the records were made
        signInAsTheCustomersCoach()

        val blood = openTheCustomersBloodData()
        val tabs = blood.childFragmentManager
        val form = tabs.fragments.filterIsInstance<CoachBloodFormFragment>().single().requireView()
        // The coach's table shows counts with a 次 suffix, unlike the customer's statistics.
        until("the table counts both values") { form.findViewById<TextView>(R.id.tv_high_num).text == "1次" }
        assertEquals("1次", form.findViewById<TextView>(R.id.tv_normal_num).text)
        assertEquals("0次", form.findViewById<TextView>(R.id.tv_low_num).text)

        // the coach opens a value from the list and adds a remark to it
        blood.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).currentItem = 0
        idle()
        val rv = tabs.fragments.filterIsInstance<CoachBloodListFragment>().single().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        until("the list shows both values") { rv.adapter!!.itemCount == 2 }
        assertTrue(createdAt.containsAll(texts(rv, R.id.tv_time)))
        // The first row's item opens RecordActivity for that value.
        rv.getChildAt(0).findViewById<View>(R.id.rl_item).performClick()
        val record = next(RecordActivity::class.java)
        record.findViewById<EditTextNumber>(R.id.et_coach_remark).setText("饭后多走走")
        record.findViewById<View>(R.id.btn_save).performClick()
        until("the remark is saved") { record.isFinishing }
        // Reads the customer's records back from the server to check where the remark landed.
        val saved = ApiClient.getFactory().api.searchBloodData(RequestBodies.buildFilteredListRequest(1, customer.id.toInt(), 1, 20, 0, "", ""))
            .blockingFirst().data.dataList
        // The test expects the records in the same order as the rows, so only the first one
        // carries the remark.
        assertEquals(listOf("饭后多走走", null), saved.map { it.dealer_remark })
    }

    @Test
    fun theCoachsCurveLabelsEachValueWithItsDay() {
        val added = Date()
        MicroApi.getApi().addBloodData(RetrofitClient.toRequestBody(
            """{"bloodValue":"5.6","testTime":"${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(added)}","timeStatus":20,"remark":""}""")).blockingFirst()
        signInAsTheCustomersCoach()

        val blood = openTheCustomersBloodData()
        // Index 2 of the pager is the curve tab.
        blood.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).currentItem = 2
        idle()
        val curve = blood.childFragmentManager.fragments.filterIsInstance<CoachBloodCurveFragment>().single().requireView()
        curve.findViewById<View>(R.id.rb_two).performClick() // 早餐前, the time the value was taken at
        val chart = curve.findViewById<LineChart>(R.id.lineChart)
        // The chart has data only after the load for the chosen time has finished.
        until("the curve shows the value") { chart.data != null }
        assertEquals(SimpleDateFormat("MM/dd").format(added), chart.xAxis.valueFormatter.getFormattedValue(0f, chart.xAxis))
    }

    @Test
    fun theCoachsTableGroupsRecordsLoadedAfterItWasCleared() {
        fun record(time: String) = BloodSugarBean.DataBean.BloodDataBean().apply {
            // The time is parsed in the default time zone and stored as epoch milliseconds.
            setTest_time(SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time)!!.time)
            setTime_status(10)
            setBlood_value("5.6")
        }
        val table = CoachBloodFormAdapter()
        table.replaceData(arrayListOf(record("2024-05-01 08:00")))
        table.clear() // an empty first page after a refresh
        table.appendData(arrayListOf(record("2024-05-02 08:00"), record("2024-05-02 12:00")))
        // Two records from 2024-05-02 make one day row, and the cleared 2024-05-01 record adds
        // none.
        assertEquals(1, table.itemCount)
    }

    @Test
    fun aCoachSeesTheCustomersMedicationOfTheDay() {
        val medicine = MicroApi.getApi().queryMedicine("").blockingFirst().data.first()
        // The pattern's 08:00:00 contains no pattern letters, so it stays literal and the record
        // falls at 08:00 today.
        MicroApi.getApi().addMedicineRecord(hashMapOf("medicationTime" to SimpleDateFormat("yyyy-MM-dd 08:00:00").format(Date()),
            "timeStatus" to 1, "remark" to "",
            "userMedicineList" to listOf(mapOf("amount" to "1片", "medicineId" to medicine.id)))).blockingFirst()
        signInAsTheCustomersCoach()

        // user_id is passed as an Int.
        val screen = open("/tangba/function/coachMedicateRecord") { putExtra("user_id", customer.id.toInt()) }
        val rv = screen.findViewById<RecyclerView>(R.id.recyclerView)
        until("the day's record is listed") { rv.adapter!!.itemCount == 1 }
        // The row joins the medicine name and the amount with two spaces.
        assertEquals(setOf("${medicine.name}  1片"), texts(rv, R.id.pharmacy_tv_content))
    }

    @Test
    fun theBloodPressureLogListsTheUsersMeasurements() {
        // A measurement of 130 over 85 is added through the app's API before the log opens.
        ApiClient.getFactory().api.setBloodPressure(
            RequestBodies.buildMeasureRecordRequest(0, 0, 130, 85, System.currentTimeMillis(), "")).blockingFirst()

        // The log is built directly rather than through a route.
        val log = Robolectric.buildActivity(BloodPressureActivity::class.java).setup().get()
        val rv = log.findViewById<RecyclerView>(R.id.activity_list_rv)
        until("the measurement is listed") { rv.adapter!!.itemCount == 1 }
        // The row shows the measurement as 130/85 mmHg.
        assertEquals(setOf("血压  130/85mmHg"), texts(rv, R.id.item_list_tv_hba1c))
    }

    @Test
    fun theBloodPressureLogHidesItsLoadingViewOnceTheListArrives() {
        ApiClient.getFactory().api.setBloodPressure(
            RequestBodies.buildMeasureRecordRequest(0, 0, 130, 85, System.currentTimeMillis(), "")).blockingFirst()

        val log = Robolectric.buildActivity(BloodPressureActivity::class.java).setup().get()
        val rv = log.findViewById<RecyclerView>(R.id.activity_list_rv)
        until("the measurement is listed") { rv.adapter!!.itemCount == 1 }
        assertEquals(View.GONE, log.findViewById<View>(R.id.id_loading_view).visibility)
    }

    @Test
    fun aMeasurementWithoutValuesIsNotSaved() {
        val log = Robolectric.buildActivity(BloodPressureActivity::class.java).setup().get()
        // tv_save on the log page starts the add page.
        log.findViewById<View>(R.id.tv_save).performClick()
        val add = next(AddBloodPressureActivity::class.java)
        // Saving with no measurement chosen is rejected with a toast, and the add page stays open.
        add.findViewById<View>(R.id.tv_save).performClick()
        idle()
        assertEquals("请选择测量血压.", ShadowToast.getTextOfLatestToast())
        assertTrue(!add.isFinishing)
    }

    @Test
    fun aRelativeAddedByPhoneAndCodeJoinsTheFamilyList() {
        val family = openAddRelativeMenu().get()
        // The menu fragment is found by its tag, and its entry is clicked by the entry's visible
        // text.
        click(family.supportFragmentManager.findFragmentByTag("family_connect_tag")!!.requireView(), "手动添加")
        val check = next(FamilyCheckActivity::class.java)
        check.findViewById<EditText>(R.id.family_check_et_name).setText("妈妈")
        check.findViewById<EditText>(R.id.family_check_et_phone).setText("13800000002")
        check.findViewById<View>(R.id.family_check_btn_code).performClick()
        // get("code") is null while no code exists, and isJsonNull is true for a JSON null, so the
        // loop waits until the server holds a real code.
        until("the code is sent") { call("GET", "admin/sms?phone=13800000002").get("code")?.isJsonNull == false }
        check.findViewById<EditText>(R.id.family_check_et_code)
            .setText(call("GET", "admin/sms?phone=13800000002").get("code").asString)
        check.findViewById<View>(R.id.family_check_btn_save).performClick()
        until("the relative is added") { check.isFinishing }

        val rv = family.findViewById<RecyclerView>(R.id.family_connect_rv)
        until("the list shows the relative") { rv.adapter!!.itemCount == 1 }
        assertEquals(setOf("妈妈"), texts(rv, R.id.item_family_connect_tv_name))
    }

    @Test
    fun theAddRelativeMenuOpenWhenThePhoneTurnsClosesWithoutACrash() {
        val family = openAddRelativeMenu()
        family.recreate()
        idle()
        assertNull(family.get().supportFragmentManager.findFragmentByTag("family_connect_tag"))
    }

    @Test
    fun aRelativeWithoutANameIsRejected() {
        val check = Robolectric.buildActivity(FamilyCheckActivity::class.java).setup().get()
        check.findViewById<EditText>(R.id.family_check_et_phone).setText("13800000002")
        check.findViewById<View>(R.id.family_check_btn_save).performClick()
        idle()
        assertEquals("请输入亲友名字", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aReminderTimeThatHasPassedTodayRingsTomorrow() {
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // The hour and minute are taken in GMT+8, so the test expects setAlarm to read them in
        // that zone.
        val beijing = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"))
        for ((minutes, ahead) in listOf(-1 to Duration.ofHours(24).minusMinutes(1), 60 to Duration.ofMinutes(60))) {
            val at = (beijing.clone() as Calendar).apply { add(Calendar.MINUTE, minutes) }
            // The reminder is scheduled under id 7, the same id that cancelAlarm uses below.
            AlarmScheduler.setAlarm(app, at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), 7, 1, "")
            val wait = alarms.nextScheduledAlarm!!.triggerAtTime - System.currentTimeMillis()
            // setAlarm receives only an hour and a minute, so the seconds are dropped; at
            // 10:30:45, a time of 10:29 rings about 45 s early, which the 61 s tolerance allows.
            assertTrue("rings in $wait ms", Math.abs(wait - ahead.toMillis()) < 61_000)
            // Cancelled so the second pass reads only its own alarm.
            AlarmScheduler.cancelAlarm(app, 7)
        }
    }

    @Test
    fun aGlucometerIsBoundByItsSerialNumber() {
        val scan = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        scan.findViewById<View>(R.id.tv_scan_fail).performClick()
        val input = next(InputSnActivity::class.java)
        input.findViewById<EditText>(R.id.et_sn).setText("bg1234")
        input.findViewById<View>(R.id.btn_bind_device).performClick()
        until("the device is bound") { PreferencesUtils.getString("sn", "") == "BG1234" }
    }

    // ---- the way a user gets there ----

    /** The screen a route names, started as ARouter starts it. */
    private fun open(path: String, extras: Intent.() -> Unit = {}): Activity {
        // completion fills the postcard's destination class from ARouter's route table; the
        // activity is then built by Robolectric so it is created and resumed within the test.
        val postcard = ARouter.getInstance().build(path)
        LogisticsCenter.completion(postcard)
        @Suppress("UNCHECKED_CAST")
        val screen = postcard.destination as Class<Activity>
        // extras run on the intent before launch; the looper is idled so start-up work posted to
        // it has run.
        return Robolectric.buildActivity(screen, Intent(app, screen).apply(extras)).setup().get().also { idle() }
    }

    private fun next(type: Class<out Activity>?): Activity {
        // Takes the oldest started intent recorded by the shadow application and removes it; fail
        // throws, so the cast to Nothing is never reached.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: fail("nothing was started") as Nothing
        // A null type skips the class check.
        if (type != null) assertEquals(type.name, intent.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    private fun startRecord(): RecordActivity {
        val history = open("/tangba/function/bloodSugarRecordHistory")
        history.findViewById<View>(R.id.add_blood_record).performClick()
        // The intent is read from the history activity's own shadow, and RecordActivity is built
        // with it whatever component it names.
        val intent = shadowOf(history).nextStartedActivity
        return Robolectric.buildActivity(RecordActivity::class.java, intent).setup().get().also { idle() }
    }

    /** Types the value on the record page's keypad at the fasting time and saves it. */
    private fun record(value: String) {
        val record = startRecord()
        // Tab 1 is the fasting time that the doc comment names.
        record.findViewById<CommonTabLayout>(R.id.tab_layout).currentTab = 1
        val keys = record.findViewById<View>(R.id.virtualKeyboardView).findViewById<GridView>(R.id.gv_keybord)
        for (c in value) {
            // The keypad grid puts 1 to 9 at positions 0 to 8, the point at 9 and 0 at 10; 5.6
            // presses 4, 9, then 5.
            val position = if (c == '.') 9 else if (c == '0') 10 else c - '1'
            keys.performItemClick(null, position, position.toLong())
        }
        // Main-looper tasks that fall due within the next second run before save is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        record.findViewById<View>(R.id.btn_save).performClick()
        until("$value is saved") { record.isFinishing }
    }

    // ---- helpers ----

    /** Clicks the view that shows this text, as a finger on it does. */
    private fun click(root: View, text: String) {
        // Searches depth first and stops at the first TextView whose text matches exactly.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v = find(root) ?: fail("no view shows $text") as Nothing
        // Walks up to the nearest ancestor that has a click listener, since the listener may sit
        // on a container rather than on the label itself.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        idle()
    }

    /** The customer's blood data as the coach's customer page hosts it, on its first tab. */
    private fun openTheCustomersBloodData(): BloodDataFragment {
        // A bare activity hosts the fragment with the userId argument, so no customer-page logic
        // runs.
        val detail = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val blood = BloodDataFragment().apply { arguments = bundleOf("userId" to customer.id.toInt()) }
        // commitNow attaches the fragment before returning, so its views and child fragments can
        // be looked up straight away.
        detail.supportFragmentManager.beginTransaction().add(android.R.id.content, blood).commitNow()
        idle()
        return blood
    }

    /** The family page with its add-relative menu open, as its message button opens it. */
    private fun openAddRelativeMenu() = Robolectric.buildActivity(FamilyConnectActivity::class.java).setup().also {
        idle()
        it.get().findViewById<View>(R.id.family_connect_btn_message).performClick()
        idle()
    }

    /**
     * Runs every task that is due on the main looper now, without advancing its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Collects matches depth first, the root included, so the list follows the view tree's order.
     */
    private fun <V : View> views(v: View, type: Class<V>): List<V> = if (type.isInstance(v)) listOf(type.cast(v))
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), type) } } ?: emptyList()

    /**
     * Tries up to 300 times, 20 ms apart (about 6 s plus the idle time); the failure message
     * includes the latest toast to show why the wait ended.
     */
    private fun until(what: String, done: () -> Boolean) {
        repeat(300) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting until $what (last toast: ${ShadowToast.getTextOfLatestToast()})")
    }

    private fun layout(rv: RecyclerView) {
        // A fixed 1080 by 4000 size lets RecyclerView lay out rows; it only creates rows that fit,
        // so rows past 4000 px would not be read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
    }

    private fun texts(rv: RecyclerView, id: Int): Set<String> {
        layout(rv)
        // Reading into a set drops order and merges rows with the same text; every row must
        // contain the id.
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(id).text.toString() }.toSet()
    }

    private fun call(method: String, path: String, body: String? = null): JsonObject {
        // Sends an empty body when there is none; the JSON content type is sent even on GET.
        val publisher = if (body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofString(body)
        val request = HttpRequest.newBuilder(URI("http://127.0.0.1:$port/$path"))
            .header("Content-Type", "application/json").method(method, publisher).build()
        // A new HttpClient is made for each call; a response that is not a JSON object throws.
        return JsonParser().parse(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body()).asJsonObject
    }
}
