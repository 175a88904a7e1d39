/*
 * An image-only variant of the know module: a fragment whose single image opens the about-us web
 * page when tapped. It gets the activity-scoped view model under the same key as
 * HomeModuleKnowIxdelix, so both modules share one instance. It binds that view model to the
 * layout but never loads banners itself. Its attach, detach and guide hooks defer to the
 * IHomeModule defaults.
 */
package com.ixdelix.app.app.homepage.modules.homeoduleknowbianla

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.databinding.HomeModuleKnowIxdelixOnlyImgBindingImpl
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls

class HomeModuleKnowIxdelixOnlyImg : MBaseFragment<HomeModuleKnowIxdelixOnlyImgBindingImpl>(), IHomeModule {

    /**
     * The listener holds no state, so one shared instance serves every fragment.
     */
    private class ImageClickListener : View.OnClickListener {
        companion object {
            val instance = ImageClickListener()
        }

        override fun onClick(v: View?) {
            WebUrls.openPage(WebUrls.aboutUsUrl())
        }
    }

    /**
     * activity!! throws if the fragment is not attached when this is first read.
     */
    val viewModel: HomeKnowIxdelixViewModel by lazy {
        ViewModelProviders.of(activity!!).get("HomeKnowIxdelixViewModel", HomeKnowIxdelixViewModel::class.java)
    }

    override fun getViewModel(): ViewModel? = viewModel

    override fun initView() {
        super.initView()
        // Opens the about-us page directly and logs no analytics event.
        binding.imageView.setOnClickListener(ImageClickListener.instance)
    }

    override fun attachParent(parent: ViewGroup, fm: FragmentManager?) {
        // super<IHomeModule> calls the interface's default rather than the base fragment's.
        super<IHomeModule>.attachParent(parent, fm)
    }

    override fun detachParent(parent: ViewGroup, fm: FragmentManager?) {
        super<IHomeModule>.detachParent(parent, fm)
    }

    override fun showGuide() {
        super<IHomeModule>.showGuide()
    }

    override fun setUpBinding(binding: HomeModuleKnowIxdelixOnlyImgBindingImpl?) {
        super.setUpBinding(binding)
        binding?.setLifecycleOwner(this)
        binding?.setViewModel(viewModel)
    }

    override fun getLayoutResId(): Int {
        return R.layout.home_module_know_ixdelix_only_img
    }

}
