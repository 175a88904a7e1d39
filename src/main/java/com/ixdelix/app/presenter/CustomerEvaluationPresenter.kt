/*
 * Fetches one customer's evaluation for a fixed id and moves the fragment through loading,
 * new-data, empty, error and filled states. loadEvaluation shows loading and asks the model for
 * details. On success it stores the bean in evaluationBean before choosing a view state. detach
 * sets a flag that makes both callbacks ignore late replies, and cancels the pending request. The
 * result list is read by position: index 0 feeds the health section and index 1, when present, the
 * metabolism section.
 */
package com.ixdelix.app.presenter

import com.ixdelix.app.activity.fragment.CustomerEvaluationFragment
import com.ixdelix.app.activity.fragment.ICustomerEvaluationFragment
import com.ixdelix.app.model.CustomerEvaluationModel
import com.ixdelix.app.model.CustomerEvaluationApi
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CustomerEvaluationBean
import com.ixdelix.dataserviceslibrary.net.TaggedJsonCallback

class CustomerEvaluationPresenter(fragment: CustomerEvaluationFragment, private val customerId: Int) {
    private val view: ICustomerEvaluationFragment = fragment
    private val model: CustomerEvaluationApi = CustomerEvaluationModel()
    private var detached: Boolean = false
    var evaluationBean: CustomerEvaluationBean? = null

    fun loadEvaluation() {
        view.showLoading()
        model.getCustomerDetails(customerId, object : TaggedJsonCallback<CustomerEvaluationBean>(CustomerEvaluationBean::class.java, null) {
            override fun onSuccess(bean: CustomerEvaluationBean?, o: Any?) {
                // Checked first so that a reply arriving after detach never touches the fragment.
                if (detached) return
                if (bean != null) {
                    evaluationBean = bean!!
                    // A new test takes precedence: the new-data view is shown and no section is
                    // filled.
                    if(bean.isNewTest){
                        view.showHaveNewData(bean.hasReducePlan,bean.url)
                        return
                    }
                    if (bean.testResult == null || bean.testResult!!.isEmpty()) {
                        view.showNoData()
                        return
                    }
                    // getOrNull keeps a one-element list from throwing, so the second entry is
                    // optional.
                    val metabolize = bean.testResult!!.getOrNull(1)
                    // The whole screen is empty only when both sections are empty. For example, an
                    // empty health list with non-empty metabolism details falls through, hides
                    // only the health part and fills the metabolism part.
                    if (bean.testResult!![0].result_list.size == 0 && (metabolize == null || metabolize.details.size == 0)) {
                        view.showNoData()
                        return
                    }
                    if (bean.testResult!![0].result_list.size == 0) {
                        view.hideHealthTest()
                    }else{
                        view.showHealthTest()
                    }
                    if (metabolize == null || metabolize.details.size == 0){
                        view.hideMetabolizeTest()
                    }else{
                        view.showMetabolizeTest()
                    }
                    if(bean.isNewTest) view.showHaveNewData(bean.hasReducePlan,bean.url)
                    view.showHaveData()
                    view.fillHealthTestContainer(bean.testResult!![0])
                    if (metabolize != null) view.fillMetabolizeContainer(metabolize)
                }



            }

            override fun onFail(result: String, tag: Any) {
                if (detached) return
                view.showError()
            }


        })
    }

    fun detach() {
        detached = true
        model.cancelRequest()
    }
}
