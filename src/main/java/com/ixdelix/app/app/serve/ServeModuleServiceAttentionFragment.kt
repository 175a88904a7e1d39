/*
 * Binds the attention layout to the ServeStepViewModel shared across the activity, marks that view
 * model as used from the server page, and loads the reduce note when the fragment lazily loads.
 */
package com.ixdelix.app.app.serve

import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.databinding.ServeModuleAttentionBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule

class ServeModuleServiceAttentionFragment : MBaseFragment<ServeModuleAttentionBinding>(), IHomeModule {

    override fun getLayoutResId(): Int = R.layout.serve_module_attention
    private val stepViewModel by lazy {
        ViewModelProviders.of(activity!!)["ServeStepViewModel", ServeStepViewModel::class.java]
    }

    override fun setUpBinding(binding: ServeModuleAttentionBinding?) {
        super.setUpBinding(binding)

        binding?.viewModel = stepViewModel
        // The view model is shared under one key, so this value also applies to any other fragment
        // of the activity using it.
        stepViewModel.classFrom = ServeStepViewModel.ClassFrom.FROM_SERVER
        binding?.lifecycleOwner = this
    }

    override fun lazyLoad() {
        stepViewModel.loadReduceNote()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
