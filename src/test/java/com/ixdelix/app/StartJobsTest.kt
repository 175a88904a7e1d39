/*
 * Drives the app's cold start under Robolectric against the backend that BackendRule runs. Each
 * test builds SplashActivity from a launcher intent and then watches which screens it starts. One
 * test walks a first start through the privacy-consent dialog and collects every started activity
 * until a second after the login page appears. The other stores a signed-in user first and expects
 * the home page. Started activities are read from the application's shadow queue, which empties as
 * it is read, so each check sees only starts not yet taken.
 */
package com.ixdelix.app

import testsupport.BackendRule
import testsupport.storeSignedInUser
import org.junit.Rule
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.ViewGroup
import com.ixdelix.app.activity.HomePage
import com.ixdelix.app.splash.SplashActivity
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.loginmodule.ui.login.NewLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.ixdelix.app.activity.AuthFailActivity
import testsupport.waitUntil
import testsupport.shownDialog
import com.ixdelix.commonlibrary.widget.dialog.NormalWarningDialog
import com.dratavan.android.lib.widget.roundview.RoundLinearLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start: the program opened from its launcher, with the backend stand-in running. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    @get:Rule val backend = BackendRule()
    private val base get() = backend.base

    /**
     * Runs the splash through create, start, resume and visible with a MAIN/LAUNCHER intent, as a
     * launcher tap would, and prints the screen to trace the test's path.
     */
    private fun launch(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get().also { println("screen: SplashActivity") }

    private fun waitForStart(cls: Class<out Activity>) {
        testsupport.waitForStart(cls)
        println("screen: ${cls.simpleName}")
    }

    @Test
    fun firstStartAsksForPrivacyConsentThenWithNoUserOpensLoginWithNoAuthFailure() {
        launch()
        val consent = shownDialog("the privacy consent") { it is NormalWarningDialog }
        assertTrue(consent.isShowing)
        // its box is drawn white (its window is see-through): the words and 不同意/同意 don't lie on the dimmed splash
        assertEquals(Color.WHITE, consent.findViewById<RoundLinearLayout>(R.id.ll_content).delegate.backgroundColor)
        println("dialog: privacy consent, accepted")
        // The agree button is found by its position, child 1 of the button row, so reordering the
        // row's buttons changes what this click does.
        consent.findViewById<ViewGroup>(R.id.ll_buttons).getChildAt(1).performClick() // 同意
        assertTrue(AppLocalData.isAgreementPrivacyPolicy)
        // the screens started until the login page and a second after it (the splash's prefetch of the user answers by then)
        val started = ArrayList<String>()
        var loginAt = Long.MAX_VALUE
        waitUntil("the login page and a second more") {
            // Drains every start queued since the last poll; generateSequence stops at the first
            // null, so no start is counted twice.
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.forEach { started += it.component!!.className }
            // loginAt is set once, at the first poll that sees the login page, and the wait then
            // ends 1000 ms later.
            if (loginAt == Long.MAX_VALUE && NewLoginActivity::class.java.name in started) loginAt = System.currentTimeMillis()
            System.currentTimeMillis() > loginAt + 1000
        }
        println("screen: NewLoginActivity")
        assertFalse(started.toString(), AuthFailActivity::class.java.name in started)
    }

    @Test
    fun storedUserWithCompleteProfileOpensHome() {
        storeSignedInUser(base, "13800000001")
        launch()
        waitForStart(HomePage::class.java)
    }
}
