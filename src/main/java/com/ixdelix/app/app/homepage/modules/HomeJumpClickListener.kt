/*
 * Shared click listener that posts an EventHomeJump built with 3 to the default EventBus each time
 * a view using it is clicked.
 */
package com.ixdelix.app.app.homepage.modules

import android.view.View
import com.ixdelix.app.app.bean.event.EventHomeJump
import org.greenrobot.eventbus.EventBus

internal object HomeJumpClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        EventBus.getDefault().post(
            EventHomeJump(
                3
            )
        )
    }
}
