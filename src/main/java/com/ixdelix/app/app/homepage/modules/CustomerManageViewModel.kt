package com.ixdelix.app.app.homepage.modules

import androidx.lifecycle.MutableLiveData
import com.ixdelix.app.api.BApiServer
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.HomeCustomerKetoneWarning
import com.ixdelix.dataserviceslibrary.net.ErrorConsumer
import com.ixdelix.dataserviceslibrary.net.NoOpConsumer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class CustomerManageViewModel : BaseViewModel() {
    val ketoneWarnings = MutableLiveData<List<HomeCustomerKetoneWarning>>()

    fun bindStudent(studentUserId: String): Disposable {
        return BApiServer.dealKetoneException2(studentUserId)
            .compose(BaseEntityTransformer<Any>())
            .c(Action { loadKetoneWarnings() })
            .subscribe(NoOpConsumer(), ErrorConsumer())
    }

    fun loadKetoneWarnings(): Boolean {
        return BApiServer.getHomeCustomerKetoneWarning()
            .compose(BaseEntityTransformer())
            .doOnNext(Consumer {
                ketoneWarnings.setValue(it.data)
            })
            .doOnError(Consumer {
                ketoneWarnings.setValue(null)
            })
            .subscribe(NoOpConsumer(), ErrorConsumer())
            .isDisposed
    }
}
