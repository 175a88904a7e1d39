/*
 * Drives a paged list of student cases for an IStudentShow view, and init must run before
 * getShowCase or deleteShowCase because both use the repository created there. Loading passes page
 * requests to the repository and sends its result or error message back to the view. Deletion
 * shows a loading state until the repository answers.
 */
package com.ixdelix.app.presenter

import com.ixdelix.app.activity.coach.IStudentShow
import com.ixdelix.app.model.StudentCaseRepository
import com.ixdelix.commonlibrary.base.BasePresenter
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.StudentShowBean

class StudentShowPresenter : BasePresenter<IStudentShow>() {

    private lateinit var mModel: StudentCaseRepository

    override fun init() {
        mModel = StudentCaseRepository()
    }

    override fun destroy() {
        view = null
    }

    fun getShowCase(pageNo: Int, pageSize: Int, isRefresh: Boolean) {
        // Only a first, non-refresh load shows the full content spinner, so pull-to-refresh and
        // later pages rely on their own indicators.
        if (pageNo == 1 && !isRefresh) {
            view.showContentLoading()
        }
        mModel.loadCase(pageNo, pageSize,
                { studentShowBean: StudentShowBean ->
                    view.hideLoading()
                    view.hideLoadMore()
                    view.showContent()
                    view.setShowCase(studentShowBean)
                },
                { s: String ->
                    if (pageNo == 1) {
                        // A failed first page switches to the error state even on refresh, while a
                        // failed later page keeps the items already shown.
                        view.showContentError()
                    }
                    view.hideLoading()
                    view.setErrorData()
                    view.hideLoadMore()
                    view.showToast(s)
                })
    }

    fun deleteShowCase(caseId: Int, position: Int) {
        view.showLoading()
        mModel.deleteCase(caseId, { s: String ->
            view.showToast(s)
            view.hideLoading()
        }, { s: String ->
            view.showToast(s)
            view.hideLoading()
            // Only this second callback removes the row at position from the view.
            view.deleteCase(position)
        })
    }
}
