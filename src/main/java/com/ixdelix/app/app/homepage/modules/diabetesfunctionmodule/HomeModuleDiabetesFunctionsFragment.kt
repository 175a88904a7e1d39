/*
 * Home-page fragment that shows the diabetes shortcut tiles, each bound to a click handler that
 * mostly hands navigation to FunctionsViewModel. loadData fetches today's daily summary from
 * MicroApi and stores it in vm.dailyData. The observer on that LiveData passes the bracelet data
 * to BandHomeCardViewModel and shows or hides the update badge. EventBus messages about added or
 * deleted records call loadData again; a few instead only refresh the step count, the bought
 * status or the weight binding. All five view models are taken from the host activity under fixed
 * string keys, so other components of that activity asking with the same key share the instances.
 */
package com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.ixdelix.app.R
import com.ixdelix.app.activity.NewSettingActivity
import com.ixdelix.app.activity.UrineKetoneActivity
import com.ixdelix.app.activity.UrineKetoneAddActivity
import com.ixdelix.app.app.homepage.HomeRecordViewModel
import com.ixdelix.app.app.homepage.modules.tangba.bloodsugardmodule.TangbaModuleBloodSugarViewModel
import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.FunctionsViewModel
import com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsBinding
import com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemWeightBinding
import com.ixdelix.caloriemodule.view.activity.CalorieAddFoodRecordActivity
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.bean.event.EventBean
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls
import com.ixdelix.peripheral.wristbandmodule.band.BandManager
import com.ixdelix.peripheral.wristbandmodule.service.BandDataSyncService
import com.ixdelix.peripheral.wristbandmodule.ui.home.BandHomeCardViewModel
import com.ixdelix.tangba.activity.BloodSugarRecordActivity
import com.dratavan.android.lib.utils.DateUtils
import com.dratavan.android.lib.utils.logError
import com.dratavan.android.lib.ktx.hide
import com.dratavan.android.lib.ktx.show
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import java.util.Date

/**
 * 首页diabetes的快捷功能
 */
@Deprecated("")
class HomeModuleDiabetesFunctionsFragment : MBaseFragment<HomeModuleDiabetesFunctionsBinding>(), IHomeModule {

    /**
     * Lazy and activity-scoped, so activity!! runs on first access; the tile lambdas below reach
     * functionVm only when clicked, after the fragment is attached.
     */
    private val vm by lazy { ViewModelProviders.of(activity!!).get("HomeModuleDiabetesFunctionsViewModel", HomeModuleDiabetesFunctionsViewModel::class.java) }
    private val bloodRecordVm by lazy { ViewModelProviders.of(activity!!).get("TangbaModuleBloodSugarViewModel", TangbaModuleBloodSugarViewModel::class.java) }
    private val functionVm by lazy { ViewModelProviders.of(activity!!).get("FunctionsViewModel", FunctionsViewModel::class.java) }
    private val recordVm by lazy { ViewModelProviders.of(activity!!).get("HomeRecordViewModel", HomeRecordViewModel::class.java) }
    private val bandItemVm by lazy { ViewModelProviders.of(activity!!).get("BandHomeCardViewModel", BandHomeCardViewModel::class.java) }

    /**
     * Read once when the fragment is constructed, so later changes to the user info are not seen
     * here.
     */
    private val userTag = UserConfigProvider.get().userInfo.userTag

    /**
     * Makes onResume call loadData only once for each stretch in which the band stays connected.
     */
    private var wristbandSyncStarted = false

    /**
     * Positional arguments are a key, an icon and a title; the onClick lambda captures the
     * fragment and resolves functionVm only when it runs.
     */
    private val bloodPressureItem = DiabetesFunctionBean("bloodPressureRecord"
            , R.drawable.icon_blood_pressure
            , "血压记录"
            , onClick = {
        functionVm.openBloodPressureEntry()
    })
    /**
     * onClick opens the history screen directly, while onBtnClick goes through functionVm to open
     * the record entry.
     */
    private val bloodSugarItem = DiabetesFunctionBean("bloodSugarRecord"
            , R.drawable.icon_blood_sugar2
            , "血糖历史记录"
                , onClick = {
            startActivity(Intent(context, BloodSugarRecordActivity::class.java))
        }, onBtnClick = {
            functionVm.openBloodRecordActivity()
        })
    private val ketoneItem = DiabetesFunctionBean("ketoneRecord"
            , R.drawable.icon_ketone
            , "尿酮记录"
        , onClick = {
            UrineKetoneActivity.intentTo(activity!!)
        }, onBtnClick = { functionVm.openUrineKetoneAdd() })

    private val weightItem = DiabetesFunctionBean("weightRecord"
            , R.drawable.icon_weight
            , "体重记录"
        , onClick = {
            functionVm.openWeightRecord()
        }, onBtnClick = {
            functionVm.openServeReduce()
        })

    private val foodItem = DiabetesFunctionBean("foodRecord"
            , R.drawable.icon_food_cn
            , "糖负荷检测记录"
        , onClick = {
            functionVm.openDayCalorieDetail()
        })

    private val symptomItem = DiabetesFunctionBean("symptom"
        , R.drawable.icon_symptom_cn
        , "症状"
        , onClick = {
                BRouters.go2SymptomRecordActivity.navigation()
        }, onBtnClick = {
            functionVm.openSymptomRecordForResult()
        })

