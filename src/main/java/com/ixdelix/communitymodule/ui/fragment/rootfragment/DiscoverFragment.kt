/*
 * Hosts two tabs in a child container: a root fragment fetched through ARouter at index 0 and an
 * EncyclopediaFragment at index 1. setUpFragments on the tab layout wires the switching and
 * returns the listener kept in tabListener. The tab bar is hidden unless the activity-scoped
 * EncyclopediaViewModel says the encyclopedia is shown. Sticky EventBus handlers on the main
 * thread switch tabs by setting currentTab and calling tabListener, so initView must assign
 * tabListener before any event is handled, because reading an unassigned lateinit property throws.
 */
package com.ixdelix.communitymodule.ui.fragment.rootfragment

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.widget.setUpFragments
import com.ixdelix.communitymodule.R
import com.ixdelix.communitymodule.databinding.CommunityDiscoverFragmentBinding
import com.ixdelix.communitymodule.ui.fragment.encyclopediaFragment.EncyclopediaViewModel
import com.ixdelix.dataserviceslibrary.bean.communitymodule.CommunityEvent
import com.ixdelix.dataserviceslibrary.bean.communitymodule.CommunityPageEvent
import com.ixdelix.dataserviceslibrary.net.MobclickBean

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/CommunityModule/COMMUNITY_DISCOVER_FRAGMENT")
class DiscoverFragment : MBaseFragment<CommunityDiscoverFragmentBinding>() {
    /**
     * Assigned only in initView. The event handlers call onTabSelect on it themselves, next to
     * setting currentTab.
     */
    lateinit var tabListener: com.flyco.tablayout.listener.OnTabSelectListener
    override fun getLayoutResId(): Int = R.layout.community_discover_fragment

    /**
     * Scoped to the activity under the key "EncyclopediaViewModel", so other fragments in the
     * activity that use the same key share this instance. activity!! throws if the fragment is not
     * attached on first access.
     */
    val viewModel by lazy { ViewModelProviders.of(activity!!).get("EncyclopediaViewModel", EncyclopediaViewModel::class.java) }

    @Suppress("DEPRECATION")
    override fun initView() {
        super.initView()
        val rootFragment = ARouter.getInstance().build("/CommunityModule/COMMUNITY_ROOT_FRAGMENT").navigation() as com.ixdelix.communitymodule.ui.fragment.rootfragment.CommunityRootFragment
        val mFragments = arrayOf<Fragment>(rootFragment, com.ixdelix.communitymodule.ui.fragment.encyclopediaFragment.EncyclopediaFragment())
        // With the encyclopedia off, the tab bar is gone, but both fragments are still set up
        // below.
        if (!viewModel.showEncyclopedia) {
            binding.tabLayout.visibility = View.GONE
        }else{
            com.dratavan.android.lib.systembar.SystemBarHelper.adaptStatusBar(activity, binding.tabLayout)
        }
        val mTitles = arrayOf("发现", "百科")
        // The callback receives the selected index (0 for the root fragment, 1 for the
        // encyclopedia) and logs a different analytics event for each index.
        tabListener = binding.tabLayout.setUpFragments(mTitles, childFragmentManager, mFragments, binding.container, 0) {
            if (it == 0) {
                MobclickBean.onEvent("Find402_encyclopedias")
            } else if (it == 1) {
                MobclickBean.onEvent("Find402_find")
            }
        }

    }

    /**
     * The event's content is ignored, and any CommunityEvent selects tab 1. Because it is sticky,
     * an event posted before registration is delivered on registration. This handler does not
     * remove it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onHandleEvent(@Suppress("UNUSED_PARAMETER") bean: CommunityEvent) {
        binding.tabLayout.currentTab = 1
        tabListener.onTabSelect(1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onHandleEvent(bean: CommunityPageEvent) {
        // "TYPE_SLIM_STAR", "DIABETES_FRIEND" and "TYPE_VIDEO" select tab 0. "BAI_KE" selects tab
        // 1 and removes the sticky event, so it is not delivered again on a later registration.
        // Other types do nothing.
        when (bean.type) {
            "TYPE_SLIM_STAR" -> {
                binding.tabLayout.currentTab = 0
                tabListener.onTabSelect(0)
            }
            "DIABETES_FRIEND" -> {
                binding.tabLayout.currentTab = 0
                tabListener.onTabSelect(0)
            }
            "TYPE_VIDEO" -> {
                binding.tabLayout.currentTab = 0
                tabListener.onTabSelect(0)
            }
            "BAI_KE" -> {
                binding.tabLayout.currentTab = 1
                tabListener.onTabSelect(1)
                EventBus.getDefault().removeStickyEvent(bean)
            }
        }
    }

    override fun isRegisterEventBus(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
