/*
 * Runnable that turns a chat message's ext attributes into an OrderTakingListBean, stores it and
 * announces it on EventBus. Because the row is inserted or replaced, a repeated message overwrites
 * the stored row with the same key.
 */
package com.ixdelix.app.util

import com.ixdelix.app.network.ConsultRequest
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager
import com.google.gson.Gson
import com.hyphenate.chat.EMMessage
import org.greenrobot.eventbus.EventBus

internal class InsertOrderTakingTask(private val message: EMMessage) : Runnable {
    override fun run() {
        message.ext().apply {
            // The message's ext attributes are converted into an OrderTakingListBean via JSON
            val orderTakingListBean = Gson().run {
                // Gson maps the JSON keys onto the bean's fields by name; keys with no matching
                // field are dropped.
                fromJson<OrderTakingListBean>(
                    toJson(this@apply),
                    OrderTakingListBean::class.java
                )
            }
            orderTakingListBean?.run {
                DataServiceManager.getInstance().session.orderTakingListBeanDao.insertOrReplace(this)

                EventBus.getDefault().post(this)
                EventBus.getDefault().post(MessageBean(MessageBean.EVENT_COACH_CHANGE_REFRESH))
                // consultStat is set only after a non-null bean has been stored and both events
                // have been posted.
                ConsultRequest.getInstance().consultStat = 3
            }
        }
    }
}
