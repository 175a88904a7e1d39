/*
 * Shows a grid of health-record shortcut tiles on the home page and keeps their state current. The
 * tiles are built once as fields, and getFunctionList picks one of two six-tile sets based on the
 * user's tag. initView inflates one item binding per tile and stores it on the tile. loadData then
 * fetches the home-page module data and writes each tile's entry by id. Step-count LiveData and
 * event-bus messages change tiles in place afterwards, either by rebinding the stored item binding
 * or by starting a new load.
 */
package com.ixdelix.app.app.homepage.modules.tangba.functionsmodule

import android.content.Intent

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.alibaba.android.arouter.launcher.ARouter
import com.ixdelix.app.R
import com.ixdelix.app.activity.NewSettingActivity
import com.ixdelix.app.activity.SymptomRecordActivity
import com.ixdelix.app.activity.UrineKetoneActivity
import com.ixdelix.app.activity.UrineKetoneAddActivity
import com.ixdelix.app.app.homepage.HomeRecordViewModel
import com.ixdelix.app.app.homepage.modules.tangba.bloodsugardmodule.TangbaModuleBloodSugarViewModel
import com.ixdelix.app.databinding.HomeTangbaModuleFunctionsBinding
import com.ixdelix.app.databinding.HomeTangbaModuleFunctionsItemBinding
import com.ixdelix.caloriemodule.view.activity.CalorieAddFoodRecordActivity
import com.ixdelix.commonlibrary.base.base.MBaseFragment
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.MessageBean
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.IHomeModule
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.TangbaFunctionModuleBean
import com.ixdelix.dataserviceslibrary.bean.event.BEvents
import com.ixdelix.dataserviceslibrary.bean.event.EventBean
import com.ixdelix.dataserviceslibrary.cache.AppLocalData
import com.ixdelix.dataserviceslibrary.net.MobclickBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls
import com.ixdelix.tangba.activity.BloodSugarRecordActivity
import com.dratavan.android.lib.extension.log

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe

