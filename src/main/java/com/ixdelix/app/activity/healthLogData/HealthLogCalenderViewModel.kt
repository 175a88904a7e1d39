/*
 * Holds the state for a health-log calendar page: the user id from UserConfigProvider, the
 * selected date, and a LiveData list of HealthLogBean for that day. refreshData formats date as
 * yyyy-MM-dd, requests that day's records, sets isLoading around the request, and publishes either
 * the day's logs or the error through the inherited LiveData fields.
 */
package com.ixdelix.app.activity.healthLogData

import androidx.lifecycle.MutableLiveData
import com.ixdelix.app.api.ApiRepository
import com.ixdelix.commonlibrary.base.base.BaseListViewModel
import com.ixdelix.dataserviceslibrary.api.BaseBeanCheckTransformer
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthLog.HealthLogBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class HealthLogCalenderViewModel : BaseListViewModel() {
    var mUserId: String


    var date: Date = Date()

    var isCompare = false

    init {
        mUserId = UserConfigProvider.getInstance().userId
        // Overrides the false initializer, so isCompare starts true on every new instance.
        isCompare = true
    }

    var healthData = MutableLiveData<ArrayList<HealthLogBean>>()

    /**
     * Builds a year/month label with Chinese suffixes and a zero-padded month; Calendar.MONTH is
     * zero-based, so index 2 becomes "03", and a null calendar gives year 0 and month "01".
     */
    fun calendar2String(calendar: Calendar?): String {
        val year = calendar?.get(Calendar.YEAR) ?: 0
        val month = (calendar?.get(Calendar.MONTH) ?: 0) + 1
        return if (month < 10) {
            year.toString() + "年/0" + month + "月"
        } else {
            year.toString() + "年/" + month + "月"
        }
    }

    fun date2String(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar2String(calendar)
    }

    fun date2StringWithDay(date: Date): String {
        return SimpleDateFormat("yyyy-MM-dd").format(date)
    }

    override fun refreshData(isRefresh: Boolean, isLoadMore: Boolean) {
        ApiRepository.fetchHealthRecordByDay(date2StringWithDay(date), mUserId)
                .doOnSubscribe(Consumer { isLoading.value = true })
                .doFinally(Action { isLoading.value = false })
                .compose(BaseBeanCheckTransformer())
                .doOnNext(Consumer {
                    // A null emission is skipped, so healthData keeps its previous list.
                    it ?: return@Consumer
                    healthData.value = it.DayLogs
                }).doOnError(Consumer {
                    isError.value = it
                }).subscribe({

                }, {

                }).isDisposed
    }


}
