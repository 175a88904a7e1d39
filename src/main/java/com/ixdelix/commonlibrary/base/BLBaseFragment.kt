/*
 * Abstract base Fragment built on LBaseFragment. It adds loading-dialog helpers, resource lookups
 * and EventBus registration that lasts as long as the view. It also provides a hook that runs
 * after initView and title handling for custom headers.
 */
package com.ixdelix.commonlibrary.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.CallSuper
import com.ixdelix.commonlibrary.R
import com.dratavan.android.dialog.utils.LoadingDialogUtils
import com.dratavan.android.lib.extension.ResourceUtils
import com.dratavan.android.lib.app.LBaseFragment
import org.greenrobot.eventbus.EventBus

/**
 * Fragment基类
 */
abstract class BLBaseFragment : LBaseFragment() {

    /**
     * 隐藏LoadingDialog
     */
    fun hideLoading() {
        LoadingDialogUtils.dismissLoading(activity)
    }

    /**
     * 是否需要注册EventBus
     */
    open fun isRegisterEventBus(): Boolean {
        return false
    }

    override fun getBackIconRes(): Int {
        return R.drawable.common_tittle_arrow_left
    }

    @CallSuper
    override fun initView() {
        super.initView()
        // Subclasses override initViewModelCallback to attach callbacks once super.initView() has
        // finished.
        initViewModelCallback()
    }

    protected open fun initViewModelCallback() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registration here and unregistration in onDestroyView follow the view's lifetime, so
        // isRegisterEventBus must give the same answer at both points.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 反注册EventBus
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun resToColor(color: Int): Int {
        return ResourceUtils.getColorCompat(activity, color)
    }

    fun resToString(stringRes: Int): String? {
        // This returns null while the fragment has no Activity.
        return activity?.getString(stringRes)
    }

    /**
     * 显示loading dialog
     */
    fun showLoading() {
        LoadingDialogUtils.showLoading(activity, cancelButtonClickListener = null)
    }

    /**
     * set title
     */
    override fun setTitle(title: String) {
        // With a custom header, the title goes into its tv_title_bar TextView. If the header or
        // that view is missing, the call does nothing.
        if (customHeaderType() != LBaseFragment.CustomHeader.NONE) {
            val customHeaderLayout = customHeader ?: return
            val titleTv = customHeaderLayout.findViewById<TextView>(R.id.tv_title_bar) ?: return
            titleTv.text = title
        } else {
            super.setTitle(title)
        }
    }
}
