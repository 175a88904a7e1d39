/*
 * Shows a web page in an activity built on BaseWebActivity, set up from intent extras read in
 * onCreate. The URL feeds getUrl, and the title and flag extras decide which parts of the header
 * bar appear. The chrome client shows or hides a loading view as the page loads and hands
 * file-chooser requests to shangchuan(). A JS2Android object is exposed to page scripts as Native.
 * The back key and the back icon step back through web history first unless backActivity is set,
 * and an EventBus message with eventId 6 finishes the activity.
 */
package com.ixdelix.app.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.R
import com.ixdelix.app.js.JS2Android
import com.ixdelix.commonlibrary.event.EventMessage
import com.ixdelix.commonlibrary.setLightMode
import com.ixdelix.commonlibrary.util.LogUtils
import com.ixdelix.commonlibrary.web.WebChromeClientImp
import kotlinx.android.synthetic.main.activity_web.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/ixdelix/WebViewActivity")
class WebActivity : BaseWebActivity() {

    private var hasTitle = false
    /**
     * When true, back navigation closes the activity at once instead of first stepping back in web
     * history; launch never sets this extra, so it stays false there.
     */
    private var backActivity = false
    private var showCancel = false
    private var url: String? = ""
    private var title: String? = ""

    /**
     * A missing string extra gives null and a missing boolean extra gives false, so the
     * empty-string defaults of url and title are replaced either way.
     */
    private fun initIntentParams() {
        url = intent.getStringExtra("extra_url")
        title = intent.getStringExtra("extra_title")
        hasTitle = intent.getBooleanExtra("extra_has_tittle",false)
        showCancel = intent.getBooleanExtra("extra_show_cancel",false)
        backActivity = intent.getBooleanExtra("extra_back_activity",false)
        LogUtils.info("URL -----> :  $url")
    }

    override fun onBackPressed() {
        // If agentWeb is null, the ?. call yields null, which is not true, so the system back
        // handling runs.
        if (!backActivity && agentWeb?.back() == true) {
            return
        }
        super.onBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(center: EventMessage) {
        // Events with any other eventId are ignored.
        if (center.eventId == 6) {
            finish()
        }
    }

    override fun getUrl(): String? {
        return url
    }

    override fun getIndicatorHeight(): Int = 1
    override fun getWebContainer(): ViewGroup = findViewById(R.id.ll_container)
    override fun createWebChromeClient(): WebChromeClient? {
        return object : WebChromeClientImp(this@WebActivity) {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Progress from 1 to 99 shows the loading view, 100 hides it, and 0 leaves it
                // unchanged; for example, 40 makes it visible and a later 100 hides it again.
                if (1 <= newProgress && 99 >= newProgress) {
                    if (sfl_loading.isGone) {
                        sfl_loading.visibility = View.VISIBLE
                    }
                } else if (100 == newProgress) {
                    if (sfl_loading.isVisible) {
                        sfl_loading.visibility = View.GONE
                    }
                }
            }

            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
                // Cancel any pending chooser before starting a new one
                filesCallback?.onReceiveValue(null)
                filesCallback = filePathCallback
                shangchuan()
                // Returning true tells WebView that the result will be delivered through
                // filePathCallback.
                return true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initIntentParams()
        // getWebContainer looks up ll_container with findViewById, which finds nothing until this
        // layout has been set.
        setContentView(R.layout.activity_web)
        setLightMode(this)
        agentWeb.agentWebSettings.webSettings.apply {
            useWideViewPort = true
        }
        // Registers JS2Android under the name Native and passes the same WebView for both of its
        // view parameters.
        agentWeb.jsInterfaceHolder.addJavaObject(
            "Native",
            JS2Android(
                this,
                agentWeb.webCreator.webView,
                agentWeb.webCreator.webView
            )
        )
        initData()
        initEvent()
    }

    private fun initData() {
        rl_tittle_layout.visibility = if (hasTitle) View.VISIBLE else View.GONE
        iv_right_btn.visibility = if (showCancel) View.VISIBLE else View.GONE
        tv_tittle.text = title
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        // A title from the intent takes priority over the page title; if both are empty, a fixed
        // fallback text is shown.
        tv_tittle.text = if (this.title.isNullOrEmpty()) {
            if (title.isNullOrEmpty()) "示例" else title
        } else {
            this.title
        }
    }

    private fun initEvent() {
        iv_back.setOnClickListener {
            // When backActivity is true, back() is not called and the activity finishes; otherwise
            // it finishes only when back() returns false.
            if (backActivity || !agentWeb.back())
                finish()
        }
        iv_right_btn.setOnClickListener {
            finish()
        }
    }

    companion object Launcher {

        /**
         * Always makes the title bar visible and never sets extra_back_activity, so back
         * navigation moves through web history first.
         */
        fun launch(context: Context, url: String?, title: String?, showCancel: Boolean) {
            val starter = Intent(context, WebActivity::class.java)
                .putExtra("extra_url", url)
                .putExtra("extra_has_tittle", true)
                .putExtra("extra_title", title)
                .putExtra("extra_show_cancel", showCancel)
            context.startActivity(starter)
        }
    }

}
