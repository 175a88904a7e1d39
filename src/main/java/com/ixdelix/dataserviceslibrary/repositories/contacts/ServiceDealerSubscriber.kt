/*
 * On each subscription, passes the response's service dealer info to the emitter through the
 * shared emit extension; nothing here checks the code or the dealer type.
 */
package com.ixdelix.dataserviceslibrary.repositories.contacts

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CoachUserInfoBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.repositories.emit
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class ServiceDealerSubscriber(private val entity: BaseEntity<CoachUserInfoBean>) : ObservableOnSubscribe<CoachUserInfoBean.DealerInfoBean> {
    override fun subscribe(it: ObservableEmitter<CoachUserInfoBean.DealerInfoBean>) {
        entity.data.serviceDealerInfo.emit(it)
    }
}
