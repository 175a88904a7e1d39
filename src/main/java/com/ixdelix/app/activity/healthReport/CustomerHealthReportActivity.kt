/*
 * Hosts a HealthReportFragment that loads and shows the report, and adds swipe navigation between
 * neighbouring health logs. The launch helpers put the log id, an optional user bean and a dealer
 * flag into the intent; initVariable reads them back and seeds healthLogMap with the starting id.
 * A swipe reads the current log's cached detail to find the neighbour id, then animateLoad fades
 * the content out, shows the neighbour from the cache or makes the fragment load it, and fades
 * back in. The fragment reports each loaded detail through loadDone, which fills the cache that
 * later swipes rely on.
 */
package com.ixdelix.app.activity.healthReport

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import com.ixdelix.app.R
import com.ixdelix.app.databinding.ActivityHealthReportCustomerBinding
import com.ixdelix.commonlibrary.base.base.IxdelixCupertinoTitleActivityDB
import com.ixdelix.commonlibrary.extension.getIntOrDefault
import com.ixdelix.commonlibrary.extension.orDefault
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport.HealthLogDetailRes
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.healthReport.HealthReportUserBean

/**
 * 这里的CustomerHealthReportActivity
 * 对于 Fragment的封装
 * 等于 Activity只是个容器，其实逻辑实现都在Fragment里
 */
