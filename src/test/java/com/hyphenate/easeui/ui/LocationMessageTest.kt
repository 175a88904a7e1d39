/*
 * Robolectric tests, under TestDataApplication, of a chat location message and the location
 * picker. The message is bound into an EaseChatRowText, and a bubble click must start
 * EaseGaodeReviewMapActivity with its coordinates. The picker must send nothing before it has an
 * address.
 */
package com.hyphenate.easeui.ui

import android.app.Activity
import android.content.Intent
import android.widget.ArrayAdapter
import android.widget.TextView
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.R
import com.hyphenate.easeui.adapter.EaseMessageDetailBean
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText
import com.ixdelix.dataserviceslibrary.huanxin.domain.ContactBasicUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.TestDataApplication

/** A location is picked on the map and sent; its message shows the address and opens the map where it points. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestDataApplication::class)
class LocationMessageTest {

    @Test
    fun aLocationMessageOpensTheMapAtItsPoint() {
        // Latitude, longitude, address and recipient id; the address becomes the row text.
        val message = EMMessage.createLocationSendMessage(31.23, 121.47, "上海市黄浦区人民广场", "user_7")
        val context = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = EaseChatRowText(context, EaseMessageDetailBean(ContactBasicUser("user_7"), message), 0,
            ArrayAdapter<String>(context, 0))
        // The row's own detail bean is bound again, as a list adapter would do.
        row.setUpView(row.detailBean, null, 0, null)
        assertEquals("上海市黄浦区人民广场", row.findViewById<TextView>(R.id.tv_chatcontent).text.toString())

        // The click goes on the bubble, which carries the handler.
        row.findViewById<android.view.View>(R.id.bubble).performClick()
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(EaseGaodeReviewMapActivity::class.java.name, opened.component!!.className)
        // A tight tolerance, since the doubles must pass through the intent unchanged.
        assertEquals(31.23, opened.getDoubleExtra("latitude", 0.0), 1e-9)
        assertEquals(121.47, opened.getDoubleExtra("longitude", 0.0), 1e-9)

        // Building the map from that intent checks it accepts the extras without finishing.
        val map = Robolectric.buildActivity(EaseGaodeReviewMapActivity::class.java, opened).setup().get()
        assertFalse(map.isFinishing)
    }

    @Test
    fun nothingIsSentBeforeTheMapHasFoundAnAddress() {
        val controller = Robolectric.buildActivity(EaseGaodeMapActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), EaseGaodeMapActivity::class.java)).setup()
        val activity = controller.get()
        activity.findViewById<android.view.View>(R.id.btn_location_send).performClick()
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).resultIntent)
        // An untouched activity's result code is RESULT_CANCELED, so the send click set no result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
