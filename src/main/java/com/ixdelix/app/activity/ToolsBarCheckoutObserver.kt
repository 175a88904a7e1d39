/*
 * LiveData observer on the home page that reacts to each non-null value. It keeps the tools bar
 * selection, refreshes the first fragment and passes the value to checkoutCoach. It then restores
 * the selection and, in one transaction, replaces the customer manager fragment with a freshly
 * built one.
 */
package com.ixdelix.app.activity

import androidx.lifecycle.Observer
import com.dratavan.android.lib.ktx.inTransaction

internal class ToolsBarCheckoutObserver(private val homePage: HomePage) : Observer<Boolean> {
    override fun onChanged(checkout: Boolean?) {
        checkout?.let {
            // The selection is read before checkoutCoach so it can be restored afterwards; a null
            // toolsBarFragment throws here.
            val currentSelectId = homePage.toolsBarFragment!!.currentSelectId
            val page = homePage
            page.mFirstFragment = page.getFirstFragment()
            homePage.toolsBarFragment!!.checkoutCoach(checkout)
            homePage.toolsBarFragment!!.setSelected(currentSelectId)
            // Drop the old customer fragment and build a fresh one
            page.inTransaction {
                page.mCustomerManagerFragment?.run {
                    remove(this)
                }
                page.mCustomerManagerFragment = page.customerContainerFragment()
            }
        }
    }
}
