/*
 * Implements IIxdelixDataProvider and registers it under an ARouter path, so other modules can
 * reach app-level navigation and startup work through that interface. Most methods take App's
 * current activity and start activities or ARouter routes from it. Several then call
 * finishOthersExceptClass with HomePage, so HomePage is what remains beneath the new screen. init2
 * starts the PreloadDataLoader loads and subscribes to observeMessages. openUserProfile reaches
 * back through ProviderManager to call setCurrentChat, and any state involved lives in the App and
 * PreloadDataLoader singletons rather than in this class.
 */
package com.ixdelix.app.dataprovider

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ixdelix.app.activity.ChatActivity
import com.ixdelix.app.activity.FatFactorActivity
import com.ixdelix.app.activity.HomePage
import com.ixdelix.app.activity.NewSettingActivity
import com.ixdelix.app.activity.coach.CoachGeneralFragment
import com.ixdelix.app.activity.evaluate.CoachEvaluationActivity
import com.ixdelix.app.app.homepage.PreloadDataLoader
import com.ixdelix.app.app.homepage.config.HomeLayoutStrategy
import com.ixdelix.app.hotfix.SophixStubApplication
import com.ixdelix.app.network.ConsultRequest
import com.ixdelix.app.os.IxdelixApplication
import com.ixdelix.app.util.ImManager
import com.ixdelix.commonlibrary.App
import com.ixdelix.dataserviceslibrary.api.ixdelixSubscribe
import com.ixdelix.dataserviceslibrary.net.ErrorLogConsumer
import com.ixdelix.dataserviceslibrary.net.NoOpConsumer
import com.ixdelix.dataserviceslibrary.provider.IIxdelixDataProvider
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.hyphenate.chat.EMMessage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Route(path = "/ixdelix/IxdelixDataProvider")
class IxdelixDataProvider : IIxdelixDataProvider {
    /**
     * Empty; the class has no fields to set up.
     */
    override fun init(context: Context) {

    }

    override fun goChatActivity(chatType: EMMessage.ChatType, targetId: String?, userName: String?, from: Int) {
        // Maps the chat type to the integer passed to ChatActivity.startChat. Chat gives 1, while
        // GroupChat and ChatRoom both give 2. Any other type opens nothing, and targetId, userName
        // and from pass through unchanged.
        when (chatType) {
            EMMessage.ChatType.Chat -> {
                ChatActivity.startChat(App.getInstance().currentActivity, 1, targetId, userName, from)
            }
            EMMessage.ChatType.GroupChat -> {
                ChatActivity.startChat(App.getInstance().currentActivity, 2, targetId, userName, from)
            }
            EMMessage.ChatType.ChatRoom -> {
                ChatActivity.startChat(App.getInstance().currentActivity, 2, targetId, userName, from)
            }
            else -> {
            }
        }
    }

    /**
     * Starts HomePage, then calls CoachGeneralFragment.intentTo with count. With no current
     * activity both launches are skipped, but finishOthersExceptClass still runs.
     */
    override fun setUnreadCount(count: Int) {
        App.getInstance().currentActivity?.let {
            it.startActivity(Intent(it, HomePage::class.java))
            CoachGeneralFragment.intentTo(it, count)
        }
        App.getInstance().finishOthersExceptClass(HomePage::class.java)
    }

    /**
     * Only a non-null cid navigates. It is sent as extra_url to the fullscreen web view route with
     * extra_has_tittle false, and App.get().currentActivity is the navigation context.
     */
    override fun setCurrentChat(cid: String?) {
        if (cid != null) {
            ARouter.getInstance()
                    .build("/ixdelix/FullscreenWebViewActivity")
                    .withBoolean("extra_has_tittle", false)
                    .withString("extra_url", cid)
                    .navigation(App.get().currentActivity);
        }
    }

    override fun removeContact(coachId: String) {
        val activity = App.get().currentActivity
        CoachEvaluationActivity.startServiceCoachEvaluationActivity(activity, coachId)
    }

    /**
     * Same steps as setUnreadCount, with a fixed count of 0.
     */
    override fun restartIM() {
        App.getInstance().currentActivity?.let {
            it.startActivity(Intent(it, HomePage::class.java))
            CoachGeneralFragment.intentTo(it, 0)
        }
        App.getInstance().finishOthersExceptClass(HomePage::class.java)
    }

