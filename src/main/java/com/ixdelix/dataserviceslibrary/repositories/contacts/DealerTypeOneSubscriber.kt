/*
 * Emits the dealer info of a coach profile only when is_dealer is exactly 1; otherwise it fails
 * with a DataNotFoundException that has no message, and then completes.
 */
package com.ixdelix.dataserviceslibrary.repositories.contacts

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CoachUserInfoBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.repositories.DataNotFoundException
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class DealerTypeOneSubscriber(private val entity: BaseEntity<CoachUserInfoBean>) : ObservableOnSubscribe<CoachUserInfoBean.DealerInfoBean> {
    override fun subscribe(it: ObservableEmitter<CoachUserInfoBean.DealerInfoBean>) {
        val dealerInfo = entity.data?.dealerInfo
        when {
            // A missing dealerInfo takes the error branch, and so does any other is_dealer value,
            // such as 0 or 2.
            dealerInfo != null && dealerInfo.is_dealer == 1 -> it.onNext(dealerInfo)
            else ->
                //TODO 未合作
                it.onError(DataNotFoundException())
        }
        it.onComplete()
    }
}
