/*
 * A stateless click handler, shared through one lazily created instance, that passes
 * H5Urls.blService_bloodSugarPlan to goToFullScreenWeb.
 */
package com.ixdelix.app.activity

import android.view.View
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls

internal class BloodSugarPlanClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        H5Urls.blService_bloodSugarPlan.goToFullScreenWeb()
    }

    companion object {
        val instance: BloodSugarPlanClickListener by lazy { BloodSugarPlanClickListener() }
    }
}
