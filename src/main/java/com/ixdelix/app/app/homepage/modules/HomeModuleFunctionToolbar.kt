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
import com.ixdelix.commonlibrary.dpIntToPxFloat
import com.ixdelix.commonlibrary.dpToPx
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.github.florent37.viewanimator.ViewAnimator
import com.github.florent37.viewanimator.c
import com.dratavan.android.lib.extension.toIntDefault
import com.dratavan.android.lib.ktx.setHeight

class HomeModuleFunctionToolbar : MBaseFragment<HomeFunctionToolbarBinding>(), IHomeModule {

    val toolbarViewModel: HomeFunctionToolbarViewModel by lazy {
        ViewModelProviders.of(this).get(HomeFunctionToolbarViewModel::class.java)
    }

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
        if (!guideShown && UserConfigProvider.getInstance().userInfo.todayOnWeight.toIntDefault() == 0) {
            guideShown = true
            binding.tip.postDelayed({
                val shake = ViewAnimator.b(binding.tip)
                shake.d(-10f, 0f, 10f, 0f)
                shake.a(400L)
                shake.a(2)
                shake.f()
            }, 300)
        }

        binding.clContent.run {
            background
        }

    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        toolbarViewModel.title.observe(this, Observer {
            when (it) {
                "ICON_CHECKOUT_COACH" -> {
                    binding.tv.setPaddingRelative(5.dpToPx(), 0, 10.dpToPx(), 0)
                    (Glide.with(activity).load(R.drawable.icon_checkout_coach).b() as RequestBuilder<*>).into(binding.vIcon)
                }
                null -> {
                    binding.tv.setPaddingRelative(15.dpToPx(), 0, 10.dpToPx(), 0)
                    (Glide.with(activity).load(R.drawable.icon_checkout_coach).b() as RequestBuilder<*>).into(binding.vIcon)
                }
                else -> {
                    binding.tv.setPaddingRelative(10.dpToPx(), 0, 10.dpToPx(), 0)
                    val res = if (UserConfigProvider.getInstance().userInfo.gender == "m") {
                        com.hyphenate.easeui.R.drawable.common_default_male
                    } else {
                        com.hyphenate.easeui.R.drawable.common_default_female
                    }
                    ((Glide.with(activity).load(it).a(res) as RequestBuilder<*>).e() as RequestBuilder<*>).into(binding.vIcon)
                }
            }
        })
        toolbarViewModel.scrolled.observe(this, Observer {
            it?.let { scrolled ->
                animator?.a()
                if (scrolled) {
                    binding.vDivider.visibility = View.VISIBLE
                    animator = closeAnimator.f()
                } else {
                    animator = recoverAnimator.f()
                    animator?.a(object : c {
                        override fun onStop() {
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
                    binding.tv.translationX = (-5).dpIntToPxFloat() * process
                }
            }
        })
    }

    val homeViewModel: HomeModulesViewModel by lazy {
        ViewModelProviders.of(activity).get("HomeModulesViewModel", HomeModulesViewModel::class.java)
    }

    // 收起：图标、整体高度、标题依次缩小
    private val closeAnimator: com.github.florent37.viewanimator.a by lazy {
        val iconAnimator = ViewAnimator.b(binding.vIcon)
        iconAnimator.a(0f)
        iconAnimator.e(1f, .8333333f)
        iconAnimator.a(300L)
        val rootAnimator = iconAnimator.a(binding.root)
        rootAnimator.c(58.dpIntToPxFloat(), 44.dpIntToPxFloat())
        rootAnimator.a(300L)
        val titleAnimator = rootAnimator.a(binding.tv)
        titleAnimator.a(0f)
        titleAnimator.e(1f, .75f)
        if (toolbarViewModel.title.value != null) {
            titleAnimator.h(0f, (-5).dpIntToPxFloat())
        }
        titleAnimator.a(300L)
        titleAnimator
    }

    // 恢复：图标、整体高度、标题依次还原
    private val recoverAnimator: com.github.florent37.viewanimator.a by lazy {
        val iconAnimator = ViewAnimator.b(binding.vIcon)
        iconAnimator.a(0f)
        iconAnimator.e(.8333333f, 1f)
        iconAnimator.a(300L)
        val rootAnimator = iconAnimator.a(binding.root)
        rootAnimator.c(44.dpIntToPxFloat(), 58.dpIntToPxFloat())
        rootAnimator.a(300L)
        val titleAnimator = rootAnimator.a(binding.tv)
        titleAnimator.a(0f)
        titleAnimator.e(.75f, 1f)
        if (toolbarViewModel.title.value != null) {
            titleAnimator.h((-5).dpIntToPxFloat(), 0f)
        }
        titleAnimator.a(300L)
        titleAnimator
    }

    fun setScrollOffset(offset: Int) {
        toolbarViewModel.setMode(offset)
    }

    override fun setUpBinding(binding: HomeFunctionToolbarBinding?) {
        super.setUpBinding(binding)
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
        super<IHomeModule>.attachParent(parent, fragmentManager)
    }

    override fun detachParent(parent: ViewGroup, fragmentManager: FragmentManager?) {
        super<IHomeModule>.detachParent(parent, fragmentManager)
    }

}
