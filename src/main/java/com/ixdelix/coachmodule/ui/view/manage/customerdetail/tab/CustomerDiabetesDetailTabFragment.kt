/*
 * Builds a five-page tab strip for a diabetes customer's detail screen. It then picks the opening
 * tab and red dots from a remote scheme-status query. initView calls initTabs, which launches a
 * coroutine that shows a loading state while the pages are built, then swaps to content. Any
 * exception in that block, including a failed request, is logged and the content view shown.
 * Whatever tabs were already set stay in place. After setup, event-bus events of type
 * jumpToCustomerDetailIndex can switch the selected tab.
 */
package com.ixdelix.coachmodule.ui.view.manage.customerdetail.tab

import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel
import com.ixdelix.coachmodule.R
import com.ixdelix.coachmodule.databinding.CoachFragmentCustomerDetaileTabBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.commonlibrary.extension.toArrayList
import com.ixdelix.commonlibrary.widget.pagewrapper.PageWrapper
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.bean.event.EventBean
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/coach/customer/diabetesTab")
class CustomerDiabetesDetailTabFragment : MBaseFragment<CoachFragmentCustomerDetaileTabBinding>() {

    private val vm: CustomerUserInfoDetailViewModel by lazy { ViewModelProviders.of(activity!!).get("CustomerUserInfoDetailViewModel", CustomerUserInfoDetailViewModel::class.java) }

    /**
     * Wraps binding.container, so it must first be read after the binding exists, as it is in
     * initTabs.
     */
    private val pageWrapper: PageWrapper by lazy { PageWrapper.with(binding.container).build() }


    override fun setUpBinding(binding: CoachFragmentCustomerDetaileTabBinding?) {
        super.setUpBinding(binding)

    }

    override fun getLayoutResId(): Int {
        return R.layout.coach_fragment_customer_detaile_tab
    }

    override fun initView() {
        super.initView()
        initTabs()
    }

    override fun lazyLoad() {
        super.lazyLoad()
    }

    private fun initTabs() {
        vm.userInfo.value?.let { userInfo ->
            launch {
                runCatching {
                    pageWrapper.showLoading()
                    val guideFragment = BRouters.NewCustomerGuideFragment.navigation(activity) as Fragment
                    val evaluateFragment = BRouters.CustomerEvaluationFragment.navigation(activity, bundle = bundleOf("user_id" to userInfo.userId)) as Fragment
                    val tagetFragment = H5Urls.blhtml_link_set_target.getFragment("studentUserId" to userInfo.userId)
                    val intervenFragment = H5Urls.blhtml_link_set_intervene.getFragment("studentUserId" to userInfo.userId)
                    val monitorFragment = H5Urls.blhtml_link_set_monitor.getFragment("studentUserId" to userInfo.userId)
                    pageWrapper.showContent()
                    // Order matters for the indices used below: evaluation 0, target 1, intervene
                    // 2, monitor 3, guide ("执行") 4.
                    binding.tabLayout.setViewPager(binding.viewPager, arrayOf("评测", "目标值", "干预", "监测", "执行"), childFragmentManager, listOf(evaluateFragment, tagetFragment, intervenFragment, monitorFragment, guideFragment).toList().toArrayList())
                    // 跳转指定tab
                    if (vm.position >= 0) {
                        // vm.position is a requested tab index; a negative value means none was
                        // passed in.
                        binding.tabLayout.setCurrentTab(vm.position)
                    }
                    // 查询小点
                    MicroApi.microNetApi.loadSchemeStatue(vm.userInfo.value?.userId.toString()).await().checkData()?.let {
                        // 隐藏前4个小红点
                        for (i in 0 until 4) {
                            binding.tabLayout.hideDot(i)
                        }
                        // 如果tag在0到3之间，显示红点
                        val tag = if (it.tag in 0 until 4) {
                            binding.tabLayout.showDot(it.tag)
                            it.tag
                        } else {
                            4
                        }
                        // 如果没有传进来position
                        if (vm.position < 0) {
                            // An explicit position from the view model takes precedence over the
                            // tab derived from the status tag.
                            binding.tabLayout.setCurrentTab(tag)
                        }
                    }
                }.onFailure {
                    Log.e("CustomerDiabetesTab", "initTabs failed", it)
                    // Called so the loading state never stays on screen after a failure.
                    pageWrapper.showContent()
                }
            }
        }
    }

    /**
     * Opts this fragment into event-bus registration, which onHandleBEvent needs to receive
     * anything.
     */
    override fun isRegisterEventBus(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleBEvent(bean: EventBean) {
        if (bean.eventOf(BEvents.jumpToCustomerDetailIndex)) {
            // Data that is not an Int becomes null. The range check below is false for null, so
            // the !! is reached only with a real index.
            val index = bean.data as? Int
            if (index in 0..binding.tabLayout.childCount) {
                binding.tabLayout.setCurrentTab(index!!)
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
