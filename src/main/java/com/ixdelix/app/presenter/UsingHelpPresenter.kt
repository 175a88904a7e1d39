package com.ixdelix.app.presenter

import com.ixdelix.app.activity.IUsingHelpView
import com.ixdelix.app.model.UseHelpLoader
import com.ixdelix.commonlibrary.base.BasePresenter

class UsingHelpPresenter : BasePresenter<IUsingHelpView>() {

    private lateinit var mModel: UseHelpLoader

    override fun init() {
        mModel = UseHelpLoader()
    }

    override fun destroy() {
        mView = null
    }

    fun loadUseHelpList(pageNo: Int, isRefresh: Boolean) {
        if (pageNo == 1 && !isRefresh) {
            mView?.showContentLoading()
        }
        mModel.loadUseHelp2(pageNo,
                { useHelpList ->
                    mView?.setLoadAfterState()
                    mView?.setUseHelpList(useHelpList, isRefresh)
                },
                { s: String ->
                    if (pageNo == 1 && !isRefresh) {
                        mView?.showContentError()
                    }
                    mView?.setLoadAfterState()
                    mView?.setErrorData()
                    mView?.showToast(s)
                })
    }
}
