/*
 * Router contract for starting login from an Activity with account and flag values, and for
 * clearing, ending, kick-off handling and refreshing the session.
 */
package com.ixdelix.dataserviceslibrary.provider

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * desc   : 登录相关
 */
interface ILoginDataProvider : IProvider {

    fun startLogin(activity: Activity, account: String?, currentFlag: Int, loginFlag: Int)
    fun clearSession()
    fun logout()
    fun onKickedOff()
    fun refreshToken()

}
