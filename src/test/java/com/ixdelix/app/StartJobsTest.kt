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
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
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

/** The start (job A1): the program opened from its launcher, with the backend stand-in running. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    private val server = BackendServer()

    @Before
    fun startBackend() {
        System.setProperty(RequestRebuildInterceptor.BACKEND, "http://127.0.0.1:${server.start(0)}")
    }

    @After
    fun stopBackend() {
        System.clearProperty(RequestRebuildInterceptor.BACKEND)
        server.stop()
    }

    private fun launch(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()

    private fun waitForStart(cls: Class<out Activity>) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next?.component?.className == cls.name) return
            check(System.currentTimeMillis() < end) { "${cls.simpleName} was not started" }
            if (next == null) Thread.sleep(20)
        }
    }

    @Test
    fun firstStartAsksForPrivacyConsentThenWithNoUserOpensLogin() {
        launch()
        val consent = ShadowDialog.getLatestDialog()
        assertTrue(consent.isShowing)
        consent.findViewById<ViewGroup>(R.id.ll_buttons).getChildAt(1).performClick() // 同意
        assertTrue(AppLocalData.isAgreementPrivacyPolicy)
        waitForStart(NewLoginActivity::class.java)
    }

    @Test
    fun storedUserWithCompleteProfileOpensHome() {
        AppLocalData.isAgreementPrivacyPolicy = true
        UserConfigProvider.getInstance().saveUserInfo(UserBean().apply {
            id = "1001"; token = "token-1001"; birthdate = "1990-05-20"; height = 170; gender = "m"
        }, true)
        launch()
        waitForStart(HomePage::class.java)
    }
}
