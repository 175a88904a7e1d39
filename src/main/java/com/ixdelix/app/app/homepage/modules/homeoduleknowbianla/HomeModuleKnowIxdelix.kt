/*
 * A homepage module fragment that shows a banner carousel, a section only coaches see, and a
 * first-time guide for coaches. The view model is scoped to the activity under a fixed key, so it
 * is the same instance the image-only module gets. The coach flag comes from the arguments and
 * decides what the view shows. loadData subscribes to the banner request, whose emissions reach
 * the banners LiveData, and the observer rebuilds the carousel from them. A banner tap builds a
 * URL from the banner's href and extra params, signs it if needed, and routes it by isNativePage.
 */
package com.ixdelix.app.app.homepage.modules.homeoduleknowbianla

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.app.guide.GuideType
import com.ixdelix.app.app.homepage.modules.HomeModulesViewModel
import com.ixdelix.app.app.widget.BannerImageHolder
import com.ixdelix.app.databinding.HomeModuleKnowIxdelixBinding
import com.ixdelix.app.widget.dialog.GuideDialog
import com.ixdelix.commonlibrary.base.base.IxdelixNoTitleActivity
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.widget.convenientbanner.ConvenientBanner
import com.ixdelix.commonlibrary.widget.convenientbanner.holder.BannerCreator
import com.ixdelix.commonlibrary.widget.convenientbanner.listener.OnItemClickListener
import com.ixdelix.commonlibrary.widget.dialog.DialogQueue
import com.ixdelix.dataserviceslibrary.api.ixdelixSubscribe
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.BannerBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.net.RequestSigner
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dratavan.android.lib.app.LBaseActivity
import com.dratavan.android.lib.extension.dpToPx
import com.dratavan.android.lib.extension.safe

class HomeModuleKnowIxdelix : MBaseFragment<HomeModuleKnowIxdelixBinding>(), IHomeModule {

    /**
     * Gives the carousel a new BannerImageHolder each time it asks for one; a single shared
     * creator instance is reused.
     */
    private class BannerHolderCreator<Holder> : BannerCreator<Any> {
        companion object {
            val instance = BannerHolderCreator<Any>()
        }

        override fun createHolder(): BannerImageHolder {
            return BannerImageHolder()
        }
    }

    /**
     * Prints the tapped position to standard output.
     */
    private class ItemClickPrinter : OnItemClickListener {

        companion object {
            val instance = ItemClickPrinter()
        }

        override fun onItemClick(position: Int) {
            println(position)
        }
    }

    private class ExtraParamsTypeToken : TypeToken<Map<String, String>>()

    /**
     * activity!! throws if the fragment is not attached when this is first read.
     */
    val viewModel: HomeKnowIxdelixViewModel by lazy {
        ViewModelProviders.of(activity!!).get("HomeKnowIxdelixViewModel", HomeKnowIxdelixViewModel::class.java)
    }

    val homeViewModel: HomeModulesViewModel by lazy {
        ViewModelProviders.of(activity!!).get("HomeModulesViewModel", HomeModulesViewModel::class.java)
    }

    override fun getViewModel(): ViewModel? = viewModel

    override fun initVariable(savedInstanceState: Bundle?) {
        super.initVariable(savedInstanceState)
        // A missing argument or bundle leaves isCoach false; it must be set before initView reads
        // it.
        viewModel.isCoach = arguments?.getBoolean("ARG_IS_COACH", false).safe(false)
    }

    override fun initView() {
        super.initView()
        binding.sflKnowIxdelix.visibility=if(viewModel.isCoach)View.VISIBLE else View.GONE
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // Tied to this fragment's lifecycle; null values are ignored.
        viewModel.banners.observe(this, Observer {
            it?.let {
                setUpBanner(it.homepageBanners)
            }
        })
    }

