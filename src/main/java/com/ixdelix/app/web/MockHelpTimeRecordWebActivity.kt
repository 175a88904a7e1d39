/*
 * Shows a web page full screen and, when it closes, sends the micro API how many seconds it stayed
 * open, tagged with the record id it was started with. start passes the URL and the id as extras.
 * onCreate records the start time and reads them, and onDestroy computes the elapsed time and
 * sends it. Loading progress toggles sfl_loading, and a "Native" JavaScript bridge is attached.
 * EventBus messages received between onCreate and onDestroy close or reload the page.
 */
package com.ixdelix.app.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.R
import com.ixdelix.app.js.JS2Android
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.event.EventMessage
import com.ixdelix.commonlibrary.util.LogUtils
import com.ixdelix.commonlibrary.web.BaseAgentWebActivity
import com.ixdelix.commonlibrary.web.WebChromeClientImp
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.repositories.abortExceptionSubscribe
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import kotlinx.android.synthetic.main.activity_full_screen_no_go_back_web.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers the activity with ARouter under this path so it can also be opened by route. A caller
 * using the route still has to supply "extra_url" and "extra_id" for a time to be reported.
 */
@Route(path = "/ixdelix/MockHelpTimeRecordWebActivity")
class MockHelpTimeRecordWebActivity : BaseAgentWebActivity() {
    private var url: String? = null
    private var recordId: String? = null
    /**
     * Wall-clock milliseconds taken at the start of onCreate, which onDestroy subtracts from the
     * current time.
     */
    private var startTime: Long = 0L

    private fun readIntentExtras() {
        url = intent.getStringExtra("extra_url")
        recordId = intent.getStringExtra("extra_id")
        LogUtils.info("URL :  $url")
    }

    override fun getWebContainer(): ViewGroup {
        return findViewById(R.id.ll_container)
    }

    override fun getUrl(): String? {
        return url
    }

    override fun createWebChromeClient(): WebChromeClient? {
        return object : WebChromeClientImp(this) {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The loader shows for progress 1–80 and hides above 90. A value of 0 or 81–90
                // leaves it unchanged.
                if (1 <= newProgress && 80 >= newProgress) {
                    if (sfl_loading.visibility == View.GONE) {
                        sfl_loading.visibility = View.VISIBLE
                    }
                } else if (newProgress > 90) {
                    if (sfl_loading.visibility == View.VISIBLE) {
                        sfl_loading.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startTime = System.currentTimeMillis()
        EventBus.getDefault().register(this)
        readIntentExtras()
        setContentView(R.layout.activity_full_screen_no_go_back_web)
        CommonUtils.setTranslucent(this)
        CommonUtils.setStatusBarDarkMode(this)
        agentWeb.agentWebSettings.webSettings.useWideViewPort = true
        agentWeb.jsInterfaceHolder.addJavaObject("Native", JS2Android(this, agentWeb.webCreator.webView, agentWeb.webCreator.webView))
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()

        // Reports how many seconds the page stayed open
        if (!url.isNullOrEmpty() && !recordId.isNullOrEmpty()) {
            val time = (System.currentTimeMillis() - startTime) / 1000
            MicroApi.getMicroNetApi().addHelpTimesRecord(hashMapOf<String, Any>(
                    "itemId" to recordId!!,
                    "result" to time
            ))
                    .observeSafely()
                    .abortExceptionSubscribe()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(center: EventMessage) {
        val type = center.code
        // Code 6 finishes the activity. Code 4 reloads the page for "POSTSTORY" or "POSTDIARY",
        // and other messages are ignored.
        if (type == 6) {
            finish()
        } else if (type == 4) {
            if ("POSTSTORY" == center.msg) {
                agentWeb.webCreator.webView.reload()
            } else if ("POSTDIARY" == center.msg) {
                agentWeb.webCreator.webView.reload()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Keys go to agentWeb first and only unconsumed ones reach the default handling, so back
        // is never blocked here.
        return if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)) true
        else super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * The extra keys match the ones read in readIntentExtras. A null or empty id means no time
         * is reported when the page closes.
         */
        fun start(context: Context, url: String?, id: String?) {
            val intent = Intent(context, MockHelpTimeRecordWebActivity::class.java)
            intent.putExtra("extra_url", url)
            intent.putExtra("extra_id", id)
            context.startActivity(intent)
        }
    }

    override fun getWebMode() = 1
}
