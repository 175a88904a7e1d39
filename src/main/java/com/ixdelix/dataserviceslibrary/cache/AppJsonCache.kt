/*
 * Keeps app state as typed properties whose values are read and written through JsonCache
 * delegates, with a Gson TypeToken giving each delegate the full generic type to restore. The
 * user-scoped properties are given the absolute path of a "user" folder under the app's files
 * directory, and the rest rely on JsonCache's defaults. userCachePath must be set before any
 * delegate is built. cleanUserCache deletes that folder, clears the user-scoped properties it
 * names and recreates the folder for later writes.
 */
package com.ixdelix.dataserviceslibrary.cache

import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.config.JsonCache
import com.ixdelix.dataserviceslibrary.bean.WebUrlBean
import com.ixdelix.dataserviceslibrary.bean.band.RealTimeAlarmBean
import com.ixdelix.dataserviceslibrary.bean.band.SimpleRealTimeStepBean
import com.ixdelix.dataserviceslibrary.bean.band.SportItemData
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.AlertMessageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.SignUpBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.bbs.UrlBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.easemob.NoRecordNotifyBean
import com.ixdelix.dataserviceslibrary.bean.communitymodule.ResDefaultBlockBean
import com.ixdelix.dataserviceslibrary.bean.loginmodule.ImproveUserBean
import com.ixdelix.dataserviceslibrary.bean.user.PhoneContactTelBean
import com.ixdelix.dataserviceslibrary.bean.user.PrinciplesBean
import com.ixdelix.dataserviceslibrary.domain.ADBean
import com.ixdelix.dataserviceslibrary.domain.IMInfoBean
import com.ixdelix.dataserviceslibrary.domain.InviterInfo
import com.ixdelix.dataserviceslibrary.domain.StartUpBean
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords
import com.google.gson.reflect.TypeToken
import java.io.File

object AppJsonCache {
    /**
     * String keys whose value equals their own name, so renaming one changes the key it stands
     * for. This object does not read them itself.
     */
    const val KEY_MINE_FAVORITE = "KEY_MINE_FAVORITE"
    const val KEY_HOMEPAGE_BANNERS = "KEY_HOMEPAGE_BANNERS"
    const val KEY_HOMEPAGE_VIDEO = "KEY_HOMEPAGE_VIDEO"
    const val KEY_GET_HOME_THEMES = "KEY_GET_HOME_THEMES"
    const val KEY_SECOND_ENTRY = "KEY_SECOND_ENTRY"
    const val KEY_HOME_USER_IDENTITY = "KEY_HOME_USER_IDENTITY"
    const val KEY_HOME_V_CERTIFICATION = "KEY_HOME_V_CERTIFICATION"
    const val KEY_RECOMMEND_STAR = "KEY_RECOMMEND_STAR"
    const val KEY_ENCYCLOPEDIA_BANNER = "KEY_ENCYCLOPEDIA_BANNER"
    const val KEY_ENCYCLOPEDIA_HOT_SEARCH = "KEY_ENCYCLOPEDIA_HOT_SEARCH"
    const val KEY_ENCYCLOPEDIA_SEARCH_STR = "KEY_ENCYCLOPEDIA_SEARCH_STR"
    const val KEY_ENCYCLOPEDIA_SLIM_METHODS = "KEY_ENCYCLOPEDIA_SLIM_METHODS"
    const val KEY_ENCYCLOPEDIA_KNOWLEDGE = "KEY_ENCYCLOPEDIA_KNOWLEDGE"
    const val KEY_ENCYCLOPEDIA_FUNCTION_TYPE = "KEY_ENCYCLOPEDIA_FUNCTION_TYPE"
    const val KEY_ENCYCLOPEDIA_KNOWLEDGE_LIST = "KEY_ENCYCLOPEDIA_KNOWLEDGE_LIST"
    const val KEY_HOME_KNOWLEDGE = "KEY_HOME_KNOWLEDGE"
    const val KEY_HOME_COACH = "KEY_HOME_COACH"
    const val KEY_HOME_MODULES = "KEY_HOME_MODULES"
    const val KEY_HOME_MODULES_CONFIG = "KEY_HOME_MODULES_CONFIG"
    const val KEY_ALL_MODULES = "KEY_ALL_MODULES"
    const val KEY_YUN_CHUANG_DEALER_INFO = "KEY_YUN_CHUANG_DEALER_INFO"
    const val KEY_RES_RECOMMEND_LIST = "KEY_RES_RECOMMEND_LIST"
    const val KEY_HOT_SEARCH = "KEY_HOT_SEARCH"
    const val KEY_SMALL_BAIKE = "KEY_SMALL_BAIKE"

    /**
     * Same naming rule as the KEY_ constants above, without the prefix.
     */
    const val HEALTH_AND_KETONE = "HEALTH_AND_KETONE"
    const val CUSTOMER_FAT_REDUCING_DATA = "CUSTOMER_FAT_REDUCING_DATA"
    const val KEY_QRCODE_INFO = "KEY_QRCODE_INFO"

    /**
     * Kotlin runs property initializers in declaration order, so this line must stay above every
     * delegate that passes userCachePath. Moved below them, those delegates would receive the
     * field before it is set.
     */
    private var userCachePath: String = getUserCachePath()

