/*
 * Keeps the ketone warning list for the customer-management module and refreshes it after a
 * student's ketone exception is handled. bindStudent sends the handling call, and on completion it
 * calls loadKetoneWarnings, which pushes the fetched list into ketoneWarnings.
 */
package com.ixdelix.app.app.homepage.modules

import androidx.lifecycle.MutableLiveData
import com.ixdelix.app.api.ApiRepository
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.HomeCustomerKetoneWarning
import com.ixdelix.dataserviceslibrary.net.ErrorLogConsumer
import com.ixdelix.dataserviceslibrary.net.NoOpConsumer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class CustomerManageViewModel : BaseViewModel() {
    val ketoneWarnings = MutableLiveData<List<HomeCustomerKetoneWarning>>()

    fun bindStudent(studentUserId: String): Disposable {
        // doOnComplete runs only when the call finishes without error, so a failed call is only
        // logged and leaves the list as it was.
        return ApiRepository.dealKetoneException(studentUserId)
            .compose(BaseEntityTransformer<Any>())
            .doOnComplete(Action { loadKetoneWarnings() })
            .subscribe(NoOpConsumer(), ErrorLogConsumer())
    }

    fun loadKetoneWarnings(): Boolean {
        return ApiRepository.fetchKetoneWarnings()
            .compose(BaseEntityTransformer())
            .doOnNext(Consumer {
                ketoneWarnings.setValue(it.data)
            })
            .doOnError(Consumer {
                // A failed fetch sets the list to null, so observers must treat null as no data
                // and not as an empty list.
                ketoneWarnings.setValue(null)
            })
            .subscribe(NoOpConsumer(), ErrorLogConsumer())
            .isDisposed
    }
}
