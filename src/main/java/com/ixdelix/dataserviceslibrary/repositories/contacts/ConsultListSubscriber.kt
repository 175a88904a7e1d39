/*
 * On each subscription, passes the captured order list to the emitter through the shared emit
 * extension; nothing in this class checks the list.
 */
package com.ixdelix.dataserviceslibrary.repositories.contacts

import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import com.ixdelix.dataserviceslibrary.repositories.emit
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class ConsultListSubscriber(private val list: List<OrderTakingListBean>) : ObservableOnSubscribe<List<OrderTakingListBean>> {
    override fun subscribe(it: ObservableEmitter<List<OrderTakingListBean>>) {
        list.emit(it)
    }
}
