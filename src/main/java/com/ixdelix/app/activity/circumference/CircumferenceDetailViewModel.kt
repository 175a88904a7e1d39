/*
 * Loads one circumference record on the io scheduler. On the main thread it then publishes either
 * the response to userDimensionsDetail or the throwable to the inherited isError, the two fields
 * the detail activity observes.
 */
package com.ixdelix.app.activity.circumference

import androidx.lifecycle.MutableLiveData
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CircumferenceDetailViewModel : BaseViewModel() {
    val userDimensionsDetail = MutableLiveData<BaseEntity<CircumferenceDetailBean>>()
    fun getUserDimensionsDetail(id: Int) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("id", id)
        // The id goes to the API as a string in a single-entry map.
        IxdelixApi.NetApi.Factory.getApi().getUserDimensionsDetail(mapOf("id" to id.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    userDimensionsDetail.value = it
                }, {
                    isError.value = it
                }).isDisposed
    }
}
