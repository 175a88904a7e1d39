/*
 * A view model that turns taps on home-page function tiles into navigation. Every open method
 * except openDailyDetailByDealer reads the foreground activity from App.get().currentActivity at
 * call time and starts an activity, launcher or fragment container from it, so these calls need a
 * live activity then. Its only state is functionModuleData, which onUpdateClick reads and then
 * republishes with hasUpdate cleared. openDailyDetailByDealer is the only method that runs a
 * coroutine: it shows a loading indicator, fetches customer info, maps it into a TangbaUserInfo,
 * routes to the customer guide screen and then dismisses the indicator.
 */
package com.ixdelix.app.app.homepage.modules.tangba.functionsmodule

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.ixdelix.app.activity.AddSymptomRecordActivity
import com.ixdelix.app.activity.DailyDataFragment
import com.ixdelix.app.activity.UrineKetoneAddActivity
import com.ixdelix.app.activity.WeightRecordActivity
import com.ixdelix.app.activity.bloodPressure.BindAndManualEntryActivity
import com.ixdelix.app.app.serve.ServeReducePageViewModel
import com.ixdelix.caloriemodule.view.activity.DayCalorieDetailActivity
import com.ixdelix.caloriemodule.view.sugarLoad.SugarLoadCalculatorActivity
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.commonlibrary.base.base.IxdelixNoTitleActivity
import com.ixdelix.commonlibrary.config.BRouters
import com.ixdelix.commonlibrary.util.MealTimeHelper
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.bloodsuger.DateBloodInfo
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.TangbaUserInfo
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.TangbaFunctionModuleBean
import com.ixdelix.dataserviceslibrary.repositories.coach.CoachRepository
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls
import com.ixdelix.peripheral.wristbandmodule.charts.StressRatioFragment
import com.ixdelix.peripheral.wristbandmodule.ui.BandCalendarContainerFragment
import com.ixdelix.peripheral.wristbandmodule.ui.sport.BandSportTabFragment
import com.ixdelix.tangba.activity.AddMedicationRecordActivity
import com.ixdelix.tangba.activity.RecordActivity
import com.dratavan.android.dialog.utils.dismissLoading
import com.dratavan.android.dialog.utils.showLoading
import com.dratavan.android.lib.extension.safeInt
import com.dratavan.android.lib.extension.safeString
import com.dratavan.android.lib.utils.foregroundActivity

import kotlinx.coroutines.launch

class FunctionsViewModel : BaseViewModel() {


    /**
     * Starts the record screen with a DateBloodInfo whose timeStatus is the meal period
     * MealTimeHelper reports for the current time, so the entry opens on the meal period of the
     * moment.
     */
    fun openRecordActivity() {
        val topActivity = App.get().currentActivity
        RecordActivity.launcher.start(topActivity, DateBloodInfo(timeStatus = MealTimeHelper.instance.currentMealTime))
    }

    fun openBloodPressureEntry() {
        val topActivity = App.get().currentActivity
        topActivity.startActivity(Intent(topActivity, BindAndManualEntryActivity::class.java))
    }

    /**
     * Uses the same launcher and argument as openRecordActivity, so both entry points open the
     * same screen in the same state.
     */
    fun openBloodRecordActivity() {//血糖记录页
        val topActivity = App.get().currentActivity
        RecordActivity.launcher.start(topActivity, DateBloodInfo(timeStatus = MealTimeHelper.instance.currentMealTime))
    }

    fun openDayCalorieDetail() {
        val topActivity = App.get().currentActivity

        DayCalorieDetailActivity.launch(topActivity)
    }

    fun openUrineKetoneAdd() {
        val topActivity = App.get().currentActivity
        val intent = Intent(topActivity, UrineKetoneAddActivity::class.java)
        // Sets the target screen's own task-entry flag to true, so that screen can tell this entry
        // apart from other ways of opening it.
        intent.putExtra(UrineKetoneAddActivity.ARG_IS_TASK_ENTER_FLAG, true)
        topActivity.startActivity(intent)
    }

