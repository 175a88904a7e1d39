/*
 * A full-screen web screen, opened by route or by start(context, url), that loads the URL from the
 * extra_url extra. A loading view shows while page progress is strictly between 0 and 100. Page
 * scripts get a JavaScript object named Native. Back moves through the page's history before it
 * closes the screen.
 */
package com.ixdelix.app.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.R
import com.ixdelix.app.js.JS2Android
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.web.WebChromeClientImp
import kotlinx.android.synthetic.main.activity_full_screen_no_go_back_web.*

/**
 * 全屏网页：服务器链接大多在这里打开，返回键先在网页内后退
 */
@Route(path = "/ixdelix/FullscreenWebViewActivity")
class FullScreenWebActivity : BaseWebActivity() {

    override fun getWebContainer(): ViewGroup = findViewById(R.id.ll_container)

    override fun getUrl(): String? = intent.getStringExtra("extra_url")

    override fun createWebChromeClient(): WebChromeClient? = object : WebChromeClientImp(this) {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // For example, 45 shows the loading view, while 0 and 100 hide it.
            sfl_loading.visibility = if (newProgress in 1..99) View.VISIBLE else View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_no_go_back_web)
        CommonUtils.setTranslucent(this)
        CommonUtils.setStatusBarDarkMode(this)
        // Wide viewport lets pages use their own viewport width.
        agentWeb.agentWebSettings.webSettings.useWideViewPort = true
        // JS2Android is exposed to page scripts as window.Native, and this WebView is passed for
        // both of its last two arguments.
        agentWeb.jsInterfaceHolder.addJavaObject("Native", JS2Android(this, agentWeb.webCreator.webView, agentWeb.webCreator.webView))
    }

    override fun onBackPressed() {
        // The screen closes only when agentWeb.back() finds no page history left to go back to.
        if (!agentWeb.back()) super.onBackPressed()
    }

    override fun getWebMode() = 1

    companion object {
        @JvmStatic
        fun start(context: Context?, url: String?) {
            // A null context makes this do nothing. The URL may be null, and getUrl then returns
            // null.
            context?.startActivity(Intent(context, FullScreenWebActivity::class.java)
                    .putExtra("extra_url", url)
                    .putExtra("extra_has_tittle", false))
        }
    }
}
