/*
 * Emits the consult object from a relationship response as it is, with no conversion, or fails
 * with DataNotFoundException, and then completes the emitter.
 */
package com.ixdelix.dataserviceslibrary.repositories.contacts

import com.ixdelix.dataserviceslibrary.bean.user.RelationShip
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import com.ixdelix.dataserviceslibrary.repositories.DataNotFoundException
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class ConsultObjSubscriber(private val entity: BaseEntity<RelationShip>) : ObservableOnSubscribe<OrderTakingListBean> {
    override fun subscribe(it: ObservableEmitter<OrderTakingListBean>) {
        val consultObj = entity.data?.consultObj
        // The consult must be non-null, its consultId must be non-null, and the response code must
        // be 1; a missing consultId fails even when the code is 1.
        if (consultObj != null && consultObj.consultId != null && entity.code == 1) {
            //存在一对一循聊天
            it.onNext(consultObj)
        } else {
            it.onError(DataNotFoundException("not found from net"))
        }
        // After onError the create emitter drops this completion, so an error is never followed by
        // a completion signal.
        it.onComplete()
    }
}
