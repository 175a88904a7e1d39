/*
 * A full-screen splash advertisement is laid over the activity's content view, showing a top image
 * and a bottom image with a countdown label that doubles as a skip button. The companion show
 * method builds the view, applies the listener, duration and images, switches the window to
 * fullscreen, hides the action bar and adds the view to the content container. A handler ticks the
 * countdown once per interval. Skip, ad tap and countdown expiry all funnel into dismiss, which
 * runs once, removes the view and restores the window and action bar.
 */
package com.ixdelix.dataserviceslibrary.weight.advertising

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.ixdelix.commonlibrary.util.DebouncedClickListener
import com.ixdelix.commonlibrary.util.ScreenUtils
import com.ixdelix.dataserviceslibrary.R
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.bumptech.glide.Glide

class AdvertisingView(context: Activity) : FrameLayout(context) {

    /**
     * onTick gets the remaining seconds after each decrement, onSkip and onAdClick receive
     * targetUrl, and onFinish gets true when the user skipped or tapped the ad and false when the
     * countdown ran out.
     */
    interface AdListener {
        fun onTick(seconds: Int)

        fun onSkip(url: String?)

        fun onFinish(finished: Boolean)

        fun onAdClick(url: String?)
    }

    private var targetUrl: String? = null
    private var activity: Activity = context
    /**
     * Seconds left; starts at 6, and show overwrites it when a duration is given, before the first
     * tick fires.
     */
    private var countdown = 6
    /**
     * Records whether the action bar was visible before show hid it; restoreSystemUi shows the bar
     * again only when this is true.
     */
    private var showActionBar = true
    private var listener: AdListener? = null
    private val handler = Handler()
    /**
     * Set once by dismiss so that skip, ad tap and expiry together trigger the close path at most
     * once.
     */
    private var dismissed = false
    private val countdownTask = object : Runnable {
        override fun run() {
            // With countdown 3 the runs at about 1 s, 2 s and 3 s show 2, 1 and 0, and the run at
            // 4 s finds 0 and dismisses with finished false.
            if (countdown <= 0) {
                dismiss(false)
            } else {
                setDuration(--countdown)
                listener?.onTick(countdown)
                // Reschedules itself every defaultDuration ms until the count reaches zero or
                // dismiss removes it.
                handler.postDelayed(this, defaultDuration.toLong())
            }
        }
    }

