/*
 * Loads the paged calorie master list for CalorieRecordListView and deletes a day's record.
 * userId, set through setUserId before loading, decides whether the request targets another user
 * through toUserId. loadMasterList posts pageNo and a fixed pageSize of 20 to getCalorieMaster on
 * io. On the main thread it hides the refresh, passes today's entries to updateRecords and the
 * whole page to the list, and shows the empty state when fewer than 20 entries arrive.
 * deleteRecord posts the record's date to deleteCalorieDetail and reports the result through the
 * view.
 */
package com.ixdelix.caloriemodule.presenter

import com.ixdelix.caloriemodule.bean.CalorieRecordListBean
import com.ixdelix.caloriemodule.repository.CalorieRepository
import com.ixdelix.caloriemodule.view.CalorieRecordListView
import com.ixdelix.commonlibrary.base.BasePresenter
import com.ixdelix.commonlibrary.util.DateFormatUtils
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.google.gson.JsonObject
import io.reactivex.FlowableSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Subscription

/**
 * 卡路里主页面Presenter.
 */
class CalorieRecordListPresenter : BasePresenter<CalorieRecordListView>() {
    /**
     * Empty by default, which keeps requests on the signed-in user's own list.
     */
    private var userId: String = ""

    override fun init() {

    }

    override fun destroy() {

    }

    fun loadMasterList(page: Int) {
        val jsonObject = JsonObject()
        // The id is sent only when it is set and is not the signed-in user's own id.
        if (userId.isNotEmpty() && userId != UserConfigProvider.getInstance().userId)
            jsonObject.addProperty("toUserId", userId)
        jsonObject.apply {
            addProperty("pageNo", page)
            addProperty("pageSize", 20)
        }
        CalorieRepository.CalorieNetApi.NetApiHolder.createNetApi().getCalorieMaster(RetrofitClient.toRequestBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : FlowableSubscriber<BaseEntity<CalorieRecordListBean>> {
                    override fun onSubscribe(s: Subscription) {
                        s.request(Long.MAX_VALUE)
                    }

                    override fun onNext(t: BaseEntity<CalorieRecordListBean>?) {
                        view?.let {
                            it.hideRefresh()
                            t?.data?.run {
                                // 只保留当天的记录
                                val list = masterList.orEmpty().filter {
                                    it.date == DateFormatUtils.currentDate()
                                }
                                it.updateRecords(list)
                                if (page == 1) {
                                    it.appendRecords(masterList)
                                    it.setLoadingMore(masterList.isNotEmpty())
                                } else {
                                    it.setRecords(masterList)
                                }
                                // A page shorter than the page size of 20, for example 7 items, is
                                // taken as the last page and shows the empty state.
                                if (t.data.masterList.size < 20)
                                    it.showEmpty()   // 没有更多数据
                            }
                            // This runs after the data handling, so a reply that has data but a
                            // code other than 1 both updates the list and shows the failure toast.
                            if (t == null || t.code != 1) {
                                it.showToast("加载数据失败")
                            }
                        }
                    }

                    override fun onError(t: Throwable?) {
                        view?.let {
                            it.hideRefresh()
                            // On error only the first page switches to the error state; later
                            // pages just stop refreshing.
                            if (page == 1) it.showError()
                        }
                    }

                    override fun onComplete() {
                    }
                })
    }

    fun deleteRecord(data: CalorieRecordListBean.MasterListBean) {
        view.showLoading()
        val jsonObject = JsonObject().apply {
            addProperty("date", data.date)
            addProperty("delType", 300)
            addProperty("delValue", data.date)
        }
        CalorieRepository.CalorieNetApi.NetApiHolder.createNetApi().deleteCalorieDetail(RetrofitClient.toRequestBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : FlowableSubscriber<BaseEntity<JsonObject>> {
                    override fun onSubscribe(s: Subscription) {
                        s.request(Long.MAX_VALUE)
                    }

                    override fun onNext(t: BaseEntity<JsonObject>?) {
                        view?.let {
                            it.hideLoading()
                            // Only code 1 counts as success and hands the record to the view; any
                            // other code, or a null reply, shows the server's alertMsg.
                            if (t?.code == 1) {
                                it.addRecord(data)
                            }  else {
                                it.showToast(t?.alertMsg)
                            }
                        }
                    }

                    override fun onError(t: Throwable?) {
                        view?.let {
                            it.hideLoading()
                            it.showToast("删除失败")
                        }
                    }

                    override fun onComplete() {
                    }
                })
    }

    fun setUserId(id: String) {
        this.userId = id
    }
}