open class CustomerHealthReportActivity : IxdelixCupertinoTitleActivityDB<ActivityHealthReportCustomerBinding>(), IHealthReportPreNextView {
    companion object {

        const val ARG_LOG_ID = "ARG_LOG_ID"
        const val ARG_USER_INFO = "ARG_USER_INFO"
        const val ARG_IS_DEALER = "ARG_IS_DEALER"

        /**
         * Shared by every launcher so the extras always match what initVariable reads back.
         */
        private fun setIntentAttr(intent: Intent, id: String, userInfo: HealthReportUserBean?, isDealer: Boolean) {
            intent.putExtra(ARG_LOG_ID, id)
            intent.putExtra(ARG_USER_INFO, userInfo)
            intent.putExtra(ARG_IS_DEALER, isDealer)
        }

        /**
         * Activity launcher; this path always passes isDealer as false.
         */
        fun intentTo(activity: Activity, logId: String, userInfo: HealthReportUserBean? = null) {
            val intent = Intent(activity, CustomerHealthReportActivity::class.java)
            setIntentAttr(intent, logId, userInfo, false)
            activity.startActivity(intent)
        }

        fun intentToNew(context: Context, logId: String, userInfo: HealthReportUserBean? = null, isDealer: Boolean = false) {
            val intent = Intent(context, CustomerHealthReportActivity::class.java)
            // Android requires this flag when starting an activity from a non-Activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            setIntentAttr(intent, logId, userInfo, isDealer)
            context.startActivity(intent)
        }

        fun intentTo(fragment: Fragment, logId: String, userInfo: HealthReportUserBean? = null, isDealer: Boolean = false) {
            val intent = Intent(fragment.activity, CustomerHealthReportActivity::class.java)
            setIntentAttr(intent, logId, userInfo, isDealer)
            fragment.startActivity(intent)
        }

        fun intentTo(context: Context, logId: String, userInfo: HealthReportUserBean? = null, isDealer: Boolean = false) {
            val intent = Intent(context, CustomerHealthReportActivity::class.java)
            setIntentAttr(intent, logId, userInfo, isDealer)
            context.startActivity(intent)
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_health_report_customer

    lateinit var fragment: HealthReportFragment
    lateinit var animationFadIn: Animation
    lateinit var animationFadOut: Animation


    var userInfo: HealthReportUserBean? = null
    var isDealer = false
    /**
     * Cache of loaded details keyed by log id; a null value means the id is known but its detail
     * has not arrived yet.
     */
    var healthLogMap = HashMap<String, HealthLogDetailRes?>()
    var currentLogId = ""

    override fun initVariable(savedInstanceState: Bundle?) {
        super.initVariable(savedInstanceState)
        currentLogId = intent.getStringExtra(ARG_LOG_ID)
        userInfo = intent.getSerializableExtra(ARG_USER_INFO) as HealthReportUserBean?
        isDealer = intent.getBooleanExtra(ARG_IS_DEALER, false)
        // Null placeholder; the real detail is stored by loadDone once the fragment finishes
        // loading.
        healthLogMap[currentLogId] = null
    }

    override fun initStatusBar() {
        com.dratavan.android.lib.systembar.SystemBarUtils.setStatusBarAlpha(activity, 0f)
        com.dratavan.android.lib.systembar.SystemBarUtils.setStatusBarPadding(activity, findViewById<View>(R.id.tb))
    }

    override fun initView() {
        super.initView()
        animationFadOut = AnimationUtils.loadAnimation(activity, com.hyphenate.easeui.R.anim.b_fade_out)
        animationFadIn = AnimationUtils.loadAnimation(activity, com.hyphenate.easeui.R.anim.b_fade_in)

        // 所有的逻辑实现都交给 fragment 来做
        val transaction = supportFragmentManager.beginTransaction()
        fragment = HealthReportFragment.newInstance(userInfo, isDealer)
        fragment.setLogDetailId(currentLogId)
        transaction.replace(R.id.content, fragment)
        transaction.commitAllowingStateLoss()
        //手势切换
        binding.navigationLayout.setNavigationListener(object : SwipeNavigationLayout.NavigationListener {
            override fun navigationNext() {
                val healthLog = healthLogMap[currentLogId]
                val healthLogDetail = healthLog?.HealthLog
                // Takes last_log's id, falling back to nextId, then normalises it through Int
                // parsing: a missing or non-numeric id becomes "-1" and the swipe is ignored
                // silently, "0" means there is no next log and shows a toast, and a positive id
                // such as "57" goes to animateLoad. While the current detail is not cached,
                // healthLog is null and the id comes from the defaults.
                var nextLogId: String = healthLogDetail?.last_log?.id.orDefault(healthLogDetail?.nextId.orDefault()).toIntOrNull().getIntOrDefault(-1).toString()
                //没下一条
                if (nextLogId == "-1") {
                    return
                }
                if (nextLogId == "0") {
                    showToast("没有下一条了")
                    return
                }
                animateLoad(nextLogId)
            }

            override fun navigationBack() {
                val healthLog = healthLogMap[currentLogId]
                val healthLogDetail = healthLog?.HealthLog
                // Mirrors navigationNext but reads next_log and then preId; "0" shows the
                // no-previous toast.
                var preLogId: String = healthLogDetail?.next_log?.id.orDefault(healthLogDetail?.preId.orDefault()).toIntOrNull().getIntOrDefault(-1).toString()
                if (preLogId == "-1") {
                    return
                }
                if (preLogId == "0") {
                    showToast("没有上一条了")
                    return
                }
                animateLoad(preLogId)
            }
        })
    }

    /**
     * Points the fragment at the new id before the fade starts, so a load triggered when the
     * fade-out ends uses that id.
     */
    fun animateLoad(id: String) {
        fragment.setLogDetailId(id)
        animationFadOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // A cached detail is shown directly; otherwise mFirstLazyLoad is set back to true
                // before lazyLoad is called for the new id.
                if (healthLogMap[id] != null) {
                    fragment.setHealthLog(healthLogMap[id]!!)
                } else {
                    fragment.mFirstLazyLoad = true
                    fragment.lazyLoad()
                }

                // The fade-in needs no callback; clearing the listener drops any left on this
                // shared animation object.
                animationFadIn.setAnimationListener(null)
                binding.contentFrame.startAnimation(animationFadIn)
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })
        binding.contentFrame.startAnimation(animationFadOut)
        // Set as soon as the fade-out starts, so a second swipe during the animation reads the new
        // id's cache entry, which may still be missing.
        currentLogId = id
    }

    //用于fragment加载完毕的回调，用于吧数据存入map键值对
    override fun loadDone(id: String, bean: HealthLogDetailRes) {
        // Storing the detail lets later swipes find neighbour ids from it and show it again
        // without reloading.
        healthLogMap[id] = bean
    }

    override fun getBackIconRes(): Int {
        return com.hyphenate.easeui.R.drawable.common_tittle_arrow_left_white
    }
}
