/*
 * Base activity whose title text sits in its own TextView rather than in the toolbar. The action
 * bar title is therefore blanked, and setTitle writes to that view instead. The toolbar, app bar
 * and function view are looked up by id in the layout, and each lookup returns null if the layout
 * lacks that view.
 */
package com.ixdelix.commonlibrary.base.base

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.ixdelix.commonlibrary.R
import com.ixdelix.commonlibrary.base.BLBaseActivity
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.util.StatusBarUtils
import com.dratavan.android.lib.widget.FunctionTextView

open class IxdelixCupertinoTitleActivity : BLBaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.common_base_activity_cupertino_simple_back
    }

    override fun initStatusBar() {
        StatusBarUtils.adjustAppBar(activity, appBar)
        CommonUtils.setTranslucent(activity)
        CommonUtils.setStatusBarDarkMode(activity)
    }

    companion object {}

    override fun initToolBar() {
        super.initToolBar()
        // Blanked so the toolbar's own title does not repeat the text set through setTitle.
        supportActionBar?.title=""
    }

    override fun setTitle(titleId: CharSequence?) {
        findViewById<TextView>(R.id.tv_title_bar)?.text = titleId
    }

    override fun getBackIconRes(): Int {
        return R.drawable.common_tittle_arrow_left
    }

    override fun getToolBar(): Toolbar? {
        return findViewById<Toolbar>(R.id.id_tool_bar)
    }

    override fun getAppBar(): ViewGroup? {
        return findViewById<ViewGroup>(R.id.appbar)
    }

    fun getFunctionView(): FunctionTextView? {
        return findViewById(R.id.tv_function)
    }

}
