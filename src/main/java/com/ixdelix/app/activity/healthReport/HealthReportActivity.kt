/*
 * Title activity for a health report screen that supplies the report layout, a transparent status
 * bar and a white back arrow.
 */
package com.ixdelix.app.activity.healthReport

import android.view.View
import com.ixdelix.app.R
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.commonlibrary.util.StatusBarUtils

open class HealthReportActivity : IxdelixCupertinoTitleActivity() {

    override fun initStatusBar() {
        // A fully transparent status bar plus toolbar padding keeps the toolbar from being drawn
        // under the status bar.
        StatusBarUtils.setStatusBarAlpha(activity, 0f)
        StatusBarUtils.setStatusBarPadding(activity, findViewById<View>(R.id.tb))
    }


    override fun getBackIconRes(): Int {
        return com.hyphenate.easeui.R.drawable.common_tittle_arrow_left_white
    }

    override fun getLayoutResId(): Int = R.layout.activity_health_report
}
