/*
 * Serves locally stored user data as RxJava Observables and writes updates back to the same
 * stores. Each getter wraps a read of AppJsonCache, or of DataServiceManager for banned words, in
 * Observable.create, so the read runs again on every subscription rather than once. Most writers
 * hand the write to the ThreadFactory executor and return at once, while saveHealthRecords writes
 * only when its Observable is subscribed.
 */
package com.ixdelix.dataserviceslibrary.repositories.user

import com.ixdelix.commonlibrary.util.ThreadFactory
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.AlertMessageBean
import com.ixdelix.dataserviceslibrary.cache.AppJsonCache
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.domain.BannedWordsBean
import com.ixdelix.dataserviceslibrary.domain.StartUpBean
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager
import com.ixdelix.dataserviceslibrary.repositories.cache.CacheHolder
import com.ixdelix.dataserviceslibrary.repositories.emit
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class LocalRepository {
    private val bannedWordsCache: Lazy<CacheHolder<List<BannedWordsBean>>> = lazy {
        CacheHolder<List<BannedWordsBean>>()
    }

    /**
     * One stateless instance is shared by every getStartUp Observable, and the cached value is
     * read at subscribe time, not when the Observable is built.
     */
    private object StartUpSubscriber : ObservableOnSubscribe<StartUpBean> {
        override fun subscribe(emitter: ObservableEmitter<StartUpBean>) {
            AppJsonCache.startUpInfo.emit(emitter)
        }
    }

    private object BannedWordsSubscriber : ObservableOnSubscribe<List<BannedWordsBean>> {
        override fun subscribe(emitter: ObservableEmitter<List<BannedWordsBean>>) {
            DataServiceManager.getInstance().getAllBannedWords().emit(emitter)
        }
    }

    private object HealthRecordsSubscriber : ObservableOnSubscribe<UserHealthRecords> {
        override fun subscribe(emitter: ObservableEmitter<UserHealthRecords>) {
            AppJsonCache.healthRecordsInfo.emit(emitter)
        }
    }


    private object UserInfoSubscriber : ObservableOnSubscribe<UserBean> {
        override fun subscribe(emitter: ObservableEmitter<UserBean>) {
            AppJsonCache.userInfo.emit(emitter)
        }
    }

    //订阅者
    private object AlertSettingsSubscriber : ObservableOnSubscribe<AlertMessageBean> {
        override fun subscribe(e: ObservableEmitter<AlertMessageBean>) {
            AppJsonCache.userNotificationSettingInfo.emit(e)
        }
    }

    /**
     * Holds the bean given at construction, so the executor thread writes exactly the value passed
     * to updateUserInfo.
     */
    private class UserInfoSaver(private val userBean: UserBean) : Runnable {
        override fun run() {
            AppJsonCache.userInfo = userBean
        }
    }

    //非阻塞保存
    fun updateUserNotificationSettingInfo(bean: AlertMessageBean) {
        // The cache write and then the flag update both run later on the executor, so a
        // getUserNotificationSettings subscribed right after this call may still see the previous
        // settings.
        ThreadFactory.getInstance().executor.execute {
            AppJsonCache.userNotificationSettingInfo = bean
            applyAlertSettings(bean)
        }

    }

    private fun applyAlertSettings(bean: AlertMessageBean) {
        // With the main switch on, each flag takes isRemind from the first alert entry whose
        // typeName matches exactly, and a flag with no matching entry keeps its old value; for
        // example, a list holding only the banner entry with isRemind false sets
        // enableIxdelixNotification to false and leaves enableMessageNotification untouched. With
        // the switch off, both flags become false whatever the list holds.
        if (bean.mainSwitch) {
            bean.alertList.find { it.typeName == "变啦内横幅提醒" }?.let {
                AppLocalData.enableIxdelixNotification = it.isRemind
            }

            bean.alertList.find { it.typeName == "聊天消息通知" }?.let {
                AppLocalData.enableMessageNotification = it.isRemind
            }
        } else {
            AppLocalData.enableIxdelixNotification = false
            AppLocalData.enableMessageNotification = false

        }
    }

    fun getUserInfo() = Observable.create(UserInfoSubscriber)

    fun getUserNotificationSettings() = Observable.create(AlertSettingsSubscriber)

    fun getBannedWords(): Observable<List<BannedWordsBean>>
            = Observable.create(BannedWordsSubscriber)

    fun getUserHealthRecords() = Observable.create(HealthRecordsSubscriber)

    private class BannedWordsUpdater(private val list: List<BannedWordsBean>) : Runnable {
        override fun run() {
            val instance = DataServiceManager.getInstance()
            instance.replaceBannedWords(list)
        }
    }

    /**
     * A null list schedules nothing; a non-null one replaces the stored words on the executor, so
     * this call does not wait for the write.
     */
    fun updateBannedWords(word: List<BannedWordsBean>?) {
        word?.let {
            val instance = ThreadFactory.getInstance()
            instance.executor.execute(BannedWordsUpdater(it))//非阻塞
        }
    }


    fun updateUserInfo(userBean: UserBean) {
        ThreadFactory.getInstance().executor.execute(UserInfoSaver(userBean))
    }

    private class HealthRecordsSaver(private val records: UserHealthRecords?) : ObservableOnSubscribe<UserHealthRecords> {

        /**
         * A non-null record is written to the cache before it is emitted, so a subscriber receives
         * it only after the save; a null record ends the stream with IllegalArgumentException and
         * saves nothing.
         */
        override fun subscribe(emitter: ObservableEmitter<UserHealthRecords>) {
            records?.let {
                AppJsonCache.healthRecordsInfo = it
                emitter.onNext(it)
            } ?: emitter.onError(IllegalArgumentException())
            emitter.onComplete()
        }
    }

    /**
     * Nothing is saved until the returned Observable is subscribed, and each further subscription
     * writes the records again.
     */
    fun saveHealthRecords(records: UserHealthRecords?) = Observable.create(HealthRecordsSaver(records))

    fun getStartUp() = Observable.create(StartUpSubscriber)
}
