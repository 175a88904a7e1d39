/*
 * Rx map function that saves fetched UserHealthRecords through the user repository and passes the
 * same object on unchanged.
 */
package com.ixdelix.app.api

import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.observeSafely

import io.reactivex.functions.Function

internal object RecordSaver : Function<UserHealthRecords, UserHealthRecords> {
    fun saveHealthRecord(it: UserHealthRecords): UserHealthRecords = it.also {
        RepositoryFactory.usrRepository.saveHealthRecords(it).observeSafely().abortExceptionSubscribe()
    }

    /**
     * Lets RecordSaver be passed straight to Observable.map.
     */
    override fun apply(t: UserHealthRecords): UserHealthRecords = saveHealthRecord(t)
}
