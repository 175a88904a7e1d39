/*
 * Runs the pedometer module end to end under Robolectric against a local HTTP backend. Each test
 * first signs up a new user over real HTTP and saves that user's id and token through
 * UserConfigProvider. The tests then drive TodayStepService, StepActivity,
 * StepContinueDayActivity, StepPresenter or StepHistoryLoader. Sensor readings go through the
 * shadow SensorManager, and the paused main looper is idled so that posted work runs. The test
 * seeds and reads server data with requests signed the way the app signs them, so signIn must run
 * before signed, which reads the user field it sets.
 */
package com.ixdelix.remmberstepmodule

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import testsupport.TestDataApplication
import com.ixdelix.dataserviceslibrary.api.RequestRebuildInterceptor
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.remmberstepmodule.presenter.StepPresenter
import com.ixdelix.remmberstepmodule.request.StepHistoryLoader
import com.ixdelix.remmberstepmodule.step.StepCounter
import com.ixdelix.remmberstepmodule.step.TodayStepService
import com.ixdelix.remmberstepmodule.view.StepActivity
import com.ixdelix.remmberstepmodule.view.StepContinueDayActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import server.BackendServer
import java.math.BigInteger
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

/** The phone pedometer and its statistics and streak against the backend stand-in: the step service counts
 *  the step sensor's events, the step page shows today's total and uploads it, the streak page reads the days back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestDataApplication::class)
class StepJobsTest {
    /**
     * One backend per test instance: signIn starts it and stop shuts it down.
     */
    private val server = BackendServer()
    /**
     * Stays zero until signIn, where start(0) takes any free port; the returned port is used by
     * call and by the BACKEND property.
     */
    private var port = 0
    private lateinit var app: Application
    private lateinit var user: JsonObject

    @Before
    fun signIn() {
        port = server.start(0)
        // Points the module's own requests at the local server; stop clears it so a later test
        // cannot reach a server that has already stopped.
        System.setProperty(RequestRebuildInterceptor.BACKEND, "http://127.0.0.1:$port")
        app = RuntimeEnvironment.getApplication()
        val phone = "13912345672"
        // Sign-up follows the server's order: request a code, read it back from the admin
        // endpoint, verify it, then sign up; data.User carries the id and token used for signing.
        call("GET", "api/invite/sms_code.action?phone_number=$phone&validateType=1")
        val code = call("GET", "admin/sms?phone=$phone").get("code").asString
        call("POST", "api/register/checkVerificationCode.action", """{"phone_number":"$phone","verification_code":"$code"}""")
        user = call("POST", "api/register/signUp.action", """{"phone_number":"$phone"}""").getAsJsonObject("data").getAsJsonObject("User")
        // Saved as the signed-in user, so requests the module sends itself carry this id and
        // token.
        UserConfigProvider.get().saveUserInfo(UserBean().apply {
            id = user.get("id").asString
            token = user.get("token").asString
        }, true)
    }

    @After
    fun stop() {
        System.clearProperty(RequestRebuildInterceptor.BACKEND)
        server.stop()
    }

    @Test
    fun stepsCountedFromTheSensorShowOnTheStepPageAreUploadedAndReadBackAsTheStreak() {
        // yesterday's walk is already on the server
        val yesterday = SimpleDateFormat("yyyyMMdd").format(Date(System.currentTimeMillis() - 86_400_000L))
        // Seeds a record dated 24 hours back in yyyyMMdd form, which gives the streak page a
        // second day to list.
        signed("api/health_step/uploadHealthStep.action", """{"yesterday":{"dateCode":"$yesterday","stepNumber":8000}}""")

        // the phone's step counter: the service counts from its first reading
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(sensors).addSensor(counter)
        val service = Robolectric.buildService(TodayStepService::class.java).create().get()
        // Binding to TodayStepService from the page returns this already created service's binder,
        // so the page reads the counts fed below.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, TodayStepService::class.java), service.onBind(null))
        // The first reading becomes the baseline: 53,234 − 52,000 = 1,234, the number the page and
        // the server must show.
        step(sensors, counter, 52_000f)
        step(sensors, counter, 53_234f)

        // the route its callers open leads to the step page (ARouter starts activities through the support library's
        // ActivityCompat, which this build leaves out: the test opens the page the route resolves to)
        val route = ARouter.getInstance().build("/RememberStepModule/STEP_ACTIVITY").also { LogisticsCenter.completion(it) }
        assertEquals(StepActivity::class.java, route.destination)
        val page = Robolectric.buildActivity(StepActivity::class.java, Intent(app, route.destination)).setup().get()
        // Polled because the page binds the service and loads asynchronously.
        until("the step page shows today's steps") { page.findViewById<TextView>(R.id.tv_step_num).text == "1234" }
        until("the steps are on the server") { todaySteps() == 1234 }

        // The click starts the streak page; its intent is taken from nextStartedActivity and
        // launched here.
        page.findViewById<TextView>(R.id.tv_continued_days).performClick()
        val streak = Robolectric.buildActivity(StepContinueDayActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val list = streak.findViewById<RecyclerView>(R.id.rv_data)
        // Keeps only rows with a visible area on screen, so recycled or off-screen children are
        // not counted.
        fun days() = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.getGlobalVisibleRect(Rect()) }
        // Expected order is today first, then yesterday.
        until("the streak lists both days") { days().mapNotNull { it.findViewById<TextView>(R.id.tv_step)?.text?.toString() } == listOf("1234", "8000") }
    }

    @Test
    fun aRestartOfTheStepCounterKeepsTodaysSteps() {
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(sensors).addSensor(counter)
        // Talks to the service through its binder interface, as a bound client would.
        val steps = StepCounter.StepCounterStub.asInterface(Robolectric.buildService(TodayStepService::class.java).create().get().onBind(null))
        step(sensors, counter, 52_000f)
        step(sensors, counter, 53_234f)
        // A total below the baseline: 1,234 counted before plus 100 counted from zero after gives
        // 1,334.
        step(sensors, counter, 100f)   // the phone restarted: the counter begins again at zero
        assertEquals(1334, steps.todaySteps)
    }

    @Test
    fun aNewDayCountsFromZeroAndKeepsYesterdaysSteps() {
        val yesterday = SimpleDateFormat("yyyyMMdd").format(Date(System.currentTimeMillis() - 86_400_000L))
        // Saved state from a previous day (date yesterday, base 50,000, steps 4,000), which the
        // service must treat as stale.
        app.getSharedPreferences("today_step", Context.MODE_PRIVATE).edit()
            .putString("date", yesterday).putLong("base", 50_000).putInt("steps", 4000).commit()
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(sensors).addSensor(counter)
        val steps = StepCounter.StepCounterStub.asInterface(Robolectric.buildService(TodayStepService::class.java).create().get().onBind(null))
        // On a new day the count is 0 before any reading arrives.
        assertEquals(0, steps.todaySteps)
        step(sensors, counter, 56_000f)
        // 56,000 becomes the new base, so 56,500 gives 500; keeping the old 50,000 base would have
        // given 6,500.
        step(sensors, counter, 56_500f)
        assertEquals(500, steps.todaySteps)
        assertEquals(4000, steps.sportType)   // the interface hands yesterday's steps on under this name
    }

    @Test
    fun theStepPageRoundsADistanceOfOnePointZeroFiveKilometresUp() {
        // 1.05 as a float lies just below 1.05: the page rounds the number it shows, half up
        assertEquals("1.1", StepPresenter.formatDecimal(1.05f, 1))
    }

    @Test
    fun theStepHistoryLoadsForAPageThatHasNoActivityToBindTo() {
        var days: String? = null
        // Null page arguments and -1 are passed; success records continuityDays and any error
        // fails the test at once.
        StepHistoryLoader().loadStepHistory(null, null, null, -1, { days = it.continuityDays }, { fail(it) })
        until("the history arrives") { days != null }
    }

    private fun step(sensors: SensorManager, sensor: Sensor, total: Float) {
        // Each event carries the cumulative counter total as its only value; idle lets the service
        // handle it.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(total)).build())
        idle()
    }

    /**
     * Reads data.stepNumber from the history endpoint through a signed GET.
     */
    private fun todaySteps(): Int = signed("api/health_step/loadHealthStepHistoryLogNew.action", null).getAsJsonObject("data").get("stepNumber").asInt

    /**
     * Advances the paused main looper's clock by one second, running every task due in that time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun until(what: String, done: () -> Boolean) {
        // 200 rounds of idling plus a 20 ms sleep: about 4 s of real time and 200 s of looper time
        // before failing.
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting until $what")
    }

    /** A request signed as the app signs it: md5 of user_id, timestamp and token. */
    private fun signed(path: String, body: String?): JsonObject {
        val uid = user.get("id").asString
        val ts = System.currentTimeMillis().toString()
        val md5 = MessageDigest.getInstance("MD5").digest("user_id=$uid&timestamp=$ts&token=${user.get("token").asString}".toByteArray())
        // BigInteger(1, …) reads the digest as positive, and %032x restores the leading zeros it
        // would drop.
        val sign = String.format("%032x", BigInteger(1, md5))
        // No body means GET, otherwise POST; the signature always travels in the query string.
        return call(if (body == null) "GET" else "POST", "$path?user_id=$uid&timestamp=$ts&sign=$sign", body)
    }

    private fun call(method: String, path: String, body: String? = null): JsonObject {
        val publisher = if (body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofString(body)
        val request = HttpRequest.newBuilder(URI("http://127.0.0.1:$port/$path"))
            .header("Content-Type", "application/json").method(method, publisher).build()
        // The response body must be a JSON object, or parsing throws and the test errors out.
        return JsonParser.parseString(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body()).asJsonObject
    }
}
