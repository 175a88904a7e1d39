package com.ixdelix.loginmodule

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.ixdelix.commonlibrary.widget.wheel.WheelDatePickerView
import com.ixdelix.dataserviceslibrary.api.RequestRebuildInterceptor
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.loginmodule.debug.LoginApplication
import com.ixdelix.loginmodule.provider.LoginDataProvider
import com.ixdelix.loginmodule.ui.create.CreateUserActivity
import com.ixdelix.loginmodule.ui.dialog.UserTestSelectDialog
import com.ixdelix.loginmodule.ui.register.InputPassWordActivity
import com.ixdelix.loginmodule.ui.login.NewLoginActivity
import com.ixdelix.loginmodule.ui.welcome.WelcomeActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.TestDataApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import java.net.HttpURLConnection
import java.net.URL
import testsupport.lastToast
import testsupport.shownDialog
import testsupport.waitForStart
import testsupport.waitUntil
import testsupport.weChatAgrees
import com.ixdelix.loginmodule.ui.bind.BindWeChatActivity

/** The login module's jobs, from the login screen the start chain opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestDataApplication::class)
class LoginJobsTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own server object.
     */
    private val server = BackendServer()
    private lateinit var base: String

    @Before
    fun startBackend() {
        // The port that start(0) returns goes into the base URL used by both the app and the http
        // helper.
        base = "http://127.0.0.1:${server.start(0)}"
        System.setProperty(RequestRebuildInterceptor.BACKEND, base)
    }

    @After
    fun stopBackend() {
        System.clearProperty(RequestRebuildInterceptor.BACKEND)
        server.stop()
    }

    private fun http(method: String, path: String, body: String? = null): JsonObject {
        val c = URL("$base/$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        // The reply must be a JSON object; any other JSON value makes asJsonObject throw.
        return c.inputStream.use { JsonParser.parseString(it.reader().readText()).asJsonObject }
    }

    /**
     * Null while the server has no "code" for the phone, which makes this usable as a wait
     * condition after a send tap.
     */
    private fun smsCode(phone: String) = http("GET", "admin/sms?phone=$phone").get("code")?.asString

    /** A user who signed up by SMS code with this password (and no profile yet). */
    private fun signUp(phone: String, password: String) {
        // The three calls must run in this order: the check step posts the code that the first
        // call made the server send.
        http("GET", "api/invite/sms_code.action?phone_number=$phone&validateType=1")
        http("POST", "api/register/checkVerificationCode.action", """{"phone_number":"$phone","verification_code":"${smsCode(phone)}"}""")
        http("POST", "api/register/signUp.action", """{"phone_number":"$phone","password":"$password"}""")
    }

    /**
     * Each call pops one started intent from the application's queue and returns null when the
     * queue is empty.
     */
    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun loginScreen(): NewLoginActivity {
        // Draining the queue ensures that waitForStart below matches an intent started after this
        // point and not one left over from an earlier step.
        while (nextStarted() != null) Unit // what earlier steps started is passed over
        // With no stored user, the start chain opens the login page, whose intent the next line
        // waits for.
        LoginDataProvider().logout() // the start chain with no user: the login page
        // setup() runs the activity through create, start and resume, so its fragments and views
        // exist before the test types.
        val activity = Robolectric.buildActivity(NewLoginActivity::class.java, waitForStart(NewLoginActivity::class.java)).setup().get()
        // The agreement box is ticked before any test taps a login control on this page.
        activity.findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        return activity
    }

    /**
     * Looks the id up inside one container, because the SMS and password containers both hold
     * views such as login_button with the same id.
     */
    private fun <T : View> Activity.inFragment(fragment: Int, id: Int): T = findViewById<View>(fragment).findViewById(id)

    /**
     * Only fills the fields and taps; the caller waits for whatever the login starts.
     */
    private fun passwordLogin(phone: String, password: String): NewLoginActivity = loginScreen().apply {
        inFragment<EditText>(R.id.fragment_login_password, R.id.login_account_et).setText(phone)
        inFragment<EditText>(R.id.fragment_login_password, R.id.login_password_et).setText(password)
        inFragment<View>(R.id.fragment_login_password, R.id.login_button).performClick()
    }

    @Test
    fun newUserLogsInBySmsCodeSetsPasswordAndGoesToOnboarding() {
        val phone = "13800000001"
        val activity = loginScreen()
        activity.inFragment<EditText>(R.id.login_sms_container, R.id.login_phone_et).setText(phone)
        activity.inFragment<View>(R.id.login_sms_container, R.id.login_sms_button).performClick()
        // Sending the code is asynchronous, so the test polls the server until it has a code for
        // this phone.
        waitUntil("the SMS code") { smsCode(phone) != null }
        activity.inFragment<EditText>(R.id.login_sms_container, R.id.login_sms_et).setText(smsCode(phone))
        activity.inFragment<View>(R.id.login_sms_container, R.id.login_button).performClick()

        // The set-password screen gets the phone number under PHONE_NUMBER_KEY.
        val setPassword = waitForStart(InputPassWordActivity::class.java)
        assertEquals(phone, setPassword.getStringExtra("PHONE_NUMBER_KEY"))
        val passwordScreen = Robolectric.buildActivity(InputPassWordActivity::class.java, setPassword).setup().get()
        passwordScreen.findViewById<EditText>(R.id.input_pwd_et).setText("secret1")
        passwordScreen.findViewById<View>(R.id.confirm_btn).performClick()

        // A new SMS user ends on onboarding with the phone stored but the profile not yet
        // complete.
        waitForStart(WelcomeActivity::class.java)
        assertEquals(phone, UserConfigProvider.getInstance().userInfo.phone_number)
        assertFalse(UserConfigProvider.getInstance().isProfileComplete)
    }

    @Test
    fun passwordLoginLeadsToOnboardingWhichSubmitsTheProfileThenLoginGoesHome() {
        signUp("13800000002", "secret2")
        passwordLogin("13800000002", "secret2")
        // After a password login the user still has no profile, so onboarding opens next.
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, waitForStart(WelcomeActivity::class.java)).setup().get()

        welcome.findViewById<View>(R.id.select_reduce_fat_lose_weight_tv).performClick()
        welcome.findViewById<View>(R.id.carry_out_tv).performClick()
        val create = Robolectric.buildActivity(CreateUserActivity::class.java, waitForStart(CreateUserActivity::class.java)).setup().get()
        // The birthday is set on the wheel as strings for year, month and day.
        create.findViewById<WheelDatePickerView>(R.id.login_create_wdpv_birthday).setCalendar("1990", "5", "20")
        create.findViewById<View>(R.id.login_create_next_1).performClick()
        // Each step's views appear only after the previous tap is handled, so each lookup waits
        // until the view is non-null.
        waitUntil("the gender step") { create.findViewById<View>(R.id.login_create_male) != null }
        create.findViewById<View>(R.id.login_create_male).performClick()
        waitUntil("the height step") { create.findViewById<View>(R.id.login_create_next_3) != null }
        create.findViewById<View>(R.id.login_create_next_3).performClick()
        waitUntil("the weight step") { create.findViewById<View>(R.id.login_create_next_4) != null }
        create.findViewById<View>(R.id.login_create_next_4).performClick()
        shownDialog("the test dialog") { it is UserTestSelectDialog }.cancel() // closed by a touch off its box, 下一步 again: one choice
        create.findViewById<View>(R.id.login_create_next_4).performClick()
        val choice = shownDialog("the test dialog again") { it is UserTestSelectDialog }
        // Reopening after a cancel must leave exactly one showing test dialog, not a stack of
        // them.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is UserTestSelectDialog && it.isShowing })
        // Tapping the dialog's next step submits the profile, which finishes CreateUserActivity
        // and marks the profile complete.
        choice.findViewById<TextView>(R.id.next_step_tv).performClick()

        assertTrue(create.isFinishing)
        assertTrue(UserConfigProvider.getInstance().isProfileComplete)
        val home = passwordLogin("13800000002", "secret2")
        waitUntil("the login to finish") { home.isFinishing }
        // generateSequence pops intents until the first null; none of those left after the second
        // login may open onboarding again.
        assertTrue(generateSequence { nextStarted() }.none { it.component?.className == WelcomeActivity::class.java.name })
    }

    @Test
    fun birthdayMonthPickedFromTheThirtyFirstStaysInThatMonth() {
        val picker = WheelDatePickerView(RuntimeEnvironment.getApplication(), null)
        var picked = listOf<Int>()
        picker.setOnDateChangedListener { year, month, day -> picked = listOf(year, month, day) }
        // January 31 of 1990 is set first, so that moving the month alone tests how the day is
        // clamped.
        picker.setCalendar("1990", "1", "31")
        // Only the month changes; 1990 is not a leap year, so day 31 must become 28, which the
        // listener reports as 1990, 2, 28.
        picker.setCalendar(month = "2")
        assertEquals(listOf(1990, 2, 28), picked)
    }

    @Test
    fun emptyOrWrongSmsCodeIsRejected() {
        val phone = "13800000003"
        val activity = loginScreen()
        activity.inFragment<EditText>(R.id.login_sms_container, R.id.login_phone_et).setText(phone)
        activity.inFragment<View>(R.id.login_sms_container, R.id.login_sms_button).performClick()
        waitUntil("the SMS code") { smsCode(phone) != null }
        val login = activity.inFragment<View>(R.id.login_sms_container, R.id.login_button)
        // The code has been sent but none typed yet, so the SMS login button is still disabled.
        assertFalse(login.isEnabled) // no code typed: the login button stays off

        val code = smsCode(phone)!!
        // Picks a code that must be wrong: "000000", unless the real code happens to be that, in
        // which case "111111".
        activity.inFragment<EditText>(R.id.login_sms_container, R.id.login_sms_et).setText(if (code == "000000") "111111" else "000000")
        login.performClick()
        val message = activity.getString(R.string.login_verification_code_not_valid)
        // The rejection shows as a toast with the not-valid string; the page must stay open.
        waitUntil("the wrong-code message") { lastToast() == message }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun oneTapLoginWithoutCarrierTokenStaysOnSmsLogin() {
        val activity = loginScreen()
        activity.findViewById<View>(R.id.ll_login_one_btn).performClick()
        // Waits for the toast saying one-tap login is unavailable.
        waitUntil("the carrier's answer") { lastToast() == "本机号码一键登录不可用" }
        assertFalse(activity.isFinishing)
        // The SMS phone field is still shown, so the page has stayed on SMS login.
        assertTrue(activity.inFragment<View>(R.id.login_sms_container, R.id.login_phone_et).isShown)
    }

    @Test
    fun weChatLoginWithoutWeChatAppAsksToInstallIt() {
        val activity = loginScreen()
        activity.findViewById<View>(R.id.login_we_chat_iv).performClick()
        // The toast asks the user to install WeChat first, and the page stays open.
        waitUntil("the install hint") { lastToast() == "请先安装微信哦!" }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun weChatLoginOfAnUnboundWeChatBindsItToANewPhoneAccount() {
        val phone = "13800000005"
        loginScreen()
        weChatAgrees("$base/", phone)
        val bind = Robolectric.buildActivity(BindWeChatActivity::class.java, waitForStart(BindWeChatActivity::class.java)).setup().get()
        bind.findViewById<EditText>(R.id.et_phone_num).setText(phone)
        bind.findViewById<View>(R.id.btn_check_num).performClick()
        // The wait also needs the send button to be disabled, the state the bind page is in once
        // the code request has gone out.
        waitUntil("the code sent") { smsCode(phone) != null && !bind.findViewById<View>(R.id.btn_check_num).isEnabled }
        bind.findViewById<EditText>(R.id.et_check_num).setText(smsCode(phone))
        bind.findViewById<View>(R.id.btn_submit_phonenum).performClick()

        waitForStart(WelcomeActivity::class.java) // a new account: its profile comes next
        assertEquals(phone, UserConfigProvider.getInstance().userInfo.phone_number)
        // The bound account now carries a non-empty WeChat open id alongside the phone.
        assertTrue(UserConfigProvider.getInstance().userInfo.wechat_openid.isNotEmpty())
    }

    /** The screen the last step started, as the system would open it. */
    private fun nextScreen(): Activity {
        var intent: Intent? = null
        // waitUntil keeps popping until an intent appears; that intent names the class to build,
        // whatever screen it is.
        waitUntil("the next screen") { intent = nextStarted(); intent != null }
        // asSubclass throws unless the named class is an Activity.
        val cls = Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun threeWrongPasswordsOfferTheResetWhichResetsBySmsCodeAndLogsIn() {
        val phone = "13800000004"
        signUp(phone, "secret4")
        val page = loginScreen()
        page.inFragment<EditText>(R.id.fragment_login_password, R.id.login_account_et).setText(phone)
        page.inFragment<EditText>(R.id.fragment_login_password, R.id.login_password_et).setText("wrong")
        repeat(3) {
            if (it > 0) Thread.sleep(1000) // the login button takes one tap a second
            // The toast count is taken before each tap, so each wait ends on that tap's refusal
            // and not on an earlier toast.
            val toasts = ShadowToast.shownToastCount()
            page.inFragment<View>(R.id.fragment_login_password, R.id.login_button).performClick()
            waitUntil("refusal ${it + 1}") { ShadowToast.shownToastCount() > toasts }
        }
        // The reset offer is found as the shown dialog that has a buttonLayout.
        val offer = shownDialog("the reset offer") { it.findViewById<View>(R.id.buttonLayout) != null }
        assertTrue(offer.isShowing)
        // The offer's message must be the password-error string, which proves the dialog came from
        // the third refusal.
        assertEquals(page.getString(R.string.login_password_error_reget), offer.findViewById<TextView>(R.id.message).text.toString())
        val buttons = offer.findViewById<ViewGroup>(R.id.buttonLayout)
        (0 until buttons.childCount).map { buttons.getChildAt(it) as TextView }.single { it.text == "确定" }.performClick()

        // Confirming the offer starts the SMS reset screen, built here from its intent.
        val sms = nextScreen()
        sms.findViewById<EditText>(R.id.login_forget_phone_et).setText(phone)
        sms.findViewById<View>(R.id.login_sms_button).performClick()
        waitUntil("the SMS code") { smsCode(phone) != null }
        sms.findViewById<EditText>(R.id.login_sms_et).setText(smsCode(phone))
        // After the code check, the next step starts the new-password screen.
        sms.findViewById<View>(R.id.next_step_btn).performClick()
        val input = nextScreen()
        input.findViewById<EditText>(R.id.login_forget_password_et).setText("newpass4")
        input.findViewById<EditText>(R.id.login_forget_repassword_et).setText("newpass4")
        // Both fields hold the same new password; submitting resets it and logs the user in.
        input.findViewById<View>(R.id.next_step_btn).performClick()

        waitForStart(WelcomeActivity::class.java) // logged in with the new password; the profile is still to fill
        // The logged-in user is the one whose password was reset.
        assertEquals(phone, UserConfigProvider.getInstance().userInfo.phone_number)
    }
}
