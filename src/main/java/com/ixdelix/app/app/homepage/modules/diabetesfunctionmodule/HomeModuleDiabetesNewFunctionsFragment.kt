package com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemNoDataBinding
import com.ixdelix.app.databinding.HomeModuleDiabetesFunctionsItemSportBinding
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DailyMonitorBean
import com.dratavan.android.lib.a.a
import com.dratavan.android.lib.ktx.a

class HomeModuleDiabetesNewFunctionsFragment {

    // Each card shows either its data stub or its no-data stub, hiding the other one.
    class DailyMonitorObserver(val f: HomeModuleDiabetesNewFunctionsFragment) : Observer<DailyMonitorBean> {
        override fun onChanged(it: DailyMonitorBean?) {
            it?.let { dailyMonitorBean ->
                f.bindDailyMonitor(dailyMonitorBean)

                if (dailyMonitorBean.monitorBloodPressure == null) {
                    f.binding.icBloodPressure.vsBloodPressure.root?.a()
                    f.bindViewStub(f.binding.icBloodPressure.vsNoData, BloodPressureEmptyBinder(this))
                } else {
                    f.binding.icBloodPressure.vsNoData.root?.a()
                    f.bindViewStub(f.binding.icBloodPressure.vsBloodPressure, BloodPressureBinder(dailyMonitorBean))
                }

                if (dailyMonitorBean.monitorDiet?.calorie?.toInt().a() == 0) {
                    f.binding.icFoodRecord.vsFoodRecord.root?.a()
                    f.bindViewStub(f.binding.icFoodRecord.vsNoData, FoodRecordEmptyBinder(this))
                } else {
                    f.binding.icFoodRecord.vsNoData.root?.a()
                    f.bindViewStub(f.binding.icFoodRecord.vsFoodRecord, FoodRecordBinder(dailyMonitorBean))
                }

                if (dailyMonitorBean.emotionResp == null) {
                    f.binding.icMood.vsMood.root?.a()
                    f.bindViewStub(f.binding.icMood.vsNoData, MoodEmptyBinder(this))
                } else {
                    f.binding.icMood.vsNoData.root?.a()
                    f.bindViewStub(f.binding.icMood.vsMood, MoodBinder(dailyMonitorBean))
                }

                f.refreshStep()

                if (dailyMonitorBean.sleepResp == null) {
                    f.binding.icSleep.vsSleep.root?.a()
                    f.bindViewStub(f.binding.icSleep.vsNoData, SleepEmptyBinder(this))
                } else {
                    f.binding.icSleep.vsNoData.root?.a()
                    f.bindViewStub(f.binding.icSleep.vsSleep, SleepBinder(dailyMonitorBean))
                }


                if (dailyMonitorBean.monitorKetone == null) {
                    f.binding.icKetone.vsKetone.root?.a()
                    f.bindViewStub(f.binding.icKetone.vsNoData, KetoneEmptyBinder(this))
                } else {
                    f.binding.icKetone.vsNoData.root?.a()
                    f.bindViewStub(f.binding.icKetone.vsKetone, KetoneBinder(dailyMonitorBean))
                }


                if (dailyMonitorBean.monitorWeight == null) {
                    f.binding.icWeight.vsWeight.root?.a()
                    f.bindViewStub(f.binding.icWeight.vsNoData, WeightEmptyBinder(this))
                } else {
                    f.binding.icWeight.vsNoData.root?.a()
                    f.bindViewStub(f.binding.icWeight.vsWeight, WeightBinder(dailyMonitorBean))
                }

                if (dailyMonitorBean.bodyFeelingResp == null) {
                    f.binding.icBodyFeel.vsBodyFeel.root?.a()
                    f.bindViewStub(f.binding.icBodyFeel.vsNoData, BodyFeelEmptyBinder(this))
                } else {
                    f.binding.icBodyFeel.vsNoData.root?.a()
                    f.bindViewStub(f.binding.icBodyFeel.vsBodyFeel, BodyFeelBinder(dailyMonitorBean))
                }

            }
        }
    }

    class StepVisibilityObserver(private val fragment: HomeModuleDiabetesNewFunctionsFragment) : Observer<Boolean> {
        override fun onChanged(it: Boolean?) {
            if (it != true) {
                fragment.binding.icSport.vsSport.root?.a()
                fragment.bindViewStub<HomeModuleDiabetesFunctionsItemNoDataBinding>(fragment.binding.icSport.vsNoData) {
                    setVariable(8, fragment.sportItem)
                    btnGo.isVisible = true
                    ivAdd.isVisible = false
                }
            } else {
                fragment.binding.icSport.vsNoData.root?.a()
                fragment.bindViewStub<HomeModuleDiabetesFunctionsItemSportBinding>(fragment.binding.icSport.vsSport) {
                    val step = fragment.stepViewModel.stepCount.value.a(0)
                    tvStepCount.text = step.toString()
                    circleBar.setProgressNum(step / 10000f)
                }
            }
        }
    }

    class StepCountBinder(private val count: Int) : (HomeModuleDiabetesFunctionsItemSportBinding) -> Unit {
        override fun invoke(p1: HomeModuleDiabetesFunctionsItemSportBinding) {
            p1.tvStepCount.text = count.toString()
        }
    }

}
