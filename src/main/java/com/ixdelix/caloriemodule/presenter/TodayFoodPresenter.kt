/*
 * Loads the recently added foods for a CalorieRecordNewlyAddListView in a single unpaged request
 * to getRecentlyAdd. The request runs on io, and the reply is handled on the main thread after the
 * refresh indicator is hidden.
 */
package com.ixdelix.caloriemodule.presenter

import com.ixdelix.caloriemodule.bean.CalorieRecordNewlyAddBean
import com.ixdelix.caloriemodule.repository.CalorieRepository
import com.ixdelix.caloriemodule.view.CalorieRecordNewlyAddListView
import com.ixdelix.commonlibrary.base.BasePresenter
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import io.reactivex.FlowableSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Subscription

class TodayFoodPresenter : BasePresenter<CalorieRecordNewlyAddListView>() {
    override fun init() {

    }

    override fun destroy() {

    }

    fun loadTodayFoods() {
        CalorieRepository.CalorieNetApi.NetApiHolder.createNetApi().getRecentlyAdd()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : FlowableSubscriber<BaseEntity<CalorieRecordNewlyAddBean>> {
                    override fun onSubscribe(s: Subscription) {
                        s.request(Long.MAX_VALUE)
                    }
                    override fun onNext(t: BaseEntity<CalorieRecordNewlyAddBean>?) {
                        view?.run {
                            hideRefresh()
                            // When data is present, the whole list goes to appendFoodItems, and
                            // loading more is allowed only for a non-empty list; a null reply or
                            // null data falls to the elvis branch and shows alertMsg.
                            t?.data?.run {
                                appendFoodItems(foodItemList)
                                setLoadingMore(foodItemList.isNotEmpty())
                            } ?: run {
                                showToast(t?.alertMsg)
                            }
                        }
                    }

                    override fun onError(t: Throwable?) {
                        // Errors only hide the refresh indicator; no message is shown and the list
                        // stays as it was.
                        view.hideRefresh()
                    }

                    override fun onComplete() {
                    }
                })
    }

}
