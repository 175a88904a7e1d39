/*
 * Loads pages of circumference records for a managed user and deletes single records, reporting
 * through plain callbacks rather than LiveData. The owner assigns the lambdas, sets mUserId, then
 * calls requestData for each page or deleteRecord for each row. Each request runs on the io
 * scheduler and reports on the main thread, and any callback left null is simply skipped.
 */
package com.ixdelix.app.activity.circumference

import androidx.databinding.ObservableField
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.commonlibrary.extension.logWithHint
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class CircumferenceMangerViewModel {
    var requestSuccess: ((List<CircumferenceMangerBean.DimensionLogsBean>) -> Unit)? = null
    var requestNoData: (() -> Unit)? = null
    var requestError: ((String) -> Unit)? = null
    var deleteSuccess: ((Int) -> Unit)? = null
    var deleteError: ((String) -> Unit)? = null
    var setLineChartData: ((CircumferenceMangerBean.LinesBean) -> Unit)? = null
    private var mPageSize = 20;
    private var mMaxPAge = 1;
    var mUserId = ObservableField("")
    val dataList = mutableListOf<CircumferenceMangerBean.DimensionLogsBean>()

    fun deleteRecord(id: Int, position: Int) {
        val jsonObject = JsonObject().apply { addProperty("dimensions_id", id) }
        // Only code 1 counts as success; an EventBus message then announces the change to other
        // subscribers before deleteSuccess receives the caller's position unchanged, so the caller
        // removes that row itself. Other codes pass the server's alertMsg to deleteError, and a
        // failed call passes a fixed message.
        IxdelixApi.NetApi.Factory.getApi().delUserDimensions(RetrofitClient.toRequestBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({  // 请求数据成功
                    if (it.code == 1) {
                        EventBus.getDefault().post(MessageBean("EVENT_CHANGE_ABDOMINAL_CIRCUMFERENCE"))
                        deleteSuccess?.invoke(position)
                    } else {
                        deleteError?.invoke(it.alertMsg)
                    }
                }, { // 请求数据失败
                    deleteError?.invoke("请求数据失败请稍后重试")
                }).isDisposed
    }

    fun isCurrentUser(id: String): Boolean {
        val userId = UserConfigProvider.getInstance().userId
        return userId != id
    }

    /**
     * Sends the page number with a fixed page size of 20 for the user in mUserId; if mUserId was
     * never set, its empty default is sent as is.
     */
    fun requestData(page: Int) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("managed_userId", mUserId.get())
        jsonObject.addProperty("page", page)
        jsonObject.addProperty("pageSize", mPageSize)
        IxdelixApi.NetApi.Factory.getApi().getAllUserDimensions(RetrofitClient.toRequestBody(jsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code == 1) {
                        // 收到数据
                        if (it.data.dimensionLogs.size <= 0) {
                            requestNoData?.invoke()
                        } else {
                            requestSuccess?.invoke(it.data.dimensionLogs)
                            setLineChartData?.invoke(it.data.lines)
                        }
                    } else {
                        requestError?.invoke(it.alertMsg)
                    }
                }, { // 请求数据失败
                    // The throwable's message is only logged; the caller gets a fixed message
                    // instead.
                    it.localizedMessage.logWithHint("12333")
                    it.message.logWithHint("12333")
                    requestError?.invoke("请求数据失败请稍后重试")
                }).isDisposed
    }

    private fun setNoData() {

    }
}
