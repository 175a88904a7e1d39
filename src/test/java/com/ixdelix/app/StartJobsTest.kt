package com.ixdelix.app

import testsupport.BackendRule
import testsupport.storeSignedInUser
import org.junit.Rule
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import com.ixdelix.app.activity.HomePage
import com.ixdelix.app.splash.SplashActivity
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.loginmodule.ui.login.NewLoginActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The start (job A1): the program opened from its launcher, with the backend stand-in running. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    @get:Rule val backend = BackendRule()
    private val base get() = backend.base

    private fun launch(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get().also { println("screen: SplashActivity") }

    private fun waitForStart(cls: Class<out Activity>) {
        testsupport.waitForStart(cls)
        println("screen: ${cls.simpleName}")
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
        storeSignedInUser(base, "13800000001")
        launch()
        waitForStart(HomePage::class.java)
    }
}
