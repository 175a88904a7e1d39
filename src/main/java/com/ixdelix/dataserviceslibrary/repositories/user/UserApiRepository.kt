/*
 * Builds user-related network requests on a ContactApi.NetApi obtained from its factory, each
 * returning an RxJava Observable. Request bodies are JSON built with Gson and wrapped by
 * RetrofitClient.toRequestBody. Responses wrapped in BaseEntity are unwrapped by UserDataMapper or
 * BannedWordsMapper; the health-record and alert calls return the API type as it is. The user id
 * and identity come from the UserConfigProvider singleton each time a request is built.
 */
package com.ixdelix.dataserviceslibrary.repositories.user

import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.dataserviceslibrary.api.ContactApi
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.AlertMessageBean
import com.ixdelix.dataserviceslibrary.domain.BannedWordsBean
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider.UserIdentity
import com.google.gson.JsonObject
import io.reactivex.Observable

class UserApiRepository {

    /**
     * A custom getter, so every access calls the factory again rather than holding one stored
     * instance.
     */
    val api: ContactApi.NetApi
        get() = ContactApi.NetApi.Factory.create()

    fun getHealthRecords(): Observable<UserHealthRecords> {
        return ContactApi.NetApi.Factory.create().getHealthRecords()
    }

    val user: Observable<UserBean>
        get() {
            val api: ContactApi.NetApi = ContactApi.NetApi.Factory.create()
            val userConfigProvider: UserConfigProvider = UserConfigProvider.getInstance()
            // The stored user id string is parsed to a Long before the request, and the response
            // is mapped down to its UserBean.
            return api.getUserInfo(CommonUtils.parseLongOrZero(userConfigProvider.userId))
                .map(UserDataMapper)
        }

    /**
     * 获取提醒内容
     * userType  common：登录用户    vAuth：教练,1-3v    coach：教练
     */
    fun getAlertMessage(): Observable<AlertMessageBean> {
        val identity = UserConfigProvider.getInstance().userIdentity
        // Used as an expression with no else branch, so every UserIdentity constant must appear
        // here, and a new constant stops compilation until it is mapped.
        val param = when (identity) {
            UserIdentity.USER_IDENTITY_USER_NO_COACH, UserIdentity.USER_IDENTITY_USER_HAVE_COACH, UserIdentity.USER_IDENTITY_USER_HAVE_COACH_NO_RECORD ->
                "common"
            UserIdentity.USER_IDENTITY_COACH_V_POSITIVE, UserIdentity.USER_IDENTITY_COACH_V_EXPERIENCE, UserIdentity.USER_IDENTITY_COACH_V_AUTHENTICATION, UserIdentity.USER_IDENTITY_COACH_SALE ->
                "vAuth"
            UserIdentity.USER_IDENTITY_COACH, UserIdentity.USER_IDENTITY_COACH_SERVICE ->
                "coach"
        }
        val json = JsonObject()
        json.addProperty("userType", param)
        // isIOS is sent as the fixed value 0.
        json.addProperty("isIOS", 0)
        val jsonObject = json.toString()
        return ContactApi.NetApi.Factory.create().loadMessageAlert(
            RetrofitClient.toRequestBody(jsonObject)
        )
    }

    fun getBannedWords(count: Int): Observable<List<BannedWordsBean>> {
        val json = JsonObject()
        // The count goes into the body unchanged, so a count of 50 sends {"count":50}.
        json.addProperty("count", count)
        val jsonObject = json.toString()
        return api.getBannedWords(
            RetrofitClient.toRequestBody(jsonObject)
        ).map(BannedWordsMapper)
    }
}
