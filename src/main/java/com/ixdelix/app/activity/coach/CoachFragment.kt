/*
 * Shows a coach's management page: a profile header (avatar, name, validity date, coin count),
 * rows that open coach tools, and an embedded ConsultFragment. initView sets up the title bar and
 * scales the banner, then calls initEvent to wire the click handlers and register a coin-refresh
 * broadcast receiver. loadData first fills the header from the cached user info in the
 * UserConfigProvider singleton, then calls loadVQualifyInfo, which overwrites fields with server
 * values. onHiddenChanged repeats that fetch whenever the fragment is shown again, and onDestroy
 * unregisters the receiver. Views are looked up by ID each time rather than kept in fields.
 */
package com.ixdelix.app.activity.coach

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixdelix.app.activity.PushMessageSettingActivity
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.web.FullScreenWebActivity
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BLBaseActivity
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.commonlibrary.base.base.IxdelixNoTitleActivity
import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.ixdelix.commonlibrary.util.StatusBarUtils
import com.ixdelix.commonlibrary.widget.ExtendImageView
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.IxdelixCoinBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.VUserInfo
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.domain.UserBean
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider.UserIdentity
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.hyphenate.easeui.R
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 描述:教练得Fragment
 */
class CoachFragment : BLBaseFragment() {

    /**
     * Chooses the rules page by user identity. The three V-coach identities share criterionUrl,
     * experience coaches get standardExperienceUrl, and for any other identity the tap does
     * nothing.
     */
    private fun goToStandardPage() {
        when (UserConfigProvider.getInstance().getUserIdentity()) {
            UserIdentity.USER_IDENTITY_COACH_V_POSITIVE -> {
                //v认证的教练
                FullScreenWebActivity.start(requireContext(), WebUrls.criterionUrl())
            }
            UserIdentity.USER_IDENTITY_COACH_V_AUTHENTICATION -> {
                //v认证的教练
                FullScreenWebActivity.start(requireContext(), WebUrls.criterionUrl())
            }
            UserIdentity.USER_IDENTITY_COACH_SALE -> {
                FullScreenWebActivity.start(requireContext(), WebUrls.criterionUrl())
            }

            UserIdentity.USER_IDENTITY_COACH_V_EXPERIENCE -> {
                FullScreenWebActivity.start(requireContext(), WebUrls.standardExperienceUrl())
            }
            else -> {
            }
        }


    }