    fun openMedicationRecord() {
        val topActivity = App.get().currentActivity
        val intent = Intent(topActivity, AddMedicationRecordActivity::class.java)
        intent.putExtras(Bundle().apply {
            // The value 1 under enter_type goes to AddMedicationRecordActivity, which decides what
            // it means.
            putInt("enter_type", 1)
        })
        topActivity.startActivity(intent)
    }

    fun openSymptomRecordForResult() {
        val topActivity = App.get().currentActivity
        // The result is delivered to the foreground activity's onActivityResult under request code
        // 10086, not to this view model.
        topActivity.startActivityForResult(Intent(topActivity, AddSymptomRecordActivity::class.java), 10086)
    }

    fun openServeReduce() {
        val activity = App.get().currentActivity
        // Builds a new ServeReducePageViewModel only to reuse its recordWeight flow with the
        // current activity.
        ServeReducePageViewModel().recordWeight(activity)
    }

    fun openSugarLoadCalculator() {
        val topActivity = App.get().currentActivity
        topActivity.startActivity(Intent(topActivity, SugarLoadCalculatorActivity::class.java))
    }

    fun openStressRatio() {
        val topActivity = App.get().currentActivity
        BandCalendarContainerFragment.launch(topActivity, StressRatioFragment::class.java)
    }

    fun openWeightRecord() {
        val topActivity = App.get().currentActivity
        topActivity.startActivity(Intent(topActivity, WeightRecordActivity::class.java))
    }

    /**
     * Holds the function module bean. onUpdateClick reads its url and clears its hasUpdate flag.
     */
    val functionModuleData = MutableLiveData<TangbaFunctionModuleBean>()

    fun onUpdateClick(v: View) {
        // The sugar control plan web page opens only when the bean has a url, and the call passes
        // the parameter "close" to 1.
        if (functionModuleData.value?.url != null)
            H5Urls.sugarControlPlan.goToFullScreenWeb("close" to 1)
        // Changes the existing bean in place and assigns it back, so observers are notified. A
        // null value stays null.
        functionModuleData.value = functionModuleData.value?.apply {
            hasUpdate = false
        }
    }

    fun openDailyData(date: String? = null) {
        val topActivity = App.get().currentActivity
        // A null date is still passed under ARG_DATE, and ACCESS_CHANNEL is always false here.
        IxdelixNoTitleActivity.launch(topActivity, DailyDataFragment::class.java, kotlin.collections.hashMapOf("ARG_DATE" to date, "ACCESS_CHANNEL" to false))
    }

    fun openDailyDetailByDealer(studentUserId: Int, date: String?) {
        launch {
            // The indicator goes on whichever activity is in the foreground now. The dismissal
            // below looks it up again.
            foregroundActivity()?.let { it.showLoading() }
            var  info= CoachRepository.getCustomerInfo(studentUserId)
            // A null result skips navigation, and the loading indicator is still dismissed
            // afterwards.
            info?.let {
                // Gender "m" maps to 0. Any other value maps to 1. The other fields fall back
                // through safeString and safeInt.
                var userInfo = TangbaUserInfo(if (info.gender == "m") 0 else 1,
                        info.imageUrl.safeString(),
                        info.nickname.safeString(),
                        info.id.safeInt(),
                        info.age.safeInt())
                BRouters.NewCustomerGuideFragment.navigationWrapActivity(mapOf(
                        "UserInfo" to userInfo,
                        "CustomerUserTag" to 2,
                        "DATE_STR" to date))
            }
            foregroundActivity()?.let { it.dismissLoading() }
        }
    }

    fun openBandSportTab(index: Int) {
        val activity = App.get().currentActivity
        // Passes index under BandSportTabFragment's tab-index key, so the container hands it to
        // that fragment.
        BandCalendarContainerFragment.launch(activity, BandSportTabFragment::class.java, args = mapOf(BandSportTabFragment.tabIndexArgKey to index))
    }
}
