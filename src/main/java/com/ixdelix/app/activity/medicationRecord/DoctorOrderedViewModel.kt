/*
 * Loads a user's DoctorOrderBean list through MicroApi and passes the outcome to whichever of
 * three callbacks the screen has assigned. Any callback left unassigned is skipped by the safe
 * calls.
 */
package com.ixdelix.app.activity.medicationRecord

import androidx.databinding.ObservableField
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.medication.DoctorOrderBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DoctorOrderedViewModel : BaseViewModel() {

    var requestSuccess: ((List<DoctorOrderBean>) -> Unit)? = null

    var requestError: ((String) -> Unit)? = null

    var noDataShow: (() -> Unit)? = null

    var mUserId = ObservableField<String>("")
    /**
     * The request runs on the IO scheduler and its results arrive on the main thread. Code 1 with
     * a null or empty list goes to noDataShow, and code 1 with entries goes to requestSuccess. Any
     * other code sends alertMsg to requestError.
     */
    fun requestData(userId: Int, index: Int) {
        val disposable = MicroApi.getMicroNetApi().loadDoctorMedicineAdvice(userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ entity ->
                    if (entity.code == 1) {
                        val data = entity.data
                        if (data.isNullOrEmpty()) {
                            noDataShow?.invoke()
                        } else {
                            requestSuccess?.invoke(data)
                        }
                    } else {
                        requestError?.invoke(entity.alertMsg)
                    }
                }, {
                    // A stream error reports its message as text, so a null message becomes the
                    // string "null".
                    requestError?.invoke(it.message.toString())
                })
        disposable.isDisposed
    }

    private fun setNoData() {

    }

    fun deleteRecord(recordId: Int, index: Int) {

    }
}
