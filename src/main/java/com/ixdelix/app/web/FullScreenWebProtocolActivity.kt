/*
 * Shows an agreement web page full screen with a fixed title, loading the URL passed to start, and
 * can block the back key. start puts the URL and the noBack flag into the intent, readIntentExtras
 * reads them back in onCreate, and getUrl and onKeyDown use them afterwards. Loading progress
 * toggles sfl_loading, and a "Native" JavaScript bridge is attached. EventBus messages received
 * between onCreate and onDestroy close or reload the page.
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
import com.ixdelix.app.R
import com.ixdelix.app.js.JS2Android
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.event.EventMessage
import com.ixdelix.commonlibrary.util.LogUtils
import com.ixdelix.commonlibrary.web.BaseAgentWebActivity
import com.ixdelix.commonlibrary.web.WebChromeClientImp
import kotlinx.android.synthetic.main.activity_protocol_web.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FullScreenWebProtocolActivity : BaseAgentWebActivity() {
    private var url: String? = ""
    /**
     * When true, the back key is ignored. It is false when the extra is missing.
     */
    private var noBack = false

    private fun readIntentExtras() {
        url = intent.getStringExtra("extra_url")
        noBack = intent.getBooleanExtra("noBack", false)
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
                // The loader shows for progress 1–99 and hides at 100, while a progress of 0
                // changes nothing.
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
        EventBus.getDefault().register(this)
        readIntentExtras()
        setContentView(R.layout.activity_protocol_web)
        CommonUtils.setLightMode(this)
        title = "入驻协议"
        agentWeb.agentWebSettings.webSettings.useWideViewPort = true
        agentWeb.jsInterfaceHolder.addJavaObject("Native", JS2Android(this, agentWeb.webCreator.webView, agentWeb.webCreator.webView))
        // Sends the app to the background by opening the home screen
        right_tv.setOnClickListener {
            // The activity is not finished here, so it stays in its task behind the home screen.
            val home = Intent(Intent.ACTION_MAIN)
            home.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
        }
    }


    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(center: EventMessage) {
        val type = center.code
        // Code 6 finishes the activity. Code 4 reloads the page only for the message "POSTSTORY",
        // and any other code or message is ignored.
        if (type == 6) {
            finish()
        } else if (type == 4) {
            if ("POSTSTORY" == center.msg) {
                agentWeb.webCreator.webView.reload()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // With noBack set, back returns false without calling super, so neither the page nor the
        // default back handling reacts. Otherwise agentWeb gets the key first, and only keys it
        // does not consume reach the activity's default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK && noBack) false
        else if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)) true
        else super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * The extra keys must match the ones read in readIntentExtras. A null url makes getUrl
         * return null.
         */
        fun start(context: Context, url: String?, noBack: Boolean) {
            val intent = Intent(context, FullScreenWebProtocolActivity::class.java)
            intent.putExtra("extra_url", url)
            intent.putExtra("noBack", noBack)
            context.startActivity(intent)
        }
    }

    override fun getWebMode() = 1
}
