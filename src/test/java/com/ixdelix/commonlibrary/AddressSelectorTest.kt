/*
 * Drives AddressSelector through its list view as a user would. It first picks a province, a city
 * and a county, then taps the first tab to go back to province level and picks a region whose
 * second pick completes the choice. The listener records each completed choice as a slash-joined
 * name list.
 */
package com.ixdelix.commonlibrary

import android.widget.LinearLayout
import android.widget.ListView
import com.ixdelix.commonlibrary.widget.addressselector.widget.AddressSelector
import com.ixdelix.commonlibrary.widget.addressselector.widget.OnAddressSelectedListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class AddressSelectorTest {

    @Test
    fun pickingDownToTheCountyReportsEachLevelAndATabGoesBackToItsLevel() {
        val picked = mutableListOf<String>()
        val selector = AddressSelector(RuntimeEnvironment.getApplication())
        selector.onAddressSelectedListener = OnAddressSelectedListener { province, city, county, _ ->
            picked += listOf(province.name, city?.name, county?.name).joinToString("/")
        }
        // Child 2 of the selector is taken as its list and child 1 as its tab strip, so the test
        // depends on that child order.
        val list = selector.getChildAt(2) as ListView
        fun pick(name: String) {
            // first throws if the name is not among the current level's items, which fails the
            // test at that pick.
            val position = (0 until list.adapter.count).first { list.adapter.getItem(it) == name }
            list.performItemClick(null, position, 0)
        }

        pick("河北省")
        pick("石家庄市")
        pick("长安区")
        (selector.getChildAt(1) as LinearLayout).getChildAt(0).performClick()
        pick("香港特别行政区")
        pick("灣仔區")

        // A missing county joins as the text "null", so the second entry shows the choice
        // completed at two levels.
        assertEquals(listOf("河北省/石家庄市/长安区", "香港特别行政区/灣仔區/null"), picked)
    }
}
