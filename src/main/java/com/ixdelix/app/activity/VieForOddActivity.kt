/*
 * Shows one incoming order for the coach to grab, on a screen that can appear over the lock
 * screen, with an alert sound and two seconds counters. init reads the order JSON and a page type
 * from the intent, starts an Rx interval counter, starts the sound and builds DownTimer. bindData
 * parses the JSON with Gson, fills the user views, chooses between the grab panel and the "taken
 * by another coach" panel, starts DownTimer and reports the order id to the presenter. Clicks and
 * a rob-failure broadcast go through the presenter and showOrderRobFail; onNewIntent rebinds the
 * same instance for a new order, and onDestroy releases the sound, timers and receiver.
 */
package com.ixdelix.app.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.ixdelix.app.R
import com.ixdelix.app.presenter.OrderRobPresenter
import com.ixdelix.commonlibrary.base.lifecycle.BaseLifeMVPActivity
import com.ixdelix.commonlibrary.formatFloat
import com.ixdelix.commonlibrary.setDelayClickListener
import com.ixdelix.commonlibrary.util.DateFormatUtils
import com.ixdelix.commonlibrary.util.LogUtils
import com.ixdelix.commonlibrary.glideSupport.RequestOptions
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean
import com.ixdelix.dataserviceslibrary.manager.BroadcastManager
import com.ixdelix.dataserviceslibrary.manager.PushManager
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_vie_for_odd.*
import java.util.concurrent.TimeUnit

class VieForOddActivity : BaseLifeMVPActivity<IVieForOdd, OrderRobPresenter>(), IVieForOdd {


    private var mVieForOddData: String? = null
    private var mVieForOddType: String? = null
    var mDisposable: Disposable? = null
    private var downTimer: DownTimer? = null
    private var soundId = 0
    private var orderTakingListBean: OrderTakingListBean? = null
    private var orderId: Int = -1
    /**
     * The pool holds at most two streams on the notification stream; it is released in onDestroy,
     * so it cannot be played after that.
     */
    private var mSoundPool = SoundPool(2, AudioManager.STREAM_NOTIFICATION, 0)

    /**
     * 本界面接单倒计时
     */
    private fun countDownTime() {
        // The interval emits 0, 1, 2, … starting immediately and then once a second, off the main
        // thread, hence runOnUiThread; t is the count of elapsed seconds. onNewIntent does not
        // call this again, so the count keeps running across new orders.
        Observable.interval(0, 1, TimeUnit.SECONDS).subscribe(object : Observer<Long> {

            override fun onNext(t: Long) {
                runOnUiThread {
                    advisory_time_tv.text = DateFormatUtils.formatTime(t)
                }
            }

            override fun onSubscribe(d: Disposable) {
                mDisposable = d
            }

            override fun onError(e: Throwable) {}

            override fun onComplete() {}
        })
    }

    private fun initSound() {
        mSoundPool.stop(soundId)
        try {
            // If openFd throws, the empty catch swallows it and no sound plays; the raw-resource
            // fallback runs only when openFd returns null.
            soundId = with(assets.openFd("bianlaconsultorder.mp3")) {
                if (this == null)
                    mSoundPool.load(this@VieForOddActivity, R.raw.bianlaconsultorder, 1)
                else
                    mSoundPool.load(this@with, 1)
            }
            // Status 0 means the sample loaded; it then plays once (loop 0) at 1.1× speed.
            mSoundPool.setOnLoadCompleteListener { soundPool, sampleId, status ->
                if (status == 0)
                    soundPool.play(soundId, 1f, 1f, 0, 0, 1.1f)
            }
        } catch (e: Throwable) {

        }
    }

    /**
     * 重置状态
     */
    private fun resetView() {
        // Restores the grab panel before bindData picks the panel again for the new data.
        vie_odd_show_ll.visibility = View.VISIBLE
        being_accessed_other_coaches_container.visibility = View.GONE

    }

    /**
     * Counts up rather than down: it ticks every second for at most 999 s. Because count starts at
     * 1 and is pre-incremented, the first tick shows "2 s". onNewIntent cancels and restarts the
     * same instance without resetting count, so the display continues from the old number.
     */
    class DownTimer(val textView: TextView) : CountDownTimer(999 * 1000L, 1000L) {

        override fun onTick(millisUntilFinished: Long) {
            textView.text = "${++count} s"
        }

        private var count: Int = 1

        override fun onFinish() {

        }
    }

    override fun init() {
        countDownTime()
        initSound()
        // Built here but started only at the end of bindData.
        downTimer = DownTimer(count_down_tv)
        // 获取待抢单的详情
        mVieForOddData = intent.getStringExtra("VIE_FOR_ODD_DATA")
        // 获取到抢单页面状态
        mVieForOddType = intent.getStringExtra("VIE_FOR_ODD_TYPE")
    }

