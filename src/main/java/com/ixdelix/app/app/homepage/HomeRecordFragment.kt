/*
 * Home-page record screen with three tabbed panels for health, diet and sport records. Each panel
 * is a vertical LinearLayout built once in initView, and selecting a tab swaps that panel into
 * flContainer. Item cards are inflated into the panels and bound to HomeRecordViewModel, which is
 * scoped to the host activity. initViewModelCallback observes the view model's LiveData to fill
 * the weight, ketone, diet and step views, and loadData starts the loads. EventBus messages and
 * weight events trigger targeted reloads. The observers dereference the lateinit bindings and
 * recordViews that initView creates, so those must exist before any observed value arrives.
 */
package com.ixdelix.app.app.homepage

import android.content.Intent
import android.graphics.Color
import android.os.RemoteException
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.ixdelix.app.R
import com.ixdelix.app.activity.NewSettingActivity
import com.ixdelix.app.activity.UrineKetoneActivity
import com.ixdelix.app.activity.UrineKetoneAddActivity
import com.ixdelix.app.activity.WeightRecordActivity
import com.ixdelix.app.activity.circumference.AbdominalCircumferenceActivity
import com.ixdelix.app.activity.circumference.CircumferenceMangerActivity
import com.ixdelix.app.activity.circumference.CircumferenceMangerBean
import com.ixdelix.app.activity.healthReport.HealthReportFragment
import com.ixdelix.app.app.homepage.modules.HomeModulesViewModel
import com.ixdelix.app.databinding.HomeItemDietDiaryBinding
import com.ixdelix.app.databinding.HomeItemHealthAbdominaCircumferenceBinding
import com.ixdelix.app.databinding.HomeItemHealthKetoneBinding
import com.ixdelix.app.databinding.HomeItemHealthWeightBinding
import com.ixdelix.app.databinding.HomeItemRecordSportBinding
import com.ixdelix.app.databinding.HomeRecordFragmentBinding
import com.ixdelix.app.util.LevelStyleUtil
import com.ixdelix.caloriemodule.view.activity.CalorieAddFoodRecordActivity
import com.ixdelix.caloriemodule.view.activity.DayCalorieDetailActivity
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.FormatUtils
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.binding.inflateBinding
import com.ixdelix.commonlibrary.extension.toArrayList
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.WeightRecordEvent
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DietRecordsItem
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResFatReduceBean
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.repositories.app.HealthRecordsRepository
import com.ixdelix.dataserviceslibrary.format.WeightFormatter
import com.ixdelix.remmberstepmodule.StepServicesManager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.dratavan.android.lib.extension.getColorCompat
import com.dratavan.android.lib.extension.getDrawableCompat
import org.greenrobot.eventbus.Subscribe
import java.util.Date
import kotlin.math.roundToInt

class HomeRecordFragment : MBaseFragment<HomeRecordFragmentBinding>(), IHomeModule {

    /**
     * Assigned in addWeightItem and addSportItem. Observers and click handlers write through them,
     * so reading one before initView throws UninitializedPropertyAccessException.
     */
    lateinit var weightBind: HomeItemHealthWeightBinding
    lateinit var ketoneBind: HomeItemHealthKetoneBinding
    lateinit var sportBind: HomeItemRecordSportBinding
    lateinit var circumferenceBind: HomeItemHealthAbdominaCircumferenceBinding
    /**
     * Holds one panel per entry of tabTitles, in the same order. The tab position indexes straight
     * into this list, so 0 is the health panel, 1 the diet panel and 2 the sport panel.
     */
    private lateinit var recordViews: List<ViewGroup>

    /**
     * The number of titles decides how many panels initView builds and which positions onTabSelect
     * can receive.
     */
    private val tabTitles = arrayOf("健康记录", "饮食记录", "运动记录")

    override fun getLayoutResId(): Int = R.layout.home_record_fragment

    companion object {
        var sequence = 67
            private set
    }

    override fun isNavigationBack(): Boolean = false

    /**
     * Registration is what lets onHandleEvent and onWeightEvent receive events.
     */
    override fun isRegisterEventBus(): Boolean = true

    /**
     * Both view models are fetched by string key from the host activity's store, so any other
     * fragment of that activity asking for the same key gets the same instance. activity!! throws
     * if the fragment is detached when the lazy is first read.
     */
    private val recordViewModelLazy = lazy { ViewModelProviders.of(activity!!).get("HomeRecordViewModel", HomeRecordViewModel::class.java) }

