/*
 * Exposes observable daily data and the user's TangTiger purchase flag, which is read from
 * UserConfigProvider when the model is created and again on refresh.
 */
package com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule

import androidx.lifecycle.MutableLiveData
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DailyDataBean
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider

class HomeModuleDiabetesFunctionsViewModel : BaseViewModel() {
    val dailyData = MutableLiveData<DailyDataBean>()
    val hasBoughtTangTiger =
        MutableLiveData<Boolean>().apply { value = UserConfigProvider.get().userInfo.isHasBoughtTangTiger }

    /**
     * Re-reads the flag so observers see purchases made after creation; assigning value must
     * happen on the main thread.
     */
    fun refreshBoughtStatus() {
        hasBoughtTangTiger.value =
            UserConfigProvider.get().userInfo.isHasBoughtTangTiger
    }
}
