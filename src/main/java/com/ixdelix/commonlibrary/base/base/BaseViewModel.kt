/*
 * Base view model that exposes page state (error, empty, loading) as LiveData and runs coroutines
 * on a main-thread scope. onCleared cancels that scope and disposes the Rx subscriptions, so both
 * coroutine and Rx work stop with the screen.
 */
package com.ixdelix.commonlibrary.base.base

import androidx.annotation.CallSuper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

open class BaseViewModel: ViewModel(), CoroutineScope by MainScope() {

    /**
     * # Page state
     */
    var isError: MutableLiveData<Throwable?> = MutableLiveData()

    var isEmpty: MutableLiveData<Boolean?> = MutableLiveData()

    var isLoading: MutableLiveData<Boolean?> = MutableLiveData()

    /** The page's Rx requests, disposed when the view model is cleared */
    protected val disposables = CompositeDisposable()

    @CallSuper
    override fun onCleared() {
        super.onCleared()
        cancel()
        disposables.clear()
    }
}
