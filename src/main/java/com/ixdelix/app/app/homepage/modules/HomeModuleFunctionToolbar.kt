/*
 * A home-page toolbar module fragment that binds its layout to a fragment-scoped toolbar view
 * model and an activity-shared home view model, then reacts to three LiveData streams from the
 * toolbar model. The title stream picks the icon image and title padding, the scrolled stream
 * plays a chained collapse or restore animation, and the badgeCount stream sets the same sizes
 * directly in proportion to its value. The running animation is kept in one field so a new scroll
 * state can cancel it before starting the next. A one-time guide shake of the tip view is gated by
 * process-wide companion state.
 */
package com.ixdelix.app.app.homepage.modules

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.ixdelix.app.R
import com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel
import com.ixdelix.app.databinding.HomeFunctionToolbarBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.dpIntToFloat
import com.dratavan.android.lib.extension.dpToPx
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.github.florent37.viewanimator.ViewAnimator
import com.github.florent37.viewanimator.AnimationListener
import com.dratavan.android.lib.extension.toIntDefault
import com.dratavan.android.lib.ktx.setHeight

class HomeModuleFunctionToolbar : MBaseFragment<HomeFunctionToolbarBinding>(), IHomeModule {

    /**
     * Scoped to this fragment, so each toolbar instance gets its own model.
     */
    val toolbarViewModel: HomeFunctionToolbarViewModel by lazy {
        ViewModelProviders.of(this).get(HomeFunctionToolbarViewModel::class.java)
    }

    /**
     * Companion state outlives any single fragment, so the guide shake plays at most once per
     * process across all instances.
     */
    companion object GuideState {
        var guideShown = false
    }

    //当前执行中的动画
    var animator: ViewAnimator? = null

    override fun getLayoutResId() = R.layout.home_function_toolbar

    override fun showGuide() {
        super.showGuide()
    }

    override fun initView() {
        super.initView()
        // The shake is only shown while the user's todayOnWeight converts to 0.
        if (!guideShown && UserConfigProvider.getInstance().userInfo.todayOnWeight.toIntDefault() == 0) {
            guideShown = true
            // Posting with a 300 ms delay lets the view lay out first; the tip rocks -10° to 10°
            // over 400 ms, repeated twice.
            binding.tip.postDelayed({
                val shake = ViewAnimator.animate(binding.tip)
                shake.rotation(-10f, 0f, 10f, 0f)
                shake.duration(400L)
                shake.repeatCount(2)
                shake.start()
            }, 300)
        }

        binding.clContent.run {
            background
        }

    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        toolbarViewModel.title.observe(this, Observer {
            // A null title still gets the coach icon but with wider leading padding; any other
            // non-marker value is loaded as an image source.
            when (it) {
                "ICON_CHECKOUT_COACH" -> {
                    binding.tv.setPaddingRelative(5.dpToPx(), 0, 10.dpToPx(), 0)
                    Glide.with(activity!!).load(R.drawable.icon_checkout_coach).circleCrop().into(binding.vIcon)
                }
                null -> {
                    binding.tv.setPaddingRelative(15.dpToPx(), 0, 10.dpToPx(), 0)
                    Glide.with(activity!!).load(R.drawable.icon_checkout_coach).circleCrop().into(binding.vIcon)
                }
                else -> {
                    binding.tv.setPaddingRelative(10.dpToPx(), 0, 10.dpToPx(), 0)
                    // Gender "m" picks the male placeholder as the error image; any other value,
                    // including null, falls back to female.
                    val res = if (UserConfigProvider.getInstance().userInfo.gender == "m") {
                        com.hyphenate.easeui.R.drawable.common_default_male
                    } else {
                        com.hyphenate.easeui.R.drawable.common_default_female
                    }
                    Glide.with(activity!!).load(it).error(res).circleCrop().into(binding.vIcon)
                }
            }
        })
        toolbarViewModel.scrolled.observe(this, Observer {
            it?.let { scrolled ->
                animator?.cancel()
                if (scrolled) {
                    binding.vDivider.visibility = View.VISIBLE
                    animator = closeAnimator.start()
                } else {
                    animator = recoverAnimator.start()
                    animator?.onStop(object : AnimationListener.Stop {
                        override fun onStop() {
                            // The divider is hidden only once the restore chain reports that it
                            // has stopped.
                            binding.vDivider.visibility = View.GONE
                        }
                    })
                }
            }
        })
        toolbarViewModel.badgeCount.observe(this, Observer {
            it?.let { input ->
                val process = input.toFloat() / toolbarViewModel.iconSize
                binding.vDivider.visibility = if (input > 10) View.VISIBLE else View.GONE
                // Height shrinks from 58 dp by the raw input value.
                binding.root.setHeight(58.dpToPx() - input)
                val scale = 1 - (5 * process) / 30
                binding.vIcon.pivotX = 0f
                binding.vIcon.scaleX = scale
                binding.vIcon.scaleY = scale

                binding.tv.pivotX = 0f
                val scale2 = 1 - (5 * process) / 20
                binding.tv.scaleX = scale2
                binding.tv.scaleY = scale2
                if (toolbarViewModel.title.value != null) {
                    // The title shifts left only when a title is set, matching the animated path.
                    binding.tv.translationX = (-5).dpIntToFloat() * process
                }
            }
        })
    }