    override fun lazyLoad() {
        super.lazyLoad()
        if (viewModel.isCoach) {
            // Deferred with post so that binding.root.top is read after layout.
            binding.root.post {
                GuideDialog.show(GuideType.TYPE_IXDELIX_STORY) { guide ->
                    DialogQueue.enqueue(GuideDialog(activity, binding.root, guide)) {
                        // Posts the root's top minus 250 dp: if dpToPx gives 750, a top of 1200
                        // posts 450.
                        homeViewModel.recommendCount.postValue(binding.root.top - 250.dpToPx())
                        300L
                    }
                    true
                }
            }
        }
    }

    override fun loadData(isRefresh: Boolean) {
        super.loadData(isRefresh)
        // A refresh skips the cache (network only); a first load uses both cache and network.
        viewModel.getHomePageBanners(isRefresh.not()).ixdelixSubscribe()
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

    /**
     * A single banner stops auto-turning and disables looping; the last click listener opens the
     * banner at the tapped position.
     */
    private fun setUpBanner(banners: List<BannerBean>) {
        val _banners = banners
        binding.convenientBanner.run {
            setPages(BannerHolderCreator.instance, _banners)//设置广告数据和广告控件
            setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)//居中
            setPageIndicator(intArrayOf(R.drawable.common_home_banner_know_ixdelix_indicator, com.hyphenate.easeui.R.drawable.common_home_banner_know_ixdelix_indicator_selected))
            startTurning(2000)
            setOnItemClickListener(ItemClickPrinter.instance)
            if (_banners.size == 1) {
                stopTurning()//停止翻页
                setCanLoop(false)//取消循环
            }
            setOnItemClickListener { position ->
                val bean = _banners[position]
                openBanner(bean)
            }
        }
    }

    /**
     * Example: href "a?x=1" with extraParams "y=2" gives "a?x=1&y=2", while href "a" gives
     * "a?y=2".
     */
    private fun openBanner(bean: BannerBean) {
        //处理url参数
        var href = if (bean.href.contains("?")) {
            bean.href + '&' + bean.extraParams
        } else {
            bean.href + '?' + bean.extraParams
        }

        // The signer's string is appended directly, with no separator added here.
        if (bean.isNeedVerification) {
            href = if (href.contains("?")) {
                "$href${RequestSigner.getInstance().signedParam()}"
            } else {
                "$href${RequestSigner.getInstance().signedQuery()}"
            }
        }

        //按链接类型打开
        when (bean.isNativePage) {
            // Opens a conversation with the built href, labelled with bean.name or a fallback;
            // nothing happens if there is no provider.
            2 -> {
                ProviderManager.getIxdelixProvider()?.run {
                    showConversation(href, true, true, bean.name ?: "示例应用")
                }
            }
            1 -> {
                // Matches on the raw bean.href, not the built URL; only "homepage_video" is
                // handled.
                when (bean.href) {
                    "homepage_video" -> {
                        // Unparseable extraParams give an empty topicId; a missing key gives null.
                        val topicId: String? = try {
                            Gson().fromJson<Map<String, String>>(bean.extraParams, ExtraParamsTypeToken().type)["topicId"]
                        } catch (e: Exception) {
                            ""
                        }
                        LBaseActivity.openFragment(activity,
                                KnowIxdelixVideoFragment::class.java,
                                IxdelixNoTitleActivity::class.java,
                                mapOf(KnowIxdelixVideoFragment.ARG_TOPIC_ID to topicId))
                    }
                }
            }
            // Other isNativePage values are ignored.
            0 -> {
                ProviderManager.getIxdelixProvider()?.run {
                    setCurrentChat(href)
                }
            }
        }

    }

    override fun setUpBinding(binding: HomeModuleKnowIxdelixBinding?) {
        super.setUpBinding(binding)
        // Lets LiveData in the layout update with this fragment's lifecycle and exposes the view
        // model to binding expressions.
        binding?.setLifecycleOwner(this)
        binding?.setViewModel(viewModel)
    }

    override fun getLayoutResId(): Int {
        return R.layout.home_module_know_ixdelix
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
