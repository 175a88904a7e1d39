/*
 * Builds a service page that mounts one of two module lists into a container, depending on whether
 * the user's coach or weight service is active. It then configures the toolbar fragment's scroll
 * offset and binds the toolbar to the scroll view. Two fields carry state between calls:
 * contentMode records which list is mounted, and dialogShown stops repeated evaluation-dialog
 * checks. Visibility changes are mirrored into the activity-scoped view model's errorLiveData.
 * EventBus messages remount the page only while it is still showing the non-service list.
 */
package com.ixdelix.app.app.serve

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.activity.healthReport.HealthReportBriefFragment
import com.ixdelix.app.app.homepage.modules.HomeModuleFunctionToolbar
import com.ixdelix.app.app.homepage.modules.homemoduleuserinfo.HomeModuleUserInfo
import com.ixdelix.app.databinding.FragmentServeLayoutBinding
import com.ixdelix.app.model.PopupRepository
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.util.StatusBarUtils
import com.ixdelix.commonlibrary.widget.dialog.DialogQueue
import com.ixdelix.commonlibrary.widget.dialog.NormalEvaluationDialog
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 服务
 */
class ServeFragment : MBaseFragment<FragmentServeLayoutBinding>() {

    /**
     * Becomes true once an evaluation dialog is enqueued or the view model reports nothing to
     * show, so later shows of the fragment skip the check.
     */
    private var dialogShown = false

    /**非档案用户的模块list*/
    private val beforeModules: List<IHomeModule> by lazy {

        listOf(
                //健康报告
                HealthReportBriefFragment(),
                //启程
                ServeModuleStepServiceFragment()
        )
    }
    /**档案用户的模块list*/
    private val centerModules: List<IHomeModule> by lazy {
        listOf(
                //个人卡片(信息卡片)
                HomeModuleUserInfo(),
                ServeModuleReducePageFragment(),
                //聚合
                ServeAggregationFragment(),
                //定期检测
                ServeRegularTestFragment()
        )
    }

    /**内容模式（0未开通服务，1已经开通服务）*/
    private var contentMode = 0

    /**
     * Scoped to the activity under the key "ServeViewModel", so fragments of the same activity
     * that use this key share one instance.
     */
    private val serveViewModel: ServeViewModel by lazy {

        ViewModelProviders.of(activity!!)
                .get("ServeViewModel", ServeViewModel::class.java)
    }

    override fun initView() {

        super.initView()
        StatusBarUtils.adjustStatusBar(activity, binding.frameRoot)
        refreshModuleList()

        observeShowDialog()

    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()

        // Scrolls to the bottom on every emission, whatever the Boolean value is.
        serveViewModel.guideShowLiveData.observe(this, Observer<Boolean> {
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
        })
    }

    override fun setUpBinding(binding: FragmentServeLayoutBinding?) {
        super.setUpBinding(binding)
    }

    /**按服务开通状态重新挂载模块，并配置功能栏*/
    private fun refreshModuleList() {
        // Clearing the container first means a switch from mode 0 to mode 1 leaves only the new
        // list's views.
        binding.llContent.removeAllViews()
        if (isCoachServiceActive()) {
            contentMode = 1
            centerModules.forEach { module ->
                module.attachParent(binding.llContent, childFragmentManager)
            }
        } else {
            contentMode = 0
            beforeModules.forEach { module ->
                module.attachParent(binding.llContent, childFragmentManager)
            }
        }
        // The toolbar is looked up in the child fragment manager. If no fragment has this ID, or
        // it is of another type, toolbar setup is skipped.
        val index = R.id.fragment_function_toolbar
        val toolbarFragment = childFragmentManager.findFragmentById(index)
        if (toolbarFragment is HomeModuleFunctionToolbar) {
            if (contentMode == 1) {
                toolbarFragment.setScrollOffset(3)
            } else {
                toolbarFragment.setScrollOffset(4)
            }
            toolbarFragment.toolbarViewModel.setFlag(false)
            toolbarFragment.toolbarViewModel.bindScrollListener(binding.scrollView)
        }
    }

