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
        mView = null
    }

    fun getShowCase(pageNo: Int, pageSize: Int, isRefresh: Boolean) {
        if (pageNo == 1 && !isRefresh) {
            mView.showContentLoading()
        }
        mModel.loadCase2(pageNo, pageSize,
                { studentShowBean: StudentShowBean ->
                    mView.hideLoading()
                    mView.hideLoadMore()
                    mView.showContent()
                    mView.setShowCase(studentShowBean)
                },
                { s: String ->
                    if (pageNo == 1) {
                        mView.showContentError()
                    }
                    mView.hideLoading()
                    mView.setErrorData()
                    mView.hideLoadMore()
                    mView.showToast(s)
                })
    }

    fun deleteShowCase(caseId: Int, position: Int) {
        mView.showLoading()
        mModel.deleteCase(caseId, { s: String ->
            mView.showToast(s)
            mView.hideLoading()
        }, { s: String ->
            mView.showToast(s)
            mView.hideLoading()
            mView.deleteCase(position)
        })
    }
}
