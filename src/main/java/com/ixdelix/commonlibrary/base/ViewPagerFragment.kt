/*
 * Defers loadData for a fragment in a ViewPager until it is both laid out and shown to the user,
 * and then runs it once per view. onActivityCreated marks the view ready, and setUserVisibleHint
 * records visibility. Each then calls prepareLoadData, so whichever of the two comes last triggers
 * the load. onDestroyView clears the view and data flags, so a recreated view loads again.
 * Subclasses put their requests in loadData.
 */
package com.ixdelix.commonlibrary.base

import android.os.Bundle
import androidx.annotation.CallSuper
import com.ixdelix.commonlibrary.util.LogUtils

abstract class ViewPagerFragment<V : BaseView?, P : BasePresenter<V>?> : BaseMVPFragment<V, P>() {
    /**
     * 标志Fragment数据是否被初始化
     */
    private var isDataInitiated = false

    /**
     * 标志Fragment View是否被初始化
     */
    private var isViewInitiated = false

    /**
     * 标志ViewPager在展示Fragment 时当前Fragment是否对用户可见
     */
    private var isVisibleToUser = false

    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LogUtils.info("onActivityCreated")
        isViewInitiated = true
        prepareLoadData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    /**
     * 可以被子类覆盖， 以实现自己的数据初始化操作
     */
    override fun initData() {}

    private fun prepareLoadData() {
        LogUtils.info("prepareLoadData")
        prepareLoadData(false)
    }

    /**
     * 数据加载，在这里请求网络数据以及初始化子View
     */
    abstract fun loadData()

    @CallSuper
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        LogUtils.info("setUserVisibleHint ---> isVisibleToUser : $isVisibleToUser")
        this.isVisibleToUser = isVisibleToUser
        prepareLoadData()
    }

    /**
     * Loads only when the view is ready and visible, and either nothing has loaded yet or
     * forceUpdate is set. For example, a visible hint before onActivityCreated returns false, and
     * the later onActivityCreated call loads. The only caller here passes false, so each view
     * loads at most once.
     */
    private fun prepareLoadData(forceUpdate: Boolean): Boolean {
        LogUtils.info("prepareLoadData ---> forceUpdate : " + forceUpdate + " ---- " +
                "isViewInitiated : " + isViewInitiated + " ---- " +
                "isDataInitiated : " + isDataInitiated + " ---- " +
                "isVisibleToUser : " + isVisibleToUser)
        if (isViewInitiated && isVisibleToUser && (!isDataInitiated || forceUpdate)) {
            loadData()
            LogUtils.info("loadData")
            isDataInitiated = true
            return true
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewInitiated = false
        isDataInitiated = false
    }
}
