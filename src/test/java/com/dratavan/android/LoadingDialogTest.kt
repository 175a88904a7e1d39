/*
 * Robolectric tests of the loading and tip dialogs. Each test idles the paused main looper before
 * inspecting, so any show posted to it runs. Delayed shows and self-dismissing tips are driven by
 * advancing looper time.
 */
package com.dratavan.android

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dratavan.android.dialog.R
import com.dratavan.android.dialog.dialog.TipDialog
import com.dratavan.android.dialog.utils.LoadingDialogUtils
import com.dratavan.android.dialog.utils.dismissLoading
import com.dratavan.android.dialog.utils.showLoading
import com.dratavan.android.dialog.utils.showSuccess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoadingDialogTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * idleFor moves the looper clock on by millis and runs the tasks that come due; 0 runs only
     * those already due.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun loadingDialogShowsItsMessageUntilDismissed() {
        activity.showLoading("正在上传")
        idle()
        val dialog = ShadowDialog.getLatestDialog() as TipDialog
        assertTrue(dialog.isShowing)
        assertEquals("正在上传", dialog.findViewById<TextView>(R.id.txt_info).text.toString())

        activity.dismissLoading()
        // Dismissal takes effect with no idling.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun loadingWithoutMessageStillShowsItsBox() {
        LoadingDialogUtils.show(activity, "")
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // With an empty message the box still shows while the text view is GONE.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.box_info).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.txt_info).visibility)
    }

    @Test
    fun delayedLoadingDismissedInTimeIsNeverShown() {
        // The show is scheduled 500 ms ahead; dismissing at 100 ms cancels it, and idling 1000 ms
        // past that proves it never runs.
        LoadingDialogUtils.showLoading(activity, "", delay = 500)
        idle(100)
        LoadingDialogUtils.dismissLoading(activity)
        idle(1000)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun successTipClosesItselfAndReportsIt() {
        var dismissed = false
        // A SAM-converted listener lets the lambda set the local flag on dismissal.
        activity.showSuccess("上传评价成功", DialogInterface.OnDismissListener { dismissed = true })
        idle()
        val tip = ShadowDialog.getLatestDialog()
        assertTrue(tip.isShowing)

        // TIP_MILLIS of looper time later, the tip has closed itself and called the listener.
        idle(LoadingDialogUtils.TIP_MILLIS)
        assertFalse(tip.isShowing)
        assertTrue(dismissed)
    }
}
