/*
 * Base fragment that inflates its layout through data binding and can link a ViewModel's loading
 * flag to an overridable hook. setLayoutResId inflates the layout, makes the fragment the
 * binding's lifecycle owner and passes the binding to setUpBinding. initViewModelCallback hands
 * getViewModel() to setupBaseViewModel. For a BaseViewModel, that method observes isLoading, and
 * LoadingObserver forwards each value to loadingStatusChange. The fragment is also a
 * main-dispatcher coroutine scope that is cancelled in onDestroy.
 */
package com.ixdelix.commonlibrary.base.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.ixdelix.commonlibrary.base.BLBaseFragment
import com.ixdelix.commonlibrary.extension.showToast
import com.dratavan.android.lib.app.LBaseActivity
import com.dratavan.android.lib.extension.getBooleanOrDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 *  公用MBaseFragment【mvvm 和 mvp 都可用】
 */
abstract class MBaseFragment<VB : ViewDataBinding> : BLBaseFragment(), CoroutineScope by MainScope() {
    /**
     * Assigned only in setLayoutResId, so reading it before the layout is inflated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    /**
     * Created once, lazily, in setupBaseViewModel, so later setups reuse the same observer
     * instance.
     */
    private lateinit var runCallBack: LoadingObserver

    /**
     * Subclasses override this to supply their view model; the default null makes
     * setupBaseViewModel do nothing.
     */
    open fun getViewModel(): ViewModel? = null
    private var currentViewModel: ViewModel? = null

    val myActivity: LBaseActivity?
        get() = activity as? LBaseActivity

    @CallSuper
    override fun initView() {
        super.initView()
    }

    @CallSuper
    override fun initViewModelCallback() {
        setupBaseViewModel(getViewModel())
    }

    @ExperimentalCoroutinesApi
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope job, so coroutines launched from this fragment stop at fragment
        // destruction, not when the view is destroyed.
        cancel()
    }

    override fun setLayoutResId(inflater: LayoutInflater?, resId: Int, container: ViewGroup?): View {
        // attachToRoot is false, so the container only supplies layout params. The !! throws if
        // the inflater is null.
        binding = DataBindingUtil.inflate(inflater!!, resId, container, false)
        // Makes LiveData used in the layout's binding expressions update the views while this
        // fragment is active.
        binding.lifecycleOwner = this
        setUpBinding(binding)
        return binding.root
    }

    protected open fun setUpBinding(binding: VB?) {}

    protected open fun setupBaseViewModel(viewModel: ViewModel?) {
        if (viewModel == null) {
            return
        }
        currentViewModel = viewModel
        if (!::runCallBack.isInitialized) {
            runCallBack = LoadingObserver()
        }
        if (viewModel is BaseViewModel) {
            val loading = viewModel.isLoading
            // The owner is the fragment itself, not its view lifecycle, so the observation lasts
            // until the fragment is destroyed.
            loading.observe(this, runCallBack)
        }
    }

    private inner class LoadingObserver : Observer<Boolean?> {
        override fun onChanged(loading: Boolean?) {
            // The nullable value goes through getBooleanOrDefault first, so the hook always
            // receives a non-null Boolean.
            loadingStatusChange(loading.getBooleanOrDefault())
        }
    }

    protected open fun loadingStatusChange(loading: Boolean) {

    }

    protected open fun errorStatusChange(e: Throwable?) {
        e?.message.showToast()
    }

}
