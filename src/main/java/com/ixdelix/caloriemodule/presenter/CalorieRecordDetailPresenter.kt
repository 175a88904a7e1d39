/*
 * Fetches one day's calorie detail and spreads it across the CalorieRecordDetailView: record data,
 * nutrient ratio, score, step calories and advice. loadDetail stores the chosen list record and
 * builds a JSON body holding the date and, for another user, a toUserId. It calls getCalorieDetail
 * on io and handles the reply on the main thread. updateSummary fills only the score and step
 * calories from a list record, with no request. destroy clears view, and every later view call is
 * null-safe, so replies that arrive after that are dropped.
 */
package com.ixdelix.caloriemodule.presenter

import com.ixdelix.caloriemodule.bean.CalorieRecordDetailBean
import com.ixdelix.caloriemodule.bean.CalorieRecordListBean.MasterListBean
import com.ixdelix.caloriemodule.calc.StepCalorieCalculator
import com.ixdelix.caloriemodule.repository.CalorieRepository
import com.ixdelix.caloriemodule.view.CalorieRecordDetailView
import com.ixdelix.commonlibrary.base.BasePresenter
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.google.gson.JsonObject
import io.reactivex.FlowableSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Subscription

/**
 * 卡路里详情Presenter.
 */
class CalorieRecordDetailPresenter : BasePresenter<CalorieRecordDetailView>() {
    override fun init() {
    }

    override fun destroy() {
        view = null
    }

    private var selectedRecord: MasterListBean? = null

    fun loadDetail(date: String?, record: MasterListBean?, userId: String?) {
        view?.showContentLoading()
        selectedRecord = record
        // An explicit date wins over the record's date; with neither, an empty date string is
        // sent.
        val checkDate = date ?: record?.date ?: ""

        val jsonObject = JsonObject().apply {
            addProperty("date", checkDate)
        }
        // toUserId is added only for a non-empty id that differs from the signed-in user, so
        // viewing your own data sends just the date.
        if (!userId.isNullOrEmpty() && userId != (UserConfigProvider.getInstance().userId))
            jsonObject.addProperty("toUserId", userId)

        CalorieRepository.CalorieNetApi.NetApiHolder.createNetApi().getCalorieDetail(RetrofitClient.toRequestBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : FlowableSubscriber<BaseEntity<CalorieRecordDetailBean>> {
                    override fun onSubscribe(s: Subscription) {
                        s.request(Long.MAX_VALUE)
                    }

                    override fun onNext(t: BaseEntity<CalorieRecordDetailBean>?) {

                        view?.showContent()
                        // Content is filled only when both the data and its calorieDetailList are
                        // present; otherwise a non-null reply whose code is not 8 shows its
                        // alertMsg, and code 8 shows nothing.
                        var calorieDetailBean = t?.data
                        val calorieDetailList = calorieDetailBean?.calorieDetailList
                        if (calorieDetailBean != null && calorieDetailList != null) {
                            view?.setRecordDetail(calorieDetailBean)
                            // 设置三大营养素
                            view?.setNutritionRatio(calorieDetailBean.calorieAdvice.totalCal,
                                    calorieDetailBean.calorieIntake)
                            view?.setScore(calorieDetailBean.calorieIntake)
                            view?.setStepCalories(StepCalorieCalculator.stepsToCalories(calorieDetailBean.stepNumber).toInt())
                            // The date passed to showAdvice prefers the record stored in
                            // selectedRecord over the date argument.
                            val dateText = selectedRecord?.date ?: date
                            view?.showAdvice(dateText, calorieDetailBean.calorieAdvice, calorieDetailBean.calorieIntake)
                        } else if (t != null && t.code != 8) {
                            view?.showToast(t.alertMsg)
                        }
                    }

                    override fun onError(t: Throwable?) {
                        view?.hideLoading()
                        view?.showToast("获取数据失败")
                        view?.showNoData()
                    }

                    override fun onComplete() {
                    }
                })
    }

    fun updateSummary(date: String?, record: MasterListBean?) {
        view?.setScore(record?.calorieIntake)
        // A missing record or step count counts as 0 steps, and the converted calories are cut to
        // an Int.
        view?.setStepCalories(StepCalorieCalculator.stepsToCalories(record?.stepNum ?: 0).toInt())
    }
}
