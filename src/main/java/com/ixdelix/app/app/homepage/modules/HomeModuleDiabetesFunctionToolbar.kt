package com.ixdelix.app.app.homepage.modules

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel
import com.ixdelix.app.databinding.HomeFunctionDiabetesToolbarBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.dpIntToFloat
import com.ixdelix.commonlibrary.dpToPx
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.bumptech.glide.Glide
import com.github.florent37.viewanimator.ViewAnimator
import com.dratavan.android.lib.extension.safe
import com.dratavan.android.lib.ktx.leftMargin

class HomeModuleDiabetesFunctionToolbar : MBaseFragment<HomeFunctionDiabetesToolbarBinding>(), IHomeModule {

    val toolbarViewModel: HomeFunctionToolbarViewModel by lazy { ViewModelProviders.of(this).get(HomeFunctionToolbarViewModel::class.java) }

    val homeModulesViewModel: HomeModulesViewModel by lazy { ViewModelProviders.of(activity!!).get("HomeModulesViewModel", HomeModulesViewModel::class.java) }

    override val layoutResId: Int
        get() = R.layout.home_function_diabetes_toolbar

    fun setProgress(progress: Int) {
        toolbarViewModel.setProgress(progress)
    }

    override fun initView() {
        super.initView()
        if (!HomeModuleFunctionToolbar.guideState.isGuideShown) {
            val userInfo = UserConfigProvider.getInstance().userInfo
            if (userInfo.todayOnWeight.safe() == 0) {
                HomeModuleFunctionToolbar.guideState.isGuideShown = true
                binding.weightEntry.postDelayed({
                    ViewAnimator.b(binding.weightEntry)
                            .d(-10f, 0f, 10f, 0f)
                            .a(400L)
                            .a(2)
                            .f()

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
            if (it != null && it == "ICON_CHECKOUT_COACH") {
                binding.caption.setPaddingRelative(5.dpToPx(), 0, 10.dpToPx(), 0)
                Glide.with(activity).load(R.drawable.zidongchaxun).b()
                        .into(binding.ivIcon)
            } else {
                if (it != null) {
                    binding.caption.setPaddingRelative(10.dpToPx(), 0, 10.dpToPx(), 0)

                    Glide.with(activity).load(it).a(
                            if (UserConfigProvider.getInstance().userInfo.gender == "m") com.hyphenate.easeui.R.drawable.common_default_male else com.hyphenate.easeui.R.drawable.common_default_female
                    ).e().into(binding.ivIcon)
                } else {
                    binding.caption.setPaddingRelative(15.dpToPx(), 0, 10.dpToPx(), 0)

                    Glide.with(activity).load(R.drawable.zidongchaxun).b()
                            .into(binding.ivIcon)
                }
            }
        })
        toolbarViewModel.scrolled.observe(this, Observer {
            if (it == null) return@Observer
            val isScrolled = it!!
            animator?.a()
            if (isScrolled) {
                animator = closeAnimator.f()
            } else {
                animator = recoverAnimator.f().apply { a(NoOpAnimatorStopListener) }
            }
        })
        toolbarViewModel.badgeCount.observe(this, Observer {
            if (it == null) return@Observer
            val badgeCount = it!!
            val ratio = badgeCount.toFloat() / toolbarViewModel.iconSize.toFloat()
            binding.root.leftMargin = 58.dpToPx() - badgeCount
            binding.ivIcon.pivotX = 0f
            binding.ivIcon.scaleX = 1f - 5 * ratio / 30
            binding.ivIcon.scaleY = 1f - 5 * ratio / 30
            binding.caption.pivotX = 0f
            binding.caption.scaleX = 1f - 5 * ratio / 20
            binding.caption.scaleY = 1f - 5 * ratio / 20

            if (toolbarViewModel.title.value != null)
                binding.caption.translationX = ratio * (-5).dpIntToFloat()
        })

    }

    var animator: ViewAnimator? = null

    private val closeAnimator by lazy {
        ViewAnimator.b(binding.ivIcon)
                .a(0f)
                .e(1f, 0.8333333f)
                .a(300L)
                .a(binding.root)
                .c(58.dpIntToFloat(), 44.dpIntToFloat())
                .a(300L)
                .a(binding.caption).a(0f)
                .e(1f, 0.75f).apply {
                    if (toolbarViewModel.title.value != null) {
                        h(0f, (-5).dpIntToFloat())
                    }
                }
                .a(300L)
    }

    private val recoverAnimator by lazy {
        ViewAnimator.b(binding.ivIcon)
                .a(0f)
                .e(0.8333333f, 1f)
                .a(300L)
                .a(binding.root)
                .c(44.dpIntToFloat(), 58.dpIntToFloat())
                .a(300L)
                .a(binding.caption).a(0f)
                .e(0.75f, 1f).apply {
                    if (toolbarViewModel.title.value != null) {
                        h((-5).dpIntToFloat(), 0f)
                    }
                }
                .a(300L)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
