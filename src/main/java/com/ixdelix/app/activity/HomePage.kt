/*
 * The app's main tabbed screen. It builds one fragment per bottom-bar tab and swaps them inside
 * R.id.rl_content by hiding and showing, driven by ToolsBar_Fragment callbacks and EventBus
 * events. onCreate runs a fixed chain: initView, initData, initEvent, then setDefaultPage. Along
 * the way background requests feed the "mine" tab badge through MineViewModel's LiveData or put
 * popups in DialogQueue; showDialogs sets their order: agreement, update, contract, notification
 * check, then the coach and blood-sugar prompts. Receivers, the network listener, EventBus
 * registration and the coroutine scope are set up during creation and released in onDestroy.
 */
package com.ixdelix.app.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.RemoteException
import android.provider.Settings
import android.text.format.DateUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.ixdelix.app.R
import com.ixdelix.app.activity.coach.CoachGeneralFragment
import com.ixdelix.app.activity.fragment.MineFragment
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.api.ApiRepository
import com.ixdelix.app.app.bean.event.EventHomeJump
import com.ixdelix.app.app.fragment.StoreFragment
import com.ixdelix.app.app.homepage.CustomerContainerFragment
import com.ixdelix.app.app.homepage.DiabetesHomeFragment
import com.ixdelix.app.app.homepage.HomeFragment
import com.ixdelix.app.app.homepage.PreloadDataLoader
import com.ixdelix.app.app.homepage.doctorhome.DoctorHomeFragment
import com.ixdelix.app.app.homepage.modules.HomeModulesViewModel
import com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel
import com.ixdelix.app.app.mine.minefragment.MineViewModel
import com.ixdelix.app.app.serve.ServeFragment
import com.ixdelix.app.model.PopupRepository
import com.ixdelix.app.network.ConsultRequest
import com.ixdelix.app.receiver.UnLockScreenReceiver
import com.ixdelix.app.web.FullScreenWebProtocolActivity
import com.ixdelix.app.widget.dialog.MissedConsultDialog
import com.ixdelix.app.widget.dialog.CancelDialog
import com.ixdelix.app.widget.dialog.ReplaceCoachUpperLimitDialog
import com.ixdelix.app.widget.dialog.UpdateDialog
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BaseActivity
import com.ixdelix.commonlibrary.event.EventCenter
import com.ixdelix.commonlibrary.util.ExecutorHelper
import com.ixdelix.commonlibrary.util.LogUtils
import com.ixdelix.commonlibrary.util.NetworkUtils2
import com.ixdelix.commonlibrary.util.NotificationSettingUtils
import com.ixdelix.commonlibrary.util.PreferencesUtils
import com.ixdelix.commonlibrary.util.ScreenUtils
import com.ixdelix.commonlibrary.widget.dialog.CustomNormalDialog
import com.ixdelix.commonlibrary.widget.dialog.ImgWarningDialog
import com.ixdelix.commonlibrary.widget.dialog.NormalWarningDialog
import com.ixdelix.commonlibrary.widget.dialog.DialogQueue
import com.ixdelix.communitymodule.ui.fragment.rootfragment.CommunityRootFragment
import com.ixdelix.dataserviceslibrary.RequestJsonBuilder
import com.ixdelix.dataserviceslibrary.api.ContactApi
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.api.MicroEntityTransformer
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.api.RetrofitClient
import com.ixdelix.dataserviceslibrary.bean.UserRemindBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.DifferentiateUserBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.LoadCurrentStatusBean
import com.ixdelix.dataserviceslibrary.bean.communitymodule.CommunityEvent
import com.ixdelix.dataserviceslibrary.bean.communitymodule.CommunityPageEvent
import com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ResReservationUntreated
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.MicroBaseEntity
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager
import com.ixdelix.dataserviceslibrary.manager.NotificationsManager
import com.ixdelix.dataserviceslibrary.manager.PushManager
import com.ixdelix.dataserviceslibrary.net.ErrorLogConsumer
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.net.OkHttpManager
import com.ixdelix.dataserviceslibrary.net.NoOpConsumer
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.ixdelix.dataserviceslibrary.weight.PrinciplesDialog
import com.ixdelix.remmberstepmodule.StepServicesManager
import com.ixdelix.remmberstepmodule.step.StepDataUploader
import com.ixdelix.tangba.util.AlarmScheduler
import com.github.ielse.imagewatcher.ImageWatcherHelper
import com.google.gson.JsonObject
import com.dratavan.android.lib.ktx.clickSpan
import com.hyphenate.chat.EMMessage
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.taobao.sophix.SophixManager
import io.reactivex.FlowableSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.reactivestreams.Subscription

/**
 * The activity implements ToolsBar_Fragment.changePageListener to receive tab taps. It also
 * implements (Int?) -> Unit so it can be passed as a callback, and invoking that callback only
 * hides the loading indicator.
 */
@SuppressLint("NewApi")
class HomePage : BaseActivity(), ToolsBar_Fragment.changePageListener, (Int?) -> Unit {

    /**
     * Created at most once in initReceiver, registered for ACTION_USER_PRESENT, and unregistered
     * in onDestroy only when it is non-null.
     */
    private var mUnLockScreenReceiver: UnLockScreenReceiver? = null

    /**
     * Holds a StoreFragment created in onCreate and shown for the rb_user_store tab.
     */
    private var mConversationListFragment: Fragment? = null
    /**
     * Taken from the fragment manager by tag when present, for example after recreation; otherwise
     * obtained from an ARouter path.
     */
    private var mCommunityLocalFragment: Fragment? = null//发现

    /**
     * Shown for the homepage_fragment tab. It is reused by tag or built with
     * customerContainerFragment().
     */
    internal var mCustomerManagerFragment: Fragment? = null

    /**
     * Shown for rb_self_info, and also receives results forwarded from onActivityResult.
     */
    private var mMyFragment: MineFragment? = null
    /**
     * Looked up by id from the layout in onCreate. Most callers dereference it with !!, so the
     * layout must contain fydBottomBarFragment.
     */
    var toolsBarFragment: ToolsBar_Fragment? = null
        private set
    /**
     * judgeGuideShow compares currentFragment against this instance to decide whether the
     * serve-tab guide rule applies.
     */
    private var mServeFragment: ServeFragment? = null
    /** 糖尿病主页  */
    private var mDiabetesHomeFragment: Fragment? = null
    /**
     * Cache for getFirstFragment, so repeated calls for a doctor return the same
     * DoctorHomeFragment.
     */
    private var mDoctorFragment: Fragment? = null

    /**
     * The home-tab fragment picked by role in getFirstFragment. onActivityResult and
     * setDefaultPage dereference it with !!, so it must be set in onCreate before either of them
     * runs.
     */
    internal var mFirstFragment: Fragment? = null
    /**
     * Cache for the general HomeFragment branch of getFirstFragment.
     */
    private var mHomeFragment: Fragment? = null

