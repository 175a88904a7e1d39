/*
 * Drives a VoiceTranTextFragmentLayout through one press and release of its speak button under
 * Robolectric and checks what follows. The layout must be visible after the down event. After the
 * up event and half a second of main-looper time, it must be gone, and the latest toast must carry
 * the too-short text. Neither callback of the recorder listener may have fired, so the captured
 * value stays null.
 */
package com.hyphenate.easeui.widget

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.TestDataApplication
import java.time.Duration

/** Hold to speak, release; the voice recogniser here hears nothing, so the panel closes and nothing is sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestDataApplication::class)
class VoiceTranTextTest {

    @Test
    fun aRecordingWithNothingHeardSendsNothing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = VoiceTranTextFragmentLayout(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(layout) })
        // Either callback sets this, so it stays null only if neither a file path nor a text
        // result arrives.
        var sent: String? = null
        layout.setOnVoiceRecordListener(object : EaseVoiceRecorderCallback {
            override fun onVoiceRecordComplete(voiceFilePath: String, voiceTimeLength: Int) {
                sent = voiceFilePath
            }

            override fun onVoiceTranTextComplete(text: String) {
                sent = text
            }
        })

        val now = SystemClock.uptimeMillis()
        // Both events share the same downTime; the up event's eventTime is 800 ms later, so by the
        // events' own clock the press lasts 800 ms.
        layout.onPressToSpeakBtnTouch(layout, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        assertEquals(View.VISIBLE, layout.visibility)
        layout.onPressToSpeakBtnTouch(layout, MotionEvent.obtain(now, now + 800, MotionEvent.ACTION_UP, 10f, 10f, 0))
        // Robolectric's main looper is paused, so this advances it by 500 ms and runs any work the
        // layout posted after the release before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        assertEquals(View.GONE, layout.visibility)
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast())
        assertNull(sent)
    }
}
