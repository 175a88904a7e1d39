/*
 * Loads pages of candidate trainees through CandidateLoader and passes either the results or an
 * error state to the view. Both callbacks clear the loading and load-more indicators before
 * delivering anything.
 */
package com.ixdelix.app.presenter

import com.ixdelix.app.activity.coach.IChoiceStudent
import com.ixdelix.app.model.CandidateLoader
import com.ixdelix.commonlibrary.base.BasePresenter

class ChoiceStudentPresenter : BasePresenter<IChoiceStudent>() {

    private lateinit var mModel: CandidateLoader

    override fun init() {
        mModel = CandidateLoader()
    }

    override fun destroy() {
        view = null
    }

    fun loadCandidateTrainees(page: Int, pageSize: Int, isLoadMore: Boolean) {
        // Only the first page of a fresh load shows the loading indicator
        if (page == 1 && !isLoadMore) {
            view.showLoading()
        }
        // Both callbacks hide both indicators even when only one was shown, such as a load-more of
        // page 2, so neither spinner is left running.
        mModel.loadCandidates(page, pageSize, {
            view.hideLoading()
            view.hideLoadMore()
            view.setCandidateData(it)
        }, {
            view.hideLoadMore()
            view.hideLoading()
            view.setErrorData()
            view.showToast(it)
        })
    }
}
