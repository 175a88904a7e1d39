/*
 * Navigation targets that SplashPresenter chooses among after the splash screen.
 */
package com.ixdelix.app.splash

import com.ixdelix.commonlibrary.base.BaseView

interface SplashView : BaseView {

    fun goLogin()

    fun showMainPage()

    fun goInformationImprove()

}
