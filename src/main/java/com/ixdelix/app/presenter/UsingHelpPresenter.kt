/*
 * Loads pages of help entries through UseHelpLoader and hands them to an IUsingHelpView. Every
 * view call is a safe call, so a callback that arrives after destroy has cleared view does
 * nothing. init must run before loadUseHelpList.
 */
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
        view = null
    }

    fun loadUseHelpList(pageNo: Int, isRefresh: Boolean) {
        if (pageNo == 1 && !isRefresh) {
            view?.showContentLoading()
        }
        mModel.loadUseHelp(pageNo,
                { useHelpList ->
                    view?.setLoadAfterState()
                    view?.setUseHelpList(useHelpList, isRefresh)
                },
                { s: String ->
                    if (pageNo == 1 && !isRefresh) {
                        // The error screen appears only for a first non-refresh load, so a failed
                        // refresh or later page keeps the current content and shows a toast.
                        view?.showContentError()
                    }
                    view?.setLoadAfterState()
                    view?.setErrorData()
                    view?.showToast(s)
                })
    }
}
