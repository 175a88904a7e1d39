package com.ixdelix.peripheral.wristbandmodule

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixdelix.app.activity.HomePage
import com.ixdelix.app.app.homepage.modules.diabetesuserinfofunctions.HomeModuleDiabetesFunctionsDomainFragment
import com.ixdelix.app.splash.SplashActivity
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.base.base.IxdelixNoTitleActivity
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.band.SportCaloriesBean
import com.ixdelix.peripheral.wristbandmodule.activities.BandWristHomeActivity
import com.ixdelix.peripheral.wristbandmodule.activities.BindBandActivity
import com.ixdelix.peripheral.wristbandmodule.activities.TargetModificationActivity
import com.ixdelix.peripheral.wristbandmodule.activities.WristBandSettingFragment
import com.ixdelix.peripheral.wristbandmodule.adapters.StressRatioAdapter
import com.ixdelix.peripheral.wristbandmodule.band.BandManager
import com.ixdelix.peripheral.wristbandmodule.charts.StressRatioFragment
import com.ixdelix.peripheral.wristbandmodule.databinding.ActivityBandWristHomeBinding
import com.ixdelix.peripheral.wristbandmodule.databinding.BandHomeCardViewBinding
import com.ixdelix.peripheral.wristbandmodule.fragments.BindBandFragment
import com.ixdelix.peripheral.wristbandmodule.service.BandSyncState
import com.ixdelix.peripheral.wristbandmodule.service.currentBandSyncState
import com.ixdelix.peripheral.wristbandmodule.ui.home.BandCardView
import com.ixdelix.peripheral.wristbandmodule.ui.sleep.BandSleepFragment
import com.ixdelix.peripheral.wristbandmodule.ui.sport.BandSportTabFragment
import com.ixdelix.peripheral.wristbandmodule.ui.sport.calories.BandCaloriesFragment
import com.ixdelix.peripheral.wristbandmodule.ui.sport.rate.BandRateFragment
import com.ixdelix.peripheral.wristbandmodule.ui.sport.step.BandStepFragment
import com.ixdelix.peripheral.wristbandmodule.viewmodel.BandWristHomeViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import testsupport.BackendRule
import testsupport.countSteps
import testsupport.storeSignedInUser
import testsupport.tap
import testsupport.waitFor
import testsupport.waitForStart
import testsupport.waitUntil
import unnamed.WristBandManagerKt
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone
import java.util.UUID
import kotlin.concurrent.thread

/** The wristband against a band stand-in at the Bluetooth edge and the backend stand-in, reached as a user
 *  reaches it: the launcher's home, 健康日报, 日报数据 and the band card there, which opens the band's dashboard. Pairing
 *  through the dashboard's 绑定手环, a sync of two days of steps, sleep and heart rate, the card and the dashboard showing
 *  the day's numbers, 开始运动. Then the day's sport, sleep and stress pages behind the dashboard's cards. */
@RunWith(RobolectricTestRunner::class)
class BandJobsTest {
    @get:Rule val backend = BackendRule()
    private lateinit var app: Application
    private val zone = TimeZone.getDefault()

