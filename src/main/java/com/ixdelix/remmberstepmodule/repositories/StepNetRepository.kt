/*
 * Fetches the home step history from the network API and sets its threading. getHomeStepEntities
 * gets the service from ContactApi.NetApi.Factory.create() on every call and passes the
 * loadStepHistory observable through applySchedulers.
 */
package com.ixdelix.remmberstepmodule.repositories

import com.ixdelix.dataserviceslibrary.api.ContactApi
import com.ixdelix.dataserviceslibrary.bean.step.StepBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class StepNetRepository {

    /**
     * 获取首页步行记录数据
     */
    fun getHomeStepEntities() : Observable<BaseEntity<StepBean>>{
        return this.applySchedulers(getApiService().loadStepHistory())
    }

    fun getApiService() : ContactApi.NetApi{
        return ContactApi.NetApi.Factory.create()
    }

    fun <T> applySchedulers(api : Observable<T>) : Observable<T>{
        // The request subscribes on the RxJava IO scheduler, and downstream operators and
        // subscribers receive results on the Android main thread.
        return api.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