    /**
     * Fetched from the activity under a fixed key, so every module in that activity shares one
     * instance.
     */
    val homeViewModel: HomeModulesViewModel by lazy {
        ViewModelProviders.of(activity!!).get("HomeModulesViewModel", HomeModulesViewModel::class.java)
    }

    // 收起：图标、整体高度、标题依次缩小
    private val closeAnimator: com.github.florent37.viewanimator.AnimationBuilder by lazy {
        // Built lazily once, so whether the title shift is included is fixed by the title value at
        // first use; the icon, root height and title then run one after another, 300 ms each.
        val iconAnimator = ViewAnimator.animate(binding.vIcon)
        iconAnimator.pivotX(0f)
        iconAnimator.scale(1f, .8333333f)
        iconAnimator.duration(300L)
        val rootAnimator = iconAnimator.thenAnimate(binding.root)
        // 58 dp to 44 dp, the collapsed toolbar height.
        rootAnimator.height(58.dpIntToFloat(), 44.dpIntToFloat())
        rootAnimator.duration(300L)
        val titleAnimator = rootAnimator.thenAnimate(binding.tv)
        titleAnimator.pivotX(0f)
        titleAnimator.scale(1f, .75f)
        if (toolbarViewModel.title.value != null) {
            titleAnimator.translationX(0f, (-5).dpIntToFloat())
        }
        titleAnimator.duration(300L)
        titleAnimator
    }

    // 恢复：图标、整体高度、标题依次还原
    private val recoverAnimator: com.github.florent37.viewanimator.AnimationBuilder by lazy {
        // Mirror of the collapse chain, reversing each step's start and end values; also built
        // once on first use.
        val iconAnimator = ViewAnimator.animate(binding.vIcon)
        iconAnimator.pivotX(0f)
        iconAnimator.scale(.8333333f, 1f)
        iconAnimator.duration(300L)
        val rootAnimator = iconAnimator.thenAnimate(binding.root)
        rootAnimator.height(44.dpIntToFloat(), 58.dpIntToFloat())
        rootAnimator.duration(300L)
        val titleAnimator = rootAnimator.thenAnimate(binding.tv)
        titleAnimator.pivotX(0f)
        titleAnimator.scale(.75f, 1f)
        if (toolbarViewModel.title.value != null) {
            titleAnimator.translationX((-5).dpIntToFloat(), 0f)
        }
        titleAnimator.duration(300L)
        titleAnimator
    }

    fun setScrollOffset(offset: Int) {
        // The offset is handed to the view model, which drives the scrolled and badgeCount streams
        // observed above.
        toolbarViewModel.setMode(offset)
    }

    override fun setUpBinding(binding: HomeFunctionToolbarBinding?) {
        super.setUpBinding(binding)
        // The lifecycle owner lets LiveData expressions in the layout refresh while this fragment
        // is active.
        binding?.toolbarViewModel = toolbarViewModel
        binding?.homeViewModel = homeViewModel
        binding?.lifecycleOwner = this
    }

    override fun loadData(isFirstFetch: Boolean) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun attachParent(parent: ViewGroup, fragmentManager: FragmentManager?) {
        // The qualified super call runs the IHomeModule version of this method rather than the
        // base fragment's.
        super<IHomeModule>.attachParent(parent, fragmentManager)
    }

    override fun detachParent(parent: ViewGroup, fragmentManager: FragmentManager?) {
        super<IHomeModule>.detachParent(parent, fragmentManager)
    }

}
