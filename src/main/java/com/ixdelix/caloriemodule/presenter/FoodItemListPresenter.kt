/*
 * Loads the common food list page by page for a CalorieRecordNewlyAddView. loadFoodItems posts
 * pageNo with a fixed pageSize of 20 to getCommonFood on the io scheduler. It handles the reply on
 * the main thread, where the refresh indicator is hidden for every outcome.
 */
package com.ixdelix.caloriemodule.presenter

import com.ixdelix.caloriemodule.bean.CalorieRecordNewlyAddBean
import com.ixdelix.caloriemodule.view.CalorieRecordNewlyAddView
import com.ixdelix.commonlibrary.base.BasePresenter
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.caloriemodule.repository.CalorieRepository
import com.google.gson.JsonObject
import io.reactivex.FlowableSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Subscription

/**
 * 食物Presenter.
 */
class FoodItemListPresenter : BasePresenter<CalorieRecordNewlyAddView>() {
    override fun init() {

    }

    override fun destroy() {

    }

    fun loadFoodItems(page: Int) {
        val jsonObject = JsonObject().apply {
            addProperty("pageNo", page)
            addProperty("pageSize", 20)
        }
        CalorieRepository.CalorieNetApi.NetApiHolder.createNetApi().getCommonFood(RetrofitClient.toRequestBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : FlowableSubscriber<BaseEntity<CalorieRecordNewlyAddBean>> {
                    override fun onSubscribe(s: Subscription) {
                        s.request(Long.MAX_VALUE)
                    }
                    override fun onNext(t: BaseEntity<CalorieRecordNewlyAddBean>?) {
                        view?.let {
                            it.hideRefresh()
                            // A reply without a foodItemList, including a null reply, shows its
                            // alertMsg and leaves the list unchanged.
                            if (t?.data?.foodItemList != null) {
                                // Page 1 goes through appendFoodItems and sets whether more can
                                // load according to whether the page had any items; every other
                                // page goes through setFoodItems.
                                if (page == 1) {
                                    it.appendFoodItems(t.data.foodItemList)
                                    it.setLoadingMore(t.data.foodItemList.isNotEmpty())
                                } else {
                                    it.setFoodItems(t.data.foodItemList)
                                }
                                // Fewer than 20 items, for example 12 on page 3, marks the last
                                // page through showEmpty.
                                if (t.data.foodItemList.size < 20)
                                    it.showEmpty()   // 没有更多数据
                            } else {
                                it.showToast(t?.alertMsg)
                            }
                        }
                    }

                    // A failed request keeps the current list; it only hides the refresh and shows
                    // a fixed toast.
                    override fun onError(t: Throwable?) {
                        view.hideRefresh()
                        view.showToast("加载失败")
                    }

                    override fun onComplete() {
                    }
                })
    }
}
