/*
 * Renders the diabetes home module as a grid of cards, each described by a DiabetesFunctionBean
 * whose click lambdas open the matching record screen. loadData fetches today's monitor data,
 * stores it in vm.dailyMonitorData, and DailyMonitorObserver then switches every card between its
 * data stub and its no-data stub through bindViewStub. The step card is handled separately by
 * refreshStep, which adds its observers on recordVm only once. Event bus messages and a connected
 * band on resume both trigger a reload. The field flags resumeLoaded and stepObserved keep that
 * repeated work from stacking up.
 */
package com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule

import android.content.Intent
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.alibaba.android.arouter.launcher.ARouter
import com.ixdelix.app.BR
import com.ixdelix.app.R
import com.ixdelix.app.activity.NewSettingActivity
import com.ixdelix.app.activity.UrineKetoneActivity
import com.ixdelix.app.activity.UrineKetoneAddActivity
import com.ixdelix.app.app.homepage.HomeRecordViewModel
import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.FunctionsViewModel
import com.ixdelix.app.app.recordfeel.RecordFeelEditFragment
import com.ixdelix.app.app.recordfeel.RecordFeelListFragment
import com.ixdelix.app.app.recordmood.RecordMoodEditFragment
import com.ixdelix.app.app.recordmood.RecordMoodListFragment
import com.ixdelix.app.app.recordsleep.RecordSleepEditFragment
import com.ixdelix.app.app.recordsleep.RecordSleepListFragment
import com.ixdelix.app.databinding.FragmentHomeModuleDiabetesFunctionsBinding
import com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemBloodSugarBinding
import com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemWeightBinding
import com.ixdelix.caloriemodule.view.activity.CalorieAddFoodRecordActivity
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.util.MealTimeHelper
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DailyMonitorBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.bean.event.EventBean
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.peripheral.wristbandmodule.band.BandManager
import com.ixdelix.peripheral.wristbandmodule.service.BandDataSyncService
import com.ixdelix.peripheral.wristbandmodule.ui.home.BandHomeCardViewModel
import com.ixdelix.tangba.activity.BloodSugarRecordActivity
import com.dratavan.android.lib.extension.dp2px
import com.dratavan.android.lib.extension.formatDate
import com.dratavan.android.lib.extension.log
import com.dratavan.android.lib.extension.setColor
import com.dratavan.android.lib.ktx.gone
import com.dratavan.android.lib.ktx.visible

import java.util.Date

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import androidx.core.view.isVisible
import com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemNoDataBinding
import com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemSportBinding
import com.dratavan.android.lib.extension.orZero

/**
 * 首页功能模块
 */
class HomeModuleDiabetesNewFunctionsFragment : MBaseFragment<FragmentHomeModuleDiabetesFunctionsBinding>(), IHomeModule {


    /**
     * ViewModels are taken from the hosting activity under explicit keys, so other screens in the
     * same activity that use the same key share the instance; first access before the fragment is
     * attached throws because of activity!!.
     */
    private val vm: HomeModuleDiabetesNewFunctionsViewModel by lazy {
        ViewModelProviders.of(activity!!).get(
            "HomeModuleDiabetesNewFunctionsViewModel",
            HomeModuleDiabetesNewFunctionsViewModel::class.java
        )
    }
    private val functionVm: FunctionsViewModel by lazy {
        ViewModelProviders.of(activity!!).get("FunctionsViewModel", FunctionsViewModel::class.java)
    }

    private val recordVm: HomeRecordViewModel by lazy {
        ViewModelProviders.of(activity!!).get("HomeRecordViewModel", HomeRecordViewModel::class.java)
    }

    private val bandItemVm: BandHomeCardViewModel by lazy {
        ViewModelProviders.of(activity!!).get("BandHomeCardViewModel", BandHomeCardViewModel::class.java)
    }

    /**
     * Card descriptors are bound to the included layouts in initView; their lambdas capture this
     * fragment, so they act on whatever activity it is attached to when tapped.
     */
    val bloodPressure: DiabetesFunctionBean =
        DiabetesFunctionBean(
            type = "bloodPressureRecord",
            icon = R.drawable.ic_blood_pressure,
            title = "血压",
            onClick = { functionVm.openBloodPressureEntry() }
        )
    val weightRecord: DiabetesFunctionBean =
        DiabetesFunctionBean(
            type = "weightRecord",
            icon = R.drawable.ic_weight,
            title = "体重",
            onClick = {
                functionVm.openWeightRecord()
            },
            onBtnClick = { functionVm.openServeReduce() })

