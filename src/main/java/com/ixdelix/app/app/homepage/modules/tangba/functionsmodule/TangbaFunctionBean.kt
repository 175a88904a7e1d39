package com.ixdelix.app.app.homepage.modules.tangba.functionsmodule

import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData

import com.ixdelix.app.databinding.HomeTangbaModuleFunctionsItemBinding
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.TangbaFunctionModuleBean

/**
 * 唐八模块的功能项
 */

data class TangbaFunctionBean(
        val type: String,
        @DrawableRes val icon: Int,
        val title: String,
        var subTitle: String? = null,
        val btn: String? = null,
        val bean: MutableLiveData<TangbaFunctionModuleBean> = MutableLiveData(),
        val onClick: (TangbaFunctionBean) -> Unit = {},
        val onBtnClick: (TangbaFunctionBean) -> Unit = onClick,
        var binding: HomeTangbaModuleFunctionsItemBinding? = null
) {

    fun setHasRecord(hasRecord: Boolean) {
        val fuck = bean.value
        fuck?.hasRecord = hasRecord
        bean.postValue(fuck)
    }

    fun setHasUpdate(hasUpdate: Boolean) {
        val fuck = bean.value
        fuck?.hasUpdate = hasUpdate
        bean.postValue(fuck)
    }
}
