/*
 * Handles a tap on one warning row. If isBad() is true, it first asks the shared
 * CustomerManageViewModel to bind that user. It then opens the detail screen with the id, name,
 * image, a gender label and reduce stage.
 */
package com.ixdelix.app.app.homepage.modules

import android.view.View
import com.ixdelix.app.activity.CustomerDetailActivity
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.HomeCustomerKetoneWarning

internal class WarningItemClickListener(private val warning: HomeCustomerKetoneWarning, list: List<HomeCustomerKetoneWarning>, private val observer: WarningListObserver) : View.OnClickListener {
    override fun onClick(v: View) {

        if (warning.isBad()) {
            observer.fragment.customerViewModel.bindStudent(warning.userId.toString())
        }
        CustomerDetailActivity.intentTo(observer.fragment.activity,
                warning.userId,
                warning.nickname,
                warning.imageUrl,
                if (warning.gender == "m") "男" else "女",
                warning.reduceStage.toString())

    }
}