    /**
     * Unlike the other tiles, this one passes a fourth positional text and has no onBtnClick.
     */
    private var sportStepsItem = DiabetesFunctionBean("sportFoot"
        , R.drawable.icon_sport_cn
        , "运动步数"
        , "未开启权限"
        , onClick = {
            if (AppLocalData.enableSport) {
                MobclickBean.onEvent("ISP400_motion_record")
                ARouter.getInstance().build("/RememberStepModule/STEP_ACTIVITY").navigation(activity, 100)
            } else {
                NewSettingActivity.intentTo(activity!!)
            }
        }
    )

    override fun initView() {
        super.initView()

        // 血压， 血糖， 记录
        binding.icBloodPressure.setFunctionBean(bloodPressureItem)
        binding.icBloodSugar.setFunctionBean(bloodSugarItem)
        binding.icLoadDetect.setFunctionBean(foodItem)

        // 体重， 尿酮， 症状
        binding.icWeight.setFunction(weightItem)
        binding.icKetone.setFunction(ketoneItem)
        binding.icSymptom.setFunction(symptomItem)

        binding.titleText.setOnClickListener {
            functionVm.openDailyData()
        }
        binding.frameThree.setOnClickListener { functionVm.openSugarLoadCalculator() }
        // Opens the scheme page full screen with the extra close=1 and hides the badge at once;
        // the next dailyData value shows it again if hasUpdate is still true.
        binding.frameTwo.setOnClickListener {
            H5Urls.blhtml_link_mine_sugarscheme.goToFullScreenWeb("close" to 1)
            binding.rtvUpdate.hide()
        }
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()
        // The observer is tied to the fragment's own lifecycle. A null value clears the bracelet
        // data but leaves the badge as it was.
        vm.dailyData.observe(this, Observer { dailyDataBean ->
            bandItemVm.bracelet.value = dailyDataBean?.braceletVO
            if (dailyDataBean != null) {
                binding.rtvUpdate.visibility = if (dailyDataBean.hasUpdate) View.VISIBLE else View.GONE
            }
        })

    }

    override fun loadData(refresh: Boolean) {
        super.loadData(refresh)
        // The date is formatted as today's local day in yyyy-MM-dd. A failure of the request or of
        // checkData is caught and logged, which leaves the previous dailyData and the step count
        // as they were.
        launch {
            try {
                val dailyDataBean = MicroApi.getMicroNetApi().tangDaily(
                        DateUtils.format(Date(), "yyyy-MM-dd")).await().checkData()
                ;vm.dailyData.value = dailyDataBean
                // The step count is refreshed only after the daily data arrives without error.
                recordVm.observeStepCount()   // reload步数
            } catch (th: Throwable) {
                th.logError()
            }
        }
    }

    @Subscribe
    fun onHandleBEvent(eventBean: EventBean) {
        // Conditions are tested in order and only the first match runs. Record additions and
        // deletions reload everything from the network; a scheme update only shows the badge,
        // without a request.
        when {
            eventBean.eventOf(BEvents.addBloodSugar) -> loadData(true)
            eventBean.eventOf(BEvents.deleteBloodSugar) -> loadData(true)
            eventBean.eventOf(BEvents.updateAntiSugarScheme) -> binding.rtvUpdate.show()
            eventBean.eventOf(BEvents.addSymptomRecord) -> {
                loadData(true)
            }
            eventBean.eventOf(BEvents.deleteSymptomRecord) -> {
                loadData(true)
            }
            eventBean.eventOf(BEvents.addBloodPressureRecord) -> {
                loadData(true)
            }
            eventBean.eventOf(BEvents.delBloodPressureRecord) -> {
                loadData(true)
            }
        }
    }

    @Subscribe
    fun onHandleEvent(message: MessageBean) {
        // Dispatch is on the message string: the sport switch rereads steps, the service refresh
        // updates the bought status, and weight, urine-ketone and food-record messages reload the
        // daily data.
        when (message.msg) {
            "ixdelix_sport_switch" -> {
                recordVm.observeStepCount()
            }
            MessageBean.EVENT_REFRESH_USER_REFRESH_HOMEPAGE_SERVICE -> vm.refreshBoughtStatus()
            MessageBean.EVENT_REFRESH_ON_WEIGHT_SUCCESS -> loadData(true)
            UrineKetoneAddActivity.CHANGE_URINE_KETONE -> loadData(true)
            CalorieAddFoodRecordActivity.recordTag -> loadData(true)
            // Invalidating the weight item's binding makes its expressions re-evaluate with the
            // new unit; when that binding is null the safe call skips it.
            MessageBean.EVENT_REFRESH_UNIT -> {
                (binding.icWeight.vsWeight.binding as HomeModuleDiabetesFunctionsItemWeightBinding?)?.invalidateAll()
            }
        }
    }

    /**
     * The sync service is started on every resume while a band is bound. Example: resume while
     * connected loads and sets the flag; a second connected resume does nothing; a disconnected
     * resume clears the flag, so the next connected resume loads again.
     */
    override fun onResume() {
        super.onResume()
        if (BandManager.isBound()) {
            BandDataSyncService.startSyncService(App.get())
        }
        if (BandManager.isConnected()) {
            if (!wristbandSyncStarted) {
                loadData(true)
                wristbandSyncStarted = true
            }
        } else {
            wristbandSyncStarted = false
        }
    }

    /**
     * Each time the fragment becomes visible to the user, the step count is read again.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            recordVm.observeStepCount()
        }
    }

    /**
     * Gives the layout's viewModel variable the shared vm so binding expressions read from it; a
     * null binding is ignored.
     */
    override fun setUpBinding(binding: HomeModuleDiabetesFunctionsBinding?) {
        super.setUpBinding(binding)
        binding?.viewModel = vm
    }

    override fun getLayoutResId(): Int {
        return R.layout.home_module_diabetes_functions
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
