/*
 * Loads a user's symptom records and deletes single records through MicroApi, running each request
 * on the IO scheduler and handling the reply on the main thread. Results reach the screen only
 * through the nullable callback properties, so the owner must assign them before calling
 * requestData or deleteRecord; an unassigned callback drops that outcome. A response code of 1
 * counts as success, any other code passes the server's alertMsg to the error callback, and a
 * failed request passes a fixed message instead.
 */
package com.ixdelix.app.activity

import androidx.databinding.ObservableField
import com.ixdelix.app.activity.circumference.CircumferenceMangerBean
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.SymptomBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SymptomRecordViewModel : BaseViewModel() {
    /**
     * Sent as the page size with every load; requestData passes no page index, only type, this
     * size and the user id.
     */
    private var mPageSize = 20
    private var mMaxPAge = 1


    var requestSuccess: ((List<SymptomBean>) -> Unit)? = null
    var requestError: ((String) -> Unit)? = null
    var deleteError: ((String) -> Unit)? = null
    var deleteSuccess: ((Int) -> Unit)? = null
    var requestNoData: (() -> Unit)? = null
    var setLineChartData: ((CircumferenceMangerBean.LinesBean) -> Unit)? = null

    var mUserId: ObservableField<String> = ObservableField("")


    val dataList = mutableListOf<CircumferenceMangerBean.DimensionLogsBean>()


    fun deleteRecord(recordId: Int, position: Int) {
        MicroApi.getApi()
                .deleteUserSymptoms(recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code == 1) {
                        // The caller's list position is passed back, not the record id, so the
                        // screen can remove that row directly.
                        deleteSuccess?.invoke(position)
                    } else {
                        deleteError?.invoke(it.alertMsg)
                    }
                }, {
                    deleteError?.invoke("删除失败请稍后再试")
                }).isDisposed
    }

    // A userId of -1 falls back to the logged-in user
    fun requestData(type: Int, userId: Int = -1) {
        MicroApi.getApi()
                .loadUserSymptoms(type, mPageSize, if (userId == -1) (CommonUtils.parseIntOrZero(UserConfigProvider.getInstance().userId)) else userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code == 1) {

                        // An empty list goes to requestNoData instead of requestSuccess, so
                        // requestSuccess only ever receives a list with at least one item.
                        if (it.data.size <= 0) {
                            requestNoData?.invoke()
                        } else {
                            requestSuccess?.invoke(it.data)
                        }

                    } else {
                        requestError?.invoke(it.alertMsg)
                    }

                }, {
                    requestError?.invoke("请求数据失败请稍后重试")
                }).isDisposed
    }


    fun isCurrentUser(id: String): Boolean {
        return UserConfigProvider.getInstance().userId != id
    }


    private fun setNoData() {
    }


}
