package com.ixdelix.dataserviceslibrary.repositories.user

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.AlertMessageBean
import com.ixdelix.dataserviceslibrary.domain.BannedWordsBean
import com.ixdelix.dataserviceslibrary.domain.StartUpBean
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords
import io.reactivex.m_2

interface UserRepository {
    /**
     * 获取用户健康记录
     */
    fun getUserHealthRecords(forceRefresh: Boolean = false): m_2<UserHealthRecords?>

    /**
     * 查询标志位
     */
    fun checkFlag(): m_2<Boolean>

    /**
     * 查询用户信息
     */
    fun getUser(forceRefresh: Boolean): m_2<UserBean>

    /**
     * 获取启动信息
     */
    fun getStartUp(): m_2<StartUpBean?>

    /**
     * 获取屏蔽词
     */
    fun getBannedWords2(): m_2<MutableList<BannedWordsBean?>?>

    /**
     * 获取缓存的屏蔽词
     */
    fun getCachedBannedWords(): m_2<MutableList<BannedWordsBean?>?>

    /**
     * 获取提醒信息
     */
    fun getAlertMessage(forceRefresh: Boolean): m_2<AlertMessageBean>

    /**
     * 保存提醒信息
     */
    fun saveAlertMessage(alertMessage: AlertMessageBean)
    fun saveHealthRecords(userHealthRecords: UserHealthRecords?): m_2<UserHealthRecords>
}
