/*
 * Wraps a coach profile response in a ServiceDealerSubscriber, so the service dealer info reaches
 * the emitter only when the returned Observable is subscribed.
 */
package com.ixdelix.dataserviceslibrary.repositories.contacts

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CoachUserInfoBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object ServiceDealerMapper : Function<BaseEntity<CoachUserInfoBean>, Observable<CoachUserInfoBean.DealerInfoBean>> {
    override fun apply(data: BaseEntity<CoachUserInfoBean>): Observable<CoachUserInfoBean.DealerInfoBean> {
        return Observable.create(ServiceDealerSubscriber(data))
    }
}
