/*
 * A home-page module fragment that shows the user's weight-loss progress and member rights from
 * the userModule LiveData of the activity-scoped HomeModulesViewModel. initViewModelCallback
 * observes that data. It fills in the texts, records a completion time, and passes bar sizing to a
 * ProgressLayoutListener, which calls updateProgress after tvReduceNum has been laid out. Reloads
 * go through PreloadDataLoader, either from loadData with forceRefresh or from a user-info
 * MessageBean event. The evaluate guide dialog is requested once from initView through showGuide,
 * and again 100 ms after every userModule emission. The evaluate icon shakes at most once per
 * fragment instance.
 */
package com.ixdelix.app.app.homepage.modules

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.app.guide.GuideType
import com.ixdelix.app.app.homepage.PreloadDataLoader
import com.ixdelix.app.app.homepage.config.HomeLayoutStrategy
import com.ixdelix.app.app.homepage.config.resolveStrategy
import com.ixdelix.app.databinding.HomeModuleUserReduceBinding
import com.ixdelix.app.widget.dialog.GuideDialog
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.MemberInfo
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.ixdelix.dataserviceslibrary.net.ErrorLogConsumer
import com.ixdelix.dataserviceslibrary.net.NoOpConsumer
import com.dratavan.android.lib.extension.orZero
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeModuleUserReduce : MBaseFragment<HomeModuleUserReduceBinding>(), IHomeModule {

    /**
     * Set on the first emission where todayOnWeight is false, so the shake is scheduled only once
     * for this fragment instance.
     */
    var shakePlayed = false
    /**
     * Holds isFinished from the previous emission. It starts at -1, so the first emission can
     * never count as a change from 0 to 3.
     */
    var finishedStatus = -1
    override fun setUpBinding(binding: HomeModuleUserReduceBinding?) {
        super.setUpBinding(binding)
        binding?.viewModel = homeViewModel
        // With the fragment as lifecycle owner, LiveData used in the layout's binding expressions
        // updates while the fragment is active.
        binding?.lifecycleOwner = this
    }

    override fun attachParent(parent: ViewGroup, manager: FragmentManager?) {
        // Explicitly uses IHomeModule's implementation among the inherited ones; detachParent does
        // the same.
        super<IHomeModule>.attachParent(parent, manager)
    }

    override fun detachParent(parent: ViewGroup, manager: FragmentManager?) {
        super<IHomeModule>.detachParent(parent, manager)
    }

    override fun initView() {
        super.initView()
        binding.headImage.setOnClickListener(HomeJumpClickListener)

        showGuide()
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        homeViewModel.userModule.observe(this, Observer { result ->
            binding.ivEvaluate.postDelayed(
                {
                    // The cast throws if homeModuleData holds a non-null value of another type; a
                    // null value is passed on to resolveStrategy.
                    GuideDialog.show(GuideType.TYPE_EVALUATE,
                        (homeViewModel.homeModuleData.value as HomeLayoutStrategy?).resolveStrategy()) { step ->
                        homeViewModel.showDialog(GuideDialog(activity, binding.ivEvaluate, step))
                        true
                    }
                }, 100)

            result?.apply {
                // Example: a previous emission of 0 followed by 3 stores the current time. A 3
                // after another 3, or a 3 on the first emission (finishedStatus -1), keeps the
                // stored value.
                if (finishedStatus == 0 && isFinished == 3) {
                    AppLocalData.isNeedShowUnderHealthCompleteShow = System.currentTimeMillis()
                }
                finishedStatus = isFinished
                // This is pushed on every emission, even when the stored time did not change.
                homeViewModel.timestamp.value = AppLocalData.isNeedShowUnderHealthCompleteShow

                showMemberRights(memberInfo)

                val totalProgress = originWeight.orZero() - goalWeight.orZero()
                binding.periodInfo.tvReduceNum.text = WeightFormatter.formatWeight(totalWeightReduce)
                binding.periodInfo.tvReduceUnit.text = WeightFormatter.getUnit()
                // Example: origin 80 and goal 70 give 10. A reducedWeight of 4 gives 0.4, and 12
                // is capped at 1. Equal origin and goal give 0 instead of a division by zero.
                val progress = if (totalProgress.toFloat() == 0f) 0f else (reducedWeight / totalProgress).coerceAtMost(1f)


                // Sizing waits for tvReduceNum's next layout, so measured widths are known. Each
                // emission adds its own one-shot listener.
                binding.periodInfo.tvReduceNum.addOnLayoutChangeListener(
                    ProgressLayoutListener(
                        progress, this@HomeModuleUserReduce
                    )
                )
                // Applies pending binding changes on periodInfo right away instead of at the next
                // frame.
                binding.periodInfo.executePendingBindings()
                // The shake is scheduled 300 ms later only when no weight is recorded today and it
                // has not run before.
                if (!shakePlayed && !todayOnWeight) {
                    shakePlayed = true
                    binding.ivEvaluate.postDelayed(
                        ShakeAnimationTask(binding.ivEvaluate),
                        300)
                }
            }
        })
    }

    override fun loadData(forceRefresh: Boolean) {
        if (forceRefresh) {
            // A reload happens only on a forced refresh. The emitted value is ignored here, and
            // errors are only logged.
            PreloadDataLoader.getUserInfoModuleObs(false).subscribe(NoOpConsumer(), ErrorLogConsumer()).isDisposed
        }
    }

    /**
     * Runs on the main thread; MessageBean messages other than the user-info change are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(bean: MessageBean) {
        if (bean.msg == MessageBean.EVENT_CHANGE_USER_INFO) {
            PreloadDataLoader.getUserInfoModuleObs(false)
                .subscribe(NoOpConsumer(), ErrorLogConsumer()).isDisposed
        }
    }


    override fun showGuide() {
        super<IHomeModule>.showGuide()
        // Posted to ivEvaluate's queue, so the dialog request runs after initView has returned.
        binding.ivEvaluate.post {
            GuideDialog.show(GuideType.TYPE_EVALUATE,
                (homeViewModel.homeModuleData.value as HomeLayoutStrategy?).resolveStrategy()) { step ->
                homeViewModel.showDialog(GuideDialog(activity, binding.ivEvaluate, step))
                true
            }
        }
    }

    override fun getViewModel(): BaseViewModel? {
        return homeViewModel
    }

    fun updateProgress(progress: Float) {
        // measuredWidth is 0 until vBarBg has been measured, which would give a width of 0 and
        // hide the bar; that is why the call is made after layout.
        val width = binding.periodInfo.vBarBg.measuredWidth
        val iPWidth = (width * progress).toInt()

        binding.periodInfo.vBar.visibility = if (iPWidth > 0) View.VISIBLE else View.GONE
        // Example: a width of 300 px at progress 0.4 gives 120 px. Progress 0.02 gives 6 px, which
        // stays visible but is widened to 15 dp.
        val realProgressWidth = iPWidth.coerceAtLeast(CommonUtils.dpToPx(15))
        binding.periodInfo.vBar.updateLayoutParams { this.width = realProgressWidth }
        // place the hint so that the number and hint end at the bar's end, never before its start
        val nowIconMarginEnd =
            (realProgressWidth - (binding.periodInfo.tvReduceNum.measuredWidth + binding.periodInfo.tvHintReduce.measuredWidth + CommonUtils.dpToPx(10))).coerceAtLeast(0)


        // Example: a 120 px bar with number 50, hint 40 and 10 dp as 30 gives a margin of 0; a 200
        // px bar gives 80.
        binding.periodInfo.tvHintReduce.updateLayoutParams<ConstraintLayout.LayoutParams> { this.leftMargin = nowIconMarginEnd }
    }

    fun showMemberRights(info: MemberInfo) {
        // Earlier rights are cleared first, so repeated emissions do not stack views; null rights
        // leave the layout empty.
        binding.memberLayout.removeAllViews()
        info.rights?.forEach {
            val textView = TextView(activity)

            textView.text = it
            textView.setTextColor(Color.WHITE)

            // Each right becomes a white label that fills its parent, is aligned to the end and
            // has a 15 dp right margin.
            textView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            textView.layoutParams =
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    rightMargin = CommonUtils.dpToPx(15)
                }
            binding.memberLayout.addView(textView)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.home_module_user_reduce
    }

    /**
     * Created on first access; this throws if the fragment has no activity then. The instance is
     * scoped to the activity under this key, so fragments that ask with the same key share it.
     */
    val homeViewModel: HomeModulesViewModel by lazy {
        ViewModelProviders.of(activity!!).get("HomeModulesViewModel", HomeModulesViewModel::class.java)
    }


    /**
     * Opts into EventBus registration, which onHandleEvent needs in order to receive MessageBean
     * posts.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
