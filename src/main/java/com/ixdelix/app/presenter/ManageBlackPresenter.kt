/*
 * Loads a list through DisableListLoader and hands it, or the failure message, to an
 * IManageBlackView.
 */
package com.ixdelix.app.presenter

import com.ixdelix.app.activity.IManageBlackView
import com.ixdelix.app.model.DisableListLoader
import com.ixdelix.commonlibrary.base.BasePresenter

class ManageBlackPresenter : BasePresenter<IManageBlackView>() {
    private lateinit var mModel: DisableListLoader

    override fun init() {
        mModel = DisableListLoader()
    }

    override fun destroy() {
        view = null
    }

    fun loadBlackList(isPull: Boolean) {
        // When isPull is true, the loading indicator is not shown, though both callbacks still
        // call hideLoading.
        if (!isPull) {
            this.view!!.showLoading()
        }
        this.mModel.loadDisableList({ list ->
            this.view?.hideLoading()
            this.view?.loadBlackData(list)
        }, { msg ->
            this.view?.hideLoading()
            this.view?.showToast(msg)
        })
    }
}
