/*
 * Base activity that inflates its layout through data binding and keeps the binding for
 * subclasses. Calling setContentView with a layout id creates the binding, ties it to this
 * activity's lifecycle, shows its root and then calls setUpBinding. initView then connects a
 * BaseViewModel's loading flag to loadingStatusChange.
 */
package com.ixdelix.commonlibrary.base.base

import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.ixdelix.commonlibrary.base.BLBaseActivity

/**
 *  公用MBaseActivity：布局以DataBinding加载【mvvm 和 mvp 都可用】
 */
abstract class MBaseActivity<VB : ViewDataBinding> : BLBaseActivity() {
    lateinit var binding: VB

    open fun getViewModel(): ViewModel? = null

    override fun setContentView(layoutResID: Int) {
        // binding is lateinit, so reading it before this call throws.
        binding = DataBindingUtil.inflate(layoutInflater, layoutResID, null, false)
        binding.lifecycleOwner = this
        // Calls the View overload, not this method, so there is no recursion.
        setContentView(binding.root)
        setUpBinding(binding)
    }

    protected open fun setUpBinding(binding: VB?) {}

    @CallSuper
    override fun initView() {
        super.initView()
        initViewModelCallback()
    }

    @CallSuper
    open fun initViewModelCallback() {
        val viewModel = getViewModel()
        if (viewModel is BaseViewModel) {
            // A null loading value counts as not loading.
            viewModel.isLoading.observe(this, Observer { loadingStatusChange(it == true) })
        }
    }

    protected open fun loadingStatusChange(loading: Boolean) {}
}