class TangbaModuleFunctionsFragment : MBaseFragment<HomeTangbaModuleFunctionsBinding>(),
    IHomeModule {
    /**
     * These three view models are requested by fixed keys from the host activity, so any other
     * fragment using the same key gets the same instance. Accessing one while the fragment is
     * detached throws, because of activity!!.
     */
    private val vm: FunctionsViewModel by lazy {
        ViewModelProviders.of(activity!!)
            .get("TangbaFunctionsViewModel", FunctionsViewModel::class.java)
    }
    private val recordVm: HomeRecordViewModel by lazy {
        ViewModelProviders.of(activity!!)
            .get("HomeRecordViewModel", HomeRecordViewModel::class.java)
    }
    private val bloodRecordVm: TangbaModuleBloodSugarViewModel by lazy {
        ViewModelProviders.of(activity!!)
            .get("TangbaModuleBloodSugarViewModel", TangbaModuleBloodSugarViewModel::class.java)
    }
    /**
     * Read once when the fragment is constructed. Changes to the user tag made later are not
     * reflected in the tile set until a new fragment is created.
     */
    private val isTangbaUser: Boolean =
        UserConfigProvider.get().userInfo.let {
            it.userTag == 1
        }
    /**
     * This tile is in neither grid list. Its server entry goes to vm.functionModuleData in
     * loadData, and other code can reach it through getSugarControlBean.
     */
    private val sugarControlBean = TangbaFunctionBean(
        id = "sugarControlCase",
        iconResId = R.drawable.tangba_functions_control_scheme,
        title = "私人抗糖方案",
        hasRecordText = "医生制定",
        onclickCallBack = {
            it?.let { bean ->
                bean.data?.let {
                    // The callback receives the tapped tile, which may be null. The plan page
                    // opens only when the server module has a url, and the red dot set in
                    // onHandleBEvent is cleared only on that path.
                    val value = it.value as? TangbaFunctionModuleBean
                    value?.run {
                        if(url!= null){
                            H5Urls.sugarControlPlan.goToFullScreenWeb("close" to 1)
                            bean.showRedDot = false
                        }
                    }
                }
            }
        }
    )
    private val bloodPressureBean = TangbaFunctionBean(
        id = "bloodPressureRecord",
        iconResId = R.drawable.tangba_functions_hypertension,
        title = "血压记录",
        hasRecordText = "今日已记录",
        notRecordText = "去记录",
        onclickCallBack = { vm.openBloodPressureEntry() }
    )
    private val bloodSugarBean = TangbaFunctionBean(
        id = "bloodSugarRecord",
        iconResId = R.drawable.tangba_functions_blood_sugar,
        title = "血糖历史记录",
        hasRecordText = "查看所有血糖数据",
        notRecordText = "去记录",
        onclickCallBack = { startActivity(Intent(context, BloodSugarRecordActivity::class.java)) },
        updateBindObserver = { vm.openBloodRecordActivity() }
    )
    private val ketoneBean = TangbaFunctionBean(
        id = "ketoneRecord",
        iconResId = R.drawable.tangba_functions_ketone_body,
        title = "尿酮记录",
        hasRecordText = "今日已记录",
        notRecordText = "去记录",
        onclickCallBack = {
            UrineKetoneActivity.intentTo(activity!!)
        },
        updateBindObserver = { vm.openUrineKetoneAdd() }
    )
    private val symptomsBean = TangbaFunctionBean(
        id = "symptomsRecord",
        iconResId = R.drawable.tangba_functions_symptom,
        title = "症状记录",
        hasRecordText = "今日已记录",
        notRecordText = "去记录",
        onclickCallBack = {
            SymptomRecordActivity.intentTo(activity!!)
        },
        updateBindObserver = { vm.openSymptomRecordForResult() }
    )
    private val foodBean = TangbaFunctionBean(
        id = "foodRecord",
        iconResId = R.drawable.tangba_functions_food,
        title = "记录饮食",
        hasRecordText = "今日已记录",
        notRecordText = "去记录",
        onclickCallBack = { vm.openDayCalorieDetail() }
    )
    private val medicineBean = TangbaFunctionBean(
        id = "medicineRecord",
        iconResId = R.drawable.tangba_functions_medicine,
        title = "用药记录",
        hasRecordText = "今日已记录",
        notRecordText = "去记录",
        onclickCallBack = {
            BRouters.MedicationRecordMainActivity.navigation(activity)
        },
        updateBindObserver = { vm.openMedicationRecord() }
    )
    private val weightBean = TangbaFunctionBean(
        id = "weightRecord",
        iconResId = R.drawable.tangba_functions_weight,
        title = "体重记录",
        hasRecordText = "今日已记录",
        notRecordText = "去记录",
        onclickCallBack = { vm.openWeightRecord() },
        updateBindObserver = { vm.openServeReduce() }
    )
    private val antiAgingCaseBean = TangbaFunctionBean(
        id = "antiAgingCase",
        iconResId = R.drawable.tangba_functions_plan,
        title = "抗衰方案",
        hasRecordText = "医生制定",
        onclickCallBack = {
            it?.let { bean ->
                bean.data?.let {
                    val value = it.value as? TangbaFunctionModuleBean
                    value?.run {
                        if(url!= null){
                            H5Urls.antifadingPlan.goToFullScreenWeb("close" to 1)
                            bean.showRedDot = false
                        }
                    }
                }
            }
        }
    )
    private val antiAgingTestBean = TangbaFunctionBean(
        id = "antiAgingTest",
        iconResId = R.drawable.tangba_functions_test,
        title = "糖化测试",
        hasRecordText = "今日已测试",
        notRecordText = "去测试",
        onclickCallBack = { H5Urls.antiagingTestHistory.goToFullScreenWeb("close" to 1) },
        updateBindObserver = {
            H5Urls.tangbaTest.goToFullScreenWeb("close" to 1, "emty" to false, "entryType" to 2)
        }
    )
    /**
     * Tapping opens the step screen with request code 100 while sport recording is enabled in
     * local data. Otherwise it opens settings so the user can enable it.
     */
    private val sportFootBean = TangbaFunctionBean(
        id = "sportFoot",
        iconResId = R.drawable.home_module_data_foot,
        title = "运动步数",
        hasRecordText = "建议开启数据记录",
        onclickCallBack = {
            if (AppLocalData.enableSport) {
                // The analytics event is sent only on the enabled path.
                MobclickBean.onEvent("ISP400_motion_record")
                ARouter.getInstance().build("/RememberStepModule/STEP_ACTIVITY")
                    .navigation(activity, 100)
            } else
                NewSettingActivity.intentTo(activity!!)
        }
    )

    /**
     * Each call builds a new list, but it holds the same tile instances every time. That is why
     * loadData's loop, which calls this again, updates the tiles already shown. Food, weight,
     * ketone and step tiles are in both sets; the other two tiles in each set differ.
     */
    fun getFunctionList(): ArrayList<TangbaFunctionBean> {
        return if (!isTangbaUser) arrayListOf<TangbaFunctionBean>(
            bloodSugarBean,
            bloodPressureBean,
            ketoneBean,
            weightBean,
            foodBean,
            sportFootBean
        )
        else arrayListOf<TangbaFunctionBean>(
            antiAgingCaseBean,
            antiAgingTestBean,
            foodBean,
            weightBean,
            ketoneBean,
            sportFootBean
        )

    }

    fun getSugarControlBean(): TangbaFunctionBean {
        return sugarControlBean
    }

    fun getSportFootBean(): TangbaFunctionBean {
        return sportFootBean
    }

    fun getItemLayoutResId(): Int = R.layout.home_tangba_module_functions_item
    override fun getLayoutResId(): Int = R.layout.home_tangba_module_functions

    override fun setUpBinding(binding: HomeTangbaModuleFunctionsBinding?) {
        super.setUpBinding(binding)
        binding?.vm = vm
    }

    override fun initView() {
        super.initView()
        // Each tile gets its own item binding, inflated with attach set to false and handed to
        // flow through setAllViews. Keeping it on the tile lets the step observers rebind the tile
        // later; before this runs, tile.binding is null and those rebinds do nothing.
        binding.flow.setAllViews(getFunctionList().map {
            val itemBinding = DataBindingUtil.inflate<HomeTangbaModuleFunctionsItemBinding>(
                layoutInflater,
                getItemLayoutResId(),
                binding.flow,
                false
            )
            itemBinding.bean = it
            it.binding = itemBinding
            // Flushes the bindings at once so the item view shows the tile's texts before it is
            // added to the flow.
            itemBinding.executePendingBindings()
            // Ties the item binding to the view lifecycle, so the LiveData it observes stops
            // updating after the view is destroyed.
            itemBinding.lifecycleOwner = viewLifecycleOwner
            itemBinding.root
        })
    }

    override fun initViewModelCallback() {
        super.initViewModelCallback()

        // When sport is disabled or unknown (false or null), the tile shows the enable prompt.
        // Otherwise it shows the current step count plus the unit, for example 3200 becomes
        // "3200步".
        recordVm.sportEnabled.observe(this, Observer { enabled ->
            if (enabled != true) {
                sportFootBean.hasRecordText = "建议开启数据记录"
            } else
                sportFootBean.hasRecordText =
                    recordVm.stepCount.value.toString() + "步"
            // Setting the same bean again and flushing pushes the changed text into the item view
            // right away.
            sportFootBean.binding?.bean = sportFootBean
            sportFootBean.binding?.executePendingBindings()
        })
        // Null counts are ignored. The text is only updated while sport recording is enabled in
        // local data, so the enable prompt is not overwritten.
        recordVm.stepCount.observe(this, Observer {
            it?.run {
                if (AppLocalData.enableSport) {
                    sportFootBean.hasRecordText = "" + this + "步"
                    sportFootBean.binding?.bean = sportFootBean
                    sportFootBean.binding?.executePendingBindings()
                }
            }
        })
        // Starts the record view model's step tracking for this fragment, which feeds the two
        // observers above.
        recordVm.observeStepCount(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun loadData(isRefresh: Boolean) {
        super.loadData(isRefresh)
        // Runs on the main thread. await suspends until the request finishes, so the LiveData
        // writes below happen on the main thread.
        launch(context = Dispatchers.Main) {
            try {
                // The result is looked up by tile id. If any step fails, the exception is only
                // logged: no tile is updated and loadStep is skipped for that load.
                val list =
                    MicroApi.getMicroNetApi().loadHomePageModule().await()
                        .checkData()
                // The sugar-control tile is not in either list, so its entry is routed separately
                // into the shared view model.
                vm.functionModuleData.postValue(list?.get(sugarControlBean.id))
                getFunctionList()?.forEach {
                    // A tile whose id is missing from the response, or a failed lookup, sets that
                    // tile's data to null.
                    it.data.value = list?.get(it.id)
                }
                recordVm.loadStep()
            } catch (e: Throwable) {
                e.log()
            }
        }
    }

    override fun isRegisterEventBus(): Boolean = true
    @Subscribe
    fun onHandleBEvent(bean: EventBean) {
        // Events that add or delete blood sugar, symptom or medication records reload everything.
        // Scheme updates only mark a red dot and do not hit the network.
        bean.run {
            when {
                eventOf(BEvents.addBloodSugar) -> loadData(true)
                eventOf(BEvents.deleteBloodSugar) -> loadData(true)
                eventOf(BEvents.addSymptomRecord) -> loadData(true)
                eventOf(BEvents.deleteSymptomRecord) -> loadData(true)
                eventOf(BEvents.addMedicationRecord) -> loadData(true)
                eventOf(BEvents.deleteMedicationRecord) -> loadData(true)
                eventOf(BEvents.updateAntiSugarScheme) -> {
                    sugarControlBean.showRedDot = true
                    // Sets hasUpdate on the current module data and posts the same object again so
                    // its observers are notified. If no value is loaded yet, this posts null.
                    vm.functionModuleData.postValue(vm.functionModuleData.value.apply { this?.hasUpdate = true })
                }
                eventOf(BEvents.updateAntiAgingScheme) -> {
                    antiAgingCaseBean.showRedDot = true
                }
                eventOf(BEvents.addBloodPressureRecord) ->{
                    // A reload happens only if the tile could change. An add reloads unless today
                    // is already marked recorded; a null state counts as not recorded.
                    if (bloodPressureBean.data.value?.hasRecord != true)
                        loadData(true)
                }

                eventOf(BEvents.delBloodPressureRecord) ->{
                    // A delete reloads unless today is known to be unrecorded, so a null state
                    // also reloads.
                    if (bloodPressureBean.data.value?.hasRecord != false)
                        loadData(true)
                }
            }
        }
    }

    @Subscribe
    fun onHandleEvent(message: MessageBean) {
        // Test-record and weight-success messages set the tile state directly without a request.
        // Ketone and food record changes reload from the server instead.
        when (message.msg) {
            "TASK_TANGBA_TEST_RECORD_REFRESH" -> {
                antiAgingTestBean.setHasRecord(true)
            }
            "ixdelix_sport_switch" -> recordVm.loadStep()
            UrineKetoneAddActivity.CHANGE_URINE_KETONE -> loadData(true)
            CalorieAddFoodRecordActivity.recordTag -> loadData(true)
            MessageBean.EVENT_REFRESH_ON_WEIGHT_SUCCESS -> {
                weightBean.setHasRecord(true)
            }
            UrineKetoneAddActivity.CHANGE_URINE_KETONE -> loadData(true)
        }
    }

    /**
     * Refreshes steps each time the fragment resumes, because the count can change while the user
     * is on another screen.
     */
    override fun onResume() {
        super.onResume()
        recordVm.loadStep()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Refreshes steps when the fragment becomes visible as a page, since onResume may not fire
        // on page switches.
        if (isVisibleToUser) {
            recordVm.loadStep()
        }
    }

}
