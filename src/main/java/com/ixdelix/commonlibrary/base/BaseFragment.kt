/*
 * Abstract base Fragment built on RxFragment. It inflates the layout given by getLayoutId, keeps
 * it as mRootView, and once the view exists calls initView, initData and initEvent in that order.
 * It fetches the InputMethodManager in onActivityCreated for hiding the keyboard. It also wraps
 * loading-dialog and toast calls around the host Activity and Context.
 */
package com.ixdelix.commonlibrary.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import com.ixdelix.commonlibrary.util.ToastUtils
import com.dratavan.android.dialog.utils.LoadingDialogUtils
import com.trello.rxlifecycle2.components.support.RxFragment

/**
 * Fragment基类
 */
abstract class BaseFragment : RxFragment() {
    protected var inputMethodManager: InputMethodManager? = null
    // 根布局
    //region fragment生命周期

    protected lateinit var mRootView: View

    /**
     * mRootView is lateinit and is set only in onCreateView, so calling this earlier throws
     * UninitializedPropertyAccessException.
     */
    protected fun <T : View> findViewById(@IdRes id: Int): T {
        return mRootView.findViewById(id)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These three methods run before onActivityCreated. On a first creation,
        // inputMethodManager is still null inside them, so hideSoftKeyboard does nothing there.
        initView()
        initData()
        initEvent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the system adds the returned view to container itself.
        val view = inflater.inflate(getLayoutId(), container, false)
        mRootView = view
        return view
    }

    //endregion

    open fun hideLoading() {
        // This does nothing when the fragment isn't attached to an Activity.
        activity?.let { LoadingDialogUtils.dismissLoading(it) }
    }

    protected fun hideSoftKeyboard() {
        if (activity?.window?.attributes?.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            return
        }

        if (activity?.getCurrentFocus() != null && inputMethodManager != null) {
            // 隐藏键盘
            inputMethodManager!!.hideSoftInputFromWindow(activity!!.getCurrentFocus()!!.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (context != null) {
            inputMethodManager = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    }
    /**
     * init event after init widget
     */
    protected abstract fun initEvent()
    /**
     * init data after init widget
     */
    protected abstract fun initData()
    /**
     * init widget after set content view
     */
    protected abstract fun initView()
    /**
     * get layout id
     */
    protected abstract fun getLayoutId(): Int

    /**
     * 显示loading dialog
     */
    open fun showLoading() {
        activity?.let {
            LoadingDialogUtils.showLoading(it, cancelButtonClickListener = null)

        }
    }

    fun showToast(msg: String) {
        ToastUtils.showToast(context, msg)
    }

    fun showToast(res: Int) {
        ToastUtils.showToast(context, res)
    }
}
