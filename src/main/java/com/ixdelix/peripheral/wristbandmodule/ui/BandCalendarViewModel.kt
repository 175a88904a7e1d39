/*
 * Holds the screen's selected yyyy-MM-dd date as LiveData and the viewed student id; isCurrentUser
 * is true when that id is empty or equals the logged-in user's.
 */
package com.ixdelix.peripheral.wristbandmodule.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider

class BandCalendarViewModel :ViewModel(){
    var studentId: String? = null
    val selectedDate: MutableLiveData<String> = MutableLiveData()
    fun isCurrentUser(): Boolean {
        return studentId.isNullOrEmpty() || UserConfigProvider.get().userId == studentId
    }
}