    /**
     * Each load is started here and not awaited. loadCourseUrl results are dropped by NoOpConsumer
     * and its errors go to ErrorLogConsumer. Reading isDisposed only checks a flag, so the
     * Disposable is not kept. postValue lets the home config be set from any thread.
     */
    override fun init2() {
        PreloadDataLoader.subscribePopupBulletin()
        PreloadDataLoader.refreshUserModule(false)
        observeSafely(PreloadDataLoader.loadAlertMessages()).abortExceptionSubscribe()
        PreloadDataLoader.loadCourseUrl().subscribe(NoOpConsumer(), ErrorLogConsumer()).isDisposed
        PreloadDataLoader.refreshDoctorVerify()
        PreloadDataLoader.homeConfigLiveData.postValue(HomeLayoutStrategy.createStrategy())
        observeMessages().ixdelixSubscribe()
    }

    override fun observeLoginState(): Observable<Boolean> {
        // The Observable is cold, so IxdelixApplication.logout runs once per subscriber. Success
        // emits true with no onComplete. Failure emits an error whose message is the code as text;
        // for example, code 401 gives "401".
        return Observable.create<Boolean> { emitter ->
            IxdelixApplication.logout(object : IxdelixApplication.LogoutListener {
                override fun logoutSuccess() {
                    emitter.onNext(true)
                }

                override fun logoutFail(error: Int) {
                    emitter.onError(Throwable(error.toString()))
                }
            })
        }
    }

    override fun disconnectIM() {
        // Finishes every activity first, then opens the splash route with no context argument.
        App.getInstance().finishAllActivities()
        ARouter.getInstance().build("/ixdelix/SPLASH_ACTIVITY").navigation();
    }

    /**
     * Same as setUnreadCount without the CoachGeneralFragment step.
     */
    override fun onResume() {
        App.getInstance().currentActivity?.let {
            it.startActivity(Intent(it, HomePage::class.java))
        }
        App.getInstance().finishOthersExceptClass(HomePage::class.java)
    }

    override fun reconnect() {
        SophixStubApplication.startHotFix()
    }

    override fun checkUnread() {
        // Starts HomePage and then FatFactorActivity, so FatFactorActivity ends up on top. Unlike
        // the methods above, other activities are not finished.
        App.getInstance().currentActivity?.let {
            it.startActivity(Intent(it, HomePage::class.java))
            it.startActivity(Intent(it, FatFactorActivity::class.java))
        }

    }

    override fun logoutIM() {
        // Opens NewSettingActivity from IxdelixApplication's current activity.
        NewSettingActivity.intentTo(IxdelixApplication.get().currentActivity)
    }

    override fun loginIM(force: Boolean) {
        // Passes force straight to ImManager.loginIfActive.
        ImManager.getInstance().loginIfActive(force)
    }

    override fun showConversation(
        uriString: String?,
        showCancel: Boolean,
        showCommonTitle: Boolean,
        title: String
    ) {
        // A null uriString opens nothing. Otherwise each argument becomes an extra of the
        // WebViewActivity route, with showCommonTitle stored under extra_has_tittle.
        if (uriString != null) {
            ARouter.getInstance()
                .build("/ixdelix/WebViewActivity")
                .withString("extra_url", uriString)
                .withBoolean("extra_show_cancel", showCancel)
                .withBoolean("extra_has_tittle", showCommonTitle)
                .withString("extra_title", title)
                .navigation()
        }
    }

    override fun openUserProfile(url: String) {
        var current = App.getInstance().currentActivity
        // Opens HomePage and then passes url to setCurrentChat on the provider found by
        // ProviderManager. If that lookup gives null, only HomePage opens. Either way,
        // finishOthersExceptClass runs afterward.
        if (current != null) {
            current.startActivity(Intent(current, HomePage::class.java))
            ProviderManager.getIxdelixProvider()?.setCurrentChat(url)
        }
        App.getInstance().finishOthersExceptClass(HomePage::class.java)
    }

    override fun observeMessages(): Observable<*> {
        // Health data is fetched on the io scheduler and delivered on the main thread; init2 is
        // what subscribes to it.
        return PreloadDataLoader.getHealthData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun sendNotice(lane: String?, title: String, closeActivityIfComplete: Boolean) {
        // A null lane opens nothing. Otherwise lane, title and the flag go to the video route as
        // URL, TITTLE and COMPLETE_FINISH.
        if (lane != null) {
            ARouter.getInstance()
                .build("/ixdelix/VideoActivity")
                .withString("URL", lane)
                .withString("TITTLE", title)
                .withBoolean("COMPLETE_FINISH", closeActivityIfComplete)
                .navigation()
        }
    }

    override fun queryUnreadCount(source: String, callback: ((Int) -> Unit)?) {
        // Makes a new ConsultRequest for each call and forwards source and the optional callback
        // to consultLegacy.
        ConsultRequest().consultLegacy(source, callback)
    }
}
