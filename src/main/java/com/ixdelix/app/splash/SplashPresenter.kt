/*
 * Decides where the app goes after the splash screen, and loads start-up, user and ad data in the
 * background. navigateAfterSplash checks login and profile state on the IO executor and then calls
 * one SplashView method on the main thread. For a logged-in user with a complete profile it also
 * calls initUserSession, which requests an ad and queues UserSetupTask. fetchStartUp and the ad
 * request deliver results to shared singleton consumers on IO threads, and those consumers write
 * into UserConfigProvider and AdStartUpRepository. After destroy, the view is null, so any late
 * callback does not navigate.
 */
package com.ixdelix.app.splash

import android.annotation.SuppressLint
import android.text.TextUtils
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.lifecycle.ActivityPresenter
import com.ixdelix.commonlibrary.util.ScreenUtils
import com.ixdelix.commonlibrary.util.ThreadFactory
import com.ixdelix.dataserviceslibrary.DataApplication
import com.ixdelix.dataserviceslibrary.RequestJsonBuilder
import com.ixdelix.dataserviceslibrary.WeightStepStore
import com.ixdelix.dataserviceslibrary.api.ContactApi
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.domain.ADBean
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.IMInfoBean
import com.ixdelix.dataserviceslibrary.domain.StartUpBean
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.app.AdStartUpRepository
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.loginmodule.net.UserApi
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.gson.JsonObject
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File