    @Before
    fun signIn() {
        // the band's day (asleep until 06:00, a walk 10:00-11:00) lies in the past whenever the tests run: it is 14:00 here,
        // on today's date, as the app uploads no record of the last 10 minutes
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(14 - ZonedDateTime.now(ZoneOffset.UTC).hour)))
        app = RuntimeEnvironment.getApplication()
        storeSignedInUser(backend.base, "13912345673", "diabetes")
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        BandManager.init(app)
        countSteps(app, 52_000f, 53_234f) // the phone has counted 1234 steps today: the dashboard shows its 运动 card with them
    }

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun aBandPairedFromTheDailyPagesCardSyncsStepsSleepAndHeartRateIntoTheCardAndTheDashboard() {
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val band = BandStandIn(adapter.getRemoteDevice("C4:7C:8D:6A:00:A1").also { shadowOf(it).setName("BL-A1") })

        // the daily data page's band card with no band: the phone's steps, no sleep
        val daily = openDailyData()
        val card = bandCard(daily.get())
        waitUntil("the card shows the phone's steps") { card.tvStepValue.text.toString() == "1234" }
        assertFalse(card.tvHour.isShown)

        // the card opens the dashboard of the page's day; with no band, 开始运动 starts a workout the phone records, under the
        // heart-rate alarm the backend sets for this user
        tap(card.root)
        val unbound = dashboard()
        tap(waitFor("开始运动") { unbound.binding.cardExe.actionButton.takeIf { it.isShown } })
        val workout = unbound.getViewModel() as BandWristHomeViewModel
        waitUntil("the workout's alarm") { workout.realTimeAlarm.value != null }
        assertTrue(workout.realTimeAlarm.value!!.getSwitch())
        assertTrue(unbound.binding.cardRealtimeExe.layoutCard.isShown)

        // the dashboard's 绑定手环 opens the bind page: it scans, the user picks the band, the app connects, sets its
        // clock, reads it and binds it
        tap(unbound.binding.btnBind)
        val bind = Robolectric.buildActivity(BindBandActivity::class.java, waitForStart(BindBandActivity::class.java)).setup().get()
        val picker = bind.supportFragmentManager.fragments.filterIsInstance<BindBandFragment>().single().requireView()
        tap(picker.findViewById(R.id.btBind))
        shadowOf(adapter).leScanCallbacks.single().onLeScan(band.device, -50, ByteArray(0))
        idle()
        tap(waitFor("the band in the list") { listView(picker).getChildAt(0) })
        band.acceptLink()
        until("the band is bound") { BandManager.isBound() }
        assertEquals("C4:7C:8D:6A:00:A1", BandManager.getBindInfo()[1])

        // two days of history from the band, uploaded to the backend
        val sync = thread { runBlocking { WristBandManagerKt.syncAllData(2) } }
        until("the sync is done", 1500) { !sync.isAlive }

        // the daily page again: its card shows the band's steps and sleep of the day
        daily.pause().resume()
        until("the card shows the band's day") { card.tvStepValue.text.toString() == "3000" }
        assertEquals("05 50", "${card.tvHour.text} ${card.tvMinute.text}")

        // the card opens the dashboard of the day
        tap(card.root)
        val home = dashboard()
        until("the dashboard has the day's data") { home.binding.tvTitle.text.isNotEmpty() }
        assertEquals("糖脂云控健康手环A1", home.binding.tvTitle.text.toString())
        assertEquals("走了 3000 步，消耗 102 卡路里", home.binding.cardExe.textViewLabel.text.toString())
        assertEquals("运动了 01 小时 00 分", home.binding.cardExe.textViewValue.text.toString())
        assertEquals("睡了 05 小时 50 分，睡眠质量良好", home.binding.cardSleep.tvPrimaryValue.text.toString())
        val rate = (home.getViewModel() as BandWristHomeViewModel).braceletIndex.value!!.sport!!.heart_rate.mean_heart_rate
        assertTrue("mean heart rate $rate", rate in 60..130)
    }

    // a day the band has uploaded (asleep until 06:00, a minute with no heart rate at 01:00, a walk 10:00-11:00,
    // half an hour of a racing heart at rest 14:00-14:30), its pages opened from the dashboard's cards
    @Test
    fun theSportPageShowsTheDaysStepsItsWalkCaloriesAndHeartRate() {
        val page = openFromDashboard { it.cardExe.root }
        val step = page.childFragment<BandStepFragment>()
        val walks = step.binding.recyclerView.adapter as BaseQuickAdapter<*, *>
        until("the sport page has the day's walks") { walks.data.isNotEmpty() }
        assertEquals("共3000步，约2.3公里", step.binding.totalText.text.toString())
        val walk = walks.data.single() as SportCaloriesBean
        assertEquals("60 10:00-11:00", "${walk.sports_time.number} ${walk.start_timestamp}-${walk.end_timestamp}")

        val tabs = (page.childFragment<BandSportTabFragment>().binding.tabLayout.getChildAt(0) as ViewGroup)
        tabs.getChildAt(1).performClick() // 卡路里
        val calories = page.childFragment<BandCaloriesFragment>()
        until("the calorie tab has the day's total") { calories.binding.totalCaloriesText.text.isNotEmpty() }
        assertEquals("102", calories.binding.totalCaloriesText.text.toString())
        tabs.getChildAt(2).performClick() // 心率
        val rate = page.childFragment<BandRateFragment>().binding
        until("the heart-rate tab has the day's rates") { rate.valueText.text.isNotEmpty() }
        assertEquals("97 62 100", "${rate.valueText.text} ${rate.bandTextview7.text} ${rate.bandTextview8.text}")
    }

    @Test
    fun theSleepPageShowsWhenTheNightBeganAndEnded() {
        val sleep = openFromDashboard { it.cardSleep.root }.childFragment<BandSleepFragment>()
        until("the sleep page has the night") { sleep.binding.tvSleepEnd.text.isNotEmpty() }
        assertEquals("00:00入睡", sleep.binding.tvSleepStart.text.toString())
        assertEquals("06:10醒来", sleep.binding.tvSleepEnd.text.toString())
        // the minute with no reading (0) counts in neither the night's lowest rate nor its mean
        assertEquals("62次/分 62次/分", "${sleep.binding.tvRateMin.text} ${sleep.binding.tvRateMean.text}")
    }

    @Test
    fun theStressPageListsTheHalfHourOfARacingHeartAtRest() {
        val stress = openFromDashboard { it.cardStress.root }.childFragment<StressRatioFragment>()
        val records = stress.binding.rvRecords.adapter as StressRatioAdapter
        until("the stress page has the day's records") { records.data.isNotEmpty() }
        val record = records.data.single()
        assertEquals("14:00~14:30 30 1.61", "${record.start_time}~${record.end_time} ${record.minutes} ${record.stress_coefficient}")
    }

    @Test
    fun aTapOnTheBindPagesBackArrowLeavesIt() {
        tap(bandCard(openDailyData().get()).root)
        tap(dashboard().binding.btnBind)
        val bind = Robolectric.buildActivity(BindBandActivity::class.java, waitForStart(BindBandActivity::class.java)).setup().get()
        tap(bind.binding.ivBack)
        assertTrue(bind.isFinishing)
    }

    @Test
    fun unbindingABandTheServerNoLongerKnowsStillForgetsIt() {
        val settings = openBandSettings()
        settings.childFragment<WristBandSettingFragment>().binding.btnUnbind.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_left).performClick()
        until("the band is forgotten") { !BandManager.isBound() }
        assertTrue(settings.isFinishing)
    }

    @Test
    fun theSettingsRowNamedSportTargetOpensTheSportTargetPage() {
        val settings = openBandSettings()
        val rows = ArrayList<View>().also { settings.window.decorView.findViewsWithText(it, "运动目标", View.FIND_VIEWS_WITH_TEXT) }
        (rows.single().parent as View).performClick()
        waitForStart(TargetModificationActivity::class.java)
    }

    @Test
    fun aFailedConnectionStaysShownUntilTheBandConnectsAgain() {
        currentBandSyncState.value = BandSyncState.ConnectFailure
        assertEquals(BandSyncState.ConnectFailure, BandSyncState.Syncing.newState())
        assertEquals(BandSyncState.ConnectFailure, BandSyncState.Synchronized.newState())
        assertEquals(BandSyncState.Connected, BandSyncState.Connected.newState())
    }

    /** With a bound band, opens the settings page from the dashboard that the daily data page's band card opens. */
    private fun openBandSettings(): IxdelixNoTitleActivity {
        BandManager.saveBindInfo("BL-A1", "C4:7C:8D:6A:00:A1", "1")
        tap(bandCard(openDailyData().get()).root)
        tap(dashboard().binding.btnSetting)
        return Robolectric.buildActivity(IxdelixNoTitleActivity::class.java, waitForStart(IxdelixNoTitleActivity::class.java)).setup().get()
    }

    /** Binds the band and uploads today's records through the app's own calls (as the bind page and a sync make them) and
     *  opens the page behind one of the dashboard's cards, the dashboard opened from the daily data page's band card. */
    private fun openFromDashboard(card: (ActivityBandWristHomeBinding) -> View): IxdelixNoTitleActivity {
        MicroApi.getApi().bindBracelet(hashMapOf("name" to "糖脂云控健康手环A1", "mac" to "C4:7C:8D:6A:00:A1", "version" to "1")).blockingFirst()
        val t0 = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
        val sleep = (0..36).joinToString(",") { "10-${if (it < 18) 3 else if (it < 36) 1 else 4}-${t0 + it * 600}" }
        val steps = (60..65).joinToString(",") { "500-${t0 + it * 600}" }
        val calories = (60..65).joinToString(",") { "17-${t0 + it * 600}" }
        val heart = (listOf("0-${t0 + 3600}", "62-${t0 + 7200}", "70-${t0 + 43200}") + (0 until 30).map { "100-${t0 + 50400 + it * 60}" }).joinToString(",")
        var uploaded = false
        thread { runBlocking { uploaded = WristBandManagerKt.pushDate(heart, sleep, steps, calories, t0 * 1000).await() } }.join()
        assertTrue(uploaded)
        tap(bandCard(openDailyData().get()).root)
        tap(card(dashboard().binding))
        return Robolectric.buildActivity(IxdelixNoTitleActivity::class.java, waitForStart(IxdelixNoTitleActivity::class.java)).setup().get()
    }

    /** The program opened from its launcher with the signed-in user: the home's 健康日报 tile and that page's 日报数据. */
    private fun openDailyData(): ActivityController<IxdelixNoTitleActivity> {
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        val home = Robolectric.buildActivity(HomePage::class.java, waitForStart(HomePage::class.java)).setup().get()
        val tab = waitFor("a tab") { home.supportFragmentManager.fragments.singleOrNull { it.id == R.id.rl_content && !it.isHidden } }
        tap(item(waitFor("the function grid") {
            tab.childFragmentManager.fragments.filterIsInstance<HomeModuleDiabetesFunctionsDomainFragment>().firstOrNull()?.view?.findViewById(R.id.recycle_view)
        }, "健康日报"))
        val tools = Robolectric.buildActivity(IxdelixCupertinoTitleActivity::class.java, waitForStart(IxdelixCupertinoTitleActivity::class.java)).setup().get()
        tap(item(tools.findViewById(R.id.rv_survey_functions), "日报数据"))
        return Robolectric.buildActivity(IxdelixNoTitleActivity::class.java, waitForStart(IxdelixNoTitleActivity::class.java)).setup()
    }

    /** The row of [list] named [name], once the list shows it. */
    private fun item(list: RecyclerView, name: String): View = waitFor(name) {
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.name_text)?.text == name }
    }

    private fun bandCard(daily: IxdelixNoTitleActivity): BandHomeCardViewBinding =
        DataBindingUtil.getBinding(waitFor("the band card") { daily.supportFragmentManager.fragments.firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<BandCardView>()?.firstOrNull()?.view })!!

    /** The band's dashboard that a tap started. */
    private fun dashboard(): BandWristHomeActivity =
        Robolectric.buildActivity(BandWristHomeActivity::class.java, waitForStart(BandWristHomeActivity::class.java)).setup().get()

    private inline fun <reified F : Fragment> IxdelixNoTitleActivity.childFragment(): F {
        idle()
        var fragments = supportFragmentManager.fragments
        while (true) {
            fragments.filterIsInstance<F>().firstOrNull()?.let { return it }
            fragments = fragments.flatMap { it.childFragmentManager.fragments }
            if (fragments.isEmpty()) fail("no ${F::class.java.simpleName} on the page")
        }
    }

    /** The band at the end of the link: it answers the commands the app writes as the band's firmware does, from the
     *  records of a day it has worn (the same routine each day): asleep until 06:00, a walk of 3000 steps 10:00-11:00. */
    private inner class BandStandIn(val device: BluetoothDevice) {
        private val service = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb")
        private val notify = BluetoothGattCharacteristic(UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb"),
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        private val write = BluetoothGattCharacteristic(UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb"),
            BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE)
        private val main = Handler(Looper.getMainLooper())

        fun acceptLink() {
            idle()
            val gatt = shadowOf(device).bluetoothGatts.last()
            notify.addDescriptor(BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE))
            val gattService = BluetoothGattService(service, BluetoothGattService.SERVICE_TYPE_PRIMARY)
            gattService.addCharacteristic(notify)
            gattService.addCharacteristic(write)
            shadowOf(gatt).addDiscoverableService(gattService)
            shadowOf(gatt).allowCharacteristicNotification(notify)
            val appSide = shadowOf(gatt).gattCallback
            shadowOf(gatt).gattCallback = object : BluetoothGattCallback() {
                override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) = appSide.onConnectionStateChange(g, status, newState)
                override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = appSide.onServicesDiscovered(g, status)
                override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) {
                    main.post { appSide.onDescriptorWrite(g, d, status) }
                }

                override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                    appSide.onCharacteristicWrite(g, c, status)
                    for (frame in answer(c.value.copyOf())) main.post {
                        notify.value = frame
                        appSide.onCharacteristicChanged(g, notify)
                    }
                }
            }
            shadowOf(gatt).notifyConnection(device.address)
            idle()
        }

        private fun answer(cmd: ByteArray): List<ByteArray> = when {
            cmd[0] == 0x04.toByte() -> listOf(bytes(0x84, 1, 0, 0))                                  // clock set
            cmd[0] == 0x01.toByte() -> listOf(bytes(0x81, 16, 0) + "BL-A1\u0000\u0000\u0000".toByteArray() +
                    bytes(1, 2, 0xC4, 0x7C, 0x8D, 0x6A, 0x00, 0xA1))                                    // device info
            cmd[0] == 0x21.toByte() && cmd[1] == 4.toByte() -> listOf(bytes(0xA1, 2, 0, 4))             // auto heart rate on
            cmd[0] == 0x20.toByte() && cmd[1] == 1.toByte() -> listOf(bytes(0xA0, 13, 0, 0) + le(3000, 4) + le(102, 4) + le(2250, 4))
            cmd[0] == 0x20.toByte() -> packets(bytes(0xA0, 38, 1, 0) + cmd.copyOfRange(4, 8) + bytes(10) + records())
            cmd[0] == 0x21.toByte() -> packets(bytes(0xA1, 201, 0, 1) + cmd.copyOfRange(4, 8) + bytes(30) + heartRates())
            else -> emptyList()
        }

        /** 144 ten-minute records: asleep (type 15, deep then light) until 06:00, 500 steps a slot 10:00-11:00. */
        private fun records() = (0 until 144).fold(ByteArray(0)) { acc, slot ->
            val raw = when {
                slot < 18 -> 0xF300
                slot < 36 -> 0xF100
                slot in 60..65 -> 500
                else -> 0
            }
            acc + le(raw, 2)
        }

        /** 48 half-hour readings: heart rate, diastolic, systolic, oxygen. */
        private fun heartRates() = (0 until 48).fold(ByteArray(0)) { acc, half ->
            acc + bytes(if (half < 12) 62 else if (half in 20..21) 110 else 75, 70, 110, 97)
        }

        private fun packets(message: ByteArray) = message.toList().chunked(20).map { it.toByteArray().copyOf(20) }
        private fun bytes(vararg v: Int) = ByteArray(v.size) { v[it].toByte() }
        private fun le(v: Int, n: Int) = ByteArray(n) { (v shr (8 * it)).toByte() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun listView(v: View): ListView = v as? ListView ?: (0 until (v as ViewGroup).childCount).firstNotNullOf {
        (v.getChildAt(it) as? ViewGroup)?.let { child -> runCatching { listView(child) }.getOrNull() }
    }

    private fun until(what: String, times: Int = 300, done: () -> Boolean) {
        repeat(times) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting until $what")
    }
}