    /**
     * Fetches on the IO scheduler and delivers on the main thread. bindUntilEvent(DETACH) ends the
     * stream when the fragment detaches, so a late response does not call requireView on a
     * detached fragment.
     */
    @SuppressLint("CheckResult")
    private fun loadVQualifyInfo(userBean: UserBean) {
        IxdelixApi.NetApi.Factory.getApi().loadVQualifyInfo()
                .compose(bindUntilEvent<BaseEntity<VUserInfo>>(FragmentEvent.DETACH))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only a response with code 1 and non-null data changes the header. Each field
                    // is replaced only when the server sent a non-empty value, otherwise the
                    // cached value from loadData stays.
                    if (it.code == 1 && it.data != null) {
                        // The coin count here comes from totalCoin, while the broadcast receiver
                        // in initEvent uses currentBeanNum.
                        val vCoinTv = requireView().findViewById<TextView>(com.ixdelix.app.R.id.tv_ixdelix_coin)
                        vCoinTv.setText(it.data?.totalCoin.toString())

                        val url = it.data?.realImageUrl
                        if (!url.isNullOrEmpty()) {
                            //v教练头像
                            val eivAvatar = requireView().findViewById<ExtendImageView>(com.ixdelix.app.R.id.eiv_avatar)
                            // userBean is used only to choose the placeholder: gender "m" gets the
                            // male default, and any other value, null included, gets the female
                            // one.
                            Glide.with(eivAvatar).load(it.data?.realImageUrl).apply(RequestOptions().placeholder(if (userBean.gender == "m") R.drawable.common_default_male else R.drawable.common_default_female)).into(eivAvatar)
                        }


                        if (!it.data?.realName.isNullOrEmpty()) {
                            val realNameTv = requireView().findViewById<TextView>(com.ixdelix.app.R.id.tv_real_name)
                            realNameTv.setText(it.data?.realName)
                        }

                        if (!it.data?.authOverDate.isNullOrEmpty()) {
                            //v教练有效期
                            val vAuthOverDateTips = "有效期至${it.data?.authOverDate?.replace("-", "/", true)}"
                            val vAuthOverDateTv = requireView().findViewById<TextView>(com.ixdelix.app.R.id.tv_v_over_time)
                            vAuthOverDateTv.setText(vAuthOverDateTips)
                        }
                    }
                }, {
                    //请求失败时不做处理
                })
    }

    /**
     * Runs from initView, after the view exists, because every lookup below goes through
     * requireView.
     */
    fun initEvent() {
        findViewById<View?>(R.id.tittle_bar_left_image)?.setOnClickListener {
            activity!!.onBackPressed()
        }
        // The receiver is keyed by this class and action name. onDestroy must unregister with the
        // same pair.
        BroadcastManager.registerJsonReceiver(CoachFragment::class.java, requireContext(), "BROADCAST_ACTION_REFRESH_V_COIN_INFO", object : BroadcastManager.JsonBroadcastReceiver() {
            override fun onReceiveJson(context: Context?, stringJson: String) {
                // Gson returns null for an empty payload, and the null check skips that case.
                val coinBean = Gson().fromJson(stringJson, IxdelixCoinBean::class.java)
                if (coinBean != null) {
                    val vCoinTv = requireView().findViewById<TextView>(com.ixdelix.app.R.id.tv_ixdelix_coin)
                    vCoinTv.setText(coinBean.currentBeanNum.toString())
                }
            }
        })
        //个人简介
        requireView().findViewById<LinearLayout>(com.ixdelix.app.R.id.ll_coach_synopsis).setOnClickListener {
            // Each row opens its screen and then logs an analytics event key. The coin row below
            // logs none.
            startActivity(Intent(activity, AbstractActivity::class.java))
            MobclickBean.onEvent("CP_brief_introduction_editor")
        }
        //学员展示
        requireView().findViewById<LinearLayout>(com.ixdelix.app.R.id.ll_coach_helper).setOnClickListener {
            startActivity(Intent(activity, StudentShowActivity::class.java))
            MobclickBean.onEvent("CP_student_display")
        }
        //图片主页
        requireView().findViewById<LinearLayout>(com.ixdelix.app.R.id.ll_coach_picture).setOnClickListener {
            startActivity(Intent(activity, CoachImageActivity::class.java))
            MobclickBean.onEvent("CP_photo_display")
        }
        //快捷回复
        requireView().findViewById<LinearLayout>(com.ixdelix.app.R.id.ll_coach_resp).setOnClickListener {
            startActivity(Intent(activity, CoachQuickRespActivity::class.java))
            MobclickBean.onEvent("CP_quick_reply")
        }
        //推送消息设置
        requireView().findViewById<LinearLayout>(com.ixdelix.app.R.id.ll_push_setting).setOnClickListener {
            startActivity(Intent(context, PushMessageSettingActivity::class.java))
            MobclickBean.onEvent("CP_push_setting")
        }

        //变啦币
        requireView().findViewById<LinearLayout>(com.ixdelix.app.R.id.ll_ixdelix_coin).setOnClickListener {
            FullScreenWebActivity.start(requireContext(), WebUrls.mungBeanUrl())
        }

        //主页预览
        requireView().findViewById<LinearLayout>(com.ixdelix.app.R.id.ll_coach_page).setOnClickListener {
            // The stored user id string is converted to an int to build the preview URL.
            FullScreenWebActivity.start(requireContext(), WebUrls.vcoachStudentUrl(CommonUtils.parseIntOrZero(UserConfigProvider.getInstance().userId)))
            MobclickBean.onEvent("CP_home_page_preview")
        }
    }

    companion object {
        fun newInstance(): CoachFragment {

            return CoachFragment()
        }

        fun intentTo(activity: Activity) {
            // Hosts this fragment inside IxdelixNoTitleActivity and starts it with request code
            // 22, so the caller can match the result.
            BLBaseActivity.startTargetActivity(activity, CoachFragment::class.java, IxdelixNoTitleActivity::class.java, requestCode = 22)
        }

    }

    override fun initView() {
        super.initView()

        StatusBarUtils.setStatusBarDarkMode(activity)
        // The right side of the title bar shows text only: the image is hidden and the text view
        // gets the label and the click handler.
        findViewById<View?>(R.id.tittle_bar_right_layout)?.visibility = View.VISIBLE
        findViewById<View?>(R.id.tittle_bar_right_image)?.visibility = View.GONE
        (findViewById<View?>(R.id.tittle_bar_right_text)!! as TextView).apply {
            visibility = View.VISIBLE
            text = "规则中心"
            setOnClickListener {
                goToStandardPage()
            }
        }




        findViewById<TextView?>(R.id.tittle_bar_text_tittle)?.setText("管理师")


        val img = findViewById<ImageView?>(com.ixdelix.app.R.id.iv_banner)
        val dm = DisplayMetrics()
        activity!!.getWindowManager().getDefaultDisplay().getMetrics(dm)
        val screenWidth = dm.widthPixels
        //横幅按 750:228 的比例随屏幕宽度缩放
        val viewHeight = screenWidth * 228 / 750
        // If the banner view or its layout params are missing, the safe calls leave the size
        // unchanged.
        val params = img?.getLayoutParams()
        params?.height = viewHeight
        params?.width = screenWidth
        img?.setLayoutParams(params)
        initEvent()
    }

    override fun getLayoutResId(): Int {

        return com.ixdelix.app.R.layout.fragment_coach
    }

    /**
     * Cached user info fills the header at once, then the server request refines it.
     */
    override fun loadData(forceLoad: Boolean) {

        super.loadData(forceLoad)
        val userBean = UserConfigProvider.getInstance().getUserInfo()

        //v教练头像
        val eivAvatar = requireView().findViewById<ExtendImageView>(com.ixdelix.app.R.id.eiv_avatar)
        // A null image_url makes Glide load the gender default drawable itself. The placeholder
        // uses the same mapping: "m" gives male, anything else gives female.
        Glide.with(eivAvatar).load(userBean.image_url
                ?: if (userBean.gender == "m") R.drawable.common_default_male else R.drawable.common_default_female).apply(RequestOptions().placeholder(if (userBean.gender != "m") R.drawable.common_default_female else R.drawable.common_default_male)).into(eivAvatar)
        //教练姓名
        requireView().findViewById<TextView>(com.ixdelix.app.R.id.tv_real_name).setText(userBean.nickname)
        //v教练有效期
        val vAuthOverDateTips = "有效期至:${userBean.vAuthOverDate.replace("-", "/", true)}"
        val vAuthOverDateTv = requireView().findViewById<TextView>(com.ixdelix.app.R.id.tv_v_over_time)
        vAuthOverDateTv.setText(vAuthOverDateTips)
        //变啦币
        val vCoinTv = requireView().findViewById<TextView>(com.ixdelix.app.R.id.tv_ixdelix_coin)
        // The count starts at "0" until the server response or a broadcast supplies one.
        vCoinTv.setText("0")
        //教练服务隐藏变啦币
        if (UserConfigProvider.getInstance().isCoachService) {
            requireView().findViewById<TextView>(com.ixdelix.app.R.id.tv_v_over_time).visibility = View.GONE
            requireView().findViewById<LinearLayout>(com.ixdelix.app.R.id.ll_ixdelix_coin).visibility = View.GONE
        }


        // Adds ConsultFragment to the consultFragment container through the child fragment
        // manager, so it follows this fragment's lifecycle.
        val consultFragment = childFragmentManager.beginTransaction().add(com.ixdelix.app.R.id.consultFragment, ConsultFragment())
        consultFragment.commit()

        loadVQualifyInfo(userBean)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses requireContext, so this relies on the fragment still being attached when onDestroy
        // runs.
        BroadcastManager.unregisterReceiver(CoachFragment::class.java, requireContext(), "BROADCAST_ACTION_REFRESH_V_COIN_INFO")
    }

    /**
     * Runs on hide/show transactions. Becoming visible re-fetches only the server info: the cached
     * header values from loadData are not reapplied.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            val userBean = UserConfigProvider.getInstance().getUserInfo()
            loadVQualifyInfo(userBean)
        }

    }

}
