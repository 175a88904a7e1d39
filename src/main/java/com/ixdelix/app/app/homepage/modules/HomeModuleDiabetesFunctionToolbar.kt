/*
 * Runs a collapsible toolbar entry on the home page. A fragment-scoped
 * HomeFunctionToolbarViewModel drives it through three LiveData streams: title picks the icon
 * image and caption padding, scrolled plays a full collapse or expand animation, and badgeCount
 * (set via setProgress) shrinks the header in proportion. The activity-scoped HomeModulesViewModel
 * is only passed to the layout binding. On first display it can also wiggle the weight entry once.
 */
package com.ixdelix.app.app.homepage.modules

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel
import com.ixdelix.app.databinding.HomeFunctionDiabetesToolbarBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.dpIntToFloat
import com.dratavan.android.lib.extension.dpToPx
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.bumptech.glide.Glide
import com.github.florent37.viewanimator.ViewAnimator
import com.dratavan.android.lib.extension.toIntDefault
import com.dratavan.android.lib.ktx.setHeight

class HomeModuleDiabetesFunctionToolbar : MBaseFragment<HomeFunctionDiabetesToolbarBinding>(), IHomeModule {

    /**
     * Scoped to this fragment, unlike homeModulesViewModel, which is shared across the activity.
     */
    val toolbarViewModel: HomeFunctionToolbarViewModel by lazy { ViewModelProviders.of(this).get(HomeFunctionToolbarViewModel::class.java) }

    val homeModulesViewModel: HomeModulesViewModel by lazy { ViewModelProviders.of(activity!!).get("HomeModulesViewModel", HomeModulesViewModel::class.java) }

    override fun getLayoutResId(): Int = R.layout.home_function_diabetes_toolbar

    /**
     * The value goes into badgeCount, whose observer reduces the header height by that many pixels
     * and scales the icon and caption.
     */
    fun setProgress(progress: Int) {
        toolbarViewModel.badgeCount.value = progress
    }

    override fun initView() {
        super.initView()
        // The shared flag is set before the delayed post, so this path queues the wiggle at most
        // once while the flag stays true, even if the view is recreated; it needs today's weight
        // to convert to 0.
        if (!HomeModuleFunctionToolbar.guideShown) {
            val userInfo = UserConfigProvider.getInstance().userInfo
            if (userInfo.todayOnWeight.toIntDefault() == 0) {
                HomeModuleFunctionToolbar.guideShown = true
                // After 300 ms, rocks the entry through -10, 0, 10, 0 degrees over 400 ms, with a
                // repeat count of 2.
                binding.weightEntry.postDelayed({
                    ViewAnimator.animate(binding.weightEntry)
                            .rotation(-10f, 0f, 10f, 0f)
                            .duration(400L)
                            .repeatCount(2)
                            .start()

                }, 300)
            }
        }
    }

    override fun setUpBinding(binding: HomeFunctionDiabetesToolbarBinding?) {
        super.setUpBinding(binding)
        binding?.vm = toolbarViewModel
        binding?.vmxx = homeModulesViewModel
        binding?.lifecycleOwner = this
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        toolbarViewModel.title.observe(this, Observer {
            // The sentinel title shows a local drawable with 5 dp start padding. Any other
            // non-null title is loaded as an image source, falling back to a gender-based default.
            // A null title shows the local drawable with 15 dp padding.
            if (it != null && it == "ICON_CHECKOUT_COACH") {
                binding.caption.setPaddingRelative(5.dpToPx(), 0, 10.dpToPx(), 0)
                Glide.with(activity!!).load(R.drawable.zidongchaxun).circleCrop()
                        .into(binding.ivIcon)
            } else {
                if (it != null) {
                    binding.caption.setPaddingRelative(10.dpToPx(), 0, 10.dpToPx(), 0)

                    Glide.with(activity!!).load(it).error(
                            if (UserConfigProvider.getInstance().userInfo.gender == "m") com.hyphenate.easeui.R.drawable.common_default_male else com.hyphenate.easeui.R.drawable.common_default_female
                    ).circleCrop().into(binding.ivIcon)
                } else {
                    binding.caption.setPaddingRelative(15.dpToPx(), 0, 10.dpToPx(), 0)

                    Glide.with(activity!!).load(R.drawable.zidongchaxun).circleCrop()
                            .into(binding.ivIcon)
                }
            }
        })
        toolbarViewModel.scrolled.observe(this, Observer {
            if (it == null) return@Observer
            val isScrolled = it!!
            // Cancels any running animation so a collapse and an expand never act on the views at
            // once; the new one is stored in animator for the next change.
            animator?.cancel()
            if (isScrolled) {
                animator = closeAnimator.start()
            } else {
                animator = recoverAnimator.start().apply { onStop(NoOpAnimatorStopListener) }
            }
        })
        toolbarViewModel.badgeCount.observe(this, Observer {
            if (it == null) return@Observer
            val badgeCount = it!!
            // ratio is badgeCount relative to iconSize. At ratio 1 the icon scales to 1 - 5/30 ≈
            // 0.833 and the caption to 0.75, the same end values closeAnimator uses. At 0 both
            // stay at 1.
            val ratio = badgeCount.toFloat() / toolbarViewModel.iconSize.toFloat()
            // 58 dp converted to pixels, minus badgeCount taken as raw pixels.
            binding.root.setHeight(58.dpToPx() - badgeCount)
            binding.ivIcon.pivotX = 0f
            binding.ivIcon.scaleX = 1f - 5 * ratio / 30
            binding.ivIcon.scaleY = 1f - 5 * ratio / 30
            binding.caption.pivotX = 0f
            binding.caption.scaleX = 1f - 5 * ratio / 20
            binding.caption.scaleY = 1f - 5 * ratio / 20

            // The caption shifts only when a title exists, as in the animators.
            if (toolbarViewModel.title.value != null)
                binding.caption.translationX = ratio * (-5).dpIntToFloat()
        })

    }

    var animator: ViewAnimator? = null

    /**
     * Built on first use, so whether the caption shift is included depends on title's value at
     * that moment; later title changes don't alter it. The icon, the root height (58 to 44 dp) and
     * the caption run one after another, 300 ms each.
     */
    private val closeAnimator by lazy {
        ViewAnimator.animate(binding.ivIcon)
                .pivotX(0f)
                .scale(1f, 0.8333333f)
                .duration(300L)
                .thenAnimate(binding.root)
                .height(58.dpIntToFloat(), 44.dpIntToFloat())
                .duration(300L)
                .thenAnimate(binding.caption).pivotX(0f)
                .scale(1f, 0.75f).apply {
                    if (toolbarViewModel.title.value != null) {
                        translationX(0f, (-5).dpIntToFloat())
                    }
                }
                .duration(300L)
    }

    /**
     * Reverses closeAnimator, with the same first-use capture of whether title was set.
     */
    private val recoverAnimator by lazy {
        ViewAnimator.animate(binding.ivIcon)
                .pivotX(0f)
                .scale(0.8333333f, 1f)
                .duration(300L)
                .thenAnimate(binding.root)
                .height(44.dpIntToFloat(), 58.dpIntToFloat())
                .duration(300L)
                .thenAnimate(binding.caption).pivotX(0f)
                .scale(0.75f, 1f).apply {
                    if (toolbarViewModel.title.value != null) {
                        translationX((-5).dpIntToFloat(), 0f)
                    }
                }
                .duration(300L)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
