/*
 * Drives a coach consultation screen: a web landing page hosted in AgentWeb, plus a floating
 * consult button whose label follows the consult state. loadData fetches the user's dealer info
 * and passes its landing page id and button title to init, which builds the web view. It also maps
 * the returned consultStatus into the shared ConsultRequest.consultStat (0→1, 10→2, 20→3).
 * updateConsultBt turns the codes "0", "10" and "20" into button labels, and updateUIState picks a
 * code from the local order-taking table or from consultStat. Broadcasts show or hide the button
 * and refresh its label; a click checks the remaining coach switch counts before asking
 * ConsultRequest to start a consult.
 */
package com.ixdelix.app.activity.coach

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.js.JS2Android
import com.ixdelix.app.network.ConsultRequest
import com.ixdelix.app.util.ImManager
import com.ixdelix.app.view.WaveView
import com.ixdelix.app.widget.dialog.CancelDialog
import com.ixdelix.app.widget.dialog.ReplaceCoachUpperLimitDialog
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BLBaseActivity
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.commonlibrary.base.base.IxdelixNoTitleActivity
import com.ixdelix.commonlibrary.util.StatusBarUtils
import com.ixdelix.commonlibrary.util.ToastUtils2
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.CoachUserInfoBean
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.ixdelix.dataserviceslibrary.manager.DataServiceManager
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.dratavan.android.lib.extension.log
import com.dratavan.android.lib.extension.intOrDefault
import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.R
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import io.reactivex.FlowableSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Subscription

class CoachGeneralFragment : BLBaseFragment(), ImManager.ConsultListener {
    /**
     * Built on the first click by a minor user and reused afterwards, so the isInitialized check
     * must come before any access.
     */
    lateinit var mUnderAgeMessageDialog: CancelDialog

    /**
     * Fallback label for the idle state; init replaces it with the server's title only when that
     * title is non-empty.
     */
    private var consultTitle = "免费咨询糖脂代谢管理师"

    private var mAnim: AnimationDrawable? = null
    private var coach_consult_hit_ic: ImageView? = null
    private var mBtn_consult: View? = null
    private var mBackButton: ImageView? = null
    private var mFlWebContainer: FrameLayout? = null
    private var tx_start_consult: TextView? = null
    /**
     * Keeps the live web instance so init can destroy it before building a new one, and so pause,
     * resume and view teardown can forward lifecycle events to it.
     */
    private var mCurrentAgentWeb: AgentWeb? = null
    /**
     * Held so onDestroyView can cancel the dealer-info request; otherwise its callbacks could call
     * init after the view is gone.
     */
    private var mDealerInfoSubscription: Subscription? = null

    private fun initAnim() {
        val view2 = findViewById<ImageView>(R.id.v_anim)
        // Casts the drawable resource to AnimationDrawable; onPause and onResume later stop and
        // restart it.
        mAnim = (ContextCompat.getDrawable(requireActivity(), R.drawable.animate_huoqiu)) as AnimationDrawable
        view2?.background = mAnim
        mAnim?.start()
    }

