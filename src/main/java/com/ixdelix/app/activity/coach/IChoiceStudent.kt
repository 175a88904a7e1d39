/*
 * View contract for a candidate-student list, through which the presenter delivers candidates,
 * stops the load-more footer and reports an error state.
 */
package com.ixdelix.app.activity.coach

import com.ixdelix.commonlibrary.base.BaseView
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.CandidateBean

import java.util.ArrayList

interface IChoiceStudent: BaseView {

    fun setCandidateData(data: ArrayList<CandidateBean>);

    fun hideLoadMore();

    fun setErrorData()
}
