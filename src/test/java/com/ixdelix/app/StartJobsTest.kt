package com.ixdelix.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import com.ixdelix.app.activity.HomePage
import com.ixdelix.app.splash.SplashActivity
import com.ixdelix.dataserviceslibrary.api.RequestRebuildInterceptor
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.ixdelix.dataserviceslibrary.net.RequestSigner
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixdelix.loginmodule.ui.login.NewLoginActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import java.net.URL

/** The start (job A1): the program opened from its launcher, with the backend stand-in running. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    private val server = BackendServer()
    private lateinit var base: String

    private fun call(path: String): JsonObject = JsonParser.parseString(URL(base + path).readText()).asJsonObject

    @Before
    fun startBackend() {
        base = "http://127.0.0.1:${server.start(0)}/"
        System.setProperty(RequestRebuildInterceptor.BACKEND, base.removeSuffix("/"))
    }

    @After
    fun stopBackend() {
        System.clearProperty(RequestRebuildInterceptor.BACKEND)
        server.stop()
    }

    private fun launch(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get().also { println("screen: SplashActivity") }

    private fun waitForStart(cls: Class<out Activity>) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next?.component?.className == cls.name) return println("screen: ${cls.simpleName}")
            check(System.currentTimeMillis() < end) { "${cls.simpleName} was not started" }
            if (next == null) Thread.sleep(20)
        }
    }

    @Test
    fun firstStartAsksForPrivacyConsentThenWithNoUserOpensLogin() {
        launch()
        val consent = ShadowDialog.getLatestDialog()
        assertTrue(consent.isShowing)
        println("dialog: privacy consent, accepted")
        consent.findViewById<ViewGroup>(R.id.ll_buttons).getChildAt(1).performClick() // 同意
        assertTrue(AppLocalData.isAgreementPrivacyPolicy)
        waitForStart(NewLoginActivity::class.java)
    }

    @Test
    fun storedUserWithCompleteProfileOpensHome() {
        val phone = "13800000001"
        call("admin/user?phone=$phone&type=user")
        call("api/users/send_validate_code.action?phone_number=$phone&validateType=2")
        val code = call("admin/sms?phone=$phone")["code"].asString
        val session = call("api/users/login.action?phone_number=$phone&verificationCode=$code")
        UserConfigProvider.getInstance().saveUserInfo(UserBean().apply {
            id = session["user_id"].asString; token = session["User"].asJsonObject["token"].asString
            birthdate = "1990-05-20"; height = 170; gender = "m"
        }, true)
        call(RequestSigner.getInstance().signUrl("api/users/edit_users.action") + "&birthdate=1990-05-20&height=170&gender=m")
        AppLocalData.isAgreementPrivacyPolicy = true // kept per user
        launch()
        waitForStart(HomePage::class.java)
    }
}