    val ketone: DiabetesFunctionBean =
        DiabetesFunctionBean(
            type = "ketoneRecord",
            icon = R.drawable.ic_ketone,
            title = "尿酮",
            onClick = {
                UrineKetoneActivity.intentTo(activity!!)
            },
            onBtnClick = { functionVm.openUrineKetoneAdd() }
        )
    val foodRecord: DiabetesFunctionBean =
        DiabetesFunctionBean(
            type = "foodRecord",
            icon = R.drawable.ic_diabetes_record_food,
            title = "糖负荷",
            onClick = { functionVm.openDayCalorieDetail() },
            onBtnClick = { functionVm.openDayCalorieDetail() }
        )

    private val symptom: DiabetesFunctionBean =
        DiabetesFunctionBean(
            type = "symptom",
            icon = R.drawable.ic_symptom_sick,
            title = "症状",
            onClick = { },
            onBtnClick = { functionVm.openSymptomRecordForResult() })
    /**
     * Tapping the sport card branches on the stored sport switch: when it is enabled it opens the
     * step screen with request code 100 so a result can come back to the activity, and otherwise
     * it sends the user to settings.
     */
    val sportFoot: DiabetesFunctionBean =
        DiabetesFunctionBean(
            type = "sportFoot",
            icon = R.drawable.ic_diabetes_record_sport,
            title = "运动",
            disableTitle = "未开启权限",
            onClick = {
                if (AppLocalData.enableSport) {
                    MobclickBean.logEvent("ISP400_motion_record")
                    ARouter.getInstance().build(
                        "/RememberStepModule/STEP_ACTIVITY"
                    )
                        .navigation(this.activity, 100)
                } else {
                    NewSettingActivity.intentTo(this.activity!!)
                }
            }
        )
    val mood: DiabetesFunctionBean =
        DiabetesFunctionBean(
            type = "mood",
            icon = R.drawable.ic_mood,
            title = "情绪",
            onClick = { RecordMoodListFragment.launch(this, null) },
            onBtnClick = { RecordMoodEditFragment.launch(this) }
        )

    val sleep: DiabetesFunctionBean =
        DiabetesFunctionBean(
            type = "sleep",
            icon = R.drawable.icon_sleep,
            title = "睡眠",
            onClick = { RecordSleepListFragment.launchFromFragment(this, null) },
            onBtnClick = {
                RecordSleepEditFragment.start(
                    this
                )
            }
        )
    val bodyFeel: DiabetesFunctionBean =
        DiabetesFunctionBean(
            type = "bodyFeel",
            icon = R.drawable.bodyfeel,
            title = "身体感觉",
            onClick = { RecordFeelListFragment.startFromFragment(this, null) },
            onBtnClick = {
                RecordFeelEditFragment.launch(
                    this
                )
            }
        )

    val bloodSugarHistory: DiabetesFunctionBean =
        DiabetesFunctionBean(
            type = "bloodSugarRecord",
            icon = R.drawable.icon_blood_sugar,
            title = "血糖",
            onClick = {
                startActivity(Intent(this.context, BloodSugarRecordActivity::class.java))
            },
            onBtnClick = { functionVm.openBloodRecordActivity() }
        )

    /**
     * Makes onResume reload only once per band connection; it is cleared whenever the band is seen
     * disconnected, so the next connected resume reloads again.
     */
    private var resumeLoaded = false

    /**
     * Guards refreshStep so that repeated monitor updates do not register the step observers a
     * second time.
     */
    private var stepObserved = false

    /**
     * With no blood sugar data the no-data stub is bound to bloodSugarHistory; otherwise seven
     * bars are filled from bloodStatus keys "10" to "70", and a missing key gives null, which
     * draws a thin empty bar.
     */
    private fun setUpBloodSugarData(dailyBean: DailyMonitorBean) {
        if (dailyBean.monitorBloodSugar == null) {
            binding.icBloodSugar.vsBloodSugar.root?.gone()
            bindViewStub<ViewDataBinding>(binding.icBloodSugar.vsNoData) {
                setVariable(BR.item, bloodSugarHistory)
            }
        } else {
            binding.icBloodSugar.vsNoData.root?.gone()
            bindViewStub<HomeModuleDiabetesFunctionsItemBloodSugarBinding>(binding.icBloodSugar.vsBloodSugar) {
                dailyBean.monitorBloodSugar?.let {
                    tvTount.text = it.recordCount.toString()
                    setProgressLevel(progress1, it.bloodStatus["10"])
                    setProgressLevel(progress2, it.bloodStatus["20"])
                    setProgressLevel(progress3, it.bloodStatus["30"])
                    setProgressLevel(progress4, it.bloodStatus["40"])
                    setProgressLevel(progress5, it.bloodStatus["50"])
                    setProgressLevel(progress6, it.bloodStatus["60"])
                    setProgressLevel(progress7, it.bloodStatus["70"])
                }
            }
        }
    }

