/*
 * Validates the phone number read from the view and submits a phone-change request through
 * DealerPhoneRepository, and also loads the current change status. Each action shows loading,
 * calls the repository with success and error callbacks, and hides loading in each callback before
 * updating the view. init must run before any action because mModel is lateinit.
 */
package com.ixdelix.app.presenter

import com.ixdelix.app.activity.IChangeCoachView
import com.ixdelix.app.model.DealerPhoneRepository
import com.ixdelix.commonlibrary.base.BasePresenter
import com.ixdelix.commonlibrary.util.ValidatorUtil

class ChangeCoachPresenter : BasePresenter<IChangeCoachView>() {
    private lateinit var mModel: DealerPhoneRepository

    override fun init() {
        mModel = DealerPhoneRepository()
    }

    /*提交更换手机申请*/
    fun changeCoachPhone() {
        val phone = view.phone
        val reason = view.reason
        // An invalid number returns before loading is shown, so this path needs no hideLoading
        // call.
        if (!ValidatorUtil.isPhoneNumber(phone)) {
            view.showToast("请输入正确的手机号")
            return
        }
        view.showLoading()
        mModel.editDealerPhone(phone, reason, {
            view.hideLoading()
            view.setSubmitStatus()
        }, {
            view.showToast(it)
            view.hideLoading()
        })
    }

    /*检查用户状态，通过后提交更换手机申请*/
    fun checkUserStatue() {
        view.showLoading()
        // A successful status check shows a dialog instead of submitting. Only the error path goes
        // on to changeCoachPhone, which shows loading again.
        mModel.loadShareStatus(onSuccess = {
            view.hideLoading()
            view.showDialog()
        }, onError = {
            view.hideLoading()
            changeCoachPhone()
        })
    }

    /*获取手机更换状态*/
    fun getChangeMobileStatus() {
        view.showLoading()
        mModel.loadDealerPhoneStatus(onSuccess = {
            view.hideLoading()
            view.setChangePhoneStatus(it)
        }, onNoChange = {
            view.hideLoading()
            view.setNothingStatus()
        }, onError = {
            view.hideLoading()
            view.setNothingStatus()
        })
    }

    override fun destroy() {
        view = null
    }
}
