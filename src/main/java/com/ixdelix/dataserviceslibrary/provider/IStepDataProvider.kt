/*
 * Router contract that supplies the step repository and turns a step total into display text.
 */
package com.ixdelix.dataserviceslibrary.provider

import com.alibaba.android.arouter.facade.template.IProvider
import com.ixdelix.dataserviceslibrary.repositories.step.StepService

interface IStepDataProvider : IProvider {
    fun getStepRepository(): StepService

    fun formatStepCount(total: Int): String
}
