/*
 * Holds the latest sleep detail fetched by BandSleepFragment, shared across its activity.
 */
package com.ixdelix.peripheral.wristbandmodule.ui.sleep

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixdelix.dataserviceslibrary.bean.band.ResBandSleepBean

class BandSleepViewModel: ViewModel(){
   val sleepData = MutableLiveData<ResBandSleepBean>()
}
