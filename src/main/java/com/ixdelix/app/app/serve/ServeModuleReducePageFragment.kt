/*
 * Shows the user's weight-reduction progress from an activity-scoped ServeReducePageViewModel and
 * exposes it to the layout through data binding. Each userModule emission is turned into a
 * formatted title and subtitle, a clamped progress percent, loading, report and reducing flags,
 * and a stored under-health marker in AppLocalData. EventBus messages on the main thread either
 * reformat for a unit change or reload user info through PreloadDataLoader. showGuide is called
 * only once both ServeViewModel.errorLiveData and alertShown are true.
 */
package com.ixdelix.app.app.serve

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixdelix.app.R
import com.ixdelix.app.app.homepage.PreloadDataLoader
import com.ixdelix.app.databinding.ServeModuleReducePageBinding
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.dratavan.android.lib.extension.orDefault
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ServeModuleReducePageFragment : MBaseFragment<ServeModuleReducePageBinding>(), IHomeModule {

    override fun getLayoutResId(): Int = R.layout.serve_module_reduce_page

    /**
     * Both view models are looked up on the activity under fixed keys, so fragments of the same
     * activity get the same instances; activity!! throws if the first access happens while
     * detached.
     */
    private val serveViewModel by lazy {
        ViewModelProviders.of(activity!!)["ServeViewModel", ServeViewModel::class.java]
    }

    private val reducePageViewModel by lazy {
        ViewModelProviders.of(activity!!)["ServeReducePageViewModel", ServeReducePageViewModel::class.java]
    }

    override fun setUpBinding(binding: ServeModuleReducePageBinding?) {
        super.setUpBinding(binding)

        binding?.viewModel = reducePageViewModel
        binding?.lifecycleOwner = this
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()

        reducePageViewModel.userModule.observe(this, Observer { module ->
            module?.let {
                reducePageViewModel.title.value = WeightFormatter.formatWeight(
                    if (it.totalWeightReduce < 0) {
                        0f
                    } else {
                        it.totalWeightReduce
                    }
                )

                reducePageViewModel.subtitle.value = WeightFormatter.formatWeight(
                    it.goalWeight
                )

                // For example, origin 80, goal 70 and reduced 5 give 5 / 10 = 0.5, or 50 percent;
                // reduced 12 gives 1.2, which is capped at 1, or 100 percent.
                val ratio = if (it.reducedWeight < 0) {
                    0f
                } else {
                    (it.reducedWeight / (it.originWeight - it.goalWeight)).let { ret ->
                        if (ret > 1f) {
                            1f
                        } else {
                            ret
                        }
                    }
                }

                // Math.abs makes the percent positive when the ratio is negative, as with a goal
                // above the origin weight.
                Math.abs(ratio * 100).toInt().let { percent ->
                    when (it.isFinished) {
                        0 -> {
                            reducePageViewModel.loading.value = true
                            reducePageViewModel.postReport.value = false
                            reducePageViewModel.stepCount.value = percent
                        }

                        3 -> {
                            reducePageViewModel.loading.value = true
                            reducePageViewModel.postReport.value = true
                            reducePageViewModel.stepCount.value = 100
                        }

                        4 -> {
                            reducePageViewModel.loading.value = false
                            reducePageViewModel.postReport.value = false
                            reducePageViewModel.stepCount.value = 0
                        }
                    }
                }

                if (it.isUnderHealthWeightLimit) {
                    // The timestamp is written only when the user first crosses into the
                    // under-health state, so repeated emissions keep the first time.
                    if (AppLocalData.isUnderHealthUser != 1) {
                        AppLocalData.isNeedShowUnderHealthCompleteShow = System.currentTimeMillis()
                        AppLocalData.isUnderHealthUser = 1
                    }
                } else {
                    AppLocalData.isUnderHealthUser = 0
                }

                setFinishedState(it.isFinished)

                reducePageViewModel.guideShown.value = it.isUnderHealthWeightLimit
                reducePageViewModel.reducing.value = it.daysUpdateReduceScheme.orDefault(false)
            }

            // This sits outside the let, so it runs on every emission, null included, and can set
            // off the guide check below.
            reducePageViewModel.alertShown.value = true
        })

        // The unit value itself is unused; a change only re-runs the formatting against the
        // current module, which picks up the new unit.
        reducePageViewModel.userName.observe(this, Observer { _ ->
            reducePageViewModel.userModule.value?.let {
                reducePageViewModel.title.value = WeightFormatter.formatWeight(if (it.totalWeightReduce < 0) 0f else it.totalWeightReduce)
                reducePageViewModel.subtitle.value = WeightFormatter.formatWeight(it.goalWeight)
            }
        })

        reducePageViewModel.guideShown.observe(this, Observer { _ ->
            reducePageViewModel.refreshCompleteTip()
        })

        // This observer and the alertShown one below check the same pair of conditions, so
        // showGuide runs whichever of the two becomes true last.
        serveViewModel.errorLiveData.observe(this, Observer<Boolean> {
            if (it.orDefault(false) && reducePageViewModel.alertShown.value.orDefault(false)) {
                showGuide()
            }
        })

        reducePageViewModel.alertShown.observe(this, Observer<Boolean> {
            if (it.orDefault(false) && serveViewModel.errorLiveData.value.orDefault(false)) {
                showGuide()
            }
        })
    }

    fun setFinishedState(userState: Int) {
    }

    override fun lazyLoad() {
        // Both handlers are empty, so results and errors of this reload are ignored here.
        PreloadDataLoader.getUserInfoModuleObs(false)
            .subscribe({}, {})
            .isDisposed
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainEvent(messageBean: MessageBean) {
        when (messageBean.msg) {
            MessageBean.EVENT_REFRESH_UNIT -> {
                reducePageViewModel.userName.value = WeightFormatter.getUnit()
            }

            "MEMBER_INFO_REFRESH" -> {
                PreloadDataLoader.getUserInfoModuleObs(false)
                    .subscribe({}, {})
                    .isDisposed
            }

            MessageBean.EVENT_REFRESH_CHANGE_OF_REDUCE_STAGE -> {
                PreloadDataLoader.getUserInfoModuleObs(false)
                    .subscribe({}, {})
                    .isDisposed
            }

            MessageBean.EVENT_REFRESH_DAYS_UPDATE_REDUCE_SCHEME -> {
                // This sets the flag directly, with no reload of user info.
                reducePageViewModel.reducing.value = true
            }
        }
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showGuide() {
    }
}
