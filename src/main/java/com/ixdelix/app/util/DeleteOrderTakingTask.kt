/*
 * Runnable that deletes the order-taking row stored for one userId, saves that row as a contact
 * and fetches the user again. It then notifies coach pages by broadcast and EventBus. The
 * notifications are sent even when no row matched.
 */
package com.ixdelix.app.util

import android.content.Intent
import com.ixdelix.commonlibrary.App
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.dao.OrderTakingListBeanDao
import com.ixdelix.dataserviceslibrary.huanxin.domain.convertToContactsInfoData
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import org.greenrobot.eventbus.EventBus

internal class DeleteOrderTakingTask(private val userId: String) : Runnable {
    override fun run() {
        // greenDAO's unique() returns null when no row has this userId, which skips the whole
        // block, and throws if more than one row matches.
        DataServiceManager.getInstance().session.orderTakingListBeanDao.queryBuilder().run {
            where(OrderTakingListBeanDao.Properties.UserId.eq(userId))
        }.unique()?.run run1@{
            // The row is deleted before it is converted, but the bean in memory keeps its fields,
            // so the contact is built from the same data.
            DataServiceManager.getInstance().session.orderTakingListBeanDao.delete(this)
            DataServiceManager.getInstance().saveContact(this.convertToContactsInfoData())
            RepositoryFactory.getUsrRepository().getUser(true).observeSafely().abortExceptionSubscribe()

        }
        BroadcastManager.sendBroadcast(
            App.getAppContext(),
            Intent(),
            "BROADCAST_ACTION_REFRESH_COACH_PAGE"
        )
        EventBus.getDefault().post(MessageBean(MessageBean.EVENT_COACH_CHANGE_REFRESH))
    }
}
