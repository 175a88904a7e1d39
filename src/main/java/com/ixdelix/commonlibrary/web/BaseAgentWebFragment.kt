/*
 * Hosts an AgentWeb page inside a fragment. Once the view exists, onViewCreated builds the web
 * view into the subclass's container and loads its URL. onDestroy passes the destroy event to
 * AgentWeb's lifecycle.
 */
package com.ixdelix.commonlibrary.web

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.fragment.app.Fragment
import com.just.agentweb.AgentWeb

/**
 * 网页页面的基类：视图建好后在 [getAgentWebParent] 中打开 [getUrl]
 */
abstract class BaseAgentWebFragment : Fragment() {
    protected lateinit var mAgentWeb: AgentWeb

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built only after the view exists. The parent container comes from the subclass, and the
        // web view fills it in both directions.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(getAgentWebParent(), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator(-1, getIndicatorHeight())
            .setWebChromeClient(getWebChromeClient())
            .createAgentWeb()
            .ready()
            .go(getUrl())
    }

    override fun onDestroy() {
        // The isInitialized check covers a fragment destroyed before onViewCreated ran, where
        // reading mAgentWeb would throw.
        if (::mAgentWeb.isInitialized) mAgentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }

    abstract fun getAgentWebParent(): ViewGroup

    /**
     * Passed straight to go(), and the return type allows null.
     */
    abstract fun getUrl(): String?

    open fun getIndicatorHeight() = 2

    open fun getWebChromeClient(): WebChromeClient? = null
}
