/*
 * Holds the LiveData for the mine screen and fills two of them from network calls, each one gated
 * by a role check on UserConfigProvider. loadDealerHealthBeanInfo posts the health bean result
 * from a GlobalScope coroutine. loadDoctorServiceOfSlimInfo sets doctorServiceFlag and
 * loadingState from the launch that BaseViewModel provides.
 */
package com.ixdelix.app.app.mine.minefragment

import androidx.lifecycle.MutableLiveData
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.api.MicroApi
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.dealerHealthBeanInfoBean
import com.ixdelix.dataserviceslibrary.domain.apiErrorHandler
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MineViewModel : BaseViewModel() {
    val dealerHealthBeanInfo = MutableLiveData<dealerHealthBeanInfoBean?>()
    val serviceCount = MutableLiveData<Int>()

    /**
     * 判断是否显示体验瘦身入口
     * doctorServiceFlag == true:显示   doctorServiceFlag == false:消失
     */
    val doctorServiceFlag = MutableLiveData<Boolean>()

    /**
     * scrollview  loading
     * */
    val loadingState = MutableLiveData<Boolean>()

    /**
     * 更新健康豆详情
     * */
    fun loadDealerHealthBeanInfo() {
        // Unless the dealer type check passes, nothing is requested and dealerHealthBeanInfo keeps
        // its last value.
        if (UserConfigProvider.getInstance().isDealerTypeOneOrTwo()) {
            GlobalScope.launch(apiErrorHandler) {
                // postValue hands the result, which may be null, to observers on the main thread
                // from whatever thread this coroutine runs on.
                dealerHealthBeanInfo.postValue(MicroApi.microNetApi.dealerHealthBeanInfoDeferred().await().checkDataOld())
            }
        }
    }

    fun loadDoctorServiceOfSlimInfo() {
        if (UserConfigProvider.getInstance().isCoach()) {
            launch {
                runCatching {
                    val data = MicroApi.microNetApi.loadDealerSetting().await().checkData()
                    // Only a setting of exactly 1 shows the entry; any other value, such as 0 or
                    // 2, hides it.
                    val status = data == 1
                    // loadingState becomes true only after the setting has arrived.
                    loadingState.value = true
                    doctorServiceFlag.value = status
                }.onFailure {
                    loadingState.value = false
                }
            }
        }
    }

}
