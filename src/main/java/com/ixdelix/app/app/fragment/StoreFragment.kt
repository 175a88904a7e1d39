/*
 * Shows a store-under-maintenance page. It fits the root layout under the status bar, configures
 * the embedded toolbar fragment, and shows a maintenance toast.
 */
package com.ixdelix.app.app.fragment

import android.annotation.SuppressLint
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixdelix.app.R
import com.ixdelix.app.app.homepage.modules.HomeModuleFunctionToolbar
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.commonlibrary.util.StatusBarUtils
import com.dratavan.android.lib.extension.toast

class StoreFragment : BLBaseFragment() {

    @SuppressLint("CheckResult")
    override fun initView() {
        super.initView()
        StatusBarUtils.fitStatusBar(
            activity,
            requireView().findViewById<ConstraintLayout>(R.id.store_root)
        )

        // The toolbar is looked up among the child fragments and is configured only when it is a
        // HomeModuleFunctionToolbar.
        val fragment = childFragmentManager.findFragmentById(R.id.home_module_toolbar)
        if (fragment != null && fragment is HomeModuleFunctionToolbar) {
            fragment.setScrollOffset(2)
            fragment.toolbarViewModel.setFlag(false)
        }
        "该功能正在维护".toast()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_store_maintain
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