    /**
     * The fragment now visible in rl_content. switchContent does nothing while this is null, so
     * tab switching only starts working after setDefaultPage sets it.
     */
    var currentFragment: Fragment? = null
        private set
    /**
     * Registered with the App in initEvent and removed in onDestroy. It receives network and
     * foreground changes.
     */
    private var mAppLifeListener: AppLifeListener? = null
    /**
     * Set from outside through setmImageWatcherHelper. onBackPressed checks it after full-screen
     * video and before leaving to the launcher.
     */
    private var mImageWatcherHelper: ImageWatcherHelper? = null
    /**
     * Millisecond time of the last step refresh. Starting at 0 makes the first refreshSport call
     * pass its 300-second check.
     */
    private var mLastTime: Long = 0

    /**
     * Snapshot of the user taken in onCreate before initData. getUserTag returns early when it is
     * null, while setUmengAlias dereferences it with !!.
     */
    private var mUserInfo: UserBean? = null

    private var homeVm: HomeModulesViewModel? = null

    /**
     * Scoped to this activity under the explicit key "MineViewModel". Its serviceCount LiveData
     * drives the badge on the "mine" tab.
     */
    private val mineVm: MineViewModel by lazy {
        ViewModelProviders.of(this).get("MineViewModel", MineViewModel::class.java)
    }

    /**
     * Main-thread scope for the reservation-count coroutine. onDestroy cancels it, so a request
     * still running is dropped with the activity.
     */
    var scope: CoroutineScope = MainScope()


    /**
     * Computed in onChangePage. It is true only when rb_home_launch is tapped while it was already
     * the last tapped id, and switchContent then scrolls HomeFragment to the top.
     */
    private var secondClick: Boolean = false//记录首页再次被点击

    /**
     * -1 matches no tab id, so the very first tap never counts as a second click.
     */
    private var lastIndex = -1

    /**
     * Kept so repeated showDialogs calls reuse one PrinciplesDialog and do not queue it again
     * while it is showing.
     */
    private var dialog: PrinciplesDialog? = null

    /**
     * Created on the first consult attempt by a minor and reused afterwards, so only one instance
     * is ever queued at a time.
     */
    private var mUnderAgeMessageDialog: CancelDialog? = null
    /**
     * Holds the latest start-up subscription. Each of the three places that subscribe overwrites
     * it, and onDestroy disposes whatever it holds then.
     */
    private var startUpDisposable: Disposable?=null

