/*
 * Loads the help entries of a given type and hands the list inside the response to the caller, or
 * a failure message.
 */
package com.ixdelix.app.model

import android.annotation.SuppressLint
import com.ixdelix.app.api.IxdelixApi
import com.ixdelix.dataserviceslibrary.api.BaseEntityTransformer
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.UseHelpListBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UseHelpLoader {

    @SuppressLint("CheckResult")
    fun loadUseHelp(type:Int, onSuccessListener: (ArrayList<UseHelpListBean.UseHelpBean>) -> Unit
                     , onFailListener: (String) -> Unit) {
        // The response passes through BaseEntityTransformer before the scheduler operators.
        // subscribeOn still moves the whole upstream subscription onto the IO thread, whatever its
        // position in the chain.
        IxdelixApi.NetApi.Factory.getApi().loadUseHelp(type)
                .compose(BaseEntityTransformer<UseHelpListBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code != 1) {
                        onFailListener.invoke(it.alertMsg)
                    } else {
                        onSuccessListener.invoke(it.data.helpLists)
                    }
                }) { onFailListener.invoke("加载失败，请稍后再试") }
    }

}
