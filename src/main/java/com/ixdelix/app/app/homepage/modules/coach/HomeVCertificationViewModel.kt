/*
 * Holds the order list for the certification module and loads it from one of two endpoints, chosen
 * by whether the user config reports coach service. Each fetch stores its subscription in
 * requestDisposable and writes the result's data, or null on error, into certificationLiveData.
 * onCleared disposes the latest request, so it cannot write after the view model is gone.
 */
package com.ixdelix.app.app.homepage.modules.coach

import androidx.lifecycle.MutableLiveData
import com.ixdelix.app.api.ApiRepository
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.api.ContactApi
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeVCertification
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import com.ixdelix.dataserviceslibrary.net.ErrorLogConsumer
import com.ixdelix.dataserviceslibrary.net.NoOpConsumer
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.google.gson.JsonObject
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

class HomeVCertificationViewModel : BaseViewModel() {

    /**
     * Holds only the latest request; starting a fetch replaces the reference without disposing the
     * earlier one.
     */
    private var requestDisposable: Disposable? = null

    /**
     * A null value means the request failed; the fragment's observer then leaves its existing rows
     * in place.
     */
    val certificationLiveData = MutableLiveData<ResHomeVCertification>()

    override fun onCleared() {
        super.onCleared()
        requestDisposable?.dispose()
    }

    fun fetchCertification(isLazy: Boolean) {
        if (UserConfigProvider.getInstanceOrCreate().isCoachService()) {
            // Asks for the first page with a page size of 3, so this branch requests at most three
            // orders.
            val jsonObject = JsonObject()
            jsonObject.addProperty("pageNo", 1)
            jsonObject.addProperty("pageSize", 3)

            // The raw list response goes through CertificationMapper so that both branches write
            // the same ResHomeVCertification type.
            requestDisposable =
                    observeSafely(ContactApi.NetApi.Factory.create()
                            .listServiceOrders(RetrofitClient.toRequestBody(jsonObject.toString()))
                            .compose(BaseEntityTransformer())
                    ).map(CertificationMapper)
                            .doOnNext {
                                // The subscribers do nothing, so doOnNext and doOnError are the
                                // only places the result takes effect.
                                certificationLiveData.value = it.data
                            }
                            .doOnError {
                                certificationLiveData.value = null
                            }
                            .subscribe(NoOpConsumer(), ErrorLogConsumer())

        } else {
            // This endpoint's data is assigned to certificationLiveData as it arrives, so no
            // mapping step is used here.
            requestDisposable = ApiRepository
                    .fetchHomeVCertification()
                    .compose(BaseEntityTransformer())
                    .doOnNext {
                        certificationLiveData.value = it.data
                    }
                    .doOnError {
                        certificationLiveData.value = null
                    }
                    .subscribe(NoOpConsumer(), ErrorLogConsumer())
        }
    }

    private object CertificationMapper : Function<BaseEntity<List<OrderTakingListBean>>, BaseEntity<ResHomeVCertification>> {
        override fun apply(it: BaseEntity<List<OrderTakingListBean>>): BaseEntity<ResHomeVCertification> {
            // Builds a new BaseEntity through copy, passing a ResHomeVCertification made from the
            // original list.
            return it.copy(ResHomeVCertification(it.data))
        }

    }
}
