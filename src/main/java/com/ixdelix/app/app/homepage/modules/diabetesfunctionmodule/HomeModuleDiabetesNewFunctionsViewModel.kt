/*
 * Holds today's monitor bean as LiveData; the diabetes functions fragment writes it after each
 * load and its observer redraws the cards.
 */
package com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule

import androidx.lifecycle.MutableLiveData
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DailyMonitorBean

class HomeModuleDiabetesNewFunctionsViewModel : BaseViewModel() {
    val dailyMonitorData = MutableLiveData<DailyMonitorBean>()
}
