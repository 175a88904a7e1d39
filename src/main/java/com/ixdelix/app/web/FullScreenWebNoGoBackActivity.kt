/*
 * Hosts a full-screen web page whose URL comes from the "extra_url" intent extra, on top of
 * BaseWebActivity, which is handed the container and URL through the overridden getters. A chrome
 * client toggles the sfl_loading view while the page loads, and a JavaScript bridge named "Native"
 * is added once in onCreate. The activity listens on the default EventBus from onCreate to
 * onDestroy, and closes or reloads itself on certain EventMessage codes.
 */
package com.ixdelix.app.web

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.ixdelix.app.R
import com.ixdelix.app.js.JS2Android
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.event.EventMessage
import com.ixdelix.commonlibrary.util.LogUtils
import com.ixdelix.commonlibrary.web.WebChromeClientImp
import kotlinx.android.synthetic.main.activity_full_screen_no_go_back_web.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FullScreenWebNoGoBackActivity : BaseWebActivity() {
    /**
     * Stays empty until readIntentExtras runs, then becomes null if the intent carries no
     * "extra_url" extra.
     */
    private var url: String? = ""

    private fun readIntentExtras() {
        url = intent.getStringExtra("extra_url")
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
                // Progress 1–99 shows the loader and 100 hides it, while 0 leaves it unchanged;
                // the visibility checks avoid setting the same value again.
                if (1 <= newProgress && 99 >= newProgress) {
                    if (sfl_loading.visibility == View.GONE) {
                        sfl_loading.visibility = View.VISIBLE
                    }
                } else if (newProgress == 100) {
                    if (sfl_loading.visibility == View.VISIBLE) {
                        sfl_loading.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This registration is undone in onDestroy, so the bus does not keep the instance after it
        // is destroyed.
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
    }

    /**
     * Delivered on the main thread, which finish and WebView.reload need. Code 6 closes the page,
     * and code 4 reloads it only when msg equals "POSTSTORY".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(center: EventMessage) {
        val type = center.code
        if (type == 6) {
            finish()
        } else if (type == 4 &&
                "POSTSTORY" == center.msg) {
            agentWeb.webCreator.webView.reload()
        }
    }

    companion object {
    }

    override fun getWebMode() = 1
}