    /**
     * 处理数据
     */
    fun bindData() {
        LogUtils.error("vieForOddData->: $mVieForOddData")
        try {
            // A null data string makes Gson return null, so every field below falls back to its
            // default and orderId becomes 0. Malformed JSON or any other exception in this block
            // is reported to analytics and closes the screen.
            orderTakingListBean = Gson().fromJson<OrderTakingListBean>(mVieForOddData, OrderTakingListBean::class.java)
            orderId = orderTakingListBean?.consultId?.toInt() ?: 0
            // 用户性别
            val sex = orderTakingListBean?.sex
            orderTakingListBean?.imageUrl?.let {
                Glide.with(this).load(it)
                        .apply(RequestOptions().circleCrop().placeholder(R.drawable
                                .common_default_female)
                                .error(if ("m" == sex)
                                    R.drawable.common_default_male
                                else
                                    R.drawable.common_default_female)
                        ).into(civ_user_nickPic)
            }
            // Only "m" picks the male icon; null or any other value shows the female one. The
            // Glide placeholder is always the female avatar.
            user_sex_iv.setImageResource(if ("m" == sex) R.mipmap.txc_sex_male
            else
                R.mipmap.txc_sex_female)
            // 昵称
            val nickName = orderTakingListBean?.nickName
            user_name_tv.text = nickName
            // 身高
            val height = orderTakingListBean?.height ?: 0f
            val userHeight = "身高：" + formatFloat(height, 1) + "cm"
            user_height_tv.text = userHeight
            // 体重
            val weight = orderTakingListBean?.weight ?: 0f
            // The value is doubled before it is shown with the 斤 unit; for example 60.5 is passed
            // on as 121.0. bestWeight below is doubled the same way.
            val userWeight = "体重：" + formatFloat(weight * 2, 1) + "斤"
            user_weight_tv.text = userWeight
            // 年龄
            val age = (orderTakingListBean?.age ?: 0).toString() + " 岁"
            user_age_tv.text = age
            // 理想体重
            val bestWeight = orderTakingListBean?.bestWeight ?: 0f
            optimal_weight_tv.text = formatFloat(bestWeight * 2, 1) + "斤"
            // 地区
            val region = orderTakingListBean?.region
            user_location_tv.text = region
            // 用户呼唤时间
            val currentTime = orderTakingListBean?.currentTime ?: 0L
            user_advisory_time_tv.text = DateFormatUtils.formatTime(currentTime)
            // 判断页面显示逻辑
            if ("VIE_FOR_ODD_TYPE_ORDER_UNEXPIRED" == mVieForOddType) {
                vie_odd_show_ll.visibility = View.VISIBLE
                being_accessed_other_coaches_container.visibility = View.GONE
            } else {
                vie_odd_show_ll.visibility = View.GONE
                being_accessed_other_coaches_container.visibility = View.VISIBLE
            }
            downTimer?.start()
            // Sent on every bind, so each new intent reports its order id again; orderId may be 0
            // here.
            mPresenter.postOrderCallBack(orderId)
        } catch (e: Exception) {
            MobclickAgent.reportError(this, e)
            finish()
        }
    }

    override fun initData() {
        bindData()
    }

    override fun initPresenter(): OrderRobPresenter = OrderRobPresenter(this)

    override fun initEvent() {
        // 监听接单
        vie_odd_container.setDelayClickListener {
            MobclickBean.onEvent("Grab_a_single")
            // orderTakingListBean may be null if parsing produced nothing.
            mPresenter.grabOrder(orderTakingListBean)
        }
        // 监听不处理
        no_processing_tv.setOnClickListener {
            mPresenter.giveUpOrder(orderTakingListBean)
        }
        //订阅抢单结果
        BroadcastManager.registerReceiver(VieForOddActivity::class.java, this@VieForOddActivity, "BROADCAST_ACTION_ROB_ORDER_FAIL", object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // 正在被其它教练接诊
                showOrderRobFail()
                mSoundPool.stop(soundId)
            }
        })
    }

    override fun initView() {
        ov.start()
    }

    override fun initLayout() = R.layout.activity_vie_for_odd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the window show over the lock screen, turn the screen on, dismiss the keyguard and
        // keep the screen on while it is visible.
        window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
    }

    /**
     * Stops and releases the sound, cancels both counters and unregisters the receiver; the pool
     * cannot be reused after release.
     */
    override fun onDestroy() {
        mSoundPool.stop(soundId)
        mSoundPool.release()
        downTimer?.cancel()
        mDisposable?.dispose()
        BroadcastManager.unregisterReceiver(VieForOddActivity::class.java, this@VieForOddActivity, "BROADCAST_ACTION_ROB_ORDER_FAIL")
        downTimer = null
        super.onDestroy()
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent sets both values to null, which leads to an empty bind and the "taken by
        // another coach" panel.
        mVieForOddData = intent?.getStringExtra("VIE_FOR_ODD_DATA")
        mVieForOddType = intent?.getStringExtra("VIE_FOR_ODD_TYPE")
        downTimer?.cancel()
        resetView()
        initSound()
        initData()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Each time the window regains focus, pushed tags and notifications are cleared.
        if (hasFocus) {
            PushManager.clearTags()
            PushManager.clearNotifications()
        }
    }

    override fun attachView(): IVieForOdd = this

    override fun showOrderRobFail() {
        vie_odd_show_ll.visibility = View.GONE
        being_accessed_other_coaches_container.visibility = View.VISIBLE
        // The button's listener is set here, so it only closes the screen after a failure has been
        // shown.
        i_know_btn.setOnClickListener {
            finish()
        }

    }
}
