/*
 * Shows a horizontal row of recommended coaches on the home page, using a HomeModulesViewModel
 * obtained from the host activity under the key "HomeModulesViewModel", so fragments in that
 * activity asking with the same key get the same instance. loadData asks the view model for the
 * list, and the observer set in initViewModelCallback hides or shows the module and hands the list
 * to the adapter. Taps on an item's child views are routed by view id, first to a tracking event,
 * then to a coach page, a topic page or a chat.
 */
package com.ixdelix.app.app.homepage.modules

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdelix.app.R
import com.ixdelix.app.app.homepage.adapter.RecommendStarAdapter
import com.ixdelix.app.databinding.HomeRecommendBinding
import com.ixdelix.app.web.FullScreenWebActivity
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.net.RequestSigner
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.zrq.divider.Divider

class HomeModuleRecommendStar : MBaseFragment<HomeRecommendBinding>(), IHomeModule {

    /**
     * Lazy, and it uses activity!!, so the first read of homeViewModel must happen while the
     * fragment is attached, or it throws.
     */
    private val viewModelLazy = lazy { ViewModelProviders.of(activity!!).get("HomeModulesViewModel", HomeModulesViewModel::class.java) }
    private val recommendStarAdapter = RecommendStarAdapter()

    val homeViewModel: HomeModulesViewModel
        get() = viewModelLazy.value

    override fun getViewModel(): BaseViewModel? {
        return homeViewModel
    }

    override fun getView(): View {
        return binding.root
    }

    override fun getLayoutResId(): Int {
        return R.layout.home_recommend
    }

    override fun initView() {
        super.initView()
        // The header's "more" text hands the click straight to the view model.
        binding.includeHeader.tvInfo.setOnClickListener { homeViewModel.onRecommendCoachMoreClick(it) }
        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.recyclerSlimStar.apply {
            isFocusable = false
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

            addItemDecoration(Divider.newBuilder().apply {
                // Puts an 11dp white gap between items.
                dividerWidth(CommonUtils.dpToPx(11))
                // context!! also requires the fragment to be attached when the list is set up.
                color(ContextCompat.getColor(this@HomeModuleRecommendStar.context!!, com.hyphenate.easeui.R.color.common_white))
            }.build())
        }

        recommendStarAdapter.bindToRecyclerView(binding.recyclerSlimStar)

        recommendStarAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = recommendStarAdapter.getItem(position)
            // A null item skips every branch below.
            if (data != null) {
                when (view.id) {
                    R.id.layout_chat_star
                    ,R.id.starImage,R.id.textView149 -> {
                        // user浏览【明星教练】次数
                        MobclickBean.trackEvent("HP_recommendation_coach")
                        // dealerUserId goes through parseIntOrZero before it is used to build the
                        // coach page url.
                        WebUrls.openPage(WebUrls.vcoachStudentUrl(CommonUtils.parseIntOrZero(data.dealerUserId)))
                    }
                    R.id.layout_chat_theme -> {
                        // user浏览【推荐明星】页面
                        MobclickBean.trackEvent("HP_Recommendation_Coach_case")

                        // The checks run in this order, so an item with both isAntifadingStars and
                        // isHeavyWeightPlayer set opens the topic page.
                        when {
                            data.isAntifadingStars -> {
                                // Only this branch signs its url and opens it in
                                // FullScreenWebActivity; the other two pass unsigned urls to
                                // setCurrentChat.
                                FullScreenWebActivity.start(activity, RequestSigner.getInstance().signUrl(WebUrls.topicUrl(data.topicId)))
                            }
                            // 重量选手
                            data.isHeavyWeightPlayer -> {
                                // With the safe call, a null provider makes this tap do nothing.
                                ProviderManager.ixdelixProvider?.setCurrentChat(data.themeUrl)
                            }
                            else -> {
                                ProviderManager.ixdelixProvider?.setCurrentChat(WebUrls.personalUrl(data.userId.toString()))
                            }
                        }
                    }
                    else -> {

                    }
                }
            }
        }
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        homeViewModel.recommendStar.observe(this, Observer {
            // A null value or an empty list hides the module; on null, the adapter keeps its old
            // data.
            binding.root.visibility = if (it?.recommendStars?.isNotEmpty() == true) View.VISIBLE else View.GONE
            it?.let { recommendStarAdapter.setNewData(it.recommendStars) }
        })
    }

    override fun loadData(isHidden: Boolean) {
        super.loadData(isHidden)
        // isHidden is not used here; every call passes true.
        homeViewModel.loadRecommendStar(true)
    }

    override fun setUpBinding(binding: HomeRecommendBinding?) {
        super.setUpBinding(binding)
        binding?.setViewModel(homeViewModel)
        // With a lifecycle owner set, LiveData bound in the layout keeps the views updated.
        binding?.setLifecycleOwner(this)
    }
}
