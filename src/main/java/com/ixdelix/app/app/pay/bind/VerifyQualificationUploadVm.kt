/*
 * Keeps picked image paths keyed by view id and relays each data-bound click, as the clicked
 * view's id, to a listener that the activity registers.
 */
package com.ixdelix.app.app.pay.bind

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ixdelix.commonlibrary.base.base.BaseViewModel

class VerifyQualificationUploadVm : BaseViewModel(){

    val nav = MutableLiveData<Any>()
    val images = MutableLiveData<MutableMap<Int, String>>().apply { value = mutableMapOf() }
    private var clickListener: ((Int) -> Unit)? = null

    fun setClickListener(listener: ((Int) -> Unit)?) {
        clickListener = listener
    }

    fun onClick(v:View){
        // Clicks that arrive before a listener is set are dropped.
        clickListener?.invoke(v.id)
    }

}
