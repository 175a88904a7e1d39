/*
 * Hosts the customer-management tabs and a one-time coach evaluation dialog, and shares two
 * activity-scoped view models with the layout's data binding. initView sets up the status bar and
 * tabs, then asks the home view model whether the dialog is due. Until dialogShown is set,
 * onHiddenChanged asks again each time the fragment becomes visible. lazyLoad and loadData both
 * refresh the new-application count, and an EventBus message lowers that count locally.
 */
package com.ixdelix.app.app.homepage

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.activity.CustomerManagementActivity
import com.ixdelix.app.app.homepage.modules.HomeModulesViewModel
import com.ixdelix.app.databinding.FragmentCustomerContainerBinding
import com.ixdelix.app.model.PopupRepository
import com.ixdelix.coachmodule.ui.viewmodel.CustomerManageViewModel
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.commonlibrary.util.StatusBarUtils
import com.ixdelix.commonlibrary.widget.setUpFragments
import com.ixdelix.commonlibrary.widget.dialog.DialogQueue
import com.ixdelix.commonlibrary.widget.dialog.NormalEvaluationDialog
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomerContainerFragment : MBaseFragment<FragmentCustomerContainerBinding>() {
    /**
     * Keyed on the activity's provider, so fragments asking with the same key and class get this
     * same instance; activity!! throws if read while the fragment is detached.
     */
    val viewModel: HomeModulesViewModel by lazy {
        ViewModelProviders.of(activity!!).get("HomeModulesViewModel", HomeModulesViewModel::class.java)
    }
    private val customViewModel: CustomerManageViewModel by lazy {
        ViewModelProviders.of(activity!!).get("CustomerManageViewModel", CustomerManageViewModel::class.java)
    }

    /**
     * Set once the dialog is queued or the view model reports it is not needed; after that,
     * unhiding does not ask again.
     */
    private var dialogShown = false

    private fun initTabs() {
        // Routed fragments may be null; the filter drops those pairs so the title and fragment
        // arrays stay the same length and aligned.
        val f1 = BRouters.CustomerManagerFragment.navigation(bundle = bundleOf("customer_period" to CustomerManagementActivity.LOSS_WEIGHT_PERIOD)) as Fragment?
        val f2 = BRouters.CustomerManagerFragmentSlideTab.navigation(bundle = bundleOf("CustomerUserTag" to 1)) as Fragment?
        val f3 = BRouters.CustomerManagerFragmentSlideTab.navigation(bundle = bundleOf("CustomerUserTag" to 2)) as Fragment?
        listOf("糖尿病" to f3,
                "减脂" to f1,
                "抗衰" to f2)
                .filter { it.second != null }
                .run {
                    // Tab 0 is selected first, and the callback gets the tab's index after
                    // filtering, so if f3 is null, index 0 is the f1 tab.
                    binding.tabLayout.setUpFragments(map { it.first }.toTypedArray(), childFragmentManager, map { it.second!! }.toTypedArray(), binding.flFragment, 0) { i ->
                        when (i) {
                            0 -> {
                                MobclickBean.onEvent("Find402_encyclopedias")
                            }
                            1 -> {
                                MobclickBean.onEvent("Find402_find")
                            }
                        }
                    }
                }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_customer_container
    }

    private fun showEvaluationDialog() {
        val dialog = NormalEvaluationDialog(context!!)
        dialog.setTitleText("您有一段时间没有为学员调整过减脂方案了，是什么原因呢？")
        dialog.configureSections(false, true, true).setReasonType(2, true)
        // The added button records code 10 with the typed reason and selected tags, while the
        // dialog callback records code 40.
        dialog.addButtonAtEnd({
            PopupRepository.addPopup(3, 10, comment = dialog.getOtherReason(), tags = dialog.getSelectedReasons())
        })
        dialog.setCallback {
            PopupRepository.addPopup(3, 40)
        }
        // The dialog is queued rather than shown directly, and dialogShown is set at queue time,
        // not when the dialog appears.
        DialogQueue.enqueue(dialog)
        dialogShown = true
    }

    private fun observeCoachDialog() {
        viewModel.getCoachReasonDialog { show ->
            if (isHidden) return@getCoachReasonDialog
            if (show) {
                showEvaluationDialog()
            } else
                dialogShown = true
        }
    }

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBar(activity, binding.toolbarBinding.containerLayout)
        initTabs()
        observeCoachDialog()
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // The call is skipped while the binding's view model is still null, since only
        // setUpBinding assigns it.
        binding.customerManageViewModel?.loadNewApplyNum()
    }

    override fun loadData(forceLoad: Boolean) {
        super.loadData(forceLoad)
        binding.customerManageViewModel?.loadNewApplyNum()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && !dialogShown)
            observeCoachDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainEvent(messageBean: MessageBean) {
        if (messageBean.msg == MessageBean.EVENT_REFRESH_CHANGE_OF_STUDENT_VERIFY) {
            // A null count counts as 0, then is lowered by one and clamped to 0..99: 5 becomes 4,
            // 0 stays 0 and 150 becomes 99. The direct LiveData assignment is why the handler runs
            // on MAIN.
            customViewModel.newApplyNumLiveData.value = ((customViewModel.newApplyNumLiveData.value
                    ?: 0) - 1).coerceIn(0, 99)
        }
    }

    override fun setUpBinding(binding: FragmentCustomerContainerBinding?) {
        super.setUpBinding(binding)
        binding?.homeModulesViewModel = viewModel
        binding?.customerManageViewModel = customViewModel
        binding?.preloadDataLoader = PreloadDataLoader
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returning true registers this fragment with EventBus, which onMainEvent depends on.
     */
    override fun isRegisterEventBus() = true
}
