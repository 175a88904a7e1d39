/*
 * Loads the food classes for a fragment's CalorieClassView and passes them to the view.
 * loadCalorieClasses calls CalorieRepository.fetchFoodClass on the io scheduler and binds the
 * stream to the fragment so that it stops at DESTROY. It then delivers the results on the main
 * thread as a Flowable. Each outcome, whether data or error, first hides the refresh indicator.
 */
package com.ixdelix.caloriemodule.presenter

import com.ixdelix.caloriemodule.bean.CalorieClassBean
import com.ixdelix.caloriemodule.repository.CalorieRepository
import com.ixdelix.caloriemodule.view.CalorieClassView
import com.ixdelix.commonlibrary.base.lifecycle.FragmentPresenter
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.BackpressureStrategy
import io.reactivex.FlowableSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Subscription

/**
 * 食物分类presenter.
 */
class CalorieClassPresenter(lifecycleProvider: LifecycleProvider<FragmentEvent>) : FragmentPresenter<CalorieClassView>(lifecycleProvider) {
    override fun init() {

    }
    override fun destroy() {

    }

    /**
     * The true argument is passed to fetchFoodClass as it stands; a response whose data is null
     * only hides the refresh and leaves the shown list unchanged.
     */
    fun loadCalorieClasses() {
        CalorieRepository.fetchFoodClass(true)
                .subscribeOn(Schedulers.io())
                .compose(lifecycleProvider.bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread()).toFlowable(BackpressureStrategy.BUFFER).subscribe(object : FlowableSubscriber<BaseEntity<CalorieClassBean>> {
                    override fun onSubscribe(s: Subscription) {
                        // Requesting Long.MAX_VALUE removes any demand limit, so every item
                        // emitted is delivered at once instead of waiting in the BUFFER.
                        s.request(Long.MAX_VALUE)
                    }

                    override fun onNext(calorieClassListBean: BaseEntity<CalorieClassBean>?) {
                        mView.hideRefresh()
                        if (calorieClassListBean != null) {
                            calorieClassListBean.data?.run {
                                mView.setData(foodClassList)
                            }
                        }
                    }

                    override fun onError(t: Throwable?) {
                        mView.hideRefresh()
                        mView.showToast("网络异常")
                    }

                    override fun onComplete() {

                    }

                })
    }
}
