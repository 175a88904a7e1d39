/*
 * Robolectric tests of LBaseActivity hosting an LBaseFragment. The page is started the way callers
 * do, the recorded intent builds the host, and the tests check the fragment arguments, the title
 * in the activity and header, and the back-press handoff.
 */
package com.dratavan.android

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.R as AppCompatR
import com.dratavan.android.lib.app.LBaseActivity
import com.dratavan.android.lib.app.LBaseFragment
import com.dratavan.android.lib.widget.IxdelixTitleLayout
import com.dratavan.android.lib.widget.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LBaseActivityTest {
    class HostActivity : LBaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, since AppCompat needs an AppCompat theme
            // when the activity is created.
            setTheme(AppCompatR.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    class PageFragment : LBaseFragment() {
        var keepOnBack = false
        override fun getLayoutResId() = R.layout.widget_include_simple_empty_view
        override fun customHeaderType() = CustomHeader.LINEAR
        override fun initVariable(savedInstanceState: Bundle?) {
            // The title comes from the fragment arguments, filled from the map passed to start.
            headerTitle = arguments?.getString("title")
        }
        /**
         * true keeps the fragment in charge of back; false lets the activity handle it.
         */
        override fun onBackPressed() = keepOnBack
    }

    /** Starts the page the way callers do, from another activity, and opens the activity it started. */
    private fun start(): HostActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        LBaseActivity.start(caller, PageFragment::class.java, HostActivity::class.java, mapOf("title" to "睡眠记录"))
        // Robolectric records the started intent without launching it, so the host is built from
        // it by hand.
        return Robolectric.buildActivity(HostActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    @Test
    fun hostsTheFragmentFromTheIntentUnderItsTitle() {
        val activity = start()
        // R.id.content here is the widget library's id, the container that holds the fragment.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.content) as PageFragment
        assertEquals("睡眠记录", fragment.arguments?.getString("title"))
        assertEquals("睡眠记录", activity.title.toString())
        // The LINEAR header is an IxdelixTitleLayout showing the same title.
        assertEquals("睡眠记录", (fragment.customHeader as IxdelixTitleLayout).titleView.text.toString())
    }

    @Test
    fun backGoesToTheFragmentFirst() {
        val activity = start()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.content) as PageFragment
        fragment.keepOnBack = true
        activity.onBackPressed()
        // While the fragment consumes back, the activity stays open.
        assertFalse(activity.isFinishing)

        fragment.keepOnBack = false
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
