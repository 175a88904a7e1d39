/*
 * Checks IxdelixCupertinoTitleActivity's start-up contract through a subclass that records its
 * hooks. The first test checks the hook order, the title text, the back icon, the app bar padding
 * and the status bar flags. The second test checks that the App reports itself in the background
 * after a second resume followed by a stop.
 */
package com.ixdelix.commonlibrary

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.util.ScreenUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class BaseActivityTest {
    /**
     * Each hook appends its name. initStatusBar still calls super, so the padding and flag checks
     * test the base class's own behaviour.
     */
    class RecordActivity : IxdelixCupertinoTitleActivity() {
        val calls = mutableListOf<String>()
        override fun initVariable(savedInstanceState: Bundle?) {
            calls += "initVariable"
        }

        override fun initStatusBar() {
            calls += "initStatusBar"
            super.initStatusBar()
        }

        override fun initView() {
            calls += "initView"
        }

        override fun loadData() {
            calls += "loadData"
        }

        override fun getHeaderTitle() = "血糖记录"
    }

    @Test
    fun startRunsTheInitHooksUnderATitleBarBelowTheStatusBar() {
        val activity = Robolectric.buildActivity(RecordActivity::class.java).setup().get()
        // Idling runs any work the base class posted during setup before the results are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("initVariable", "initStatusBar", "initView", "loadData"), activity.calls)
        assertEquals("血糖记录", activity.findViewById<TextView>(R.id.tv_title_bar).text.toString())
        assertNotNull(activity.toolBar?.navigationIcon)
        // The top padding equals the status bar height, so the title bar sits below a status bar
        // that the layout-fullscreen flag lets the window draw under.
        assertEquals(ScreenUtils.getStatusBarHeight(activity), activity.appBar!!.paddingTop)
        val flags = activity.window.decorView.systemUiVisibility
        assertTrue(flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
        assertTrue(flags and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0)
    }

    @Test
    fun anActivityResumedTwiceThenStoppedLeavesTheAppInTheBackground() {
        val controller = Robolectric.buildActivity(RecordActivity::class.java).setup()
        // A pause/resume pair before the final pause and stop checks that repeated resumes do not
        // leave the app counted as foreground.
        controller.pause().resume()
        controller.pause().stop()

        assertTrue((controller.get().application as App).isBackground)
    }
}
