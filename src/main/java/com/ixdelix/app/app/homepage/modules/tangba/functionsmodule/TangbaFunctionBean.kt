/*
 * Describes one function entry of the module: its icon, title, record texts, click and observer
 * callbacks, an optional view binding and a red-dot flag. Its state is held in a LiveData.
 */
package com.ixdelix.app.app.homepage.modules.tangba.functionsmodule

import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData

import com.ixdelix.app.databinding.HomeTangbaModuleFunctionsItemBinding
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.TangbaFunctionModuleBean

/**
 * 唐八模块的功能项
 */

data class TangbaFunctionBean(
        val id: String,
        @DrawableRes val iconResId: Int,
        val title: String,
        var hasRecordText: String? = null,
        val notRecordText: String? = null,
        val data: MutableLiveData<TangbaFunctionModuleBean> = MutableLiveData(),
        val onclickCallBack: (TangbaFunctionBean) -> Unit = {},
        val updateBindObserver: (TangbaFunctionBean) -> Unit = onclickCallBack,
        var binding: HomeTangbaModuleFunctionsItemBinding? = null,
        var showRedDot: Boolean = false
) {

    // Both setters change the current value in place and repost it with postValue, so they can be
    // called from any thread. When data holds null, null is posted again.
    fun setHasRecord(hasRecord: Boolean) {
        val fuck = data.value
        fuck?.hasRecord = hasRecord
        data.postValue(fuck)
    }

    fun setHasUpdate(hasUpdate: Boolean) {
        val fuck = data.value
        fuck?.hasUpdate = hasUpdate
        data.postValue(fuck)
    }
}
