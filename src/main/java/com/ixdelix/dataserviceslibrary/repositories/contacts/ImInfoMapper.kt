/*
 * Emits the IMInfo of the full bean as a single value, or fails when it is null.
 */
package com.ixdelix.dataserviceslibrary.repositories.contacts

import com.ixdelix.dataserviceslibrary.bean.user.ImInfoFullBean
import com.ixdelix.dataserviceslibrary.domain.IMInfoBean
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object ImInfoMapper : Function<ImInfoFullBean, Observable<IMInfoBean>> {
    override fun apply(it: ImInfoFullBean): Observable<IMInfoBean> {
        // The failure is a plain Throwable with the message "error", not a DataNotFoundException,
        // so handlers that match on that type will not catch it.
        return it.IMInfo?.let {
            Observable.just(it)
        } ?: Observable.error(Throwable("error"))
    }
}
