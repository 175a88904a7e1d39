/*
 * Gathers weight, urine ketone, circumference, diet, step and health-report data onto one
 * data-bound screen, fed by several view models. loadData starts the requests on
 * HomeRecordViewModel. The observers set up in initViewModelCallback react to the results by
 * setting further LiveData values, reloading health records or binding items, so one result can
 * lead to another load. Two view models are fetched from the host activity under fixed keys, so
 * other fragments of that activity share them. EventBus messages trigger targeted reloads. Public
 * helpers turn stages, levels and statuses into colors, drawables and screen launches.
 */
package com.ixdelix.app.app.serve

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.ixdelix.app.R
import com.ixdelix.app.activity.NewSettingActivity
import com.ixdelix.app.activity.UrineKetoneActivity
import com.ixdelix.app.activity.UrineKetoneAddActivity
import com.ixdelix.app.activity.WeightExperimentActivity
import com.ixdelix.app.activity.WeightRecordActivity
import com.ixdelix.app.activity.healthReport.HealthReportBriefFragment
import com.ixdelix.app.app.guide.GuideType
import com.ixdelix.app.app.homepage.HomeRecordViewModel
import com.ixdelix.app.app.homepage.PreloadDataLoader
import com.ixdelix.app.app.viewmodel.HealthRecordViewModel
import com.ixdelix.app.bean.HealthReportAnalyzeResultBean
import com.ixdelix.app.databinding.FragmentServeAggregationBinding
import com.ixdelix.app.widget.dialog.GuideDialog
import com.ixdelix.caloriemodule.view.activity.CalorieAddFoodRecordActivity
import com.ixdelix.caloriemodule.view.activity.DayCalorieDetailActivity
import com.ixdelix.commonlibrary.CommonUtils
import com.ixdelix.commonlibrary.base.BLBaseActivity
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.extension.emptyIfNull
import com.ixdelix.commonlibrary.extension.getBooleanOrDefault
import com.ixdelix.commonlibrary.extension.getIntOrDefault
import com.ixdelix.commonlibrary.getViewModel
import com.ixdelix.dataserviceslibrary.Resource
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.WeightRecordEvent
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.WeightRecordEvent.WeightEventCode
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeUserModule
import com.ixdelix.dataserviceslibrary.domain.BaseEntity
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.provider.ProviderManager
import com.dratavan.android.lib.extension.color
import com.hyphenate.easeui.R as EaseR
import io.reactivex.functions.Consumer
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ServeAggregationFragment : MBaseFragment<FragmentServeAggregationBinding>(), IHomeModule {

    private val homeRecordViewModel: HomeRecordViewModel by lazy { getViewModel(HomeRecordViewModel::class.java) }
    private val healthRecordViewModel: HealthRecordViewModel by lazy { getViewModel(HealthRecordViewModel::class.java) }
    /**
     * Scoped to the host activity under a fixed key, so every fragment asking with the same key
     * gets the same instance. activity!! throws if this is first read while the fragment is
     * detached.
     */
    private val reducePageViewModel: ServeReducePageViewModel by lazy {
        ViewModelProviders.of(activity!!).get("ServeReducePageViewModel", ServeReducePageViewModel::class.java)
    }
    private val serveViewModel: ServeViewModel by lazy { ViewModelProviders.of(activity!!).get("ServeViewModel", ServeViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole lifetime, not just while its view exists. onDestroy
        // must unregister, or the bus keeps a reference to this fragment.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_serve_aggregation
    }

    override fun setUpBinding(binding: FragmentServeAggregationBinding?) {
        super.setUpBinding(binding)
        binding?.homeRecordViewModel = homeRecordViewModel
        // Binding the fragment itself lets layout expressions call its public helpers, such as the
        // color and drawable mappers below.
        binding?.serveAggregationFragment = this
        binding?.serveReducePageViewModel = reducePageViewModel
    }

    override fun attachParent(parent: ViewGroup, manager: FragmentManager?) {
        // Explicitly selects the IHomeModule implementation of this member.
        super<IHomeModule>.attachParent(parent, manager)
    }

    override fun detachParent(parent: ViewGroup, manager: FragmentManager?) {
        super<IHomeModule>.detachParent(parent, manager)
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()

        reducePageViewModel.userModule.observe(this, Observer {
            if (it != null) {
                // Falls back to false when the module has no daysUpdateReduceScheme value.
                reducePageViewModel.reducing.value = it.daysUpdateReduceScheme.getBooleanOrDefault(false)
            }
        })

        homeRecordViewModel.fatReduce.observe(this, Observer {
            if (it != null) {
                // loading is true only when a weight has been recorded today, i.e. todayWeight is
                // non-null and non-empty. Every new fat-reduce result also refreshes the health
                // records.
                homeRecordViewModel.loading.value = !it.todayWeight.isNullOrEmpty()
                healthRecordViewModel.loadUserRecords()
            }
        })

        homeRecordViewModel.urineLog.observe(this, Observer {
            // Only the newest log entry counts. The diet section is shown only if that entry's
            // created string contains today's date, formatted with this pattern.
            val bean = it?.pageResBean?.list?.lastOrNull()
            if (bean != null && bean.created.contains(CommonUtils.formatDate(Date(), "yyy-MM-dd"))) {
                homeRecordViewModel.dietVisible.value = true
                binding.urineLogItem = bean
            } else {
                homeRecordViewModel.dietVisible.value = false
            }
        })

        // userName is set when the weight unit changes (see onMainEvent), so a unit change reloads
        // the health records.
        reducePageViewModel.userName.observe(this, Observer {
            if (it != null) {
                healthRecordViewModel.loadUserRecords()
            }
        })

        healthRecordViewModel.userRecordsLiveData.observe(this, Observer {
            when (it?.status) {
                Resource.STATUS.SUCCESS -> {
                    val bean = HealthReportAnalyzeResultBean.matchiEvaluation(
                            it.data?.healthLog?.lastOrNull()?.details.emptyIfNull())
                    binding.healthReportResult = bean
                }
                Resource.STATUS.ERROR, Resource.STATUS.EMPTY -> {
                    // Mutating the module alone would not notify observers, so the same object is
                    // assigned back to userModule. That also re-runs the userModule observer,
                    // which sets reducing again.
                    reducePageViewModel.userModule.value?.let { module ->
                        module.todayOnWeight = false
                        reducePageViewModel.userModule.value = module
                    }
                }
                else -> {}
            }
        })

        serveViewModel.errorLiveData.observe(this, Observer {
            // This observer and the alertShown one below each check both flags. The guide
            // therefore appears as soon as both are true, whichever turns true last.
            if (it.getBooleanOrDefault(false) && reducePageViewModel.alertShown.value.getBooleanOrDefault(false)) {
                showGuide()
            }
        })

        reducePageViewModel.alertShown.observe(this, Observer {
            if (it.getBooleanOrDefault(false) && serveViewModel.errorLiveData.value.getBooleanOrDefault(false)) {
                showGuide()
            }
        })

    }

    override fun showGuide() {
        GuideDialog.show(GuideType.TYPE_IN_SERVE_HEALTH_AGGREGATION) {
            // The dialog is handed to the shared reduce-page view model rather than shown here,
            // anchored to the layout's baseView.
            reducePageViewModel.showDialog(GuideDialog(activity, binding.baseView, it))
            true
        }
    }

    // Meal state backgrounds: 0 empty, 1 less, 2 normal, anything else over
    fun getMealStatusDrawable(status: Int): Drawable {
        // Negative values such as -1 fall into the else branch, the same drawable as 3. The !!
        // throws if the resource lookup returns null.
        return when (status) {
            3 -> ResourcesCompat.getDrawable(resources, R.drawable.meal_status_over, null)!!
            2 -> ResourcesCompat.getDrawable(resources, R.drawable.meal_status_normal, null)!!
            1 -> ResourcesCompat.getDrawable(resources, R.drawable.meal_status_less, null)!!
            0 -> ResourcesCompat.getDrawable(resources, R.drawable.meal_status_empty, null)!!
            else -> ResourcesCompat.getDrawable(resources, R.drawable.meal_status_over, null)!!
        }
    }

    /**
     * These loads run together, and each result reaches the screen through the observers in
     * initViewModelCallback. Only this call passes the activity to observeStepCount.
     */
    override fun loadData(forceRefresh: Boolean) {
        super.loadData(forceRefresh)
        homeRecordViewModel.loadReduceFat()
        homeRecordViewModel.loadUrine()
        homeRecordViewModel.loadCircumference()
        homeRecordViewModel.loadDietRecord()
        homeRecordViewModel.loadStep()
        homeRecordViewModel.observeStepCount(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * No thread mode is given, so EventBus runs this on the posting thread. Every MessageBean also
     * reaches onMainEvent, and each handler acts only on its own msg values.
     */
    @Subscribe
    fun onHandleEvent(message: MessageBean) {
        if (message.msg == "ixdelix_sport_switch") {
            homeRecordViewModel.observeStepCount()
        } else if (message.msg == UrineKetoneAddActivity.CHANGE_URINE_KETONE) {
            homeRecordViewModel.loadUrine()
        } else if (message.msg == CalorieAddFoodRecordActivity.recordTag) {
            homeRecordViewModel.loadDietRecord()
        }
    }

    /**
     * MAIN delivery is needed because these branches assign LiveData values directly, which must
     * happen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainEvent(messageBean: MessageBean) {
        when (messageBean.msg) {
            MessageBean.EVENT_REFRESH_UNIT -> {
                reducePageViewModel.userName.value = WeightFormatter.getUnit()
            }
            "MEMBER_INFO_REFRESH" -> {
                // The results go to no-op consumers, so any effect of this reload is not handled
                // in this fragment.
                PreloadDataLoader.getUserInfoModuleObs(false)
                        .subscribe(PreloadSuccessConsumer, PreloadErrorConsumer).isDisposed
            }
            MessageBean.EVENT_REFRESH_CHANGE_OF_REDUCE_STAGE -> {
                PreloadDataLoader.getUserInfoModuleObs(false)
                        .subscribe(ReduceStageSuccessConsumer, ReduceStageErrorConsumer).isDisposed
            }
            MessageBean.EVENT_REFRESH_DAYS_UPDATE_REDUCE_SCHEME -> {
                // Sets reducing directly, without waiting for a new userModule.
                reducePageViewModel.reducing.value = true
            }
        }
    }

    @Subscribe
    fun onWeightEvent(event: WeightRecordEvent) {
        when (event.code) {
            // Any of these three weight changes reloads fat-reduce data, which the fatReduce
            // observer then chains into a health-record reload.
            WeightEventCode.WEIGHT_ALL, WeightEventCode.WEIGHT_LIST, WeightEventCode.WEIGHT_CALENDAR -> {
                homeRecordViewModel.loadReduceFat()
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        homeRecordViewModel.observeStepCount()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Restarts step observation only when the fragment becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            homeRecordViewModel.observeStepCount()
        }
    }

    fun recordWeight() {
        MobclickBean.onEvent("ISP400_weight_record")
        activity!!.startActivity(Intent(activity, WeightRecordActivity::class.java))
    }

    fun recordUrineKetone() {
        MobclickBean.onEvent("ISP400_ketone_to_record")
        val intent = Intent(activity, UrineKetoneAddActivity::class.java)
        intent.putExtra(UrineKetoneAddActivity.ARG_IS_TASK_ENTER_FLAG, false)
        // Started from the activity, so the result for this request code is delivered to the
        // activity's onActivityResult, not to this fragment.
        activity!!.startActivityForResult(intent, UrineKetoneAddActivity.ACTIVITY_URINE_KETONE_ADD)
    }

    fun openUrineKetone() {
        MobclickBean.onEvent("ISP400_ketone")
        UrineKetoneActivity.intentTo(activity!!)
    }

    fun recordDiet() {
        MobclickBean.onEvent("ISP400_diet_record")
        DayCalorieDetailActivity.launch(activity!!)
    }

    fun recordMotion() {
        MobclickBean.onEvent("ISP400_motion_record")
        // Opened by route path, with 100 as the request code.
        ARouter.getInstance().build("/RememberStepModule/STEP_ACTIVITY").navigation(activity, 100)
    }

    fun openWeightExperiment() {
        MobclickBean.onEvent("ISP400_weight_scale_up")
        // Hosts HealthReportBriefFragment inside WeightExperimentActivity with no arguments and
        // request code 292.
        BLBaseActivity.startWithFragment(activity, HealthReportBriefFragment::class.java, WeightExperimentActivity::class.java, null, 292)
    }

    fun openSettings() {
        NewSettingActivity.intentTo(activity!!)
    }

    fun getMotionDataString(step: Int): String {
        // Returns an empty string when no step provider is available.
        return ProviderManager.stepProvider?.formatStepCount(step) ?: ""
    }

    // No-op consumers for reloading the user module
    private object PreloadSuccessConsumer: Consumer<Pair<BaseEntity<ResHomeUserModule>, Boolean>> {
        override fun accept(result: Pair<BaseEntity<ResHomeUserModule>, Boolean>) {
        }
    }

    /**
     * A subscribe call with an explicit error consumer keeps RxJava from treating a failed reload
     * as an unhandled error.
     */
    private object PreloadErrorConsumer: Consumer<Throwable> {
        override fun accept(error: Throwable) {
        }
    }

    private object ReduceStageSuccessConsumer: Consumer<Pair<BaseEntity<ResHomeUserModule>, Boolean>> {
        override fun accept(result: Pair<BaseEntity<ResHomeUserModule>, Boolean>) {
        }
    }

    private object ReduceStageErrorConsumer: Consumer<Throwable> {
        override fun accept(error: Throwable) {
        }
    }

    /**
     * Null module or null stage gives false. Only stages 1 to 4 count.
     */
    fun isInReduceStage(module: ResHomeUserModule?): Boolean {
        val stage = module?.reduceStage
        return stage == 1 || stage == 2 || stage == 3 || stage == 4
    }

    fun getReduceStageColor(module: ResHomeUserModule?): Int {
        val stage = module?.reduceStage
        // Black is the fallback for a null module, a null stage or any stage outside 1 to 4.
        var color = Color.BLACK
        when {
            stage == 1 -> {
                color = Color.parseColor("#9AB8E8")
            }
            stage == 2 -> {
                color = Color.parseColor("#E0B678")
            }
            stage == 3 -> {
                color = Color.parseColor("#E29CA5")
            }
            stage == 4 -> {
                color = Color.parseColor("#75C9A9")
            }
        }
        return color
    }

    fun getWeightLevelColor(bean: HealthReportAnalyzeResultBean?): Int {
        val context = requireContext()
        val levelColors = arrayOf(EaseR.color.b_color_weight_warning_level_1, EaseR.color.b_color_weight_warning_level_2
                , EaseR.color.b_color_weight_warning_level_3, EaseR.color.b_color_weight_warning_level_4
                , EaseR.color.b_color_weight_warning_level_5, EaseR.color.b_color_weight_warning_level_6)
        // The level is used directly as an array index, so level 0 gives level_1 and level 5 gives
        // level_6. A null bean or null level text defaults to 1, which gives level_2. A level of 6
        // or more, or below 0, makes getOrNull return null, and getIntOrDefault then falls back to
        // level_2.
        return context.color(levelColors.getOrNull(bean?.weightLevelStateText?.level ?: 1)
                .getIntOrDefault(EaseR.color.b_color_weight_warning_level_2))
    }
}
