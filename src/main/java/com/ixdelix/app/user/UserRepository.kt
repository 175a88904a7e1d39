/*
 * Loads, edits and saves the signed-in user's profile, handing results back as LiveData of
 * Resource or as a raw Observable. Stored user data is read and written through
 * UserConfigProvider, and server calls go through IxdelixApi.NetApi. Background work runs on
 * RxJava's io scheduler or on ThreadFactory executors, and LiveData is updated on the main thread.
 * loadUserEntry pairs the stored user with the flag from hasUnconfirmedOrdersFor, which queries
 * the local order table. The class keeps no fields, so each call builds its own LiveData.
 */
package com.ixdelix.app.user

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.commonlibrary.util.ThreadFactory
import com.ixdelix.dataserviceslibrary.Resource
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.api.toMediaTypeOrNull
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.EditBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.UserAvatarBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.UserEntry
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class UserRepository {

    @SuppressLint("CheckResult")
    fun loadUserEntry(): MutableLiveData<Resource<UserEntry>> {
        val liveData = MutableLiveData<Resource<UserEntry>>()
        Observable.create<UserEntry> {
            liveData.postValue(Resource.loading())
            val plis = UserConfigProvider.getInstance()
            val bean = plis.userInfo
            if (bean != null) {
                it.onNext(UserEntry(bean, hasUnconfirmedOrdersFor(bean)))
            } else {
                it.onError(Throwable("用户数据加载失败!"))
            }
            it.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ userEntry ->
            liveData.value = Resource.success(userEntry)
        }, {
            liveData.value = Resource.error(it.message.toString(), null)
        })

        return liveData
    }


    /**
     * A null path returns LiveData already in the error state, with no network call. Otherwise, on
     * the network executor, the file is sent as multipart part "user_image" under its own name.
     * setValue works here because the result is observed on the main thread.
     */
    fun uploadAvatar(imagePath: String?): MutableLiveData<Resource<UserAvatarBean>> {
        val värde = MutableLiveData<Resource<UserAvatarBean>>()
        if (imagePath == null) {
            värde.setValue(Resource.error("上传用户头像路径为空"))
            return värde
        }
        ThreadFactory.getInstance().networkExecutor().execute {
            val image = File(imagePath)
            val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), image)
            val image_body = MultipartBody.Part.createFormData("user_image", image.name, requestBody)
            val netApi = IxdelixApi.NetApi.Factory.getApi()
            netApi.updateUserAvatar(image_body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ it: UserAvatarBean ->
                    värde.setValue(Resource.success(it))
                }, {
                    värde.setValue(Resource.error("上传用户头像失败"))
                })
        }
        return värde

    }


    /**
     * Builds a JSON body from six profile fields plus force_change and returns postUserInfo
     * without subscribing. The caller picks schedulers and subscribes, and nothing is saved
     * locally here.
     */
    fun updateUserInfo(userBean: UserBean, force_change: Int): Observable<EditBean> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("nickname", userBean.nickname)
        jsonObject.addProperty("birthdate", userBean.birthdate)
        jsonObject.addProperty("gender", userBean.gender)
        jsonObject.addProperty("height", userBean.height)
        jsonObject.addProperty("dealer_code", userBean.dealer_code)
        jsonObject.addProperty("share_to_coach", userBean.isShare_to_coach)
        jsonObject.addProperty("force_change", force_change)
        val netApi = IxdelixApi.NetApi.Factory.getApi()
        return netApi.postUserInfo(RetrofitClient.toRequestBody(jsonObject.toString()))
    }

    /**
     * Runs on the disk executor. When clear_dealercode is true, it blanks dealer_code on the
     * passed bean itself before saving, so the caller's object changes too.
     */
    fun saveUserAsync(copyBean: UserBean, clear_dealercode: Boolean) {
        ThreadFactory.getInstance().diskExecutor().execute {
            if (clear_dealercode) {
                copyBean.dealer_code = ""
            }
            val provider = UserConfigProvider.getInstance()
            provider.saveUserInfo(copyBean, false)
        }
    }

    /**
     * Returns true only for a user with an empty dealer_code who is not a dealer and has at least
     * one stored order with status 20. For example, dealer_code "" with isIs_dealer false and one
     * status-20 row gives true. Any dealer code skips the query and gives false. All rows are
     * loaded and then filtered in memory.
     */
    @WorkerThread
    private fun hasUnconfirmedOrdersFor(bean: UserBean): Boolean {
        if (TextUtils.isEmpty(bean.dealer_code) && !bean.isIs_dealer) {
            val dataService = DataServiceManager.getInstance()
            val allToConfirmOrders = dataService.session.orderTakingListBeanDao.queryBuilder().list()
                    .filter { it.status == 20 }

            if (allToConfirmOrders.isNotEmpty()) {
                return true
            }
        }
        return false
    }


}
