/*
 * Gives MBaseFragment its layout, toolbar and an empty header title, and in initView sets up the
 * status bar, pads the app bar under it and hides the header divider.
 */
package com.ixdelix.loginmodule.ui.login.fragment

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.util.StatusBarUtils
import com.ixdelix.loginmodule.R
import com.ixdelix.loginmodule.databinding.LoginFragmentCoorperationBinding
import com.dratavan.android.lib.ktx.hide

class LoginCooperationFragment : MBaseFragment<LoginFragmentCoorperationBinding>() {
    override fun getLayoutResId(): Int = R.layout.login_fragment_coorperation

    override fun getToolBar(): Toolbar? {
        // The nullable cast lets a missing toolbar pass through as null instead of failing the
        // cast.
        return findViewById(R.id.id_tool_bar) as Toolbar?
    }

    override fun getHeaderTitle(): String = ""

    override fun initView() {
        super.initView()
        StatusBarUtils.initStatusBar(activity)
        StatusBarUtils.setAppBarPadding(activity, findViewById(R.id.appbar));

        // The safe call skips hiding when the layout has no divider.
        findViewById<View>(R.id.v_header_divider)?.hide()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
