/*
 * Builds an AgentWeb inside the subclass's container as soon as a layout resource is set. The
 * subclass hooks supply the container, the URL, the indicator height and the chrome client.
 */
package com.ixdelix.commonlibrary.web

import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.ixdelix.commonlibrary.base.BaseActivity
import com.just.agentweb.AgentWeb

/**
 * 网页界面的基类：布局设好后在 [getWebContainer] 中打开 [getUrl]
 */
abstract class BaseAgentWebActivity : BaseActivity() {
    /**
     * Set only by setContentView(Int). Reading it before that call, or after content is set
     * through another overload, throws UninitializedPropertyAccessException.
     */
    lateinit var agentWeb: AgentWeb

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // This runs after super so getWebContainer can find views in the new layout. The hooks are
        // called here, so anything they read must be ready before setContentView.
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(getWebContainer(), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator(-1, getIndicatorHeight())
            .setWebChromeClient(createWebChromeClient())
            .createAgentWeb()
            .ready()
            .go(getUrl())
    }

    abstract fun getWebContainer(): ViewGroup

    abstract fun getUrl(): String?

    open fun createWebChromeClient(): WebChromeClient? = null

    open fun getIndicatorHeight() = 2

    /** 网页标题到达时由 [WebChromeClientImp] 调用 */
    open fun onReceivedTitle(view: WebView, title: String?) {}

    /** 网页的显示方式 */
    open fun getWebMode() = 0
}
