/*
 * Hosts a navigation graph whose resource id arrives as an intent extra, creating a
 * NavHostFragment that receives the remaining extras as arguments. Activity results are forwarded
 * to the fragments inside that host. Back first navigates up within the graph before falling back
 * to the default behaviour.
 */
package com.ixdelix.app.app.mine.favorite

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.ixdelix.commonlibrary.base.base.IxdelixNoTitleActivity
import com.ixdelix.commonlibrary.util.StatusBarUtils
import com.dratavan.android.lib.extension.orDefault
import com.dratavan.android.lib.extension.orFalse

class NavHostFragmentActivity : IxdelixNoTitleActivity() {

    private var currentFragment: Fragment? = null

    override fun getFragmentInstance(intent: Intent?): Fragment? {
        // An id of 0 means no graph was given, so the base class supplies the fragment.
        val navGraphId = intent?.getIntExtra(navGraphResIdKey, 0).orDefault(0)
        // The extra is removed before the extras are read, so the graph id is not passed to the
        // start destination as an argument.
        intent?.removeExtra(navGraphResIdKey)
        val navHostFragment = if (navGraphId != 0) {
            val arguments = intent?.extras
            NavHostFragment.create(navGraphId, arguments)
        } else {
            super.getFragmentInstance(intent)
        }
        currentFragment = navHostFragment
        return navHostFragment
    }

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusColor(activity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results reach the destination fragments held by the host's child manager.
        currentFragment?.childFragmentManager?.fragments?.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        val fragment = currentFragment
        val navController = if (fragment != null) fragment.findNavController() else null
        // navigateUp returns false at the graph's start destination, and with no fragment the
        // default back handling runs.
        val navigateUp = navController?.navigateUp().orFalse()
        if (!navigateUp) {
            super.onBackPressed()
        }
    }

    companion object {
        private val navGraphResIdKey = "ARG_NAVIGATION_GRAPH_RES_ID"
    }
}
