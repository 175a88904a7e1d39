/*
 * Loads the home toolbar modules and the full categorised module list into LiveData, and routes a
 * module tap to its screen. loadHomeModules publishes a pair of modules and loading flag, keeping
 * the last modules while a request is running. loadAllModules turns the categories into one flat
 * list of headers and modules for the sectioned grid. dealModuleClick opens H5 modules as web
 * pages. Native ones map to an activity, a custom launch, an event or, when unknown, a web page.
 */
package com.ixdelix.app.app.homepage

import android.app.Activity
import android.content.Intent
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.ixdelix.app.activity.CustomerManagementActivity
import com.ixdelix.app.activity.MakeReducePlanActivity
import com.ixdelix.app.activity.SymptomRecordActivity
import com.ixdelix.app.activity.UrineKetoneActivity
import com.ixdelix.app.activity.WeightRecordActivity
import com.ixdelix.app.activity.bloodPressure.BindAndManualEntryActivity
import com.ixdelix.app.activity.circumference.CircumferenceMangerActivity
import com.ixdelix.app.activity.healthReport.HealthReportActivity
import com.ixdelix.app.activity.medicationRecord.MedicationRecordMainActivity
import com.ixdelix.app.api.ApiRepository
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.app.app.bean.ModulesTypeBean
import com.ixdelix.app.app.bean.adapter.SectionModulesBean
import com.ixdelix.app.app.bean.event.EventHomeJump
import com.ixdelix.app.app.homepage.modules.HomeModulesViewModel
import com.ixdelix.caloriemodule.view.activity.DayCalorieDetailActivity
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.extension.showToast
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.domain.ModulesBean
import com.ixdelix.dataserviceslibrary.net.ErrorLogConsumer
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.ixdelix.tangba.activity.BloodSugarRecordActivity
import com.ixdelix.tangba.activity.MeasureRemindActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * 首页工具栏与“全部工具”页的功能模块
 */
class MoreModulesViewModel : BaseViewModel() {

    /** 图标是否只显示简单样式 */
    val simpleMode = ObservableField<Boolean>(true)

    /** 首页工具：模块，是否还在加载 */
    val homeModuleResultLiveData = MutableLiveData<Pair<ModulesTypeBean?, Boolean>>()

    /** 全部工具，按分类排好 */
    val allModulesLiveData = MutableLiveData<List<SectionModulesBean>>()

    fun loadHomeModules() {
        // Marks loading while keeping the last modules. The first call, with no value yet,
        // publishes (null, true).
        homeModuleResultLiveData.value = homeModuleResultLiveData.value?.first to true
        ApiRepository.fetchLatestHomepageModule()
            .compose(BaseEntityTransformer())
            .subscribe({ homeModuleResultLiveData.value = it.data to false }, {
                homeModuleResultLiveData.value = homeModuleResultLiveData.value?.first to false
                ErrorLogConsumer().accept(it)
            })
            .isDisposed
    }

    /**
     * Each category becomes its header followed by its modules. For example, categories with 2 and
     * 3 modules give 7 entries in the order H, m, m, H, m, m, m.
     */
    fun loadAllModules() {
        IxdelixApi.NetApi.Factory.getApi().getAllModules()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(BaseEntityTransformer())
            .subscribe({ entity ->
                allModulesLiveData.value = entity.data.flatMap { type ->
                    listOf(SectionModulesBean(type.title)) + type.modules.map { SectionModulesBean(it) }
                }
            }, ErrorLogConsumer())
            .isDisposed
    }

    /** 打开一个模块：H5 模块打开网页，原生模块打开对应页面 */
    fun dealModuleClick(activity: Activity?, item: ModulesBean?) {
        // A null activity or module does nothing.
        activity ?: return
        item ?: return
        if (item.module_type == ModulesBean.MODULE_TYPE_H5) {
            WebUrls.openPage(item.module_url)
            return
        }
        // Branches that give a class fall through to the single startActivity at the end. The
        // others start their own screen and return.
        val target = when (item.module_url) {
            ModulesBean.FAT_REPORT -> HealthReportActivity::class.java
            ModulesBean.FAT_DATA, ModulesBean.BIAN_WEIGHT_RECORD, ModulesBean.FAT_LOG -> WeightRecordActivity::class.java
            ModulesBean.FAT_KETONURIA -> UrineKetoneActivity::class.java
            ModulesBean.FAT_CUSTOMER_MANAGER -> CustomerManagementActivity::class.java
            ModulesBean.WAIST_ABDOMINAL_CIRCUMFERENCE -> {
                // Opens the circumference screen with an empty user_id extra.
                activity.startActivity(Intent(activity, CircumferenceMangerActivity::class.java).putExtra("user_id", ""))
                return
            }
            ModulesBean.tools_bloodPressure -> BindAndManualEntryActivity::class.java
            ModulesBean.tools_symptomsRecord -> SymptomRecordActivity::class.java
            ModulesBean.tools_bloodSugarRecord -> BloodSugarRecordActivity::class.java
            ModulesBean.tools_medicineRecord -> MedicationRecordMainActivity::class.java // as the grid's 用药记录
            ModulesBean.TOOLS_ALARM -> MeasureRemindActivity::class.java
            ModulesBean.BIAN_EAT_RECORD -> return DayCalorieDetailActivity.launch(activity) // as the grid's 饮食记录
            ModulesBean.FAT_PLAN -> return MakeReducePlanActivity.intentTo(activity, from = MakeReducePlanActivity.FROM_HOME)
            ModulesBean.INVITE_FRIENDS -> { // as Mine's 有奖邀请
                // A new HomeModulesViewModel is created just for this call. Its result opens a web
                // page on success or shows a toast otherwise.
                HomeModulesViewModel().invite({ WebUrls.openPage(it) }, { showToast(it) })
                return
            }
            ModulesBean.SHOPPING_MALL -> {
                // Posts a home jump event with 4 instead of starting a screen.
                EventBus.getDefault().post(EventHomeJump(4))
                return
            }
            else -> {
                // Any module_url not listed above is opened as a web page.
                WebUrls.openPage(item.module_url)
                return
            }
        }
        activity.startActivity(Intent(activity, target))
    }
}