class SplashPresenter(lifecycleProvider: LifecycleProvider<ActivityEvent>) :
        ActivityPresenter<SplashView>(lifecycleProvider) {

    /**
     * 根据登录状态决定启动页之后进入的页面
     */
    fun navigateAfterSplash() {
        // The whole decision runs on the IO executor, so every view call inside it must be posted
        // to the main thread.
        var helper = ThreadFactory.getInstance()
        helper.getIoExecutor().execute {
            if (!UserConfigProvider.getInstance().isLoggedIn()) {

                // If no provider is available the observable is null, and nothing is called on the
                // view.
                val loginState = createCheckObservable()
                if (loginState != null) {

                    // The Boolean value is ignored: both a result and an error lead to the login
                    // page.
                    loginState.subscribe(Consumer<Boolean> {

                        view?.goLogin()
                         }, Consumer<Throwable> {
                         view?.goLogin()
                    })
                }

            } else if (!UserConfigProvider.getInstance().isProfileComplete()) {
                // App.runOnMainThread is needed because this block runs on the IO executor, not on
                // the UI thread.
                App.runOnMainThread({
                    view?.goInformationImprove()
                })
            } else {
                App.runOnMainThread {
                    view?.showMainPage()
                }
                // 需要在Secondary thread 执行

                initUserSession(UserConfigProvider.getInstance().getUserInfo())

            }
        }
    }

    /**
     * Subscribing on io and observing on the main thread is what lets the goLogin callbacks touch
     * the view safely; the null-safe chain returns null when there is no provider.
     */
    @SuppressLint("CheckResult")
    private fun createCheckObservable(): Observable<Boolean>? {
        var dataProvider = ProviderManager.getIxdelixProvider()
        return dataProvider?.observeLoginState()?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * perform the action after a user logged in
     * @param userBean user bean info
     */
    private fun initUserSession(userBean: UserBean) {
        // The ad request is started first and init2 is called next; the contact and IM setup is
        // handed to serialExecutor, so this method returns without waiting for it.
        reportUserId()
        ProviderManager.getIxdelixProvider()?.init2()

        ThreadFactory.getInstance().serialExecutor.execute(UserSetupTask(userBean))


    }

    @SuppressLint("CheckResult")
    private fun reportUserId() {
        // report user id to AD server
        val mJsonObject = JsonObject()
        // The request body is a JSON object with a single user_id field taken from the stored user
        // config.
        mJsonObject.addProperty("user_id", UserConfigProvider.getInstance().getUserId())
        val api = UserApi.NetApi.ApiHolder.getApi()
        // Both subscribeOn and observeOn use io because AdDownloadConsumer blocks on image
        // downloads; an exception thrown there is routed to ErrorLogConsumer.
        api.findOneAd(RetrofitClient.toRequestBody(mJsonObject.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(AdDownloadConsumer.instance, ErrorLogConsumer.instance)


    }

    /**
     * perform life cycle
     */
    override fun init() {}

    @SuppressLint("CheckResult")
    /**
     * 进入应用之前的动作，拉取用户信息
     */
    fun prefetchData() {


        // Nothing is done with the returned user here; only the repository's own side effects of
        // the fetch remain.
        RepositoryFactory.getUsrRepository().getUser(true)
                .observeSafely()
                .abortExceptionSubscribe()
    }

    /**
     * 获取启动信息
     */
    @SuppressLint("CheckResult")
    fun fetchStartUp() {
        // There is no observeOn here, so StartUpConsumer and StartUpErrorConsumer run on an io
        // thread.
        val requestJson = RequestJsonBuilder.buildDeviceInfoJson(App.getAppContext(), "")
        val netApi = ContactApi.NetApi.Factory.create()
        netApi.startUp(RetrofitClient.toRequestBody(requestJson.toString()))
                .subscribeOn(Schedulers.io())
                .subscribe(StartUpConsumer.instance, StartUpErrorConsumer.instance)

    }

    /**
     * detach the view
     */
    override fun destroy() {
        // Once view is null, every view?. call from a pending async callback does nothing.
        view = null
    }


    /**
     * Runs once per logged-in launch on serialExecutor: it sets the weight step, then starts
     * background loads of contacts, consult list and principles, and, for IM-active users, fetches
     * IM info before logging in to IM.
     */
    internal class UserSetupTask(private val bean: UserBean) : Runnable {

        override fun run() {

            // A unit of "j" gives step 1; any other value, including null, gives 2.
            WeightStepStore.setWeightStep(if (bean.unit == "j") 1 else 2)

            // 刷新，更新所有联系人
            ContactApi.syncContactCache()
                    .observeSafely()
                    .abortExceptionSubscribe()

            ContactApi.loadConsultList()
                    .observeSafely()
                    .abortExceptionSubscribe()

            ContactApi.loadPrinciples().observeSafely().abortExceptionSubscribe()


            if (bean.isActiveInIM) {
                RepositoryFactory.getContactsRepository().currentUserImInfo
                        .subscribeOn(Schedulers.io())
                        .subscribe(UserSetupTask.IMInfoConsumer.instance, UserSetupTask.UserSetupErrorConsumer.instance)
            }



        }

        /**
         * Failures of the IM-info fetch are dropped, so loginIM is simply not called.
         */
        internal class UserSetupErrorConsumer : Consumer<Throwable> {

            @Throws(Exception::class)
            override fun accept(throwable: Throwable) {
            }

            companion object {
                val instance = UserSetupErrorConsumer()
            }
        }

        /**
         * The IMInfoBean value itself is not used; receiving any emission triggers loginIM on the
         * provider, if there is one.
         */
        internal class IMInfoConsumer : Consumer<IMInfoBean?> {
            @SuppressLint("CheckResult")
            @Throws(Exception::class)
            override fun accept(imInfoBean: IMInfoBean?) {
                ProviderManager.getIxdelixProvider()?.loginIM()


            }

            companion object {

                val instance = UserSetupTask.IMInfoConsumer()
            }
        }
    }

    /**
     * Saves a new ad in AdStartUpRepository, after caching its images, whenever it differs from
     * the stored one.
     */
    internal class AdDownloadConsumer : Consumer<BaseEntity<ADBean>> {
        @Throws(Exception::class)
        override fun accept(startUpBaseEntity: BaseEntity<ADBean>?) {
            if (startUpBaseEntity == null) {

                return
            }
            val entity = startUpBaseEntity.data
            if (entity == null) {
                return
            }
            // If the ad equals the stored one, nothing is downloaded and the stored entry, with
            // its saved paths, is kept.
            if (entity == AdStartUpRepository.getAdInfo()) {
            } else {
                val width = ScreenUtils.getScreenWidth(App.getAppContext()).toFloat()
                val height = ScreenUtils.getScreenHeight(App.getAppContext()).toFloat()
                var topFile: File? = null
                var bottomFile: File? = null
                // A top image is fetched only when both the long and normal URLs are non-empty.
                if (!TextUtils.isEmpty(entity.appAd.longerUrl) && !TextUtils.isEmpty(entity.appAd.normalUrl)) {
                    // The long variant is chosen for screens taller than 1.85:1; for example,
                    // 1080x2340 gives 2.17 and uses longerUrl, while 1080x1920 gives 1.78 and uses
                    // normalUrl.
                    topFile = if (height / width > 1.85f) {
                        // submit().get() blocks this io thread until Glide has the file; a failed
                        // download throws, and then setAdInfo is skipped.
                        Glide.with(App.getAppContext())
                                .download(entity.appAd.longerUrl)
                                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
                    } else {
                        Glide.with(App.getAppContext())
                                .download(entity.appAd.normalUrl)
                                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
                    }

                }

                // Same rule as the top image: both footer URLs must be non-empty.
                if (!TextUtils.isEmpty(entity.appAd.longerFootpicUrl) && !TextUtils.isEmpty(entity.appAd.normalFootpicUrl)) {
                    bottomFile = if (height / width > 1.85f) {
                        Glide.with(App.getAppContext())
                                .download(entity.appAd.longerFootpicUrl)
                                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
                    } else {
                        Glide.with(App.getAppContext())
                                .download(entity.appAd.normalFootpicUrl)
                                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
                    }

                }

                // The paths are overwritten only when a file was downloaded; otherwise the entity
                // keeps whatever topPath and bottomPath it arrived with.
                if (topFile != null && topFile!!.absolutePath != null) entity.topPath = topFile!!.absolutePath
                if (bottomFile != null && bottomFile!!.absolutePath != null) entity.bottomPath = bottomFile!!.absolutePath


                // The entity is saved even when neither image was downloaded.
                AdStartUpRepository.setAdInfo(entity)


            }

        }

        companion object {
            val instance = AdDownloadConsumer()
        }
    }


    internal class ErrorLogConsumer : Consumer<Throwable> {

        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
            com.ixdelix.commonlibrary.util.LogUtils.error(throwable.toString())
        }

        companion object {

            val instance = ErrorLogConsumer()
        }
    }


    /**
     * A response that is not successful is discarded completely. On success the whole bean is
     * stored, and then each optional part is saved only when present, so a missing part leaves the
     * earlier stored value in place.
     */
    internal class StartUpConsumer : Consumer<StartUpBean> {

        @SuppressLint("CheckResult")
        @Throws(Exception::class)
        override fun accept(startUpBean: StartUpBean) {

            if (!startUpBean.isSuccess) {
                return
            } else {
                AdStartUpRepository.setStartUpInfo(startUpBean)

                val user = startUpBean.getUser()
                if (user != null) {
                    // The cache time is taken from the returned user's timestamp before that user
                    // is saved.
                    DataApplication.getApplicationInstance().setCacheTime(user.timestamp)
                    UserConfigProvider.getInstance().saveUserInfo(user, false)
                }

                val inviterInfo = startUpBean.getInviterInfo()
                if (inviterInfo != null) {
                    UserConfigProvider.getInstance().setInviterInfo(inviterInfo)
                }
                val imInfoBean = startUpBean.getIMInfo()
                if (imInfoBean != null) {
                    UserConfigProvider.getInstance().setUserImInfo(imInfoBean)
                }
                val consultInfo = startUpBean.getInviteConsultInfo()
                if (consultInfo != null) {
                    UserConfigProvider.getInstance().setInviteConsultInfo(consultInfo)
                }

            }


        }

        companion object {
            val instance = StartUpConsumer()
        }
    }

    /**
     * Start-up failures are dropped, so all stored start-up and user data stays as it was.
     */
    internal class StartUpErrorConsumer : Consumer<Throwable> {

        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
        }

        companion object {
            val instance = StartUpErrorConsumer()
        }
    }
}
