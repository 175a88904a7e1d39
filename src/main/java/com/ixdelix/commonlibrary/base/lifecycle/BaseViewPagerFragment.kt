/*
 * Lazy loading for fragments hosted in a view pager: loadData runs once, the first time the view
 * is set up and the fragment is visible. onActivityCreated and setUserVisibleHint each set one
 * flag and then try prepareLoadData, so the order of these two callbacks does not matter.
 * onDestroy clears every flag, so the next instance loads again. Visibility starts true here, so a
 * fragment shown outside a pager loads as soon as its activity is created. onViewCreated keeps the
 * first view it receives.
 */
package com.ixdelix.commonlibrary.base.lifecycle

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import com.ixdelix.commonlibrary.util.LogUtils

abstract class BaseViewPagerFragment : BaseLifeFragment() {


    private var mCacheView: View? = null//缓存的view，避免多次创建view
    private var mIsViewInitiated: Boolean = false //是否调用
    private var mIsDataInitiated: Boolean = false //判断数据是否初始化，避免重复加载
    private var mIsVisibleToUser: Boolean = true // as Fragment's own hint: a pager sets it, a fragment shown by itself stays visible
    private var mIsReuseView: Boolean = true //是否重用view

    override fun initData() {
    }

    private fun prepareLoadData() {
        this.prepareLoadData(false)
    }

    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mIsViewInitiated = true
        prepareLoadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        mCacheView = null
        mIsViewInitiated = false
        mIsDataInitiated = false
        // After destruction, any later setUserVisibleHint(true) alone cannot trigger a load,
        // because mIsViewInitiated is false too.
        mIsVisibleToUser = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (mCacheView == null)
            mCacheView = view
        mCacheView?.let {
            LogUtils.info("reuse_view")
            // With reuse on, super gets the first cached view even when the framework passes a
            // newer one. With reuse off, it gets the new view.
            super.onViewCreated(if (mIsReuseView) it else view, savedInstanceState)
        } ?: super.onViewCreated(view, savedInstanceState)
    }

    protected fun reuseView(reuse: Boolean) {
        mIsReuseView = reuse
    }

    @CallSuper
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mIsVisibleToUser = isVisibleToUser
        prepareLoadData()
    }

    private fun prepareLoadData(forceUpdate: Boolean): Boolean {
        // Example: view ready, visible, data already loaded gives false unless forceUpdate is
        // true. Every call here passes false, so data loads at most once per lifecycle.
        if (mIsViewInitiated && mIsVisibleToUser && (!mIsDataInitiated || forceUpdate)) {
            loadData()
            // Set after loadData, so if loadData throws, the flag stays false and a later trigger
            // tries again.
            mIsDataInitiated = true
            return true
        }
        return false
    }

    abstract fun loadData()
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
