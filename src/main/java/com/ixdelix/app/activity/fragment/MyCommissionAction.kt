/*
 * Opens the commission H5 page in a full-screen web view.
 */
package com.ixdelix.app.activity.fragment

import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls


internal object MyCommissionAction : Function0<Unit> {
    override fun invoke() {
        H5Urls.myCommission.goToFullScreenWeb()
    }
}
