/*
 * Registers with ARouter under a route path so that other modules can reach step features through
 * IStepDataProvider without referencing this module. Formatting is delegated to CalorieDescriber,
 * and each getStepRepository call returns a new StepRepositoryImp.
 */
package com.ixdelix.remmberstepmodule.dataprovider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixdelix.dataserviceslibrary.provider.IStepDataProvider
import com.ixdelix.dataserviceslibrary.repositories.step.StepService
import com.ixdelix.remmberstepmodule.CalorieDescriber
import com.ixdelix.remmberstepmodule.repositories.StepRepositoryImp

@Route(path = "/RememberStepModule/StepDataProvider")
class StepDataProvider: IStepDataProvider {
    override fun init(context: Context?) {
    }

    override fun formatStepCount(steps: Int): String {
        return CalorieDescriber.describeStepCalories(steps)
    }

    override fun getStepRepository(): StepService {
        return StepRepositoryImp()
    }
}
