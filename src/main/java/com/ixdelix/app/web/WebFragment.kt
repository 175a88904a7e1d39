/*
 * Hosts a web page inside a fragment built on BaseAgentWebFragment. newInstance stores the URL in
 * the arguments under URL_KEY, onAttach copies it into url, and getUrl returns it. onCreateView
 * inflates the layout whose ll_web_container getAgentWebParent returns. onViewCreated enables the
 * wide viewport and exposes JS2Android to page scripts as Native. A plain WebChromeClient shows
 * the loading view while progress is between 1 and 99 and hides it at 100.
 */
package com.ixdelix.app.web

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.R
import com.ixdelix.app.js.JS2Android
import com.ixdelix.commonlibrary.util.LogUtils
import com.ixdelix.commonlibrary.web.BaseAgentWebFragment
import kotlinx.android.synthetic.main.fragment_web.*

/**
 * WebView Fragment
 */
@Route(path = "/ixdelix/FragmentWebView")
class WebFragment : BaseAgentWebFragment() {

    // Set in onCreateView; getAgentWebParent throws if it is called before then, because this
    // lateinit is still unset.
    private lateinit var mRootView: View
    private var url: String? = null

    override fun getAgentWebParent(): ViewGroup = mRootView.findViewById(R.id.ll_web_container)
    override fun getUrl(): String? {
        return url
    }

    override fun getIndicatorHeight(): Int = 1

    override fun getWebChromeClient(): WebChromeClient? {
        return object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // A progress of 0 leaves the loading view as it is; for example, 50 shows it and
                // 100 hides it.
                if (1 <= newProgress && 99 >= newProgress) {
                    if (sfl_loading.isGone)
                        sfl_loading.visibility = View.VISIBLE
                } else if (100 == newProgress) {
                    if (sfl_loading.isVisible)
                        sfl_loading.visibility = View.GONE
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With no arguments url stays null, and a missing key also gives null.
        arguments?.let {
            url = it.getString("URL_KEY")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRootView = inflater.inflate(R.layout.fragment_web, container, false)
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAgentWeb.agentWebSettings.webSettings.apply {
            useWideViewPort = true
        }
        mAgentWeb.jsInterfaceHolder.addJavaObject(
            "Native",
            JS2Android(
                requireActivity(),
                mAgentWeb.webCreator.webView,
                mAgentWeb.webCreator.webView
            )
        )
        LogUtils.info("url: $url")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Launcher {

        /**
         * Stores url under URL_KEY, the same key that onAttach reads back.
         */
        fun newInstance(url: String) =
            WebFragment().apply {
                arguments = Bundle().apply {
                    putString("URL_KEY", url)
                }
            }
    }
}
