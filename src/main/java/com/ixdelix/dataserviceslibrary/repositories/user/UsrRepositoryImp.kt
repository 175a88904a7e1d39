/*
 * Combines the cached and network user repositories into a cache-then-network source. Most getters
 * emit the locally stored value first, turning a failed local read into an empty stream, then
 * concatenate the network result and write each network item back through LocalRepository. The
 * autoDownfromNet and isInvokedInStart flags skip the local read and use only the network. Both
 * repositories are created lazily on first use and shared by all calls on this instance.
 */
package com.ixdelix.dataserviceslibrary.repositories.user

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.AlertMessageBean
import com.ixdelix.dataserviceslibrary.domain.BannedWordsBean
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.dratavan.android.lib.util.log
import com.dratavan.android.lib.util.orDefault
import io.reactivex.Observable
import io.reactivex.functions.Consumer

internal class UsrRepositoryImp : UserRepository {

    private val localRepository: LocalRepository by lazy{
        LocalRepository()
    }
    private val netRepository: UserApiRepository by lazy {
        UserApiRepository()
    }

    /**
     * Emits up to two lists in order: the cached one if reading it succeeds, then the network one,
     * which is also queued for storage; a network error is not caught here and still reaches the
     * subscriber.
     */
    override fun getBannedWords(): Observable<List<BannedWordsBean>> {
        return localRepository.getBannedWords()
                .onErrorResumeNext(Observable.empty()) // nothing cached yet: the network's list alone
                .concatWith(netRepository
                        .getBannedWords(0)
                        .doOnNext {
                            localRepository.updateBannedWords(it)//这里会进行缓存
                        })
    }

    //对每次得到的列表，以其大小为参数再从网络拉取
    override fun getBannedWords2(): Observable<List<BannedWordsBean>> {
        // Each list from getBannedWords triggers a further network call whose argument is that
        // list's size; with a cached list of 10 and a network list of 12, the calls use 10 and 12,
        // and flatMap passes on their results in whatever order they arrive.
        return getBannedWords().flatMap {
            netRepository.getBannedWords(it.size)
                    .doOnNext {
                        localRepository.updateBannedWords(it)//这里会进行缓存
                    }
        }
    }

    override fun getAlertMessage(isInvokedInStart: Boolean): Observable<AlertMessageBean> {
        return if (isInvokedInStart)
            netRepository.getAlertMessage()
                    .doOnNext {
                        localRepository.updateUserNotificationSettingInfo(it) //这里会进行缓存
                    }
        else
            localRepository.getUserNotificationSettings()
                    .onErrorResumeNext(Observable.empty())
                    .concatWith(netRepository
                            .getAlertMessage()
                            .doOnNext {
                                localRepository.updateUserNotificationSettingInfo(it) //这里会进行缓存
                            })
    }

    override fun getUserHealthRecords(autoDownfromNet: Boolean): Observable<UserHealthRecords> {
        return if (autoDownfromNet)
            // Each downloaded record is saved through a separate subscription to
            // saveHealthRecords' Observable without waiting for it; ErrorLogger only logs a
            // network error, which still propagates to the subscriber.
            netRepository.getHealthRecords()
                    .doOnNext {
                        observeSafely(localRepository.saveHealthRecords(it))
                                .abortExceptionSubscribe()
                    }
                    .doOnError(ErrorLogger)
        else localRepository.getUserHealthRecords()
                .onErrorResumeNext(Observable.empty())
                .concatWith(netRepository.getHealthRecords()
                        .doOnNext {
                            observeSafely(localRepository.saveHealthRecords(it))
                                    .abortExceptionSubscribe()
                        })
    }

    override fun saveAlertMessage(bean: AlertMessageBean){
        localRepository.updateUserNotificationSettingInfo(bean)
    }

    override fun getUser(autoDownfromNet: Boolean) =
            if (autoDownfromNet)
                netRepository.user
                        .doOnNext {
                            localRepository.updateUserInfo(it)
                        }  else
                localRepository.getUserInfo()
                        .onErrorResumeNext(Observable.empty())
                        .concatWith(netRepository
                                .user
                                .doOnNext {
                                    localRepository.updateUserInfo(it)//这里会进行缓存
                                })


    override fun getStartUp() = localRepository.getStartUp()


    private fun userHasWeight(userHealthRecords: UserHealthRecords): Boolean {
        // A weight counts as present when any of the three values, the current weight, the
        // original weight or the first log entry's weight, differs from the exact text "0";
        // missing values and an empty log fall back to "0". For example, null healthData with a
        // first log weight of "65" gives true.
        val orDefault = userHealthRecords.healthData?.weight.orDefault("0")
        val orDefault2 = userHealthRecords.healthData?.original_weight.orDefault("0")
        val orDefault3 = userHealthRecords.healthLog.getOrNull(0)?.weight.orDefault("0")
        return "0" != orDefault2 || "0" != orDefault ||
                "0" != orDefault3
    }


    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.log()
        }
    }

    /**
     * Uses the interface's default argument for autoDownfromNet and maps every emitted record to a
     * Boolean, so a cache hit followed by a network answer yields two results.
     */
    override fun checkFlag() = getUserHealthRecords()
            .map { userHasWeight(it) }


    /**
     * The returned Observable is cold, so callers must subscribe for the records to be written.
     */
    override fun saveHealthRecords(healthRecords: UserHealthRecords?) =localRepository.saveHealthRecords(healthRecords)
}
