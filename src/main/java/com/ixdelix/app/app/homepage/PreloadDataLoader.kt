/*
 * Holds process-wide LiveData for the home page and fills it from network requests for the user
 * module, popup bulletin, doctor verification and course URL. It is a singleton object built on
 * the application instance, so its state lasts for the whole process and every observer shares it.
 * The RxJava chains publish results as side effects through private consumer objects that call
 * postValue, which can be called from background threads. Most errors reach consumers that do
 * nothing. The bulletin is an exception: an error resets it to null, and a failed doctor check
 * posts a false bean.
 */
package com.ixdelix.app.app.homepage

import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ixdelix.app.api.ApiRepository
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.app.homepage.config.HomeLayoutStrategy
import com.ixdelix.commonlibrary.App
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.api.CacheTransformer
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.AlertMessageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.PopupBulletinBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.bbs.UrlBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.doctor.DoctorVerifyBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeTaskModule
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeUserModule
import com.ixdelix.dataserviceslibrary.cache.AppJsonCache
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.apiErrorHandler
import com.ixdelix.dataserviceslibrary.domain.healthlog.UserHealthRecords
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.google.gson.reflect.TypeToken
import com.hyphenate.chat.EMMessage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object PreloadDataLoader : AndroidViewModel(App.getInstance()) {

    val homeTaskModuleLiveData = MutableLiveData<ResHomeTaskModule>()

    /**
     * Receives the data of every user-module emission from getUserInfoModuleObs, whether a caller
     * subscribes directly or through refreshUserModule.
     */
    val homeUserModuleLiveData = MutableLiveData<ResHomeUserModule>()

    val homeConfigLiveData = MutableLiveData<HomeLayoutStrategy>()

    val popupBulletinLiveData = MutableLiveData<PopupBulletinBean?>()

    val flagLiveData = MutableLiveData<Boolean>()

    val imGroupLiveData = MutableLiveData<ServiceApplyBean>()

    val doctorVerifyLiveData = MutableLiveData<DoctorVerifyBean>()

    /**
     * BaseEntityTransformer unwraps the response, then CacheTransformer stores it under
     * KEY_HOME_MODULES_CONFIG and pairs each emission with a Boolean. With force true, the chain
     * uses both the cache and the network, so it may emit more than once. Otherwise it uses the
     * network only. Each emission is posted to homeUserModuleLiveData before the subscriber sees
     * it.
     */
    fun getUserInfoModuleObs(
        force: Boolean
    ): Observable<Pair<BaseEntity<ResHomeUserModule>, Boolean>> {
        return ApiRepository.fetchUserInfoModule()
            .compose(BaseEntityTransformer())
            .compose(CacheTransformer<BaseEntity<ResHomeUserModule>>(HomeUserModuleTypeToken(), "KEY_HOME_MODULES_CONFIG").apply {
                if (force) useCacheAndNetwork() else useNetworkOnly()
            })!!
            .doOnNext(HomeUserModulePostConsumer)
    }

    /**
     * The returned Disposable is not kept, and the isDisposed read only discards it. Results
     * arrive only through the doOnNext posting, and errors are ignored, so a failed refresh leaves
     * the previous LiveData value in place.
     */
    fun refreshUserModule(
        force: Boolean
    ) {
        getUserInfoModuleObs(force)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete(EmptyAction)
            .subscribe(HomeUserModuleNoOpConsumer, HomeUserModuleErrorConsumer)
            .isDisposed
    }

    fun getHealthData(): Observable<UserHealthRecords> =
        RepositoryFactory.getUsrRepository().getUserHealthRecords(true)

    fun loadAlertMessages(): Observable<AlertMessageBean> =
        RepositoryFactory.getUsrRepository().getAlertMessage(true)

    /**
     * The request runs on the io scheduler, and its result is delivered on the main thread. A
     * success posts the bulletin data. An error first posts null, so observers drop any earlier
     * bulletin, and then reaches a consumer that ignores it.
     */
    fun subscribePopupBulletin() {
        IxdelixApi.NetApi.Factory.getApi().getPopupBulletin()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(BaseEntityTransformer())
            .doOnNext(PopupBulletinPostConsumer)
            .doOnError(PopupBulletinClearConsumer)
            .subscribe(PopupBulletinNoOpConsumer, PopupBulletinErrorConsumer)
            .isDisposed
    }

    /**
     * Only doctors trigger the request. For other users, doctorVerifyLiveData keeps whatever value
     * it had. The coroutine runs in GlobalScope, so no screen's lifecycle cancels it. Any
     * Throwable thrown inside the try, including from checkData, is caught there and posted as
     * DoctorVerifyBean(false), so apiErrorHandler never sees it.
     */
    fun refreshDoctorVerify() {
        if (UserConfigProvider.getInstance().isDoctor) {
            GlobalScope.launch(apiErrorHandler) {

                try {
                    val body = MicroApi.getMicroNetApi().getDoctorQualify().await()
                    val verifyBean = body.checkData()
                    doctorVerifyLiveData.postValue(verifyBean)
                } catch (ex: Throwable) {
                    doctorVerifyLiveData.postValue(DoctorVerifyBean(false))
                }
            }
        }
    }

    /**
     * Uses network-then-cache mode. Each emission writes its data to AppJsonCache.courseUrlBean as
     * a side effect. Errors pass through a no-op hook and still reach the caller.
     */
    fun loadCourseUrl(): Observable<Pair<BaseEntity<UrlBean>, Boolean>> {
        return ApiRepository.fetchCourseUrl()
            .compose(BaseEntityTransformer())
            .compose(CacheTransformer<BaseEntity<UrlBean>>(UrlBeanTypeToken()).apply {
                useNetworkThenCache()
            })
            .doOnNext(CourseUrlConsumer)
            .doOnError(CourseUrlErrorConsumer)!!
    }

    /**
     * Opens a one-to-one chat with a fixed conversation id. If no provider is registered, the safe
     * call makes this do nothing.
     */
    fun openReduceHelperChat(v: View) {
        ProviderManager.getIxdelixProvider()?.goChatActivity(EMMessage.ChatType.Chat, "ixdelix_reduce_helper")
    }

    /**
     * These TypeToken subclasses capture the full generic type, so Gson inside CacheTransformer
     * can rebuild BaseEntity of the right payload from cached JSON.
     */
    private class HomeUserModuleTypeToken : TypeToken<BaseEntity<ResHomeUserModule>>()

    private class UrlBeanTypeToken : TypeToken<BaseEntity<UrlBean>>()

    /**
     * Posts only the entity's data and ignores the paired Boolean.
     */
    private object HomeUserModulePostConsumer : Consumer<Pair<BaseEntity<ResHomeUserModule>, Boolean>> {

        override fun accept(ret: Pair<BaseEntity<ResHomeUserModule>, Boolean>) {
            homeUserModuleLiveData.postValue(ret.first.data)
        }
    }

    private object HomeUserModuleNoOpConsumer : Consumer<Pair<BaseEntity<ResHomeUserModule>, Boolean>> {

        override fun accept(ret: Pair<BaseEntity<ResHomeUserModule>, Boolean>) {
        }
    }

    private object EmptyAction : Action {
        override fun run() {
        }
    }

    private object HomeUserModuleErrorConsumer : Consumer<Throwable> {

        override fun accept(t: Throwable) {
        }
    }

    private object PopupBulletinPostConsumer : Consumer<BaseEntity<PopupBulletinBean>> {

        override fun accept(ret: BaseEntity<PopupBulletinBean>) {
            popupBulletinLiveData.postValue(ret.data)
        }
    }

    private object PopupBulletinNoOpConsumer : Consumer<BaseEntity<PopupBulletinBean>> {

        override fun accept(t: BaseEntity<PopupBulletinBean>?) {
        }
    }

    /**
     * Runs in doOnError before the error consumer, so observers see null instead of a stale
     * bulletin.
     */
    private object PopupBulletinClearConsumer : Consumer<Throwable> {

        override fun accept(t: Throwable?) {
            popupBulletinLiveData.postValue(null)
        }
    }

    private object PopupBulletinErrorConsumer : Consumer<Throwable> {

        override fun accept(t: Throwable?) {
        }
    }

    private object CourseUrlConsumer : Consumer<Pair<BaseEntity<UrlBean>, Boolean>> {

        override fun accept(t: Pair<BaseEntity<UrlBean>, Boolean>) {
            AppJsonCache.courseUrlBean = t.first.data
        }
    }

    private object CourseUrlErrorConsumer : Consumer<Throwable> {

        override fun accept(t: Throwable?) {
        }
    }
}
