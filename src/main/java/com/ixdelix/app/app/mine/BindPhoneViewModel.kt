/*
 * Holds the coach flag and phone number as LiveData, each seeded from UserConfigProvider once, at
 * creation; callers change them through the returned MutableLiveData.
 */
package com.ixdelix.app.app.mine

import androidx.lifecycle.MutableLiveData
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider

class BindPhoneViewModel: BaseViewModel(){

    private val coach :  MutableLiveData<Boolean> = MutableLiveData()

    fun isCoach(): MutableLiveData<Boolean> {
        return coach
    }

    init {
        coach.value = UserConfigProvider.getInstance().isCoach
    }

    private val phoneNumber :  MutableLiveData<String> = MutableLiveData()

    fun getPhoneNumber(): MutableLiveData<String> {
        return phoneNumber
    }
    /**
     * This block runs after phoneNumber's initializer because Kotlin executes initializers and
     * init blocks in declaration order.
     */
    init {
        phoneNumber.value = UserConfigProvider.getInstance().userInfo.phone_number
    }

}