    /**
     * 检测是否有没完成的订单
     */
    private fun checkOrder() {
        // Runs only for verified coaches or coach sales, only while the app is in the foreground
        // with the screen unlocked, and only when PushManager has a tag. It then opens
        // VieForOddActivity with that tag, unless an activity with the same simple class name is
        // already on top.
        if ( UserConfigProvider.getInstanceOrCreate().isVerifiedCoach ||  UserConfigProvider.getInstanceOrCreate().isCoachSale) {
            var keyguardManager =
                App.isScreenLocked()
            if (App.getApplicationInstance().isForeground && !keyguardManager) {
                var data = PushManager.getTag() ?: return
                if (App.getApplicationInstance().topActivity.javaClass.simpleName != VieForOddActivity::class.java.simpleName) {
                    var intent = Intent(this, VieForOddActivity::class.java)
                    intent.putExtra("VIE_FOR_ODD_DATA", data)

                    intent.putExtra("VIE_FOR_ODD_TYPE", "VIE_FOR_ODD_TYPE_ORDER_UNEXPIRED")
                    intent.setClass(this, VieForOddActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Factory for the customer tab fragment. onCreate uses it only when no fragment is already
     * registered under the homepage_fragment tag.
     */
    internal fun customerContainerFragment() = CustomerContainerFragment()

    /**
     * Runs during onCreate after initView. It fires the start-up, tag, alias, differentiate-user
     * and reminder requests and updates the locally stored guide and usage counters. It also wires
     * the "mine" badge observer. setUmengAlias needs mUserInfo, which onCreate assigns first.
     */
    private fun initData() {
        requestStart()
        getUserTag()
        setUmengAlias()

        // For doctors who still need to fill in their info, the stored preference is compared with
        // userId + "isReadDoctorProtoco". For user 42 it must read "42isReadDoctorProtoco". A
        // match opens the basic-info form with noBack set; a missing, empty or different value
        // opens the agreement page full screen instead.
        if ( UserConfigProvider.getInstanceOrCreate().userInfo.isDoctorNeedFillInfo) {
            var needShow:Boolean = PreferencesUtils.getString("isReadDoctorProtoco")?.takeIf { it.isNotEmpty() }?.let {
                it == UserConfigProvider.getInstanceOrCreate().userId +"isReadDoctorProtoco"
            }?:false

            if(needShow){
                val intentOther = Intent(this, BasicDoctorInformationActivity::class.java)
                intentOther.putExtra("noBack", true)
                startActivity(intentOther)
            }else{
                FullScreenWebProtocolActivity.start(this, WebUrls.doctorAgreementUrl(false), true)
            }
        }

        //开启友盟推送
        if ( UserConfigProvider.getInstanceOrCreate().shouldShowPushDialog()) {
            // Registers the user identity and adds the role tag only when the config says the push
            // dialog should be shown.
            MobclickBean.registerUserIdentity()
            setUMengTag()
        }

        //是否显示引导
        AppLocalData.homeGuideIsShow = AppLocalData.shouldHomeServiceStr
        // The coach guide flag is only recomputed for coaches; other users keep whatever value is
        // stored.
        if(UserConfigProvider.getInstanceOrCreate().isCoach){
            AppLocalData.homeCoachGuideIsShow = AppLocalData.shouldIxdelixStoryStr && AppLocalData.shouldHealthReduceStr
        }
        // The serve-tab guide counts as shown when either pair of stored flags is both true.
        AppLocalData.ServerGuideIsShow = (AppLocalData.shouldBeforeServeSixStr && AppLocalData.shouldUpScaleToHereStr)
                || (AppLocalData.shouldInServeHealthAggregationStr && AppLocalData.shouldLookingCoachProjectStr)
        //是否显示“版本更新评价”弹窗
        if (AppLocalData.currentVersion != ScreenUtils.getVersionName(this)) {
            // A new installed version name resets the use counter, the last-use time and the shown
            // flag, so the evaluate prompt starts counting again for this version.
            AppLocalData.currentVersion = ScreenUtils.getVersionName(this)
            AppLocalData.updateUseCount = 0
            AppLocalData.updateUseTime = 0
            AppLocalData.updateEvaluateDialogIsShow = false
        }

        // Counts distinct days, not launches. The counter rises at most once per calendar day
        // because the time is restamped on the first launch of a day. Uses on six different days
        // reach the threshold of 6 in judgeGuideShow.
        if (!DateUtils.isToday(AppLocalData.updateUseTime)) {
            AppLocalData.updateUseTime = System.currentTimeMillis()
            AppLocalData.updateUseCount = AppLocalData.updateUseCount + 1
        }

        requestDifferentiateUser()
        loadUserRemindList()
        //“我的”tab的服务数量红点
        if ( UserConfigProvider.getInstance().isRegularUser) {
            // Runs on the main dispatcher, so writing serviceCount.value directly is allowed. Any
            // failure is swallowed and the previous count stays.
            scope.launch {
                try {
                    val deferred = MicroApi.microNetApi.getUntreatedReservation()
                    val reservationUntreated =
                        deferred.await().data
                    mineVm.serviceCount.value = reservationUntreated.totalCount
                } catch (t: Throwable) {
                    // 请求失败时不显示红点
                }
            }
        }
        // Shows a numberless dot on the rb_self_info tab whenever the count is above zero. The
        // null check guards a layout without the toolbar.
        mineVm.serviceCount.observe(this, Observer<Int> { integer ->
            if (toolsBarFragment != null) {
                toolsBarFragment!!.setShowNavigationBtn1MessageWithoutNumber(
                    toolsBarFragment!!.getIndex(R.id.rb_self_info),
                    integer > 0
                )
            }
        })

    }

    /**
     * Second setup step after initData. It logs into IM, links the home fragment to the toolbar,
     * registers receivers and the app-state listener, binds the step service, and finally queues
     * the start-up dialogs.
     */
    private fun initEvent() {
        ProviderManager.ixdelixProvider?.loginIM(false)
        (mFirstFragment as? HomeFragment)?.addOnUpdateListener {
            toolsBarFragment!!.setHomeIconState(it!!)
        }
        initReceiver()
        startLocationScheduler()
        PushManager.getInstance().enablePush(null)
        mAppLifeListener = AppLifeListener()
        // The same listener object is removed in onDestroy. Replacing it here without removing the
        // old one would leave the old one registered.
        App.getApplicationInstance().addNetworkListener(mAppLifeListener)
        startSportsService()

        showDialogs()
    }

    /**
     * Observes the preload flag with a ToolsBarCheckoutObserver before posting whether the user is
     * a coach. postValue delivers the value on the main thread, so the observer sees it once the
     * activity is started.
     */
    private fun initView() {
        PreloadDataLoader.flagLiveData.observe(this, ToolsBarCheckoutObserver(this))
        PreloadDataLoader.flagLiveData.postValue(
            UserConfigProvider.getInstanceOrCreate().isCoach
        )
    }

    /**
     * A true result means "suppress the popup", and the dealer and offline-purchase dialogs return
     * early on it. It is true when the home or serve tab is visible and its guide flag is false,
     * or when the use count is at least 6 and the evaluate dialog has not been shown. For example,
     * a count of 6 with the flag false gives true.
     */
    private fun judgeGuideShow():Boolean{
        if (currentFragment === mFirstFragment) {
            if (!AppLocalData.homeGuideIsShow) {
                return true
            }
        } else if (currentFragment === mServeFragment) {
            if (!AppLocalData.ServerGuideIsShow) {
                return true
            }
        }
        if (AppLocalData.updateUseCount >= 6 && !AppLocalData.updateEvaluateDialogIsShow) {
            return true
        }
        return false
    }

    /**
     * Only verified coaches and coach sales request the missed-consult count.
     */
    private fun judgeOtherDialog(){
        if ( UserConfigProvider.getInstanceOrCreate().isVerifiedCoach ||  UserConfigProvider.getInstanceOrCreate().isCoachSale)
            requestUpdatePushLogDialog()
    }

    /**
     * Runs on a background executor and is throttled to one pass per 300 seconds. After a pass at
     * 10:00:00, a call at 10:04:00 gives 240 and is skipped, while one at 10:05:01 gives 301 and
     * runs. mLastTime is updated before the service check, so a missing service still waits the
     * full interval.
     */
    private fun refreshSport() {
        ExecutorHelper.getInstance().executor.execute {
            val nowTime = System.currentTimeMillis()
            val subTime = (nowTime - mLastTime) / 1000
            if (subTime > 300) {
                mLastTime = nowTime
                // Null when no step service is alive; nothing is uploaded then.
                val remoteSport = StepServicesManager.getAliveStepService()
                if (remoteSport != null) {
                    try {
                        // These are cross-process calls on the step service, which is why
                        // RemoteException is caught and only printed.
                        val newStep = remoteSport.getStepCount()
                        val newKcal = remoteSport.getCalories()
                        StepDataUploader.uploadStepsIfChanged(newStep ,newKcal)
                        StepDataUploader.uploadHourlySteps(remoteSport.getHourlySteps())
                        val userConfig = UserConfigProvider.getInstanceOrCreate()
                        // The daily summary upload is gated separately from the step and hourly
                        // uploads above.
                        if(userConfig.shouldUploadStep()) {
                            StepDataUploader.uploadStepSummary(newStep , newKcal)
                        }
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }

                }
            }
        }
    }


    /**
     * 分用户身份显示设置
     */
    @SuppressLint("CheckResult")
    private fun requestDifferentiateUser() {
        // Sends the user id and reacts only for users whose isWeightMoreThanTwice is set and
        // isEveyBuyIxdelixOrTangbaOnline is not. If the offline-purchase question is still
        // unanswered it asks that first, and its "yes" path may chain to the dealer question.
        // Otherwise it asks the dealer question directly when no dealer was selected or exists.
        // Errors are ignored.
        val jsonObject = JsonObject().apply {
            addProperty("userId",  UserConfigProvider.getInstanceOrCreate().userId)
        }
        MicroApi.microNetApi.differentiateUser(
            RetrofitClient.toRequestBody(jsonObject.toString())
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .compose(MicroEntityTransformer())
            .subscribe({ response ->
                val differentiateUserBean = response.data
                if (differentiateUserBean.isWeightMoreThanTwice && !differentiateUserBean.isEveyBuyIxdelixOrTangbaOnline) {
                    if (!differentiateUserBean.isSelectedBuyIxdelixOrTangbaOffline) {
                        showBuyIxdelixOrTangbaOffline(differentiateUserBean)
                    } else if (!differentiateUserBean.isSelectedAlreadyHaveDealer && !differentiateUserBean.isAlreadyHaveDealer) {
                        showAlreadyHaveDealer()
                    }
                }
            }, { throwable ->
            })
    }

    /**
     * Posts the device-info JSON on the io scheduler. The response is discarded and errors go to
     * ErrorLogConsumer.
     */
    @SuppressLint("CheckResult")
    private fun requestStart() {
        val jsonObject = RequestJsonBuilder.buildDeviceInfoJson(this, "")
        ContactApi.NetApi.Factory.create().startUp(RetrofitClient.toRequestBody(jsonObject.toString()))
            .subscribeOn(Schedulers.io())
            .subscribe({ startModel ->
            }, ErrorLogConsumer())
    }


    /**
     * 友盟用户标签设置
     */
    private fun setUMengTag() {
        // Maps every UserIdentity value to one push tag string. Because the when is used as an
        // expression over the enum, adding an identity without a branch fails to compile.
        val tag = when ( UserConfigProvider.getInstanceOrCreate().userIdentity) {
            UserConfigProvider.UserIdentity.USER_IDENTITY_USER_NO_COACH, UserConfigProvider.UserIdentity.USER_IDENTITY_USER_HAVE_COACH, UserConfigProvider.UserIdentity.USER_IDENTITY_USER_HAVE_COACH_NO_RECORD -> "commonUser"

            UserConfigProvider.UserIdentity.USER_IDENTITY_COACH, UserConfigProvider.UserIdentity.USER_IDENTITY_COACH_SERVICE -> "coach"

            UserConfigProvider.UserIdentity.USER_IDENTITY_COACH_V_AUTHENTICATION, UserConfigProvider.UserIdentity.USER_IDENTITY_COACH_SALE -> "vAuth"

            UserConfigProvider.UserIdentity.USER_IDENTITY_COACH_V_POSITIVE -> "activist"

            UserConfigProvider.UserIdentity.USER_IDENTITY_COACH_V_EXPERIENCE -> "vExperience"

        }

        // The same tag is added whether getUserTags succeeds or fails; the response itself is
        // never read.
        val disposable = ContactApi.NetApi.Factory.create().getUserTags()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ PushManager.getInstance().addTags(tag) }, { PushManager.getInstance().addTags(tag) })
        disposable.isDisposed
    }

    /**
     * Skipped when no user snapshot exists. Each default block that passes BaseEntityTransformer
     * goes through DefaultBlockConsumer, and errors are logged.
     */
    private fun getUserTag() {
        if (mUserInfo == null) {
            return
        }
        val subscribe = ApiRepository.fetchDefaultBlock()
            .compose(BaseEntityTransformer())
            .doOnNext(DefaultBlockConsumer)
            .doOnError { }
            .subscribe(NoOpConsumer(), ErrorLogConsumer())
        subscribe.isDisposed
    }

    /**
     * Not queued while judgeGuideShow holds. Answering "已有" records popup type 7 through
     * PopupRepository and opens BindCoachActivity.
     */
    private fun showAlreadyHaveDealer() {
        if(judgeGuideShow()){
            return
        }
        var dialog = ImgWarningDialog(this)
        dialog.apply {
            setTip("是否已有糖脂代谢管理师")
            setIconMode(0)
            setButtonCount(2)
            setImageResId(0)
            setTips("没有", "已有")
            addActions({ dismiss() }, {
                PopupRepository.addPopup(7,10,0,"")
                startActivity(Intent(this@HomePage, BindCoachActivity::class.java))
                dismiss()
            })
        }
        DialogQueue.enqueue(dialog, null)
    }

    /**
     * The positive answer records popup type 6. It chains to the dealer question only if the bean
     * from the original request shows no dealer was selected or exists.
     */
    private fun showBuyIxdelixOrTangbaOffline(bean:DifferentiateUserBean) {
        if(judgeGuideShow()){
            return
        }
        var dialog = ImgWarningDialog(this)
        dialog.apply {
            setTip("是否已在线下购买过轻盈/甜悦\n科技营养餐")
            setIconMode(0)
            setButtonCount(2)
            setImageResId(0)
            setTips("未购买", "已购买")
            addActions({ dismiss() }, {
                if (!bean.isSelectedAlreadyHaveDealer && !bean.isAlreadyHaveDealer) {
                    showAlreadyHaveDealer()
                }
                PopupRepository.addPopup(6,10,0,"")
                dismiss()
            })
        }
        DialogQueue.enqueue(dialog, null)
    }

    /**
     * Dialogs routed through this helper wait their turn in DialogQueue instead of showing at
     * once.
     */
    private fun showListDialog(dialog: Dialog){
        DialogQueue.enqueue(dialog, null)
    }

    /**
     * Builds the start-up popups in order. The agreement dialog goes in only while the policy is
     * not accepted, and the update check is asynchronous. An unagreed contract or disabled
     * notifications end the method early, so the later prompts are skipped or reached through
     * another path.
     */
    private fun showDialogs(){
        //是否同意“协议”
        if (!AppLocalData.isAgreementPrivacyPolicy) {
            val sp = "亲爱的轻盈用户：\n为了向您提供正常的上称、健康管理、商城购买商品和社区发帖等服务，我们会根据您使用的具体功能需要收集必要的用户信息，否则可能无法为您提供相应的服务，详情请您阅读并了解《用户协议》和《隐私政策》。"
                .clickSpan(91..97, ContextCompat.getColor(this, top.dratavan.stethomodule.R.color.b_color_primary), false) { }
                .clickSpan(98..104, ContextCompat.getColor(this, top.dratavan.stethomodule.R.color.b_color_primary), false) { }
            val dialog = NormalWarningDialog(this)

            dialog.apply {
                setTitleText("服务条款和隐私")
                setMessageColor(top.dratavan.stethomodule.R.color.b_color_primary)
                setMessageText(sp)
                setButtonTexts("不同意", "同意")
                setButtonCount(2)
                setIconRes(2)
                // The first button opens a confirmation CustomNormalDialog, and that dialog's
                // positive button dismisses the agreement dialog.
                setClickListeners({ dialog1 ->
                    val normalDialog = CustomNormalDialog(this@HomePage)
                    normalDialog.setMessage("不同意后会退出本APP，确认退出吗？")
                    normalDialog.addPositiveButton {
                        dialog1.dismiss()
                    }
                    normalDialog.addButton(null)
                }, { })
            }

            showListDialog(dialog)
        }
        val localVersionName: String = ScreenUtils.getVersionName(this)
        // Queues an UpdateDialog when the remote Android version compares greater than the local
        // version name and either the config allows an update prompt or forceUpdate equals 1.
        // Errors are ignored.
        startUpDisposable = RepositoryFactory.getUsrRepository()
            .getStartUp().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t ->
                val version = t?.versionNumberForAndroid
                if (version != null && ScreenUtils.compareVersions(version, localVersionName) > 0) {
                    if ( UserConfigProvider.getInstanceOrCreate().shouldShowUpdateDialog() || t?.forceUpdate == 1) {
                        showListDialog(UpdateDialog(this))
                    }
                }
            }, { throwable -> })
        //弹合同
        if (UserConfigProvider.getInstanceOrCreate().isCoach) {
            val principlesInfo = UserConfigProvider.getInstanceOrCreate().principlesInfo
            // Only category 5 entries count. The first unagreed one queues a non-cancelable
            // PrinciplesDialog whose back press goes to this activity's onBackPressed, and then
            // returns. The notification check, the coach prompt and the blood-sugar check are then
            // skipped for this launch.
            if (principlesInfo != null) for (bean in principlesInfo) {
                val isAgree = bean.hasAgreed
                val type = bean.category
                if (type == 5) {
                    if (!isAgree) {
                        if (dialog == null) {
                            dialog = PrinciplesDialog(this, 0)
                        }
                        dialog!!.setCancelable(false)
                        dialog!!.setBackPressedCallback {
                            this@HomePage.onBackPressed()
                        }
                        if (!dialog!!.isShowing) {
                            showListDialog(dialog!!)
                        }
                        return
                    }
                }
            }
        }

        //通知栏检测
        if(!NotificationsManager.areNotificationsEnabled(this)) {
            // In this branch the coach prompt runs only via showNotificationCheckDialog when no
            // dialog is queued, and showLoadNoPopupDialog is not called at all.
            showNotificationCheckDialog()
            return
        }

        judgeOtherDialog()
        showLoadNoPopupDialog()
    }

    //检查“通知权限”
    private fun showNotificationCheckDialog(){
        // Queues the prompt only while notifications are still off and the user has not already
        // accepted it before. Confirming clears checkNotificationEnable and opens the settings, so
        // later launches skip straight to judgeOtherDialog.
        if (!NotificationsManager.areNotificationsEnabled(this@HomePage) && AppLocalData.checkNotificationEnable) {
            DialogQueue.enqueue(NormalWarningDialog(this).apply {
                setTitleText("检测到您的通知栏未打开，是否打开通知栏？")
                setButtonTexts("取消", "确定")
                setClickListeners({ btn1 -> }, { btn2 ->
                    AppLocalData.checkNotificationEnable = false
                    NotificationSettingUtils.openNotificationSetting(this@HomePage)
                })
                setIconRes(2)
                setButtonCount(2)
            }, null)
        }else{
            judgeOtherDialog()
        }
    }

    /**
     * Results are forwarded to the home fragment, which must exist, and to the mine fragment if
     * present.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mFirstFragment!!.onActivityResult(requestCode, resultCode, data)
        mMyFragment?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Registers the unlock receiver with the platform and three receivers with BroadcastManager,
     * keyed by this class and an action name. onDestroy unregisters them by the same keys.
     */
    fun initReceiver() {
        if (mUnLockScreenReceiver == null)
            mUnLockScreenReceiver = UnLockScreenReceiver()
        var filter = IntentFilter()
        filter.addAction(Intent.ACTION_USER_PRESENT)
        registerReceiver(mUnLockScreenReceiver, filter)
        BroadcastManager.registerReceiver(HomePage::class.java, this, "BROADCAST_ACCESS_USER_FAIL",
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                }
            }
        )
        BroadcastManager.registerReceiver(HomePage::class.java, this, "BROADCAST_AUTH_USER_FAIL",
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                }
            }
        )

        // On a successful start-up broadcast the start-up data is fetched again. The "mine" tab
        // dot is then set when the remote version is newer and cleared otherwise; a null version
        // leaves it alone.
        BroadcastManager.registerReceiver(HomePage::class.java, this, "BROADCAST_ACTION_REQUEST_START_SUCCESS",
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    startUpDisposable = RepositoryFactory.getUsrRepository()
                        .getStartUp().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ t ->
                            val version = t?.versionNumberForAndroid
                            if (version != null) {
                                val localVersionName: String = ScreenUtils.getVersionName(baseContext)
                                if (ScreenUtils.compareVersions(version, localVersionName) > 0) {
                                    toolsBarFragment!!.setShowNavigationBtn1MessageWithoutNumber(
                                        toolsBarFragment!!.getIndex(R.id.rb_self_info), true
                                    )
                                } else {
                                    toolsBarFragment!!.setShowNavigationBtn1MessageWithoutNumber(
                                        toolsBarFragment!!.getIndex(R.id.rb_self_info), false
                                    )
                                }
                            }
                        }, { throwable -> })
                }
            })
    }

    /**
     * Every resume posts the "RefreshMessageNumber" string on EventBus and refreshes the home
     * greeting.
     */
    override fun onResume() {
        super.onResume()
        EventBus.getDefault().post("RefreshMessageNumber")
        HomeFunctionToolbarViewModel.refreshGreeting()
    }

    /**
     * Order matters here. Fragments are created or restored by tag before initView, initData and
     * initEvent run, and setDefaultPage comes last because it needs mFirstFragment and the
     * toolbar. The invite-consult routing then runs after the home page is in place.
     */
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetches the doctor AI tools URL and ignores both result and error.
        H5Urls.blhtml_link_doctor_ai_tools.getUrl()
            .subscribe(NoOpConsumer(), NoOpConsumer())
        // A non-null bundle means the activity is being recreated, so the provider's init2 runs
        // before the layout is set.
        if (null != savedInstanceState) {
            ProviderManager.ixdelixProvider!!.init2()
        }
        // This layout must supply fydBottomBarFragment and the rl_content container that the
        // fragment transactions use.
        setContentView(R.layout.bianlamine_mine_mymessage)
        CommonUtils.setStatusBarLightMode(this)
        CommonUtils.setStatusBarDarkMode(this)
        // Must be registered before any event can arrive at the @Subscribe methods; onDestroy
        // unregisters.
        EventBus.getDefault().register(this)

        ProviderManager.loginDataProvider?.onKickedOff()
        homeVm = ViewModelProviders.of(this).get("HomeModulesViewModel", HomeModulesViewModel::class.java)
        mUserInfo =  UserConfigProvider.getInstanceOrCreate().userInfo
        val fm = supportFragmentManager
        toolsBarFragment = fm.findFragmentById(R.id.fydBottomBarFragment) as ToolsBar_Fragment?
        mMyFragment = MineFragment()
        mFirstFragment = getFirstFragment()
        mServeFragment = ServeFragment()
        // The tag is the tab id as a string, the same tag switchContent gives when it adds a
        // fragment, so a recreated activity picks up the existing instance.
        mCustomerManagerFragment = fm.findFragmentByTag(R.id.homepage_fragment.toString()) ?: customerContainerFragment()
        mConversationListFragment = StoreFragment()
        mCommunityLocalFragment = fm.findFragmentByTag(R.id.rb_findSports.toString()) ?: ARouter.getInstance().build("/CommunityModule/COMMUNITY_DISCOVER_FRAGMENT").navigation() as Fragment
        ProviderManager.ixdelixProvider?.loginIM(false)
        initView()
        initData()
        initEvent()
        setDefaultPage()

        // Invited users who have not consulted go to CoachGeneralFragment with 1. Those who
        // consulted but lack basic info go to a chat with consultImId. Users without the invite
        // tag are left on the home page.
        val hasInviteTag =  UserConfigProvider.getInstanceOrCreate().inviteConsultInfo.hasInviteTag
        val hasDoneBasicInfo =  UserConfigProvider.getInstanceOrCreate().inviteConsultInfo.hasDoneBasicInfo
        val hasDoneConsult =  UserConfigProvider.getInstanceOrCreate().inviteConsultInfo.hasDoneConsult
        if (hasInviteTag) {
            if (!hasDoneConsult) {
                CoachGeneralFragment.intentTo(this, 1)
            } else if (!hasDoneBasicInfo) {
                ProviderManager.ixdelixProvider?.goChatActivity(
                    EMMessage.ChatType.Chat,
                    UserConfigProvider.getInstanceOrCreate().inviteConsultInfo.consultImId,
                    null, -1
                )
            }


        }
    }

    /**
     * 首页
     */
    internal fun getFirstFragment(): Fragment? {
        // A doctor who is not a coach gets DoctorHomeFragment. A user whose userTag equals 2 and
        // who is neither coach nor doctor gets DiabetesHomeFragment. Everyone else gets
        // HomeFragment. Each branch caches its instance, so calling again returns the same
        // fragment.
        return if ( UserConfigProvider.getInstanceOrCreate().userInfo.isDoctor && !UserConfigProvider.getInstance().isCoach) {
            mDoctorFragment =  mDoctorFragment ?: DoctorHomeFragment()
            mDoctorFragment
        } else if ( UserConfigProvider.getInstance().userInfo.userTag ==  2 && !UserConfigProvider.getInstance().isCoach &&!UserConfigProvider.getInstanceOrCreate().userInfo.isDoctor) {
            mDiabetesHomeFragment =  mDiabetesHomeFragment ?: DiabetesHomeFragment()
            mDiabetesHomeFragment
        }else{
            mHomeFragment =  mHomeFragment ?: HomeFragment()
            mHomeFragment
        }
    }

    /**
     * Makes the role-specific home fragment current, adding it without a tag unless it is already
     * added, and selects the home tab. It then starts the same version check as the start-up
     * broadcast to set or clear the "mine" tab dot.
     */
    private fun setDefaultPage() {
        currentFragment = mFirstFragment
        if (!mFirstFragment!!.isAdded) {
            supportFragmentManager.beginTransaction()
                .add(R.id.rl_content, currentFragment!!).commit()
        }

        toolsBarFragment!!.setSelected(R.id.rb_home_launch)
        startUpDisposable = RepositoryFactory.getUsrRepository()
            .getStartUp().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t ->
                val version = t?.versionNumberForAndroid
                if (version != null) {
                    val localVersionName: String = ScreenUtils.getVersionName(baseContext)
                    if (ScreenUtils.compareVersions(version, localVersionName) > 0) {
                        if (toolsBarFragment != null) {
                            toolsBarFragment!!.setShowNavigationBtn1MessageWithoutNumber(
                                toolsBarFragment!!.getIndex(R.id.rb_self_info), true
                            )
                        }
                    } else {
                        if (toolsBarFragment != null) {
                            toolsBarFragment!!.setShowNavigationBtn1MessageWithoutNumber(
                                toolsBarFragment!!.getIndex(R.id.rb_self_info), false
                            )
                        }
                    }
                }
            }, { throwable -> })
    }


    /**
     * secondClick is computed before lastIndex changes. With lastIndex at rb_home_launch, tapping
     * home again gives true, while tapping rb_serve gives false. Each tab id maps to its fragment
     * and one analytics event; unknown ids do nothing.
     */
    override fun onChangePage(resId: Int) {
        secondClick = lastIndex == resId && resId == R.id.rb_home_launch
        lastIndex = resId
        when (resId) {
            R.id.homepage_fragment -> {
                switchContent(mCustomerManagerFragment, resId)
                MobclickBean.event("coach400_CP")
            }

            R.id.rb_findSports -> {
                switchContent(mCommunityLocalFragment, resId)
                MobclickBean.event("app_find")
            }
            R.id.rb_home_launch -> {
                switchContent(mFirstFragment, resId)
                MobclickBean.event("app_homepage")
            }
            R.id.rb_user_store -> {
                switchContent(mConversationListFragment, resId)
                MobclickBean.event("user400_shopping_mall")
            }
            R.id.rb_serve -> {
                switchContent(mServeFragment, resId)
                MobclickBean.event("user400_SP")
            }
            R.id.rb_self_info -> {
                MobclickBean.event("app_my")
                switchContent(mMyFragment, resId)
            }
        }
    }

    /**
     * Before any null or same-fragment check, a repeated home tap scrolls HomeFragment to the top
     * when the toolbar's change flag is set. The switch itself hides the current fragment and
     * either adds the target under the tag index or shows it. The commit runs synchronously and is
     * allowed after state saving, and video playback is paused on every real switch.
     */
    fun switchContent(to: Fragment?, index: Int) {
        if (secondClick && toolsBarFragment!!.change) {
            if (mFirstFragment != null && mFirstFragment is HomeFragment) {
                (mFirstFragment as HomeFragment).scrollToTop()
            }
        }
        if (to == null){
            return
        }
        if (currentFragment === to || currentFragment == null) {
            return
        }
        if (!to.isAdded) {
            supportFragmentManager.beginTransaction()
                .hide(currentFragment!!)
                .add(R.id.rl_content, to, "" + index)
                .commitNowAllowingStateLoss()
            GSYVideoManager.onPause()
        } else {
            supportFragmentManager.beginTransaction().hide(currentFragment!!)
                .show(to).commitNowAllowingStateLoss()
            GSYVideoManager.onPause()
        }
        currentFragment = to
    }

    /**
     * Index 0 selects home, 3 selects "mine" and 4 selects the store; other indexes are ignored.
     * The toolbar selection is set and then onChangePage is called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun jumpToIndex(bean: EventHomeJump) {
        when (bean.index) {
            0 -> {
                toolsBarFragment!!.setSelected(R.id.rb_home_launch)
                onChangePage(R.id.rb_home_launch)
            }

            3 -> {
                toolsBarFragment!!.setSelected(R.id.rb_self_info)
                onChangePage(R.id.rb_self_info)
            }

            4 -> {
                toolsBarFragment!!.setSelected(R.id.rb_user_store)
                onChangePage(R.id.rb_user_store)
            }


        }
    }

    //网络及前后台状态监听
    inner class AppLifeListener : App.AppStateListener {

        /**
         * One lost-network dialog per listener. It is rebuilt on each loss unless the current one
         * is showing, and dismissed when the network returns.
         */
        private var netLostDialog: CustomNormalDialog? = null

        /**
         * Logs in to IM again whenever connectivity returns.
         */
        override fun onNetworkAvailable() {
            LogUtils.info("onNetAvailable")
            ProviderManager.ixdelixProvider?.loginIM(false)
            if (null != netLostDialog  && netLostDialog!!.isShowing()) {
                netLostDialog!!.dismiss()
            }
        }

        /**
         * Bails out when there is no top activity or the network is already connected again. The
         * dialog's positive button opens the wireless settings from that top activity.
         */
        override fun onNetworkLost() {
            LogUtils.info("onNetLost")
            val context = App.getApplicationInstance().topActivity

            if (null == context || NetworkUtils2.isNetworkConnected(context)) return

            if (null != netLostDialog && netLostDialog!!.isShowing())
                return

            netLostDialog = CustomNormalDialog(context)
            netLostDialog!!.setMessage("当前网路不可用,请检查网络")
            netLostDialog!!.addNegativeButton("取消", null)
            netLostDialog!!.addPositiveButton("去检查") {
                context.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
            }
        }

        /**
         * Each return to the foreground re-checks pending orders, refreshes steps (still throttled
         * to 300 seconds) and logs in to IM again.
         */
        override fun onForeground() {
            LogUtils.info("onAppResumed")
            checkOrder()
            refreshSport()
            ProviderManager.ixdelixProvider?.loginIM(false)
        }

        /**
         * Pauses video, and when AppLocalData.needRestart is set, ends the process through
         * SophixManager while the app is in the background.
         */
        override fun onBackground() {
            LogUtils.info("onAppPaused")
            GSYVideoManager.onPause()
            if (AppLocalData.needRestart) {
                SophixManager.getInstance().killProcessSafely()
            }
        }
    }

    /**
     * Video is paused whenever this activity pauses, in addition to on tab switches and app
     * backgrounding.
     */
    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    @SuppressLint("CheckResult")
    private fun startLocationScheduler() {
    }

    /**
     * Uses the user id as the push alias; mUserInfo must already be set, which onCreate does
     * before initData.
     */
    private fun setUmengAlias() {
        PushManager.getInstance().setAlias(mUserInfo!!.id)
    }

    private fun clearMessageSetupState() {}


    /**
     * The argument is ignored; any invocation just hides the loading indicator.
     */
    override fun invoke(integer: Int?) {
        hideLoading()
    }


    /**
     * Only what == 7 is handled. It starts a consult with the tag "tagId_" followed by the event
     * data, so data 12 gives "tagId_12".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(center : EventCenter) {
        when(center.what) {
            7 -> {
                immediatelyConsultFromReduceFatStory("tagId_${center.data}")
            }
        }
    }

    /**
     * Switches to the discover tab unless the visible fragment is already a CommunityRootFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun jumpToTalent(event: CommunityEvent?) {
        if (currentFragment !is CommunityRootFragment) {
            toolsBarFragment!!.setSelected(R.id.rb_findSports)
            onChangePage(R.id.rb_findSports)
        }

    }

    /**
     * Same routing as the CommunityEvent overload, for page events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun jumpToTalent(event: CommunityPageEvent?) {
        if (currentFragment !is CommunityRootFragment) {
            toolsBarFragment!!.setSelected(R.id.rb_findSports)
            onChangePage(R.id.rb_findSports)
        }
    }

    /**
     * Receives every String event, including the "RefreshMessageNumber" posted in onResume, and
     * reacts only to "jumpSugarDialog".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun jumpSugarDialog(strEventBus: String?) {
        if ("jumpSugarDialog" == strEventBus) {
            showBlooadDialog()
        }
    }

    /**
     * Loads the first page of up to 20 reminders. With code 1 and a non-empty list, alarms for
     * locally stored reminders with open == 1 are cancelled and the local rows deleted, then an
     * alarm is set for each open reminder from the response. remindDate is split on ":", so
     * "07:30" gives hour 7 and minute 30. Saving the list then happens on the executor.
     */
    @SuppressLint("CheckResult")
    private fun loadUserRemindList() {
        val subscribe = MicroApi.microNetApi.loadUserRemindList(1, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.code == 1) {           //生成闹钟,先进行闹钟的更新
                    if (null != response.data && response.data.size > 0) {
                        val all = DataServiceManager.getInstance().session.userRemindBeanDao.loadAll()
                        if (null != all) {
                            all.indices
                                .filter { all[it].open == 1 }
                                .forEach { AlarmScheduler.cancelAlarm(this, (all[it].id).toInt()) }
                            DataServiceManager.getInstance().session.userRemindBeanDao
                                .deleteAll()
                            for (bean in response.data) {
                                if (bean.open == 1) {
                                    AlarmScheduler.setAlarm(this,
                                        bean.remindDate.split(":".toRegex())
                                            .toTypedArray().get(0).toInt(),
                                        bean.remindDate.split(":".toRegex())
                                            .toTypedArray().get(1).toInt(),
                                        (bean.id).toInt(), bean.remindType, bean.remark)
                                }
                            }
                        }
                    }
                    ExecutorHelper.getInstance().executor.execute(SaveListTask(response))
                }
            }, { throwable: Throwable? -> }
            )
        subscribe.isDisposed
    }

    /**
     * Holds the response and writes its reminders in one insert-or-replace transaction on a
     * background thread. An empty or null list writes nothing.
     */
    private class SaveListTask(private val response: MicroBaseEntity<List<UserRemindBean>>) : Runnable {

        override fun run() {
            if (null != response.data && response.data.size > 0) {
                DataServiceManager.getInstance().session
                    .userRemindBeanDao.insertOrReplaceInTx(response.data)
            }
        }
    }

    /**
     * 检查未接咨询弹窗
     */
    private fun requestUpdatePushLogDialog() {
        // Asks for the dealer's current status and requests all items. A missed-consult count
        // above zero queues a MissedConsultDialog one second later, unless the activity is
        // finishing by then. A null data object counts as 0, and errors are ignored.
        val jsonObject = JsonObject().apply { addProperty("isDealer", true) }

        IxdelixApi.NetApi.Factory.getApi().postLoadCurrentStatus(RetrofitClient.toRequestBody(jsonObject.toString()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : FlowableSubscriber<BaseEntity<LoadCurrentStatusBean>> {
                override fun onSubscribe(s: Subscription) {
                    s.request(java.lang.Long.MAX_VALUE)
                }

                override fun onNext(bean: BaseEntity<LoadCurrentStatusBean>) {
                    val missConsult = bean.data?.numOfMissConsult ?: 0
                    if (bean.code == 1 && missConsult > 0) {
                        val missDialog =MissedConsultDialog(
                            missConsult,
                            this@HomePage
                        ) { }

                        App.getMainHandler().postDelayed({
                            if (!isFinishing) showListDialog(missDialog)
                        }, 1000)
                    }
                }

                override fun onError(e: Throwable) {}

                override fun onComplete() {
                }
            })
    }

    /**
     * Tears down what creation set up: the coroutine scope, the latest start-up subscription,
     * videos, queued dialogs, the step service, receivers, the EventBus registration and the
     * app-state listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
        startUpDisposable?.dispose()
        GSYVideoManager.releaseAllVideos()
        DialogQueue.dismissAll()
        StepServicesManager.stopStepService()

        if (null != mUnLockScreenReceiver)
            unregisterReceiver(mUnLockScreenReceiver)
        clearMessageSetupState()
        EventBus.getDefault().unregister(this)
        App.getApplicationInstance().removeNetworkListener(mAppLifeListener)

        BroadcastManager.unregisterReceiver(HomePage::class.java, this, "BROADCAST_ACCESS_USER_FAIL")
        BroadcastManager.unregisterReceiver(HomePage::class.java, this, "BROADCAST_AUTH_USER_FAIL")
        BroadcastManager.unregisterReceiver(HomePage::class.java, this, "BROADCAST_ACTION_REFRESH_COACH_PAGE")
        BroadcastManager.unregisterReceiver(HomePage::class.java, this, "BROADCAST_ACTION_USER_FILL_DEALER_CODE")
        BroadcastManager.unregisterReceiver(HomePage::class.java, this, "BROADCAST_ACTION_REQUEST_START_SUCCESS")
    }


    /**
     * Lets a fragment hand over its image viewer so a back press can close it first.
     */
    fun setmImageWatcherHelper(mImageWatcherHelper: ImageWatcherHelper?) {
        this.mImageWatcherHelper = mImageWatcherHelper
    }

    /**
     * Back first leaves full-screen video, then lets the image viewer consume it. Otherwise it
     * sends the user to the launcher home screen instead of finishing, so this activity stays
     * alive, and then calls OkHttpManager.reset().
     */
    public override fun onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }

        var startHelper: ImageWatcherHelper? = mImageWatcherHelper
        if (startHelper != null && startHelper.handleBackPressed()) return
        val launch = Intent(Intent.ACTION_MAIN)
        launch.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        launch.addCategory(Intent.CATEGORY_HOME)
        startActivity(launch)
        OkHttpManager.reset()
    }

    companion object {

        /**
         * Starts HomePage from any activity with a plain intent and no extra flags.
         */
        fun reIntentTo(activity: Activity) {
            activity.startActivity(Intent(activity, HomePage::class.java))
        }
    }

    //检查是否需要弹出血糖提醒
    private fun showLoadNoPopupDialog() {
        // Requests popup event type 1 and queues the health-report dialog when whetherPopup is
        // true.
        MicroApi.microNetApi.loadPopupEvent(1).observeSafely()
            .abortExceptionSubscribe {
                if (data?.whetherPopup == true) showBlooadDialog()
            }
    }
    /**
     * Queues the health-report layout bound by HealthReportBinder at a height ratio of 1.0.
     */
    private fun showBlooadDialog(){
        showListDialog(NormalWarningDialog(this, R.layout.fragment_health_report_dialog, HealthReportBinder(this)).heightRatio(1.0f))
    }

    /**
     * The "已购买" action builds a follow-up CustomNormalDialog only for users whose identity is
     * USER_IDENTITY_USER_HAVE_COACH or USER_IDENTITY_USER_HAVE_COACH_NO_RECORD.
     */
    fun showIsBuyDialog(){
        CustomNormalDialog(this).apply {
            setTitle(R.string.b_str_isBuy_recordUp)
            addPositiveButton("已购买"){
                if(UserConfigProvider.getInstanceOrCreate().userIdentity == UserConfigProvider.UserIdentity.USER_IDENTITY_USER_HAVE_COACH
                    || UserConfigProvider.getInstanceOrCreate().userIdentity == UserConfigProvider.UserIdentity.USER_IDENTITY_USER_HAVE_COACH_NO_RECORD
                ){
                    CustomNormalDialog(this@HomePage).apply {
                        setTitle(R.string.b_str_isBuy_recordUp)
                        addPositiveButton("已有") { }
                        addNegativeButton("未有") { }
                    }
                }
            }
            addNegativeButton("未购买") { }
        }
    }

    /**
     * Fills both text views of a fresh ReplaceCoachUpperLimitDialog with the daily-limit message
     * and queues it.
     */
    fun showReplaceCoachUpperLimitTodayDialog(){
        var dialog = ReplaceCoachUpperLimitDialog(this)
        val msgText: TextView  = dialog.msgText
        val msg2Text: TextView  = dialog.msg2Text
        msgText.text = "今日切换管理师次数已达上限\n结束咨询后将无法接入\n任何管理师"
        msg2Text.text = "如仍需切换管理师，请明日再试"
        if (!dialog.isShowing) {
            showListDialog(dialog)
        }
    }
    /**
     * Same dialog as the daily version, but with the overall-limit texts from string resources.
     */
    fun showReplaceCoachUpperLimitAllDialog(){
        var dialog = ReplaceCoachUpperLimitDialog(this)
        val msgText: TextView  = dialog.msgText
        val msg2Text: TextView  = dialog.msg2Text
        msgText.text = resources.getString(R.string.b_coach_change_limit)
        msg2Text.text = resources.getString(R.string.b_please_coach_feedback_manager)
        if (!dialog.isShowing) {
            showListDialog(dialog)
        }
    }
    //启动监听运动服务
    private fun startSportsService() {
        // The step service is bound only when sport tracking is enabled locally; refreshSport then
        // finds no live service and uploads nothing.
        if (!AppLocalData.enableSport) {
            return
        }
        StepServicesManager.bindStepService()
    }

    //立即咨询
    @SuppressLint("CheckResult")
    private fun immediatelyConsultFromReduceFatStory(userTag:String) {
        // Minors only see the under-age CancelDialog, at most one instance at a time, and no
        // request is made. For others, loading is shown and consultLegacy hides it when done. When
        // consultStat equals 1, getConsultCount runs first and consultLegacy starts only if that
        // call succeeds.
        if(UserConfigProvider.getInstanceOrCreate().isMinorUser){
            if (mUnderAgeMessageDialog == null) {
                mUnderAgeMessageDialog = CancelDialog(this,null)
            }
            if (mUnderAgeMessageDialog!!.isShowing) {
                return
            }
            showListDialog(mUnderAgeMessageDialog!!)
            return
        }
        showLoading()
        if(ConsultRequest.getInstance().consultStat == 1) {
            IxdelixApi.NetApi.Factory.getApi().getConsultCount()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        hideLoading()
                        ConsultRequest.getInstance().consultLegacy(userTag) { hideLoading() }
                    }, {
                        hideLoading()
                    })
        }else {
            ConsultRequest.getInstance().consultLegacy(userTag, {
                hideLoading()
            })
        }
    }

    /**
     * Posts no-popup type 3 for the given dialog. Success and error both hide loading and cancel
     * the dialog, so it closes even when the request fails.
     */
    fun submitCheck(dialog:NormalWarningDialog) {
        showLoading()
        MicroApi.microNetApi.addNoPopup(3)
            .compose(BaseEntityTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                hideLoading()
                dialog.cancel()
            }
            .doOnError {
                hideLoading()
                dialog.cancel()
            }
            .subscribe({}, {})
            .isDisposed
    }
}