    /**
     * Storing seconds in countdown, not only rendering it, is what lets show's duration override
     * change where the ticking resumes.
     */
    private fun setDuration(seconds: Int) {
        countdown = seconds

        val str = String.format("%d  跳过", seconds)
        val spannableBuilder = SpannableStringBuilder()
        spannableBuilder.append(str)
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.advertising_text_color))
        // The span covers index 0 to 1, the first character, which is the whole number only for
        // values 0 to 9.
        spannableBuilder.setSpan(colorSpan, 0, 1, 1)
        val skipTv = findViewById<TextView>(R.id.skip_tv)
        skipTv?.text = spannableBuilder
    }


    @SuppressLint("ObjectAnimatorBinding")
    private fun dismiss(finished: Boolean) {
        if (dismissed) return
        dismissed = true
        handler.removeCallbacks(countdownTask)
        // onFinish, removal from the parent and window restoration run 50 ms later on the handler
        // rather than inline.
        dismissDelayed(50, finished)
    }

    private fun dismissDelayed(delay: Long, finished: Boolean) {
        handler.postDelayed(object : Runnable {
            override fun run() {
                listener?.onFinish(finished)
                (parent as ViewGroup?)?.removeView(this@AdvertisingView)
                restoreSystemUi()
            }
        },delay)

    }

    override fun onDetachedFromWindow() {
        // Drops every pending runnable on this handler, including a scheduled dismissal; if the
        // view is detached before that runs, onFinish is never delivered.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }


    fun initView() {
        // Called from init, so the layout is inflated and the first tick is scheduled before show
        // even adds the view to the window.
        addView(inflate(context, R.layout.login_advertising_view_fragment, null))
        val skipTv = findViewById<TextView>(R.id.skip_tv)
        skipTv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Ignored after dismissal so a tap during the 50 ms delay cannot report a second
                // skip.
                if (dismissed) return
                MobclickBean.track("bllaunch_ad_skip")
                listener?.onSkip(targetUrl)
                dismiss(true)
            }

        })
        setDuration(countdown)

        handler.postDelayed(countdownTask, defaultDuration.toLong())
    }

    /**
     * A null listener returns early, leaving listener null and the ad container without a click
     * handler, so no callbacks fire at all.
     */
    private fun setOnSplashImageClickListener(b: AdListener?) {
        if (b == null) return
        listener = b
        val advtisingViewFragment = findViewById<RelativeLayout>(R.id.advertising_container)
        // Taps within 1000 ms of each other are collapsed; the first reports onAdClick and closes
        // with finished true.
        advtisingViewFragment?.setOnClickListener(object : DebouncedClickListener(1000) {
            override fun singleClick(v: View?) {
                if (dismissed) return
                b.onAdClick(targetUrl)
                dismiss(true)
            }
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back presses are consumed while this view holds focus, which show requests, so they do
        // not reach the activity during the ad.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.onKeyDown(keyCode, event)

    }


    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.onKeyUp(keyCode, event)

    }


    private fun restoreSystemUi() {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity)?.supportActionBar?.let {
                if (showActionBar) it.show()
            }
        } else {
            activity?.actionBar?.let {
                if (showActionBar) it.show()
            }
        }
    }

    private fun showAd(topUrl : String?, bottomUrl : String?, showBottom : Boolean){
        var screenWidth = ScreenUtils.getScreenWidth(context)
        var screenHeight = ScreenUtils.getScreenHeight(context)
        // Integer math multiplies before dividing; a 1080x2340 screen (ratio about 2.17) gets a
        // 1800 px top image and a 540 px bottom image.
        if(screenHeight/(screenWidth+0.0f) > 1.85f){
            var topAdHeight = 1800 * screenWidth / 1080
            var topAdLayoutParam = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,topAdHeight)
            var topAdIv = findViewById<ImageView>(R.id.top_ad_iv)
            topAdIv.layoutParams = topAdLayoutParam
            var bottomlayoutParam = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,screenHeight - topAdHeight)
            bottomlayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            var bottomIv = findViewById<ImageView>(R.id.bottom_iv)
            bottomIv.layoutParams = bottomlayoutParam
        }else{
            // A 1080x1920 screen (ratio about 1.78) gets min(1564, 1920) = 1564 px on top and 356
            // px below; the min keeps the bottom height from going negative.
            var topAdHeight = minOf(1564 * screenWidth / 1080, screenHeight)
            var topAdLayoutParam = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,topAdHeight)
            var topAdIv = findViewById<ImageView>(R.id.top_ad_iv)
            topAdIv.layoutParams = topAdLayoutParam
            var bottomlayoutParam = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,screenHeight - topAdHeight)
            bottomlayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            var bottomIv = findViewById<ImageView>(R.id.bottom_iv)
            bottomIv.layoutParams = bottomlayoutParam
        }
        Glide.with(context).load(topUrl).into(findViewById<ImageView>(R.id.top_ad_iv))
        // When showBottom is false the bottom slot loads the bundled logo drawable instead of
        // bottomUrl.
        if(showBottom)
            Glide.with(context).load(bottomUrl).placeholder(R.drawable.login_advertising_logo).into(findViewById<ImageView>(R.id.bottom_iv))
        else
            Glide.with(context).load(R.drawable.login_advertising_logo).placeholder(R.drawable.login_advertising_logo).into(findViewById<ImageView>(R.id.bottom_iv))
    }
    init {
        initView()

    }

    companion object {
        /**
         * Tick interval in milliseconds, held in the companion and so shared by every instance.
         */
        private var defaultDuration = 1000

        /**
         * The order matters: setContentView must have run, the duration override follows
         * construction because init already started ticking, and focus is requested only after the
         * view is added.
         */
        fun show(activity: Activity, duration: Int?, topUrl : String?, bottomUrl : String?, showBottom : Boolean?, listener: AdListener?) {
            val window = activity.window
            val parent = window.decorView.findViewById<View>(android.R.id.content) as ViewGroup

            // An empty content container means setContentView has not run yet, so this throws
            // IllegalStateException.
            if (parent.childCount == 0) {
                throw IllegalStateException("You should call showSplashView() after setContentView() in Activity instance")
            }

            val view = AdvertisingView(activity)
            view.setOnSplashImageClickListener(listener)
            // A null duration keeps the default of 6 seconds.
            duration?.let {
                view.setDuration(duration)
            }

            // A null showBottom is treated as true.
            view.showAd(topUrl,bottomUrl, showBottom ?:true)

            activity.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN)
            if (activity is AppCompatActivity) {
                (activity as AppCompatActivity)?.supportActionBar?.let {
                    // Captured before hiding so restoreSystemUi can put the bar back only if it
                    // had been showing.
                    view.showActionBar = it.isShowing
                    it.hide()
                }
            } else {
                activity?.actionBar?.let {
                    view.showActionBar = it.isShowing
                    it.hide()
                }
            }
            parent.addView(view)
            // Taking focus lets onKeyDown and onKeyUp see the back key.
            view.isFocusableInTouchMode = true
            view.requestFocus()
            parent.invalidate()

        }
    }
}
