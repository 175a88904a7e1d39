/*
 * Shows a fixed layout whose toolbar title comes from the ARG_TITLE fragment argument, read in
 * initVariable and returned by getHeaderTitle.
 */
package com.ixdelix.app.app.homepage.newfeature

import android.os.Bundle
import com.hyphenate.easeui.R
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.dratavan.android.lib.extension.stringOrDefault

class AiFunctionFragment : BLBaseFragment() {
    private var headerTitle: String = "AI工具"
    override fun getHeaderTitle(): String {
        return headerTitle
    }

    companion object {
        private val argTitleKey = "ARG_TITLE"
    }
    override fun initVariable(toolbarBundle: Bundle?) {
        super.initVariable(toolbarBundle)
        // Reassigned on every call, even when arguments or the key are missing.
        headerTitle = stringOrDefault(arguments?.getString(argTitleKey))
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_ai_fragment
    }
}
