/*
 * Holds a view model for a doctor home screen; the verify click opens the doctorVerify web page
 * full screen.
 */
package com.ixdelix.app.app.homepage.modules.tangba.bloodsugardmodule

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.ixdelix.dataserviceslibrary.repositories.web.H5Urls

class DoctorHomeViewModel : BaseViewModel(){

    val state = MutableLiveData<Int>()

    fun onVerifyClick(v: View){
        H5Urls.doctorVerify.goToFullScreenWeb()
    }
}