    @SuppressLint("CheckResult")
    private fun initEvent() {
        // Registered here and removed in onDestroy; both listener callbacks below are empty.
        ImManager.getInstance().addConsultListener(this)

        mBackButton?.setOnClickListener { v ->
            val pro = ProviderManager.getIxdelixProvider()
            pro?.onResume()
            activity?.finish()
        }

        mBtn_consult?.let { view ->
            CommonUtils.setDelayClickListener(view, 1) {
                MobclickBean.onEvent("CP_advisory_button")
                // Minor users only see the dialog and never reach the consult request; a second
                // click while the dialog is showing does nothing.
                if (UserConfigProvider.getInstance().isMinorUser) {
                    if (!::mUnderAgeMessageDialog.isInitialized) {
                        mUnderAgeMessageDialog =
                                CancelDialog(App.getInstance().topActivity!!, null)
                    }
                    if (mUnderAgeMessageDialog.isShowing)
                        return@setDelayClickListener
                    mUnderAgeMessageDialog.show()
                    return@setDelayClickListener
                }
                // Every branch below calls hideLoading, including the error branch and the
                // consultLegacy callbacks, so the spinner shown here is always cleared.
                showLoading()

                // Only an idle state (consultStat 1) checks the switch quota. A consult that is
                // connecting or active goes straight to consultLegacy.
                if (ConsultRequest.getInstance().consultStat == 1) {//判断能否切换管理师
                    IxdelixApi.NetApi.Factory.getApi().getConsultCount()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ consultCount ->
                                if (consultCount.code == 1) {
                                    var cBean = consultCount.data
                                    // The overall limit is checked before the daily one. For
                                    // example, all=0 and today=3 shows the overall dialog, all=2
                                    // and today=0 shows the daily dialog, and all=2 and today=1
                                    // proceeds to consultLegacy.
                                    if (cBean.numOfLeftAll <= 0) {//在咨询个全部管理师已达上限
                                        hideLoading()
                                        showReplaceCoachUpperLimitAllDialog()
                                    } else if (cBean.numOfLeftToday <= 0) {//今日切换管理师次数已达上限,结束咨询后将无法接入任何管理师 如仍需切换管理师请于次日再试
                                        hideLoading()
                                        showReplaceCoachUpperLimitTodayDialog()
                                    } else {
                                        //可以进入IM聊天
                                        ConsultRequest.getInstance().consultLegacy("10") { consult_stat ->
                                            hideLoading()
                                            // The callback's stat uses the consultStat scale, so 2
                                            // gets the same label as code "10" and 3 the same as
                                            // code "20". Any other value leaves the label
                                            // unchanged.
                                            if (consult_stat == 2) {
                                                tx_start_consult?.setText("管理师接入中")
                                            } else if (consult_stat == 3) {
                                                tx_start_consult?.setText("进入会话")
                                            }
                                        }


                                    }
                                } else {
                                    // A non-success code ends the flow with the server's message
                                    // as a toast; no consult is started.
                                    var alertMsg = consultCount.alertMsg
                                    ToastUtils2.showToast(alertMsg)
                                    hideLoading()
                                }

                            }, {
                                //查询剩余次数出错
                                ConsultRequest.getInstance().consultLegacy("10") { consult_stat ->
                                    hideLoading()
                                    if (consult_stat == 2) {
                                        tx_start_consult?.setText("管理师接入中")
                                    } else if (consult_stat == 3) {
                                        tx_start_consult?.setText("进入会话")
                                    }
                                }
                            }).isDisposed
                } else {
                    ConsultRequest.getInstance().consultLegacy("10") { consult_stat ->
                        hideLoading()
                        if (consult_stat == 2) {
                            tx_start_consult?.setText("管理师接入中")
                        } else if (consult_stat == 3) {
                            tx_start_consult?.setText("进入会话")
                        }
                    }
                }
            }
        }

    }

    //在咨询个全部管理师已达上限
    fun showReplaceCoachUpperLimitAllDialog() {
        // Builds a fresh dialog on every call and fills both text views from string resources.
        var dialog = ReplaceCoachUpperLimitDialog(requireActivity())
        val msgText = dialog?.msgText
        val msg2Text = dialog?.msg2Text
        msgText?.text = resources.getString(R.string.tips_title_replace_coach_upper_limit_all)
        msg2Text?.text = resources.getString(R.string.tips_tip_replace_coach_upper_limit_all)
        dialog?.show()
    }

    //今日切换管理师次数已达上限
    fun showReplaceCoachUpperLimitTodayDialog() {
        var dialog = ReplaceCoachUpperLimitDialog(requireActivity())
        val msgText = dialog?.msgText
        val msg2Text = dialog?.msg2Text
        // Uses inline text rather than resources, unlike the overall-limit dialog.
        msgText?.text = "今日切换管理师次数已达上限\n结束咨询后将无法接入\n任何管理师"
        msg2Text?.text = "如仍需切换管理师，请明日再试"
        dialog?.show()
    }

    /**
     * Maps status codes to labels: "10" and "20" get fixed texts, and every other code, such as
     * "0", falls back to consultTitle.
     */
    private fun updateConsultBt(status: String) {
        if ("10" == status) {//管理师接入中 10
            tx_start_consult?.setText("管理师接入中")
        } else if ("20" == status) {//进入会话 20
            tx_start_consult?.setText("进入会话")
        } else {
            tx_start_consult?.setText(consultTitle)
        }
    }

    /**
     * Needs initView to have run first, because the web container is dereferenced with !!. Safe to
     * call again: the previous web instance is destroyed and the container cleared before the new
     * page is built.
     */
    fun init(vground: String?, consultBtnTitle: String) {
        coach_consult_hit_ic?.visibility = View.GONE
        if (!TextUtils.isEmpty(consultBtnTitle)) {
            consultTitle = consultBtnTitle
            tx_start_consult?.setText(consultTitle)
        }
        // The first-open flag, gender, landing page id (empty string when null) and entryType (0
        // when absent) all go into the landing URL.
        val mIsFirst = if (AppLocalData.isFirstOpen) 1 else 0
        var tmp = vground ?: ""
        var gender = UserConfigProvider.getInstance().userInfo.gender
        var entryType = intOrDefault(arguments?.getInt("entryType"), 0)
        val vgroundUrl = WebUrls.vgroundUrl(tmp, gender, mIsFirst, entryType)
        vgroundUrl.log("_______")
        mCurrentAgentWeb?.webLifeCycle?.onDestroy()
        mFlWebContainer?.removeAllViews()
        // Builds the web view filling the container, with a reload button on the error view, and
        // asks the user before opening other apps' pages.
        val mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mFlWebContainer!!, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(-1, 1)
                .interceptUnkownUrl()
                .setMainFrameErrorView(R.layout.common_view_web_error, R.id.common_web_error_btn_reload)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(vgroundUrl)
        mCurrentAgentWeb = mAgentWeb
        // Exposes a JS2Android bridge under the name "Native" to scripts on the loaded page, so it
        // must be added after the page is created.
        mAgentWeb.jsInterfaceHolder.addJavaObject("Native", JS2Android(activity as AppCompatActivity, mAgentWeb.webCreator.webView, mAgentWeb.webCreator.webView))

        val mAgentWebSettings = mAgentWeb.agentWebSettings
        mAgentWebSettings.webSettings.useWideViewPort = true


        // Refreshes the button label on the main thread whenever the consult list download
        // broadcast arrives; onDestroy unregisters this action.
        BroadcastManager.registerReceiver(CoachGeneralFragment::class.java, context, "BROADCAST_DOWNLOAD_CONSULT_LIST_SUCCESS", object : android.content.BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                App.runOnMainThread { updateUIState() }
            }
        })
    }

    /**
     * Finds the views before initAnim and initEvent run, since those methods read the fields set
     * here.
     */
    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarDarkMode(activity)
        var hroot_title_bar = findViewById<View>(R.id.statusBarView)
        StatusBarUtils.setStatusBarView(activity, hroot_title_bar)

        mBackButton = findViewById<ImageView>(R.id.tittle_bar_left_image)

        coach_consult_hit_ic = findViewById<ImageView>(R.id.coach_consult_hit_ic)
        mBtn_consult = findViewById<View>(R.id.v_btn_consult)
        val mWaveView = findViewById<WaveView>(R.id.wv)
        mFlWebContainer = findViewById<FrameLayout>(R.id.fl_web_container)
        tx_start_consult = findViewById<TextView>(R.id.tx_start_consult)

        val titleTv = findViewById<TextView>(R.id.tittle_bar_text_tittle)
        titleTv?.setText("开始变啦")

        // Starts hidden; only the show/hide broadcasts registered in loadData change its
        // visibility.
        mBtn_consult?.visibility = View.GONE
        mWaveView?.setStyle(Paint.Style.FILL)
        mWaveView?.setColor(Color.parseColor("#08FFFFFF"))  //水波颜色

        mWaveView?.setInterpolator(LinearOutSlowInInterpolator())
        // The ripple grows from a radius of 30 to 600 with a slowing interpolator.
        mWaveView?.setInitialRadius(30F)//水波半径
        mWaveView?.setMaxRadius(600F)//水波最大值
        mWaveView?.start()

        initAnim()
        initEvent()

    }

    override fun loadData(refresh: Boolean) {
        // The two receivers below only toggle the button's visibility; onDestroy unregisters both
        // actions.
        BroadcastManager.registerReceiver(CoachGeneralFragment::class.java, activity, "BROADCAST_SHOW_FLOATING_CONSULT_BTN", object : android.content.BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                mBtn_consult?.visibility = View.VISIBLE
            }
        })
        BroadcastManager.registerReceiver(CoachGeneralFragment::class.java, activity, "BROADCAST_HIDE_FLOATING_CONSULT_BTN", object : android.content.BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                mBtn_consult?.visibility = View.GONE
            }
        })
        // The result drives both the web page and the consult state. Each path, including errors,
        // ends in init, so a page is always loaded.
        IxdelixApi.NetApi.Factory.getApi().getDealerInfoByUserId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : FlowableSubscriber<BaseEntity<CoachUserInfoBean>> {

                    override fun onNext(coachUserInfoBeanBaseEntity: BaseEntity<CoachUserInfoBean>?) {
                        // Code 1 with data loads the dealer's landing page and sets the consult
                        // state. Any other code with data keeps only the button title, and missing
                        // data loads a default page with no title.
                        if (coachUserInfoBeanBaseEntity?.data != null) {
                            if (coachUserInfoBeanBaseEntity.code == 1) {
                                var vground = "" + coachUserInfoBeanBaseEntity.data.landPageId
                                var consultTitle = coachUserInfoBeanBaseEntity.data.consultBtnTitle
                                init(vground, consultTitle)
                                var consultStatus = coachUserInfoBeanBaseEntity.data.consultStatus
                                // Statuses other than 0, 10 and 20 leave the label and consultStat
                                // unchanged.
                                when (consultStatus) {
                                    0 -> {
                                        updateConsultBt("0")
                                        ConsultRequest.getInstance().consultStat = 1
                                    }

                                    10 -> {
                                        updateConsultBt("10")
                                        ConsultRequest.getInstance().consultStat = 2
                                    }

                                    20 -> {
                                        updateConsultBt("20")
                                        ConsultRequest.getInstance().consultStat = 3
                                    }
                                }
                            } else {
                                var consultTitle = coachUserInfoBeanBaseEntity.data.consultBtnTitle
                                init("", consultTitle)
                            }
                        } else {
                            init("", "")
                        }


                    }

                    override fun onError(throwable: Throwable) {
                        init("", "")
                    }

                    override fun onComplete() {}

                    override fun onSubscribe(subscription: Subscription) {
                        mDealerInfoSubscription = subscription
                        // Requests an unbounded number of items, so every emission is delivered.
                        subscription.request(java.lang.Long.MAX_VALUE)
                    }
                })


    }

    override fun onDestroyView() {
        // Cancels the request first, then destroys the web instance, before the base class tears
        // down the view.
        mDealerInfoSubscription?.cancel()
        mDealerInfoSubscription = null
        mCurrentAgentWeb?.webLifeCycle?.onDestroy()
        mCurrentAgentWeb = null
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        var isBackPressed = true
        // Returns true only with an invite tag and either no consult done, or a consult done
        // without basic info. For example, tag+consult+info gives false, and no tag gives false.
        val hasInviteTag: Boolean = UserConfigProvider.getInstance().inviteConsultInfo.hasInviteTag
        val hasDoneBasicInfo: Boolean = UserConfigProvider.getInstance().inviteConsultInfo.hasDoneBasicInfo
        val hasDoneConsult: Boolean = UserConfigProvider.getInstance().inviteConsultInfo.hasDoneConsult
        if (hasInviteTag){
            if (hasDoneConsult){
                isBackPressed = !hasDoneBasicInfo
            }
        } else {
            isBackPressed = false
        }
        return isBackPressed
    }

    override fun onDestroy() {
        super.onDestroy()
        ImManager.getInstance().removeConsultListener(this)
        BroadcastManager.unregisterReceiver(CoachGeneralFragment::class.java, activity, "BROADCAST_SHOW_FLOATING_CONSULT_BTN")
        BroadcastManager.unregisterReceiver(CoachGeneralFragment::class.java, activity, "BROADCAST_HIDE_FLOATING_CONSULT_BTN")
        BroadcastManager.unregisterReceiver(CoachGeneralFragment::class.java, activity, "BROADCAST_DOWNLOAD_CONSULT_LIST_SUCCESS")
    }

    override fun onPause() {
        // Forwards pause to the web view before the base class, then stops the animation only if
        // it is running.
        mCurrentAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
        val anim = mAnim
        if (anim != null && anim.isRunning) {
            anim.stop()
        }
    }

    override fun onResume() {
        mCurrentAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
        // Recomputes the label on every return to the screen, since consult state may have changed
        // elsewhere.
        updateUIState()
        val anim = mAnim
        if (anim != null && !anim.isRunning) {
            anim.start()
        }
    }

    override fun onConsultUserInfo(message: EMMessage, orderTakingListBean: OrderTakingListBean) {

    }

    override fun onConsultUserReplace(message: EMMessage, imid: String, index: Int) {
    }

    override fun onStart() {
        super.onStart()
        val hasInviteTag: Boolean = UserConfigProvider.getInstance().inviteConsultInfo.hasInviteTag
        val hasDoneBasicInfo: Boolean = UserConfigProvider.getInstance().inviteConsultInfo.hasDoneBasicInfo
        val hasDoneConsult: Boolean = UserConfigProvider.getInstance().inviteConsultInfo.hasDoneConsult
        // An invited user who already finished basic info leaves this screen as soon as it becomes
        // visible.
        if (hasInviteTag&&hasDoneBasicInfo){
            activity?.finish()
        }
    }

    /**
     * An order row with status 20 in the local table wins over consultStat. Otherwise consultStat
     * 1 shows the idle label, 2 shows the connecting label, and any other value, including one
     * never set, shows the session label.
     */
    fun updateUIState() {
        // Reads every row of the order-taking table on the calling thread; the broadcast receiver
        // calls this through App.runOnMainThread.
        val listInDbs: MutableList<OrderTakingListBean>? = DataServiceManager.getInstance().session.orderTakingListBeanDao.queryBuilder().list()
        if (listInDbs != null) {
            for (orderTaking in listInDbs) {
                if (orderTaking != null && orderTaking.status == 20) {//咨询会话状态 (10：管理师接入中，20：进入会话)
                    updateConsultBt("20")
                    return
                }
            }
        }
        when (ConsultRequest.getInstance().consultStat) {
            1 -> {
                updateConsultBt("0")
            }
            2 -> {
                updateConsultBt("10")  //"10"为管理师接入中
            }
            else -> {
                updateConsultBt("20")
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_coach_general
    }

    companion object {
        fun intentTo(activity: Activity) {
            // Opens this fragment inside an IxdelixNoTitleActivity host without extras, so init
            // uses entryType 0.
            BLBaseActivity.startTargetActivity(activity, CoachGeneralFragment::class.java, IxdelixNoTitleActivity::class.java)
        }

        fun intentTo(activity: Activity, typeInfo: Int) {
            // Passes typeInfo under the "entryType" key, which init reads from the fragment
            // arguments to build the landing URL.
            BLBaseActivity.startTargetActivity(activity, CoachGeneralFragment::class.java, IxdelixNoTitleActivity::class.java, hashMapOf("entryType" to typeInfo))
        }

    }
}
