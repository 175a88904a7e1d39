/*
 * Holds the coach-and-doctor response that both home recommendation fragments read through one
 * activity-scoped instance.
 */
package com.ixdelix.app.app.homepage.modules.doctorrecommendmodule

import androidx.lifecycle.MediatorLiveData

import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.HomeCoachAndDoctorRes

class DoctorModuleRecommendViewModel : BaseViewModel() {
    val recommendData = MediatorLiveData<HomeCoachAndDoctorRes>()
}
