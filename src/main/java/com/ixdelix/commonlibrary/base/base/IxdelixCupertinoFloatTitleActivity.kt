/*
 * Activity with a floating title bar: a transparent app bar over the content, a white back arrow,
 * and page transitions handed to the hosted fragment.
 */
package com.ixdelix.commonlibrary.base.base

import com.ixdelix.commonlibrary.R
import com.ixdelix.commonlibrary.base.BLBaseActivity
import com.dratavan.android.lib.app.LBaseFragment

open class IxdelixCupertinoFloatTitleActivity : BLBaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.common_base_activity_cupertino_float_title_simple_back
    }

    override fun getBackIconRes(): Int {
        return R.drawable.common_tittle_arrow_left_white
    }

    override fun initToolBar() {
        super.initToolBar()
        // Zero alpha in ARGB, so the content shows through the bar.
        appBar?.setBackgroundColor(0x00000000)
    }

    override fun overridePendingTransition() {
        (mFragment as? LBaseFragment)?.overridePendingTransition()
    }
}
