/*
 * Reports any RxJava error to the bound LiveData as an error Resource, dropping the throwable
 * itself.
 */
package com.ixdelix.loginmodule.ui.improve

import androidx.lifecycle.MutableLiveData
import com.ixdelix.dataserviceslibrary.Resource
import io.reactivex.functions.Consumer

internal class ErrorHandler<T>(private val liveData: MutableLiveData<Resource<T>>) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        liveData.postValue(Resource.error(""))
    }

}
