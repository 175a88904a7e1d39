/*
 * Click listener that opens the daily data screen in a no-title activity, launched from the app's
 * current activity.
 */
package com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule

import android.view.View
import com.ixdelix.app.activity.DailyDataFragment
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.base.IxdelixNoTitleActivity

/**
 *  每日数据详情
 */
internal class DailyDataClickListener : View.OnClickListener {
    companion object {
        /**
         * One shared instance serves every click because the listener keeps no state.
         */
        val instance = DailyDataClickListener()
    }

    override fun onClick(v: View?) {
        // The date argument is null and the channel flag is false.
        IxdelixNoTitleActivity.launch(App.get().currentActivity, DailyDataFragment::class.java, hashMapOf(
                "ARG_DATE" to null,
                "ACCESS_CHANNEL" to false
        ))
    }
}
