/*
 * Loads a shared comparison of two health reports and splits the single response into two
 * HealthReportViewModel instances, so that each side can be bound like a report of its own.
 * getShareHealthReportData subscribes to ApiRepository.fetchShareHealthCompare and keeps isLoading
 * true from subscription until the stream ends. BaseBeanCheckTransformer checks the response
 * before doOnNext writes the whole bean, the share info and each side's fields into LiveData. A
 * failure ends up in isError.
 */
package com.ixdelix.app.activity.healthReport

import androidx.lifecycle.MutableLiveData
import com.ixdelix.app.api.ApiRepository
import com.ixdelix.app.bean.HealthReportAnalyzeResultBean
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.extension.emptyIfNull
import com.ixdelix.commonlibrary.extension.getFloatOrDefault
import com.ixdelix.dataserviceslibrary.api.BaseBeanCheckTransformer
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport.HealthReportUserBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport.ShareHealthCompareRes
import com.ixdelix.dataserviceslibrary.domain.ShareBottomBean
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class ShareHealthReportCompareViewModel : BaseViewModel() {

    /**
     * healthViewModel1 receives every field of the response ending in _first, and healthViewModel2
     * every field ending in _second.
     */
    val healthViewModel1 = HealthReportViewModel()
    val healthViewModel2 = HealthReportViewModel()
    var userInfo: MutableLiveData<HealthReportUserBean> = MutableLiveData()
    val healthCompareBean: MutableLiveData<ShareHealthCompareRes> =
            MutableLiveData<ShareHealthCompareRes>().apply { value = ShareHealthCompareRes() }
    var shareBottomBean: MutableLiveData<ShareBottomBean> = MutableLiveData()

    fun getShareHealthReportData(
        user_id: String,
        share_type: String,
        first_id: String = "",
        sec_id: String = ""
    ) {
        // The first and second report ids default to empty strings and are passed to the
        // repository as given.
        ApiRepository.fetchShareHealthCompare(user_id, share_type, first_id, sec_id)
                .doOnSubscribe { _ -> isLoading.value = true }
                .doFinally(Action { isLoading.value = false })
                .compose(BaseBeanCheckTransformer())
                .doOnNext { res ->
                    healthCompareBean.value = res
                    // When shareInfo is null, shareBottomBean keeps its previous value.
                    res.shareInfo?.let {
                        shareBottomBean.value = it
                    }
                    //获取报告 详细内容
                    healthViewModel1.created.value = res.created_first
                    // A null details list becomes empty, and null entries are dropped before
                    // matchiEvaluation runs.
                    healthViewModel1.evaluationResultStateBean.value =
                            HealthReportAnalyzeResultBean.matchiEvaluation(res.details_first.orEmpty().filterNotNull())
                    // Both sides receive the same bestWeight from the response, read through
                    // getFloatOrDefault and then turned into a string.
                    healthViewModel1.bestWeight.value =
                            res.bestWeight.getFloatOrDefault().toString()
                    // The warning flag is true only when the field is exactly "1".
                    healthViewModel1.setReportWarningStr(res.first_is_bodivis == "1")

                    healthViewModel2.created.value = res.created_second
                    healthViewModel2.evaluationResultStateBean.value =
                            HealthReportAnalyzeResultBean.matchiEvaluation(res.details_second.orEmpty().filterNotNull())
                    healthViewModel2.bestWeight.value =
                            res.bestWeight.getFloatOrDefault().toString()
                    healthViewModel2.setReportWarningStr(res.second_is_bodivis == "1")
                }
                .doOnError(Consumer<Throwable> { e ->
                    isError.value = e
                })
                .subscribe({ }, { })
                .isDisposed
    }
}
