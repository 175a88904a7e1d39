/*
 * Routed coach provider that opens the switch-reason form in a titled host activity. It starts
 * from whichever activity App reports as topmost.
 */
package com.ixdelix.coachmodule.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.coachmodule.ui.view.appraise.AppraiseReasonFragment
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.BLBaseActivity
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.ixdelix.dataserviceslibrary.provider.ICoachDataProvider

@Route(path = "/CoachModule/COACH_DATA_PROVIDER")
class CoachDataProvider : ICoachDataProvider{

    override fun init(context: Context) {
    }

    /**
     * Passes coachId under the "coachId" key, which AppraiseReasonFragment reads back as the user
     * id for the switch request.
     */
    override fun openCoachChat(coachId: String) {
        // Needs an activity to already be on screen, because the launch starts from it.
        val topActivity = App.getInstance().topActivity

        BLBaseActivity.startTargetActivity(topActivity, AppraiseReasonFragment::class.java,
                IxdelixCupertinoTitleActivity::class.java, hashMapOf("coachId" to coachId))
    }
}
