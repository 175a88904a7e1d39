/*
 * Applies a startup response, and only when isSuccess is true. It broadcasts the start-success
 * action, stores the startup info and group labels, and then, if a user is present, saves the
 * cache timestamp, IM info, invite-consult info and the user record. The inviter info is saved too
 * when present, all through app-wide singletons.
 */
package com.ixdelix.app.activity

import android.content.Intent
import com.ixdelix.app.util.ImManager
import com.ixdelix.commonlibrary.App
import com.ixdelix.dataserviceslibrary.DataApplication
import com.ixdelix.dataserviceslibrary.domain.StartUpBean
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.ixdelix.dataserviceslibrary.repositories.app.AdStartUpRepository
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import io.reactivex.functions.Consumer

internal object StartUpSuccessConsumer : Consumer<StartUpBean> {
    override fun accept(startUpBean: StartUpBean) {
        if (startUpBean.isSuccess) {
            BroadcastManager.sendBroadcast(App.getAppContext(), Intent(), "BROADCAST_ACTION_REQUEST_START_SUCCESS")
            AdStartUpRepository.setStartUpInfo(startUpBean)
            ImManager.getInstance().groupLabels = startUpBean.groupLabels
            // Without a user, only the broadcast, startup info and group labels are updated.
            if (null != startUpBean.user) {
                val user = startUpBean.user
                DataApplication.getApplicationInstance().setCacheTime(startUpBean.user.timestamp)
                UserConfigProvider.getInstanceOrCreate().setUserImInfo(startUpBean.getIMInfo())
                UserConfigProvider.getInstanceOrCreate().setInviteConsultInfo(startUpBean.inviteConsultInfo)
                UserConfigProvider.getInstanceOrCreate().saveUserInfo(user, false)
                // inviterInfo is optional; when it is null, setInviterInfo is not called, so any
                // previously stored inviter stays as it was.
                if (null != startUpBean.inviterInfo) {
                    UserConfigProvider.getInstanceOrCreate().setInviterInfo(startUpBean.inviterInfo)
                }
            }
        }
    }
}
