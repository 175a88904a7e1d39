/*
 * View contract that switches a privacy setting, chosen by type, on or off.
 */
package com.ixdelix.app.activity

import com.ixdelix.commonlibrary.base.BaseView

interface IPrivacyView : BaseView {
    fun switchOnOrOff(type: String)
}
