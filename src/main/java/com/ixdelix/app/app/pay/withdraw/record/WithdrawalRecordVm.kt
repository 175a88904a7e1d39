/*
 * Loads one page of commission withdrawal records from the user API in a coroutine. A successful
 * result is posted to a LiveData, and a failure is logged and passed as text to an optional
 * callback.
 */
package com.ixdelix.app.app.pay.withdraw.record

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.api.ApiHolder
import com.ixdelix.dataserviceslibrary.bean.pay.CommissionWithDrawalList
import com.dratavan.android.lib.extension.findActivity
import com.dratavan.android.lib.extension.logE
import kotlinx.coroutines.launch

class WithdrawalRecordVm : BaseViewModel() {

    val withdrawalList = MutableLiveData<CommissionWithDrawalList>()

    /**
     * Set by the screen; while it is null, failures are only logged.
     */
    var requestError: ((String) -> Unit)? = null

    fun requestData(pageNo: Int) {
        launch {
            try {
                val data = ApiHolder.userApi.getCommissionWithdrawal(pageNo)
                // Only the response's data payload is published, so observers never see the
                // wrapper.
                withdrawalList.value = data.data
            } catch (e: Throwable) {
                e.logE()
                // A null exception message arrives as the text "null", because toString on a null
                // String? returns that.
                requestError?.invoke(e.message.toString())
            }
        }
    }

    fun onBackClick(v: View) {
        v.findActivity()?.finish()
    }
}
