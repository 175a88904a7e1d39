/*
 * View contract that shows an order-rob failure and can finish itself.
 */
package com.ixdelix.app.activity

import com.ixdelix.commonlibrary.base.BaseView

interface IVieForOdd : BaseView {
    fun showOrderRobFail()
    fun finish()
}
