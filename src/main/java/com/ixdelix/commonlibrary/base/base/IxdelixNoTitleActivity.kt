/*
 * Base activity without a title bar that uses the bare layout and a fully transparent status bar.
 * launch passes the fragment class, extras map and request code to
 * BLBaseActivity.startTargetActivity, with this class as the host.
 */
package com.ixdelix.commonlibrary.base.base

import android.app.Activity
import androidx.fragment.app.Fragment
import com.ixdelix.commonlibrary.R
import com.ixdelix.commonlibrary.base.BLBaseActivity
import com.ixdelix.commonlibrary.util.StatusBarUtils

open class IxdelixNoTitleActivity : BLBaseActivity() {

    override fun getLayoutResId(): Int {
        return R.layout.common_activity_no_title

    }

    override fun initStatusBar() {
        StatusBarUtils.setStatusBarAlpha(activity,0f)
    }
    companion object {

        /**
         * activity activity
         * targetFragment 目标碎片
         * map 传递参数
         */
        fun <F: Fragment> launch(activity: Activity,targetFragment:Class<F>, map: HashMap<String, *>? = null, requestCode: Int = 0) = BLBaseActivity.startTargetActivity(activity,targetFragment,IxdelixNoTitleActivity::class.java,map,requestCode)
    }
}
