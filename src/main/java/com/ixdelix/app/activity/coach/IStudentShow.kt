/*
 * View contract for the student showcase screen: loading, content and error states, case data,
 * load-more, deleting a case by position, plus switching to manage mode and opening student
 * creation.
 */
package com.ixdelix.app.activity.coach

import com.ixdelix.commonlibrary.base.BaseView
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.StudentShowBean

interface IStudentShow: BaseView {
    fun showContent()
    fun showContentError()
    fun showContentLoading()
    fun setShowCase(showCase: StudentShowBean)
    fun setErrorData()
    fun hideLoadMore()
    fun deleteCase(position: Int)
    fun switchManageCase()
    fun goToAddStudent()
}