    /**
     * 展开并显示 ViewStub，再对其绑定执行 [block]
     */
    private fun <B : ViewDataBinding> bindViewStub(stub: ViewStubProxy, block: B.() -> Unit) {
        // A ViewStub can be inflated only once, so the check lets this helper be called on every
        // refresh.
        if (!stub.isInflated) {
            stub.viewStub?.inflate()
        }
        // Shown again each time because the caller may have hidden this stub when the other state
        // was displayed.
        stub.root?.visible()
        // B is erased at runtime, so this cast does not verify the concrete type; the caller must
        // name the binding class that matches the stub's layout.
        @Suppress("UNCHECKED_CAST")
        (stub.binding as? B)?.let { block(it) }
    }

    /**
     * The first call registers the sport-switch observer and a step observer; a new step count
     * rebinds the sport stub only while sport is enabled in local data.
     */
    private fun refreshStep() {
        if (!stepObserved) {
        recordVm.sportEnabled.observe(this, StepVisibilityObserver(this))

        recordVm.stepCount.observe(this, Observer<Int> {
            it?.let { step ->
                if (AppLocalData.enableSport) {
                    // StepCountBinder is a function object over the sport binding, so it fits the
                    // B.() -> Unit block and fixes B to that binding type.
                    bindViewStub(binding.icSport.vsSport, StepCountBinder(step))
                }
            }
        })
        }
        // still re-read the step count and sport switch on each reload; observe the step service only once
        recordVm.observeStepCount(this.takeUnless { stepObserved })
        // Set only after the call, so the first call passes the fragment and every later call
        // passes null.
        stepObserved = true
    }