    private val homeModulesViewModelLazy = lazy { ViewModelProviders.of(activity!!).get("HomeModulesViewModel", HomeModulesViewModel::class.java) }

    /**
     * Hands the record view model to the base class. This forces the lazy, so an attached activity
     * is required at that point.
     */
    override fun getViewModel(): BaseViewModel? = recordViewModelLazy.value

    override fun setUpBinding(binding: HomeRecordFragmentBinding?) {
        super.setUpBinding(binding)
        // Lets the data-bound layout expressions follow LiveData against this fragment's
        // lifecycle.
        binding?.setLifecycleOwner(this)
    }

    override fun getToolBar(): Toolbar? {
        // Returns null until the fragment's view exists.
        return view?.findViewById(R.id.id_tool_bar)
    }

    override fun initView() {
        super.initView()
        // Builds one empty vertical panel per title, each matching the parent's width and wrapping
        // its content's height.
        recordViews = tabTitles.map { LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } }.toList()
        binding.tabLayout.setTabData(tabTitles.map { RecordTabEntity(it) }.toArrayList())
        // Called before the listener is attached, so no analytics event fires for the initial tab
        // and flContainer is filled by hand further down.
        binding.tabLayout.setCurrentTab(0)
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                when (position) {
                    0 -> MobclickBean.onEvent("HP_health_record") // 健康记录
                    1 -> MobclickBean.onEvent("HP_diet_record") // 饮食记录
                    2 -> MobclickBean.onEvent("HP_motion_record") // 运动记录
                }


