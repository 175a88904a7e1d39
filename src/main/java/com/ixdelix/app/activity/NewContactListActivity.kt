/*
 * Contact list screen whose only setup here is filling the side index bar.
 */
package com.ixdelix.app.activity

import android.os.Bundle
import com.ixdelix.app.R
import com.ixdelix.commonlibrary.base.lifecycle.BaseLifeActivity
import com.ixdelix.commonlibrary.widget.WaveSideBar

class NewContactListActivity : BaseLifeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_contact_list)

        // The index holds 27 entries in order: a search label first, then A to Z. How the bar
        // reacts to them is handled inside WaveSideBar.
        findViewById<WaveSideBar>(R.id.wave_side_bar).setIndexItems(
            "搜", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
        )
    }
}