    private fun isCoachServiceActive(): Boolean {
        val userConfigProvider = UserConfigProvider.getInstance()

        // Because && binds tighter than ||, this reads as (identity is not
        // USER_IDENTITY_USER_NO_COACH and isOnWeightUser) or isCoach. For example, a coach gets
        // true even with the no-coach identity.
        return userConfigProvider.userIdentity != UserConfigProvider.UserIdentity.USER_IDENTITY_USER_NO_COACH
                && UserConfigProvider.getInstance().isOnWeightUser
                || UserConfigProvider.getInstance().isCoach
    }

    override fun getLayoutResId() = R.layout.fragment_serve_layout

    override fun onHiddenChanged(hidden: Boolean) {

        super.onHiddenChanged(hidden)
        // The value is true while the fragment is visible and false while it is hidden.
        serveViewModel.errorLiveData.value = !hidden

        // The dialog check runs again on each show until dialogShown is set.
        if (!hidden && !dialogShown) {
            observeShowDialog()
        }
    }

    override fun onPause() {
        super.onPause()
        // The value changes only when the fragment is not hidden, so pausing or resuming a hidden
        // fragment keeps the false set in onHiddenChanged.
        if (!isHidden) {
            serveViewModel.errorLiveData.value = false
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            serveViewModel.errorLiveData.value = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainEvent(messageBean: MessageBean) {
        // The list is remounted only from mode 0. No event switches the page back from mode 1.
        if ((messageBean.msg == MessageBean.EVENT_COACH_CHANGE_REFRESH || messageBean.msg == MessageBean.EVENT_REFRESH_ON_WEIGHT_SUCCESS) && contentMode == 0) {
            if (isCoachServiceActive()) {
                refreshModuleList()
            }
        }
    }

    override fun isRegisterEventBus() = true

    private fun observeShowDialog() {
        // The callback result is dropped if the fragment is hidden by then. Type 1 leads to the
        // second dialog through the first dialog's buttons, and type 2 opens the second dialog
        // directly. Any other type enqueues nothing and leaves dialogShown false.
        serveViewModel.judgeIsShowDialog { type, isShow ->
            if (isHidden) {
                return@judgeIsShowDialog
            }
            if (isShow) {
                when (type) {
                    1 -> showFirstDialog()
                    2 -> showSecondDialog()
                }
            } else {
                dialogShown = true
            }
        }
    }

    private fun showFirstDialog() {
        val builder = NormalEvaluationDialog(context!!)
        builder.setTitleText("管理师有没有及时跟踪您的情况，并调整方案？")
        // Each button records its own answer code under popup type 4, then enqueues the second
        // dialog. The dismiss callback records code 40 instead.
        builder.addButtonAtStart({
            PopupRepository.addPopup(4, 20)
            showSecondDialog()
        }, "没有", color = top.dratavan.stethomodule.R.color.b_color_primary)
        builder.addButtonAtEnd({
            PopupRepository.addPopup(4, 10)
            showSecondDialog()
        }, "有的")
        builder.setCallback {
            PopupRepository.addPopup(4, 40)
        }
        DialogQueue.enqueue(builder)
        dialogShown = true
    }

    private fun showSecondDialog() {
        val builder = NormalEvaluationDialog(context!!)
        builder.setTitleText("对管理师服务是否满意")
        builder.configureSections(true, true, true, 800)
        builder.setHint("没有找到合适的标签？点这里发表意见吧~")
        builder.addButtonAtEnd({
            // The rating is truncated to an Int and submitted together with the free-text reason
            // and the selected reasons.
            PopupRepository.addPopup(5, 10, builder.getRating().toInt(), builder.getOtherReason(), builder.getSelectedReasons())
        })

        builder.setCallback {
            PopupRepository.addPopup(5, 40)
        }
        DialogQueue.enqueue(builder)
        dialogShown = true
    }
}
