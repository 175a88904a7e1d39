/*
 * Loads a user's health data into LiveData for the UI, and each loader keeps its own RxJava
 * subscription, disposed in onCleared. loadUserRecords publishes the records as fetched.
 * loadHealthLog fetches the same records and takes the first health log from them, falling back to
 * a separate network request when the list is empty. loadHealthTestResult asks the API for test
 * results by the current user's numeric ID. The first two loaders set loading before success or
 * error; the test-result loader sets only success or error.
 */
package com.ixdelix.app.app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.dataserviceslibrary.Resource
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.HealthTestResultBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.healthlog.HealthLogBean
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

class HealthRecordViewModel : ViewModel() {

    /**
     * Set to true only after a health log loads successfully; nothing shown sets it false.
     */
    val logLoadedLiveData = MutableLiveData<Boolean>()

    val userRecordsLiveData = MutableLiveData<Resource<UserHealthRecords>>()

    val healthLogLiveData = MutableLiveData<Resource<HealthLogBean>>()

    val testResultLiveData = MutableLiveData<Resource<HealthTestResultBean>>()

    fun loadUserRecords(isCoach: Boolean = false) {
        userRecordsLiveData.value = Resource.loading()
        // The field keeps only the latest subscription, so onCleared disposes just that one.
        recordsDisposable = RepositoryFactory
            .usrRepository
            .getUserHealthRecords(isCoach)
            .observeSafely()
            .subscribe({
                userRecordsLiveData.value = Resource.success(it)
            }, {
                userRecordsLiveData.value = Resource.error()
            })
    }

    /**
     * Returns the same LiveData held in healthLogLiveData, so callers may observe either one.
     */
    fun loadHealthLog(isCoach: Boolean = false): MutableLiveData<Resource<HealthLogBean>> {
        healthLogLiveData.value = Resource.loading()
        // flatMap turns each records emission into the single health log that HealthLogMapper
        // chooses.
        val healthLogSource =
            RepositoryFactory
                .usrRepository
                .getUserHealthRecords(isCoach)
                .flatMap(HealthLogMapper.MAPPER)
        healthLogDisposable = healthLogSource
            .observeSafely()
            .subscribe({
                healthLogLiveData.value = Resource.success(it)
                logLoadedLiveData.value = true
            }, {
                healthLogLiveData.value = Resource.error()
            })
        return healthLogLiveData
    }

    fun refresh() {
        // Uses the default isCoach = false for the log; user records are not reloaded here.
        loadHealthLog()
        loadHealthTestResult()
    }

    fun loadHealthTestResult() {
        // The user ID is parsed with toIntOrNull()!!, so a non-numeric ID throws here, before
        // subscribing, and the error handler never sees it.
        testResultDisposable =
            IxdelixApi.NetApi.Factory.getApi()
                .getHealthTestResult(UserConfigProvider.getInstance().userId.toIntOrNull()!!)
                .observeSafely()
                .subscribe({
                    // Success wraps the response's data field; on error, the API failure is
                    // reduced to Resource.error().
                    testResultLiveData.value = Resource.success(it.data)
                }, {
                    testResultLiveData.value = Resource.error()
                })
    }

    private var recordsDisposable: Disposable? = null

    private var testResultDisposable: Disposable? = null

    private var healthLogDisposable: Disposable? = null

    override fun onCleared() {
        super.onCleared()
        recordsDisposable?.dispose()
        testResultDisposable?.dispose()
        healthLogDisposable?.dispose()
    }

    /**
     * Uses the first entry of healthLog when one exists, emitting it once through HealthLogSource.
     * When the list is empty, it fetches the basic log and unwraps its data field.
     */
    private class HealthLogMapper : Function<UserHealthRecords, Observable<HealthLogBean>> {
        override fun apply(it: UserHealthRecords): Observable<HealthLogBean> {
            val firstOrNull = it.healthLog.firstOrNull()
            return if (firstOrNull == null)
                IxdelixApi.NetApi.Factory.getApi()
                    .getHealthLogBasic()
                    .map(HealthLogExtractor)
            else
                Observable.create(HealthLogSource(firstOrNull))
        }
        companion object {
            /**
             * HealthLogMapper has no fields, so one shared instance serves every call.
             */
            val MAPPER = HealthLogMapper()
        }
        object HealthLogExtractor : Function<BaseEntity<HealthLogBean>, HealthLogBean> {
            override fun apply(it: BaseEntity<HealthLogBean>): HealthLogBean {
                return it.data
            }
        }
        class HealthLogSource(private val bean: HealthLogBean) : ObservableOnSubscribe<HealthLogBean> {
            override fun subscribe(emitter: ObservableEmitter<HealthLogBean>) {
                // Emits the stored bean exactly once, then completes.
                emitter.onNext(bean)
                emitter.onComplete()
            }
        }
    }
}
