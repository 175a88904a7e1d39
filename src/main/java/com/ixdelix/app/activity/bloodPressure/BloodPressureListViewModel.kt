/*
 * Loads one page of blood pressure history and deletes single records, reporting every outcome
 * through nullable callback properties that the owning screen assigns before calling in. Each
 * request runs on the IO scheduler and delivers its result on the main thread. A response is
 * treated as successful only when its code is 1, and an empty successful page goes to the no-data
 * callback instead of the success callback.
 */
package com.ixdelix.app.activity.bloodPressure

import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.BloodPressureDataBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class BloodPressureListViewModel : BaseViewModel() {
    /**
     * Receives a non-empty page of records, so the caller can tell "more data" apart from the end
     * of the list.
     */
    var requestSuccess: ((tempList: List<BloodPressureDataBean>) -> Unit)? = null

    var requestNoData: (() -> Unit)? = null

    var requestError: ((msg: String) -> Unit)? = null


    fun requestData(page: Int, userId: Int) {

        // The value -1, or an id equal to the logged-in user's parsed id, loads the caller's own
        // history; any other id loads that student's history. Both paths request pages of 20.
        if (userId == -1 || userId == CommonUtils.parseIntOrZero(UserConfigProvider.getInstance().userId)) {
            MicroApi.getApi().getBloodPressureHistory(page, 20)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        // A non-1 code carries a server message, which is passed to requestError
                        // unchanged.
                        if (it.code == 1) {

                            if (it.data.listData.isEmpty()) {
                                requestNoData?.invoke()
                            } else {
                                requestSuccess?.invoke(it.data.listData)
                            }

                        } else {
                            requestError?.invoke(it.alertMsg)
                        }
                    }, Consumer {

                        // A network or parsing failure gets a fixed message, because no response
                        // body exists to read alertMsg from.
                        requestError?.invoke("请求数据失败请稍后重试")
                    }).isDisposed

        } else {
            MicroApi.getApi().getStudentBloodPressureHistory(page, 20, userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        if (it.code == 1) {


                            if (it.data.listData.isEmpty()) {
                                requestNoData?.invoke()
                            } else {
                                requestSuccess?.invoke(it.data.listData)
                            }
                        } else {

                            requestError?.invoke(it.alertMsg)
                        }
                    }, Consumer {

                        requestError?.invoke("请求数据失败请稍后重试")
                    }).isDisposed
        }

    }

    var deleteSuccess: ((pos: Int) -> Unit)? = null
    var deleteError: ((pos: String) -> Unit)? = null
    //删除记录
    fun deleteRecord(id: Int, pos: Int) {
        // The list position is not sent to the server; it is only echoed back to deleteSuccess so
        // the caller can remove that row.
        MicroApi.getApi().deleteBloodPressureRecord(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    if (it.code == 1) {
                        deleteSuccess?.invoke(pos)
                    } else {
                        deleteError?.invoke(it.alertMsg)
                    }

                }) {
                    deleteError?.invoke("删除失败请稍后再试")

                }.isDisposed
    }
}
