/*
 * Checks that DialogQueue shows enqueued dialogs one at a time in order. enqueue returns the queue
 * so calls chain, only the head dialog shows, and dismissing it brings up the next one once the
 * main looper runs its posted work.
 */
package com.ixdelix.commonlibrary

import android.app.Dialog
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.ixdelix.commonlibrary.widget.dialog.DialogQueue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class DialogQueueTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun showsQueuedDialogsOneAfterAnother() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val first = Dialog(activity)
        val second = Dialog(activity)
        val third = Dialog(activity)

        DialogQueue.enqueue(first).enqueue(second).enqueue(third)
        // Showing is posted rather than done inline, so nothing is checked until the looper has
        // idled.
        idle()
        assertTrue(first.isShowing)
        assertFalse(second.isShowing)

        first.dismiss()
        // The next dialog appears only after the dismissal's posted work runs, which is why each
        // dismiss is followed by idle().
        idle()
        assertTrue(second.isShowing)
        assertFalse(third.isShowing)

        second.dismiss()
        idle()
        assertTrue(third.isShowing)
        third.dismiss()
        idle()
        // Once the last dialog is dismissed the queue is empty, and none of the three is shown
        // again.
        assertFalse(first.isShowing || second.isShowing || third.isShowing)
    }
}
