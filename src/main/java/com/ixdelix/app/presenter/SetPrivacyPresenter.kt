/*
 * Sends one privacy switch change through PrivacySettingModel while a loading indicator shows. On
 * success the view toggles the switch for that type, and on failure it shows the model's message.
 * init must run first to create the model.
 */
package com.ixdelix.app.presenter

import com.ixdelix.app.activity.IPrivacyView
import com.ixdelix.app.model.PrivacySettingModel
import com.ixdelix.commonlibrary.base.BasePresenter

class SetPrivacyPresenter : BasePresenter<IPrivacyView>() {

    private lateinit var mModel: PrivacySettingModel

    override fun init() {
        mModel = PrivacySettingModel()
    }

    override fun destroy() {
        view = null
    }

    fun setPrivacy(type: String, state: Int) {
        view.showLoading()
        mModel.updatePrivacySetting(type, state, { data ->
            view.hideLoading()
            view.switchOnOrOff(type)
        }, { msg ->
            view.hideLoading()
            view.showToast(msg)
        })
    }
}
