/*
 * Hosts a web page in an AgentWeb view inside the community layout and exposes a JS2Android object
 * to the page under the name Native. The URL is read from the arguments in onAttach and handed to
 * the base class through getUrl. onCreateView must inflate mRootView before getAgentWebParent
 * looks up the container. The fragment listens on EventBus from onViewCreated until onDestroy and
 * prepares the web view's drawing cache before a screenshot.
 */
package com.ixdelix.app.activity.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixdelix.app.R
import com.ixdelix.app.activity.ToolsBar_Fragment
import com.ixdelix.app.js.JS2Android
import com.ixdelix.commonlibrary.event.EventMessage
import com.ixdelix.commonlibrary.web.BaseAgentWebFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommunityFragment : BaseAgentWebFragment() {
    private var mUrl: String? = null
    private lateinit var mRootView: View

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val arguments = arguments
        this.mUrl = arguments?.getString(URL_KEY)
    }

    override fun getAgentWebParent(): ViewGroup {
        return mRootView.findViewById<View>(R.id.web_container) as ViewGroup
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRootView = inflater.inflate(R.layout.fragment_web_community, container, false)
        return mRootView
    }

    override fun getIndicatorHeight(): Int {
        return 1
    }

    override fun getUrl(): String? {
        return mUrl
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * AgentWeb's back() steps back in the page history, and its Boolean result is passed to the
     * caller unchanged.
     */
    fun goBack(): Boolean {
        return mAgentWeb.back()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unregistering only happens in onDestroy, so the view can be recreated while the fragment
        // is still registered. Without this guard, EventBus would reject the second registration
        // of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mAgentWeb.jsInterfaceHolder.addJavaObject("Native", JS2Android(activity!!, mAgentWeb.webCreator.webView, mAgentWeb.webCreator.webView))
        mAgentWeb.agentWebSettings.webSettings.setUseWideViewPort(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(center: EventMessage) {
        // When the before-screenshot event arrives, the web view's drawing cache is built on the
        // main thread and caching is then switched off again. Any other event code is ignored.
        if (center.code ==
                ToolsBar_Fragment.EVENT_CODE_BEFORE_SCREEN_SHOT) {
            mAgentWeb.webCreator.webView.setDrawingCacheEnabled(true)
            mAgentWeb.webCreator.webView.buildDrawingCache()
            mAgentWeb.webCreator.webView.setDrawingCacheEnabled(false)
        }
    }

    companion object {
        private const val URL_KEY = "URL_KEY"
        fun newInstance(url: String): CommunityFragment {
            val bundle = Bundle()
            bundle.putString(URL_KEY, url)
            val fragment = CommunityFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
