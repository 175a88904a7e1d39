/*
 * Shows a fixed placeholder layout, and initVariable reads its toolbar title from the ARG_TITLE
 * argument. getTitleKey exposes that key to callers that build the arguments.
 */
package com.ixdelix.app.app.homepage.newfeature

import android.os.Bundle
import com.hyphenate.easeui.R
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.dratavan.android.lib.extension.stringOrDefault

class UnDevFunctionFragment : BLBaseFragment() {
    private var headerTitle: String = "病例库"
    override fun getHeaderTitle(): String {
        return headerTitle
    }

    companion object {
        val argTitleKey = "ARG_TITLE"

        fun getTitleKey(): String {
            return argTitleKey
        }
    }
    override fun initVariable(toolbarBundle: Bundle?) {
        super.initVariable(toolbarBundle)
        // Reassigned on every call, even when arguments or the key are missing.
        headerTitle = stringOrDefault(arguments?.getString(argTitleKey))
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_undev_fragment
    }
}