    /**
     * Null draws a 3.5dp bar with zero progress; a value draws a full 25dp bar tinted by
     * MealTimeHelper.getMealTimeColor, e.g. value 2 for "10" makes progress1 a tall coloured bar.
     * Reassigning layoutParams is what makes the new height take effect.
     */
    private fun setProgressLevel(progress: ProgressBar, integer: Int?) {
        if (integer == null) {
            val params = progress.layoutParams as ViewGroup.LayoutParams
            params.height = 3.5.dp2px
            progress.progress = 0
            progress.layoutParams = params
        } else {
            val params = progress.layoutParams as ViewGroup.LayoutParams
            params.height = 25.dp2px
            progress.layoutParams = params
            progress.progress = 100
            progress.progressDrawable.setColor(MealTimeHelper.getMealTimeColor(integer))
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home_module_diabetes_functions
    }

    /**
     * Each included card layout receives its descriptor through the function binding variable; the
     * empty listener on titleView makes it clickable so taps on the title are consumed there.
     */
    override fun initView() {
        super.initView()

        binding.icWeight.function = weightRecord
        binding.icKetone.function = ketone
        binding.icBloodPressure.function = bloodPressure
        binding.icBloodSugar.function = bloodSugarHistory
        binding.icFoodRecord.function = foodRecord
        binding.icSport.function = sportFoot
        binding.icMood.function = mood
        binding.icSleep.function = sleep
        binding.icBodyFeel.function = bodyFeel
        binding.titleView.setOnClickListener { }
    }


    override fun initViewModelCallback() {
        super.initViewModelCallback()

        // Observed with the fragment as lifecycle owner, so updates stop when the fragment is
        // destroyed.
        vm.dailyMonitorData.observe(this, DailyMonitorObserver(this))
    }

    /**
     * Asks for today's monitor data by a "yyyy-MM-dd" date string. Any exception from the request
     * or checkData is logged and swallowed, which leaves the previous LiveData value in place and
     * also skips loadCircumference.
     */
    override fun loadData(showDialog: Boolean) {
        super.loadData(showDialog)

        launch {
            try {
                val date = Date().formatDate("yyyy-MM-dd")
                MicroApi.getMicroNetApi().loadHomepageMonitor(date).checkData().let {
                    // Writing value directly needs this coroutine to run on the main thread; the
                    // observer then redraws every card.
                    vm.dailyMonitorData.value = it
                }

                recordVm.loadCircumference()
            } catch (e: Throwable) {
                e.log()
            }
        }
    }

    /**
     * 接收消息
     */
    @Subscribe
    fun onHandleEvent(message: MessageBean) {
        // The sport switch message only reloads circumference data, while weight, urine ketone and
        // food record changes reload the whole module.
        when (message.msg) {
           "ixdelix_sport_switch" -> {
                recordVm.loadCircumference()
            }
           MessageBean.EVENT_REFRESH_ON_WEIGHT_SUCCESS -> {
                loadData(true)
            }
           UrineKetoneAddActivity.CHANGE_URINE_KETONE -> {
                loadData(true)
            }
            CalorieAddFoodRecordActivity.recordTag -> {
                loadData(true)
            }
            // A unit change only re-evaluates the inflated weight binding's expressions; before
            // that stub is inflated the binding is null and nothing happens.
            MessageBean.EVENT_REFRESH_UNIT -> {
                (binding.icWeight.vsWeight.binding as HomeModuleDiabetesFunctionsItemWeightBinding?)?.invalidateAll()
            }

        }
    }

    @Subscribe
    fun onHandleBEvent(bean: EventBean) {
        // Any add or delete of these record kinds reloads the whole module with a dialog; the
        // first matching branch wins and other events are ignored.
        when {
            bean.eventOf(BEvents.addBloodSugar) -> loadData(true)
            bean.eventOf(BEvents.deleteBloodSugar) -> loadData(true)
            bean.eventOf(BEvents.addSymptomRecord) -> loadData(true)
            bean.eventOf(BEvents.deleteSymptomRecord) -> loadData(true)
            bean.eventOf(BEvents.addBloodPressureRecord) -> loadData(true)
            bean.eventOf(BEvents.delBloodPressureRecord) -> loadData(true)
            bean.eventOf(BEvents.addMoodRecord) -> loadData(true)
            bean.eventOf(BEvents.delMoodRecord) -> loadData(true)
            bean.eventOf(BEvents.addBodyFeelRecord) -> loadData(true)
            bean.eventOf(BEvents.delBodyFeelRecord) -> loadData(true)
            bean.eventOf(BEvents.addSleepQualityRecord) -> loadData(true)
            bean.eventOf(BEvents.delSleepQualityRecord) -> loadData(true)
            bean.eventOf(BEvents.addTimeSoltStepRecord) -> loadData(true)
            bean.eventOf(BEvents.delTimeSoltStepRecord) -> loadData(true)
        }
    }


    /**
     * Starts the band sync service whenever a band is bound, but reloads only on the first resume
     * after the band becomes connected.
     */
    override fun onResume() {
        super.onResume()
        if (BandManager.isBound()) {
            BandDataSyncService.startSyncService(App.get())
        }
        if (BandManager.isConnected() && !resumeLoaded) {
            loadData(true)
            resumeLoaded = true
        } else if (!BandManager.isConnected()) {
            resumeLoaded = false
        }

    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Reloads circumference data each time the fragment becomes visible to the user.
     */
    override fun setUserVisibleHint(show: Boolean) {
        super.setUserVisibleHint(show)
        if (show) {
            recordVm.loadCircumference()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    // Each card shows either its data stub or its no-data stub, hiding the other one.
    class DailyMonitorObserver(val fragment: HomeModuleDiabetesNewFunctionsFragment) : Observer<DailyMonitorBean> {
        /**
         * A null value is ignored. Blood sugar is drawn first and the step card is refreshed
         * midway, on every update.
         */
        override fun onChanged(it: DailyMonitorBean?) {
            it?.let { dailyMonitorBean ->
                fragment.setUpBloodSugarData(dailyMonitorBean)

                if (dailyMonitorBean.monitorBloodPressure == null) {
                    fragment.binding.icBloodPressure.vsBloodPressure.root?.gone()
                    fragment.bindViewStub(fragment.binding.icBloodPressure.vsNoData, BloodPressureNoDataBinder(this))
                } else {
                    fragment.binding.icBloodPressure.vsNoData.root?.gone()
                    fragment.bindViewStub(fragment.binding.icBloodPressure.vsBloodPressure, BloodPressureBinder(dailyMonitorBean))
                }

                // A missing diet, a missing calorie value and a calorie that converts to 0 all
                // count as no data.
                if (dailyMonitorBean.monitorDiet?.calorie?.toInt().orZero() == 0) {
                    fragment.binding.icFoodRecord.vsFoodRecord.root?.gone()
                    fragment.bindViewStub(fragment.binding.icFoodRecord.vsNoData, FoodRecordNoDataBinder(this))
                } else {
                    fragment.binding.icFoodRecord.vsNoData.root?.gone()
                    fragment.bindViewStub(fragment.binding.icFoodRecord.vsFoodRecord, FoodRecordBinder(dailyMonitorBean))
                }

                if (dailyMonitorBean.emotionResp == null) {
                    fragment.binding.icMood.vsMood.root?.gone()
                    fragment.bindViewStub(fragment.binding.icMood.vsNoData, MoodNoDataBinder(this))
                } else {
                    fragment.binding.icMood.vsNoData.root?.gone()
                    fragment.bindViewStub(fragment.binding.icMood.vsMood, MoodTempBinder(dailyMonitorBean))
                }

                fragment.refreshStep()

                if (dailyMonitorBean.sleepResp == null) {
                    fragment.binding.icSleep.vsSleep.root?.gone()
                    fragment.bindViewStub(fragment.binding.icSleep.vsNoData, SleepNoDataBinder(this))
                } else {
                    fragment.binding.icSleep.vsNoData.root?.gone()
                    fragment.bindViewStub(fragment.binding.icSleep.vsSleep, SleepBinder(dailyMonitorBean))
                }


                if (dailyMonitorBean.monitorKetone == null) {
                    fragment.binding.icKetone.vsKetone.root?.gone()
                    fragment.bindViewStub(fragment.binding.icKetone.vsNoData, KetoneNoDataBinder(this))
                } else {
                    fragment.binding.icKetone.vsNoData.root?.gone()
                    fragment.bindViewStub(fragment.binding.icKetone.vsKetone, MonitorKetoneBinder(dailyMonitorBean))
                }


                if (dailyMonitorBean.monitorWeight == null) {
                    fragment.binding.icWeight.vsWeight.root?.gone()
                    fragment.bindViewStub(fragment.binding.icWeight.vsNoData, WeightNoDataBinder(this))
                } else {
                    fragment.binding.icWeight.vsNoData.root?.gone()
                    fragment.bindViewStub(fragment.binding.icWeight.vsWeight, MonitorWeightBinder(dailyMonitorBean))
                }

                if (dailyMonitorBean.bodyFeelingResp == null) {
                    fragment.binding.icBodyFeel.vsBodyFeel.root?.gone()
                    fragment.bindViewStub(fragment.binding.icBodyFeel.vsNoData, BodyFeelNoDataBinder(this))
                } else {
                    fragment.binding.icBodyFeel.vsNoData.root?.gone()
                    fragment.bindViewStub(fragment.binding.icBodyFeel.vsBodyFeel, BodyFeelingBinder(dailyMonitorBean))
                }

            }
        }
    }

    /**
     * Only true shows step data; false or null shows the no-data stub with the go button visible
     * and the add icon hidden, bound to sportFoot.
     */
    class StepVisibilityObserver(private val fragment: HomeModuleDiabetesNewFunctionsFragment) : Observer<Boolean> {
        override fun onChanged(it: Boolean?) {
            if (it != true) {
                fragment.binding.icSport.vsSport.root?.gone()
                fragment.bindViewStub<HomeModuleDiabetesFunctionsItemNoDataBinding>(fragment.binding.icSport.vsNoData) {
                    setVariable(8, fragment.sportFoot)
                    btnGo.isVisible = true
                    ivAdd.isVisible = false
                }
            } else {
                fragment.binding.icSport.vsNoData.root?.gone()
                fragment.bindViewStub<HomeModuleDiabetesFunctionsItemSportBinding>(fragment.binding.icSport.vsSport) {
                    // Reads the latest step count directly from recordVm, so a missing value shows
                    // 0; the ring treats 10000 steps as full, e.g. 5000 steps gives 0.5.
                    val step = fragment.recordVm.stepCount.value.orZero()
                    tvStepCount.text = step.toString()
                    circleBar.setProgressNum(step / 10000f)
                }
            }
        }
    }

    /**
     * Draws a given step count the same way as the enabled branch above, e.g. 2500 steps fills a
     * quarter of the ring.
     */
    class StepCountBinder(private val count: Int) : (HomeModuleDiabetesFunctionsItemSportBinding) -> Unit {
        override fun invoke(binding: HomeModuleDiabetesFunctionsItemSportBinding) {
            binding.tvStepCount.text = count.toString()
            binding.circleBar.setProgressNum(count / 10000f)
        }
    }
}
