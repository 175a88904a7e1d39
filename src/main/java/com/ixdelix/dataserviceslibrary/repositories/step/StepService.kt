/*
 * Declares an RxJava interface that emits the step count as an Observable of StepBean.
 */
package com.ixdelix.dataserviceslibrary.repositories.step

import com.ixdelix.dataserviceslibrary.bean.step.StepBean

import io.reactivex.Observable

interface StepService {
    /**
     * 获取步数
     */
    fun getSteps(): Observable<StepBean>
}
