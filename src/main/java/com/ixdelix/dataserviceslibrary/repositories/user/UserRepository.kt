/*
 * Declares the user data operations as RxJava Observables, covering health records, user info,
 * startup info, banned words and alert messages. Several reads take a forceRefresh flag. Only
 * getUserHealthRecords gives that flag a default of false, so getUser and getAlertMessage callers
 * must always pass it.
 */
package com.ixdelix.dataserviceslibrary.repositories.user

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.AlertMessageBean
import com.ixdelix.dataserviceslibrary.domain.BannedWordsBean
import com.ixdelix.dataserviceslibrary.domain.StartUpBean
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords
import io.reactivex.Observable

interface UserRepository {
    /**
     * 获取用户健康记录
     */
    fun getUserHealthRecords(forceRefresh: Boolean = false): Observable<UserHealthRecords>

    /**
     * 查询标志位
     */
    fun checkFlag(): Observable<Boolean>

    /**
     * 查询用户信息
     */
    fun getUser(forceRefresh: Boolean): Observable<UserBean>

    /**
     * 获取启动信息
     */
    fun getStartUp(): Observable<StartUpBean?>

    /**
     * 获取屏蔽词
     */
    fun getBannedWords2(): Observable<List<BannedWordsBean>>

    /**
     * 获取缓存的屏蔽词
     */
    fun getBannedWords(): Observable<List<BannedWordsBean>>

    /**
     * 获取提醒信息
     */
    fun getAlertMessage(forceRefresh: Boolean): Observable<AlertMessageBean>

    /**
     * 保存提醒信息
     */
    fun saveAlertMessage(alertMessage: AlertMessageBean)
    /**
     * Takes a nullable record and returns an Observable of health records, unlike
     * saveAlertMessage, which returns nothing.
     */
    fun saveHealthRecords(userHealthRecords: UserHealthRecords?): Observable<UserHealthRecords>
}