    /**
     * 用户信息
     */
    var userInfo: UserBean? by JsonCache(object : TypeToken<UserBean>() {}, userCachePath)
    /**
     * The path is evaluated once, when this delegate is created, so each user-scoped delegate
     * keeps the string it got at startup.
     */
    var userImInfo: IMInfoBean? by JsonCache(object : TypeToken<IMInfoBean>() {}, userCachePath)
    var inviteConsultInfoBean: SignUpBean.InviteConsultInfoBean? by JsonCache(
        object : TypeToken<SignUpBean.InviteConsultInfoBean>() {},
        userCachePath
    )
    var inviterInfo: InviterInfo? by JsonCache(object : TypeToken<InviterInfo>() {}, userCachePath)
    /**
     * The anonymous TypeToken subclass keeps the element type, so Gson can rebuild a
     * List<PrinciplesBean> and not an untyped list.
     */
    var principlesInfo: List<PrinciplesBean>? by JsonCache(
        object : TypeToken<List<PrinciplesBean>>() {},
        userCachePath
    )
    var healthRecordsInfo: UserHealthRecords? by JsonCache(
        object : TypeToken<UserHealthRecords>() {},
        userCachePath
    )
    var defaultBlock: ResDefaultBlockBean? by JsonCache(
        object : TypeToken<ResDefaultBlockBean>() {},
        userCachePath
    )
    var userNotificationSettingInfo: AlertMessageBean? by JsonCache(
        object : TypeToken<AlertMessageBean>() {},
        userCachePath
    )
    var improveLocalData: ImproveUserBean? by JsonCache(
        object : TypeToken<ImproveUserBean>() {},
        userCachePath
    )

    /**
     * 启动广告
     */
    var adInfo: ADBean? by JsonCache(object : TypeToken<ADBean>() {})
    /**
     * No path argument is passed, so this value is not stored under the "user" folder and is not
     * touched by cleanUserCache.
     */
    var startUpInfo: StartUpBean? by JsonCache(object : TypeToken<StartUpBean>() {})
    var topicTags: Map<String, String>? by JsonCache(object : TypeToken<Map<String, String>>() {})
    var courseUrlBean: UrlBean? by JsonCache(object : TypeToken<UrlBean>() {})
    var webUrlBeans: Map<String, WebUrlBean>? by JsonCache(object : TypeToken<Map<String, WebUrlBean>>() {})
    var microWebUrlBeans: Map<String, WebUrlBean>? by JsonCache(object : TypeToken<Map<String, WebUrlBean>>() {})

    /**
     * 搜索记录
     */
    var suggestSearchHistory: List<String>? by JsonCache(object : TypeToken<List<String>>() {})
    var suggestHelperSearchHistory: List<String>? by JsonCache(object : TypeToken<List<String>>() {})
    var lastContacts: List<PhoneContactTelBean>? by JsonCache(object : TypeToken<List<PhoneContactTelBean>>() {})

    /**
     * 实时计步
     */
    var realTimeStep: List<SportItemData>? by JsonCache(
        object : TypeToken<List<SportItemData>>() {},
        userCachePath
    )
    /**
     * A StringBuilder goes through the same Gson round trip as the bean types.
     */
    var realTimeStepString: StringBuilder? by JsonCache(
        object : TypeToken<StringBuilder>() {},
        userCachePath
    )
    var realTimeStepStamps: List<SimpleRealTimeStepBean>? by JsonCache(
        object : TypeToken<List<SimpleRealTimeStepBean>>() {},
        userCachePath
    )
    /**
     * Each String key maps to a list of Ints; the key and list meanings come from the callers that
     * fill it.
     */
    var realTimeWarningRange: Map<String, List<Int>>? by JsonCache(
        object : TypeToken<Map<String, List<Int>>>() {},
        userCachePath
    )
    var realTimeCtrlInfo: RealTimeAlarmBean? by JsonCache(
        object : TypeToken<RealTimeAlarmBean>() {},
        userCachePath
    )

    /**
     * Like adInfo, this uses JsonCache's default location, not the user folder.
     */
    var noRecordNotifyBean: NoRecordNotifyBean? by JsonCache(
        object : TypeToken<NoRecordNotifyBean>() {}
    )

    /**
     * Resolves filesDir/user from the application instance and creates any missing directories. It
     * returns the absolute path either way, so repeated calls give the same string.
     */
    private fun getUserCachePath(): String {
        return with(App.getApplicationInstance()) {
            // mkdirs runs only when the folder is missing, and its boolean result is not checked.
            File(filesDir, "user").apply {
                if (!exists()) {
                    mkdirs()
                }
            }.absolutePath
        }
    }

    /**
     * Clears the signed-in user's cached data. Only the eight properties assigned below are set to
     * null here.
     */
    fun cleanUserCache() {
        // The folder is removed first, then each property is set to null through its delegate's
        // setter.
        File(userCachePath).deleteRecursively()
        userInfo = null
        userImInfo = null
        inviterInfo = null
        principlesInfo = null
        healthRecordsInfo = null
        defaultBlock = null
        userNotificationSettingInfo = null
        improveLocalData = null
        // Recreates the deleted "user" folder. The path string matches the one the delegates
        // already hold, so later user-scoped writes find the folder in place.
        userCachePath = getUserCachePath()
    }
}