                // Clears the previous panel so the container holds only the selected one. A view
                // may have only one parent, so the old panel must come out before the next is
                // added.
                binding.flContainer.removeAllViews()
                binding.flContainer.addView(recordViews[position])
            }

            override fun onTabReselect(position: Int) {}
        })


        // Fills the panels. Weight, ketone and circumference cards go into panel 0. Panel 1 starts
        // empty until dietRecord delivers a value. The sport card goes into panel 2. Only panel 0
        // is attached, matching tab 0.
        recordViews.let {
            addWeightItem(it[0])
            renderDietItems(it[1], null)
            addSportItem(it[2])

            binding.flContainer.addView(it[0])
        }
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()

        // Null values are skipped, so the weight card keeps whatever it last showed.
        recordViewModel.fatReduce.observe(this, Observer {
            it?.apply {
                bindFatReduce(it, weightBind)
            }
        })

        // Shared by both observers below, so the warning label is recomputed whichever of
        // sportEnabled or sportSummary changes. When sport is enabled it shows the summary;
        // otherwise it shows a fixed "cannot sync your sport data" message.
        val stepDescObs = {
            sportBind.tvLabelWarning.text = if (recordViewModel.sportEnabled.value == true) {
                recordViewModel.sportSummary.value
            } else {
                "亲，无法同步您的运动数据"
            }
        }

        recordViewModel.sportEnabled.observe(this, BooleanTriggerObserver(stepDescObs))
        recordViewModel.sportSummary.observe(this, StringTriggerObserver(stepDescObs))

        // Rebuilds the diet panel from scratch on each value. A null value leaves the previous
        // cards in place.
        recordViewModel.dietRecord.observe(this, Observer {
            it?.apply {
                renderDietItems(recordViews[1], dietRecords)
            }
        })

        // Once steps are loaded, the first day's figures are patched from the live step service.
        // stepBean is then reassigned to itself so its observer redraws the chart with the patched
        // values.
        recordViewModel.stepLoaded.observe(this, Observer {
            updateStepCount()
            recordViewModel.stepBean.value = recordViewModel.stepBean.value
        })

        // Chart drawing is delegated to the view model; null beans are ignored.
        recordViewModel.stepBean.observe(this, Observer {
            it?.apply {
                recordViewModel.bindSportChart(this, sportBind)
            }
        })

        // Only the newest list entry is used. The ketone card is shown only when that entry's
        // logTime contains today's date string. Its number is red when isRed is set and gray
        // otherwise, and the level text and label color both come from ketoneValue.
        recordViewModel.urineLog.observe(this, Observer {
            val urineItem = it?.pageResBean?.list?.firstOrNull()
            if (urineItem != null && urineItem.logTime.contains(FormatUtils.formatDate(Date(), "yyy-MM-dd"))) {
                recordViewModel.ketoneVisible.value = true
                if (urineItem.isRed) {
                    ketoneBind.tvNum.setTextColor(activity.getColorCompat(R.color.red))
                } else {
                    ketoneBind.tvNum.setTextColor(activity.getColorCompat(R.color.b_color_gray_l_6))
                }

                LevelStyleUtil.setTextLevel(ketoneBind.tvNum, urineItem.ketoneValue)
                ketoneBind.tvLabelNum.delegate.setBackgroundColor(activity.getColorCompat(LevelStyleUtil.getLevelColorRes(urineItem.ketoneValue)))
            } else {
                recordViewModel.ketoneVisible.value = false
            }
        })

        recordViewModel.circumference.observe(this, Observer<CircumferenceMangerBean.DimensionLogsBean> {
            // dietVisible becomes true only when the latest circumference record's created text
            // contains today's date string. A null or older record sets it to false.
            recordViewModel.dietVisible.value = if (it != null && it.created.contains(FormatUtils.formatDate(Date(), "yyy-MM-dd"))) true else false
        })
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // When mFirstLazyLoad is false, this re-reads the live step count and re-emits stepBean so
        // the sport chart shows current numbers.
        if (!mFirstLazyLoad) {
            updateStepCount()
            recordViewModel.stepBean.value = recordViewModel.stepBean.value
        }
    }

    /**
     * Starts every record load. Results arrive through the LiveData observed in
     * initViewModelCallback, not through return values.
     */
    override fun loadData() {
        super.loadData()
        recordViewModel.loadReduceFat()
        recordViewModel.loadUrine()
        recordViewModel.loadCircumference()
        recordViewModel.loadDietRecord()
        recordViewModel.loadStep()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Delegated to the lazies above, so fragment code and getViewModel share one instance.
     */
    val recordViewModel: HomeRecordViewModel by recordViewModelLazy

    val homeModulesViewModel: HomeModulesViewModel by homeModulesViewModelLazy

    @Subscribe()
    fun onHandleEvent(message: MessageBean) {
        // Each known message string triggers exactly one matching reload; unrecognised messages
        // are ignored.
        when (message.msg) {
            "ixdelix_sport_switch" -> {
                recordViewModel.refreshSportEnabled()
            }
            "EVENT_CHANGE_ABDOMINAL_CIRCUMFERENCE" -> {
                recordViewModel.loadCircumference()
            }
            UrineKetoneAddActivity.CHANGE_URINE_KETONE -> {
                recordViewModel.loadUrine()
            }
            CalorieAddFoodRecordActivity.recordTag -> {
                recordViewModel.loadDietRecord()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Performs the same refresh as lazyLoad, so step figures are re-read every time the
        // fragment resumes once mFirstLazyLoad is false.
        if (!mFirstLazyLoad) {
            updateStepCount()
            recordViewModel.stepBean.value = recordViewModel.stepBean.value
        }
    }

    @Subscribe
    fun onWeightEvent(event: WeightRecordEvent) {
        // Only the three listed codes reload the fat-reduce data; every other code does nothing.
        when (event.code) {
            WeightRecordEvent.WeightEventCode.WEIGHT_ALL,
            WeightRecordEvent.WeightEventCode.WEIGHT_CALENDAR,
            WeightRecordEvent.WeightEventCode.WEIGHT_LIST -> {
                recordViewModel.loadReduceFat()
            }
            else -> {}
        }
    }


    private fun bindFatReduce(resFatReduceBean: ResFatReduceBean, binding: HomeItemHealthWeightBinding) {
        // The weight card's visibility flag follows whether today's weight is present. hasGoal is
        // also stored in AppLocalData on every value.
        recordViewModel.fatVisible.value = !resFatReduceBean.todayWeight.isNullOrEmpty()

        AppLocalData.isReducePlan = resFatReduceBean.hasGoal

        if (resFatReduceBean.todayWeight.isNullOrEmpty()) {
        } else {
            // A todayWeight that does not parse as a number is formatted as 0 rather than
            // throwing.
            binding.tvNum.text = WeightFormatter.formatWeight(resFatReduceBean.todayWeight?.toFloatOrNull() ?: 0f)
            binding.tvLabelNum.text = WeightFormatter.getUnit()

            // The weight chart is redrawn only when dataType is 0. Other types leave the chart as
            // it was.
            if (resFatReduceBean.dataType == 0) {
                recordViewModel.bindWeightChart(resFatReduceBean, binding.chartWeight)
            }
        }
    }

    /**
     * Does nothing when no step service is alive, when stepBean is null, or when dayInfo is null
     * or empty. Otherwise it overwrites only the first day entry. A RemoteException from the
     * service is printed and swallowed, leaving the values unchanged.
     */
    private fun updateStepCount() {
        StepServicesManager.instance.getAliveStepService()?.let {
            try {
                val count = it.getStepCount()
                val cal = recordViewModel.estimateWater(count)
                // For example, 2666 steps give km = 2666 / 1333 = 2.0 before it is passed to
                // formatDecimal with 1.
                val km = count / 1333f
                recordViewModel.stepBean.value?.dayInfo?.apply {
                    firstOrNull()?.apply {
                        stepNumber = "$count"
                        // cal is rounded to the nearest integer; 123.5 becomes 124.
                        this.cal = "${cal.roundToInt()}"
                        this.km = FormatUtils.formatDecimal(km, 1)
                    }
                }
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Clears the panel and inflates one card per record, attaching each directly to the container.
     * A null list leaves the panel empty, which is how initView seeds it.
     */
    private fun renderDietItems(container: ViewGroup, dietRecords: List<DietRecordsItem>?) {
        container.removeAllViews()
        dietRecords?.forEach {
            val itemBinding = R.layout.home_item_diet_diary.inflateBinding(layoutInflater, container, true) as HomeItemDietDiaryBinding
            itemBinding.normal.setExist(it.isExist)
            itemBinding.clInfo.visibility = if (it.isExist) View.VISIBLE else View.GONE
            // The icon is chosen by substring match on the meal name: breakfast, lunch or dinner.
            // Any other name, snacks included, falls back to the breakfast icon.
            itemBinding.normal.setIcon(activity.getDrawableCompat(when {
                it.name.contains("早餐") -> R.drawable.icon_diet_breakfast
                it.name.contains("午餐") -> R.drawable.icon_diet_lunch
                it.name.contains("晚餐") -> R.drawable.icon_diet_dinner
                else -> R.drawable.icon_diet_breakfast
            }))
            // Snack entries hide the color marker and the tip and get an empty description. Other
            // meals show the suggested calorie intake.
            val isSnack = it.name.contains("加餐")
            itemBinding.rtvColor.visibility = if (isSnack) View.GONE else View.VISIBLE
            itemBinding.tvHint.visibility = if (isSnack) View.GONE else View.VISIBLE
            itemBinding.normal.setTitle(it.name)
            itemBinding.normal.setDesc(if (isSnack) "" else "建议摄入：${it.adviceCalorie}")
            itemBinding.normal.setExist(it.isExist)
            itemBinding.tvHint.text = it.tips

            // The calorie figure is shown rounded, so 349.6 displays as 350.
            itemBinding.tvCalories.text = "${it.calorie.roundToInt()}"
            // calorieState picks the marker color: 10 gives the yellow resource, 30 a fixed hex
            // color, and 20 or any other value the primary color.
            itemBinding.rtvColor.delegate.setBackgroundColor(when (it.calorieState) {
                10 -> {
                    App.getInstance().getColorCompat(R.color.b_color_yellow)
                }
                20 -> App.getInstance().getColorCompat(R.color.b_color_primary)
                30 -> Color.parseColor("#FF4D60")
                else -> App.getInstance().getColorCompat(R.color.b_color_primary)
            })

            // This is an exact name match, unlike the icon's substring match: breakfast gives 1,
            // lunch 3, dinner 5, and anything else 1. A snack card therefore opens the add screen
            // with type 1 and logs the breakfast events.
            val addType = when (it.name) {
                "早餐" -> 1
                "午餐" -> 3
                "晚餐" -> 5
                else -> 1
            }

            // Tapping a card always opens the day calorie detail, whatever the meal, and logs a
            // per-meal event.
            itemBinding.root.setOnClickListener {
                DayCalorieDetailActivity.launch(activity!!)
                when (addType) {
                    1 -> MobclickBean.onEvent("HP_breakfast_record") //首页.早餐记录
                    3 -> MobclickBean.onEvent("HP_lunch_record") //首页.午餐记录
                    5 -> MobclickBean.onEvent("HP_dinner_record") //首页.晚餐记录
                }
            }

            // 新增
            itemBinding.normal.btnAdd.setOnClickListener {
                CalorieAddFoodRecordActivity.start(activity!!, addType)
                when (addType) {
                    1 -> MobclickBean.onEvent("HP_breakfast_record_newly_added") //首页.新增早餐记录
                    3 -> MobclickBean.onEvent("HP_lunch_record_newly_added") //首页.新增午餐记录
                    5 -> MobclickBean.onEvent("HP_dinner_records_newly_added") //首页.新增晚餐记录
                }
            }
        }
    }


    private fun addWeightItem(container: ViewGroup) {
        // Inflated unattached and then inserted at index 0, while the ketone and circumference
        // cards attach on inflate. The panel order is therefore weight, ketone, circumference.
        weightBind = R.layout.home_item_health_weight.inflateBinding(layoutInflater, container, false) as HomeItemHealthWeightBinding
        weightBind.setLifecycleOwner(this)
        weightBind.setViewModel(recordViewModel)
        container.addView(weightBind.root, 0)

        // add click event

        // 添加体重
        weightBind.normal.btnAdd.setOnClickListener {
            // Weight entry is handed to the modules view model along with the host activity.
            homeModulesViewModel.recordWeight(activity!!)
            MobclickBean.onEvent("HP_weight_today_newly_added") //首页.新增今日体重
        }
        // 分析体重
        weightBind.tvAnalysis.setOnClickListener {
            // Passes the current health records from HealthRecordsRepository to the report screen.
            HealthReportFragment.intentTo(activity!!, HealthRecordsRepository.getHealthRecords())
        }

        weightBind.root.setOnClickListener {
            MobclickBean.onEvent("HP_weight_today") //首页.今日体重-标题跳转
            activity!!.startActivity(Intent(activity, WeightRecordActivity::class.java))
        }

        // 尿酮

        ketoneBind = R.layout.home_item_health_ketone.inflateBinding(layoutInflater, container, true) as HomeItemHealthKetoneBinding
        ketoneBind.setLifecycleOwner(this)
        ketoneBind.setViewModel(recordViewModel)
        ketoneBind.root.setOnClickListener {
            MobclickBean.onEvent("HP_urine_ketone_recording") //首页.尿酮入口
            UrineKetoneActivity.intentTo(activity!!)
        }
        ketoneBind.normal.btnAdd.setOnClickListener {
            MobclickBean.onEvent("HP_urine_ketone_recording_newly_added") //首页.新增尿酮
            val intent = Intent(activity, UrineKetoneAddActivity::class.java)
            intent.putExtra(UrineKetoneAddActivity.ARG_IS_TASK_ENTER_FLAG, false)
            // Started on the activity, so the result goes to the activity's onActivityResult. The
            // ketone card reloads when the CHANGE_URINE_KETONE message reaches onHandleEvent.
            activity!!.startActivityForResult(intent, UrineKetoneAddActivity.ACTIVITY_URINE_KETONE_ADD)
        }

        circumferenceBind = R.layout.home_item_health_abdomina_circumference.inflateBinding(layoutInflater, container, true) as HomeItemHealthAbdominaCircumferenceBinding
        circumferenceBind.setLifecycleOwner(this)
        circumferenceBind.setViewModel(recordViewModel)

        circumferenceBind.root.setOnClickListener { _ ->
            MobclickBean.onEvent("HP_waist_abdomen_hip_circumference_record") //首页.腰腹臀围记录
            val intent = Intent(activity, CircumferenceMangerActivity::class.java)
            intent.putExtra("user_id", "")
            activity!!.startActivity(intent)
        }

        circumferenceBind.normal.btnAdd.setOnClickListener { _ ->
            MobclickBean.onEvent("HP_waist_abdomen_hip_circumference_record_newly_added") //首页.新增腰腹臀围记录
            AbdominalCircumferenceActivity.intentTo(activity!!, false)
        }

    }

    private fun addSportItem(container: ViewGroup) {
        sportBind = R.layout.home_item_record_sport.inflateBinding(layoutInflater, container, true) as HomeItemRecordSportBinding
        sportBind.setLifecycleOwner(this)
        sportBind.setViewModel(recordViewModel)
        // Refreshes sportEnabled right after the binding exists. That in turn drives the warning
        // label through stepDescObs.
        recordViewModel.refreshSportEnabled()

        // add click event
        sportBind.root.setOnClickListener {
            MobclickBean.onEvent("HP_walk")
            // Navigates by route on the host activity with request code 100.
            ARouter.getInstance().build("/RememberStepModule/STEP_ACTIVITY")
                    .navigation(activity, 100)
        }

        sportBind.btnSetting.setOnClickListener {
            //显示体医同步设置界面
            NewSettingActivity.intentTo(activity!!)
        }
    }

    /**
     * Text-only tab entry; both icon getters return 0.
     */
    class RecordTabEntity(private var title: String) : CustomTabEntity {
        override fun getTabTitle(): String = title
        override fun getTabSelectedIcon(): Int = 0

        override fun getTabUnselectedIcon(): Int = 0
    }
}
