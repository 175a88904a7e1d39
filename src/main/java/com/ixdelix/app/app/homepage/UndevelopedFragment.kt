/*
 * Shows a placeholder screen titled from its "title" argument. launch opens the fragment inside a
 * Cupertino title activity and passes the title under that key, where it may be null.
 */
package com.ixdelix.app.app.homepage

import android.app.Activity
import com.ixdelix.app.R
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivity
import com.dratavan.android.lib.extension.stringOrDefault
import com.dratavan.android.lib.app.LBaseActivity

class UndevelopedFragment : BLBaseFragment() {

    /**
     * Lazy, so arguments are read only when initView first needs the title. A fixed fallback text
     * is passed to stringOrDefault.
     */
    private val _title by lazy { stringOrDefault(arguments?.getString("title"), "开发中") }

    override fun getLayoutResId(): Int = R.layout.fragment_undeveloped

    override fun initView() {
        super.initView()
        setTitle(_title)
    }

    companion object Launcher {

        fun launch(activity: Activity, title: String? = null) {
            LBaseActivity.start(
                activity,
                UndevelopedFragment::class.java,
                IxdelixCupertinoTitleActivity::class.java,
                mapOf("title" to title)
            )
        }
    }
}
