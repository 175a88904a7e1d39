/*
 * Holds LiveData for a navigation event and a result string, and its close handler finishes the
 * activity that owns the clicked view.
 */
package com.ixdelix.app.app.pay

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ixdelix.commonlibrary.base.base.BaseViewModel
import com.dratavan.android.lib.extension.activity

class WithdrawalResultsVm:BaseViewModel(){
    val nav = MutableLiveData<NavWrapper>()
    val result = MutableLiveData<String>()
    fun close(v:View){
        v.activity?.finish()
    }
}
