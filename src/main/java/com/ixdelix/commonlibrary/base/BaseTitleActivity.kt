/*
 * Wraps each screen's content inside a shared title-bar layout. onCreate inflates that frame into
 * rootView. Every setContentView overload funnels into the two-argument one. It swaps the caller's
 * view into the content_proxy FrameLayout, installs rootView as the real content, then runs
 * initView. initView sets up the toolbar, applies CommonUtils.setLightMode and calls
 * initViewModelCallback, so subclasses hook in by overriding those. Since rootView is lateinit and
 * set in onCreate, subclasses must call setContentView only after super.onCreate.
 */
package com.ixdelix.commonlibrary.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.appcompat.widget.Toolbar
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.R
import com.ixdelix.commonlibrary.extension.initNav
import com.dratavan.android.lib.widget.FunctionTextView

open class BaseTitleActivity : BaseActivity() {

    private lateinit var rootView: ViewGroup

    @SuppressLint("InflateParams")
    private fun initRootView() {
        // Inflated with a null parent, so the XML root gets no layout params of its own; the next
        // line supplies full-size ones.
        rootView = LayoutInflater.from(this).inflate(R.layout.common_base_title_activity_simple_back, null, false) as ViewGroup
        rootView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun getContentProxy(): FrameLayout = rootView.findViewById(R.id.content_proxy)

    private fun fillContentView(child: View?, params: ViewGroup.LayoutParams? = null) {
        // A null view leaves the proxy's current children in place, yet the caller still installs
        // rootView and runs initView.
        child ?: return
        getContentProxy().also {
            // Clearing first makes a repeated setContentView replace the content rather than stack
            // a second view on top.
            it.removeAllViews()
        }.also {
            if (params == null) {
                it.addView(child)
                return@also
            }
            it.addView(child, params)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initRootView()
    }

    /**
     * Inflating against the proxy as parent, but not attached, gives the layout's root its XML
     * layout params; fillContentView adds it afterwards.
     */
    final override fun setContentView(layoutResID: Int) {
        setContentView(LayoutInflater.from(getContentProxy().context).run {
            inflate(layoutResID, getContentProxy(), false)
        })
    }

    final override fun setContentView(view: View?) {
        setContentView(view, null)
    }

    final override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        fillContentView(view, params)

        // Each call re-installs rootView and re-runs initView, so toolbar setup repeats if content
        // is set twice.
        super.setContentView(rootView)

        initView()
    }

    override fun setTitle(charSequence: CharSequence) {
        // Writes the custom title TextView; initToolBar blanks the action bar's own title so only
        // this text shows.
        findViewById<TextView>(R.id.tv_title_bar).text = charSequence
    }

    fun getFunctionView() = findViewById<FunctionTextView?>(R.id.tv_function)

    fun getToolBar(): Toolbar = findViewById(R.id.id_tool_bar)

    fun getRootView() = rootView

    @CallSuper
    open fun initView() {
        initToolBar()

        CommonUtils.setLightMode(this)

        initViewModelCallback()
    }

    open fun initViewModelCallback() {
    }

    open fun initToolBar() {
        setSupportActionBar(getToolBar())
        getToolBar().initNav(this, R.drawable.common_tittle_arrow_left)
        supportActionBar?.also {
            it.title = ""
        }
    }
}
