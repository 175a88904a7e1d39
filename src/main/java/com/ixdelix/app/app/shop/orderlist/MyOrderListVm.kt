/*
 * Opens the order evaluation screen, passing the order number under ARG_NUMBER_CODE with request
 * code 35.
 */
package com.ixdelix.app.app.shop.orderlist

import android.app.Activity

import androidx.lifecycle.ViewModel

import com.ixdelix.commonlibrary.config.BRouters

class MyOrderListVm : ViewModel(){

    fun navigateToOrderEvaluate(activity: Activity,numberCode: String){
        BRouters.ShopOrderEvaluate.navigationWrapActivity(
            mapOf("ARG_NUMBER_CODE" to numberCode), requestCode = 35
        )
    }

    companion object

}
