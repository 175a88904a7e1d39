/*
 * Shows the encyclopedia banner carousel and opens the target of a tapped banner. loadDataObs
 * returns the stream from BannerViewModel.loadWikiBanners. The view model posts each loaded list
 * to its banners LiveData, which initViewModelCallback observes to build the carousel. A tap maps
 * the page index back to its bean, builds a URL from href and extraParams, and passes it to the
 * app provider according to the bean's page type.
 */
package com.ixdelix.communitymodule.ui.fragment.bannerfragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.widget.convenientbanner.ConvenientBanner
import com.ixdelix.commonlibrary.widget.convenientbanner.listener.OnItemClickListener
import com.ixdelix.communitymodule.R
import com.ixdelix.communitymodule.databinding.CommunityModuleBannerBinding
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.EncyclopediaBannerBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.net.RequestSigner
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import io.reactivex.Observable

class EncyclopediaBannerFragment : MBaseFragment<CommunityModuleBannerBinding>(), IHomeModule {
    /**
     * The view model is keyed to the hosting activity, so fragments in that activity asking with
     * the same key share one instance. activity!! throws if this is read before the fragment is
     * attached.
     */
    val bannerViewModel: BannerViewModel by lazy {
        ViewModelProviders.of(activity!!).get("BannerViewModel", BannerViewModel::class.java)
    }


    override fun getViewModel(): BaseViewModel? {
        return bannerViewModel
    }


    override fun getLayoutResId(): Int {
        return R.layout.community_module_banner
    }


    override fun loadData(isLoadMore: Boolean) {
        super.loadData(isLoadMore)
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // A null list, posted when a load fails, is ignored, so the carousel keeps the pages it
        // already had.
        bannerViewModel.banners.observe(this, Observer {
            if (it != null) {
                setUpBanner(it)
            }
        })
    }

    /**
     * A first load (isLoadMore false) asks for cache plus network, while a load-more asks for
     * network only.
     */
    override fun loadDataObs(isLoadMore: Boolean): Observable<*>? {
        return bannerViewModel.loadWikiBanners(!isLoadMore)
    }

    override fun getView(): View {
        return binding.root
    }

    private fun setUpBanner(beans: List<EncyclopediaBannerBean>) {
        binding.banner.apply {
            setPages(BannerHolderCreator, beans)
            setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
            setPageIndicator(intArrayOf(R.drawable.common_home_banner_indicator_selected, R.drawable.common_home_banner_indicator_unselected))
            startTurning(2000)
            setOnItemClickListener(BannerClickLogger)
            // With a single banner, auto-turning and looping are switched off.
            if (beans.size == 1) {
                stopTurning()
                setCanLoop(false)
            }
            // This listener replaces the one set above, and the page index i is used directly as
            // an index into beans.
            setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(i: Int) {
                    val bean = beans[i]
                    gotoBannerWeb(bean)
                    MobclickBean.onEvent("EHP402_banner")
                }
            })
        }
    }

    private fun gotoBannerWeb(bean: EncyclopediaBannerBean) {
        // extraParams is joined with & when href already has a query and with ? otherwise. For
        // example, href "a?x=1" with extraParams "y=2" gives "a?x=1&y=2".
        var url = if (bean.href.contains("?")) {
            bean.href + "&"
        } else {
            bean.href + "?"
        }
        url += bean.extraParams
        // Banners whose flag equals 1 get the request signer's parameters appended.
        if (bean.isNeedVerification == 1) {
            url += if (url.contains("?")) {
                RequestSigner.getInstance().signedParam()
            } else {
                RequestSigner.getInstance().signedQuery()
            }
        }
        // Page type 0 passes the URL to setCurrentChat. Page type 2 passes it to showConversation,
        // titled with the banner name or a fallback name. Any other value does nothing.
        when (bean.isNativePage) {
            0 -> {
                ProviderManager.getIxdelixProvider()?.setCurrentChat(url)
            }
            2 -> {
                ProviderManager.getIxdelixProvider()?.showConversation(url, true, true, bean.name ?: "示例应用")
            }
            else -> {
                // do nothing
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setUpBinding(binding: CommunityModuleBannerBinding?) {
        super.setUpBinding(binding)
        // Lets the binding observe LiveData using this fragment's lifecycle.
        binding?.setLifecycleOwner(this)
    }
}
